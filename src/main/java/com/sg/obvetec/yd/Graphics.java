package com.sg.obvetec.yd;

/**
 * Declares no fields or methods.
 */
public class Graphics {
	
}
