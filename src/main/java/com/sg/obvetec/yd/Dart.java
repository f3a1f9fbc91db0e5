/*
 * No behaviour of its own; code in this package reads and writes the fields directly.
 */
package com.sg.obvetec.yd;

/**
 * Plain data holder with a position, a direction and an index; all fields are package-private.
 */
public class Dart {
	int x, y;
	short dir;
	byte index;
}
