package com.sg.obvetec.yd;

/**
 * Plain data holder with a position, a direction and an index; all fields are package-private.
 */
public class Dart0 {
	int x, y;
	short dir;
	byte index;
}
