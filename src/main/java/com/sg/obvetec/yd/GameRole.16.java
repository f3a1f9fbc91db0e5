package com.sg.obvetec.yd;

import android.graphics.Canvas;

/**
 * Drawing helper for a role. engine supplies the blade frame and clip tables, and canvas is used
 * to read the main role's index.
 */
public class GameRole {

	Engine engine;
	GCanvas canvas;

	/**
	 * Draws up to four blade frame parts for the given pose. Each entry holds
	 * the frame index (-1 skips the entry), x offset, y offset and transform.
	 */
	public void drawRoleDao_C(Canvas c, short x, short y, short t, int id,
			short layer) {
		// A new byte array starts all zero, so each slot is marked -1 here. Without that, a slot
		// the pose never fills would draw frame 0 at the origin. Poses with no case, such as 3, 4,
		// 11 or 12, draw nothing at all.
		byte[][] dao = new byte[4][4];
		dao[0][0] = -1;
		dao[1][0] = -1;
		dao[2][0] = -1;
		dao[3][0] = -1;
		// Some poses fill only some slots. Poses 2, 8, 17, 18, 19 and 21 leave slot 0 unused, pose
		// 6 fills only slot 2, poses 23 and 24 leave slot 3 unused, and pose 25 uses only slots 0
		// and 1. The offsets are bytes, so any new value must lie within -128..127.
		switch (t) {
		case 0:
			dao[0][0] = 6;
			dao[0][1] = 0;
			dao[0][2] = -19;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = -3;
			dao[1][2] = -25;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 41;
			dao[2][2] = -25;
			dao[2][3] = 1;
			dao[3][0] = 11;
			dao[3][1] = -18;
			dao[3][2] = -22;
			dao[3][3] = 1;
			// For id 1 only the x offset and the transform change, while the frame index and y
			// offset stay the same. Any id other than 1 uses the base values.
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 0;
				dao[1][1] = 18;
				dao[1][3] = 1;
				dao[2][1] = 3;
				dao[2][3] = 0;
				dao[3][1] = 8;
				dao[3][3] = 0;
			}
			break;
		case 1:
			dao[0][0] = 6;
			dao[0][1] = 0;
			dao[0][2] = -17;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = -2;
			dao[1][2] = -24;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 43;
			dao[2][2] = -23;
			dao[2][3] = 1;
			dao[3][0] = 11;
			dao[3][1] = -16;
			dao[3][2] = -21;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 41;
				dao[0][3] = 0;
				dao[1][1] = 20;
				dao[1][3] = 1;
				dao[2][1] = 2;
				dao[2][3] = 0;
				dao[3][1] = 7;
				dao[3][3] = 0;
			}
			break;
		case 2:
			dao[1][0] = 13;
			dao[1][1] = -22;
			dao[1][2] = -12;
			dao[1][3] = 1;
			dao[2][0] = 12;
			dao[2][1] = 14;
			dao[2][2] = -39;
			dao[2][3] = 1;
			dao[3][0] = 13;
			dao[3][1] = -45;
			dao[3][2] = -19;
			dao[3][3] = 1;
			if (id == 1) {
				dao[1][1] = 18;
				dao[1][3] = 0;
				dao[2][1] = 32;
				dao[2][3] = 0;
				dao[3][1] = 41;
				dao[3][3] = 0;
			}
			break;
		case 5:
			dao[0][0] = 6;
			dao[0][1] = 5;
			dao[0][2] = -52;
			dao[0][3] = 0;
			dao[1][0] = 7;
			dao[1][1] = 2;
			dao[1][2] = -59;
			dao[1][3] = 0;
			dao[2][0] = 6;
			dao[2][1] = -3;
			dao[2][2] = -52;
			dao[2][3] = 0;
			dao[3][0] = 7;
			dao[3][1] = -6;
			dao[3][2] = -59;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 38;
				dao[0][3] = 1;
				dao[1][1] = 8;
				dao[1][3] = 1;
				dao[2][1] = 46;
				dao[2][3] = 1;
				dao[3][1] = 16;
				dao[3][3] = 1;
			}
			break;
		case 6:
			dao[2][0] = 0;
			dao[2][1] = 23;
			dao[2][2] = -32;
			dao[2][3] = 0;
			if (id == 1) {
				dao[2][1] = -10;
				dao[2][3] = 1;
			}
			break;
		case 7:
			dao[0][0] = 4;
			dao[0][1] = 42;
			dao[0][2] = -31;
			dao[0][3] = 0;
			dao[1][0] = 5;
			dao[1][1] = 35;
			dao[1][2] = 29;
			dao[1][3] = 0;
			dao[2][0] = 4;
			dao[2][1] = 36;
			dao[2][2] = -31;
			dao[2][3] = 0;
			dao[3][0] = 5;
			dao[3][1] = 29;
			dao[3][2] = 30;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = -2;
				dao[0][3] = 1;
				dao[1][1] = -8;
				dao[1][3] = 1;
				dao[2][1] = 4;
				dao[2][3] = 1;
				dao[3][1] = -2;
				dao[3][3] = 1;
			}
			break;
		case 8:
			dao[1][0] = 9;
			dao[1][1] = 8;
			dao[1][2] = -46;
			dao[1][3] = 1;
			dao[2][0] = 6;
			dao[2][1] = 19;
			dao[2][2] = -34;
			dao[2][3] = 1;
			dao[3][0] = 7;
			dao[3][1] = -3;
			dao[3][2] = -41;
			dao[3][3] = 1;
			if (id == 1) {
				dao[1][1] = 32;
				dao[1][3] = 0;
				dao[2][1] = 56;
				dao[2][3] = 0;
				dao[3][1] = 54;
				dao[3][3] = 0;
			}
			break;
		case 9:
			dao[0][0] = 8;
			dao[0][1] = 1;
			dao[0][2] = -33;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 4;
			dao[1][2] = -41;
			dao[1][3] = 0;
			dao[2][0] = 8;
			dao[2][1] = 38;
			dao[2][2] = -33;
			dao[2][3] = 1;
			dao[3][0] = 9;
			dao[3][1] = 6;
			dao[3][2] = -44;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 1;
				dao[1][1] = 0;
				dao[1][3] = 1;
				dao[2][1] = 1;
				dao[2][3] = 0;
				dao[3][1] = -1;
				dao[3][3] = 0;
			}
			break;
		case 10:
			dao[0][0] = 8;
			dao[0][1] = 1;
			dao[0][2] = -35;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 3;
			dao[1][2] = -42;
			dao[1][3] = 0;
			dao[2][0] = 8;
			dao[2][1] = 38;
			dao[2][2] = -35;
			dao[2][3] = 1;
			dao[3][0] = 9;
			dao[3][1] = 4;
			dao[3][2] = -45;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 67;
				dao[0][3] = 1;
				dao[1][1] = 31;
				dao[1][3] = 1;
				dao[2][1] = 30;
				dao[2][3] = 0;
				dao[3][1] = 27;
				dao[3][3] = 0;
			}
			break;
		case 13:
			dao[0][0] = 6;
			dao[0][1] = 37;
			dao[0][2] = -24;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = 17;
			dao[1][2] = -31;
			dao[1][3] = 1;
			dao[2][0] = 6;
			dao[2][1] = 9;
			dao[2][2] = -22;
			dao[2][3] = 0;
			dao[3][0] = 7;
			dao[3][1] = 5;
			dao[3][2] = -29;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 3;
				dao[0][3] = 0;
				dao[1][1] = -1;
				dao[1][3] = 0;
				dao[2][1] = 31;
				dao[2][3] = 1;
				dao[3][1] = 13;
				dao[3][3] = 1;
			}
			break;
		case 16:
			dao[0][0] = 8;
			dao[0][1] = 31;
			dao[0][2] = -22;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 29;
			dao[1][2] = -30;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 7;
			dao[2][2] = -24;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 10;
			dao[3][2] = -22;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 2;
				dao[0][3] = 1;
				dao[1][1] = -31;
				dao[1][3] = 1;
				dao[2][1] = 32;
				dao[2][3] = 1;
				dao[3][1] = -25;
				dao[3][3] = 1;
			}
			break;
		case 17:
			dao[1][0] = 9;
			dao[1][1] = 20;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 2;
			dao[2][2] = -25;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 6;
			dao[3][2] = -24;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -29;
				dao[1][3] = 1;
				dao[2][1] = 23;
				dao[2][3] = 1;
				dao[3][1] = -36;
				dao[3][3] = 1;
			}
			break;
		case 18:
			dao[1][0] = 9;
			dao[1][1] = 23;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 14;
			dao[2][2] = -26;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 17;
			dao[3][2] = -25;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -25;
				dao[1][3] = 1;
				dao[2][1] = 18;
				dao[2][3] = 1;
				dao[3][1] = -40;
				dao[3][3] = 1;
			}
			break;
		case 19:
			dao[1][0] = 9;
			dao[1][1] = 16;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 2;
			dao[2][2] = -24;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 7;
			dao[3][2] = -23;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -25;
				dao[1][3] = 1;
				dao[2][1] = 23;
				dao[2][3] = 1;
				dao[3][1] = -34;
				dao[3][3] = 1;
			}
			break;
		case 20:
			dao[0][0] = 8;
			dao[0][1] = -1;
			dao[0][2] = -21;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = -4;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 12;
			dao[2][1] = 40;
			dao[2][2] = -41;
			dao[2][3] = 1;
			dao[3][0] = 13;
			dao[3][1] = -21;
			dao[3][2] = -22;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 1;
				dao[1][1] = 10;
				dao[1][3] = 1;
				dao[2][1] = 0;
				dao[2][3] = 0;
				dao[3][1] = 12;
				dao[3][3] = 0;
			}
			break;
		case 21:
			dao[1][0] = 3;
			dao[1][1] = 9;
			dao[1][2] = -10;
			dao[1][3] = 0;
			dao[2][0] = 12;
			dao[2][1] = 1;
			dao[2][2] = -31;
			dao[2][3] = 0;
			dao[3][0] = 13;
			dao[3][1] = 9;
			dao[3][2] = -12;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -18;
				dao[1][3] = 1;
				dao[2][1] = 43;
				dao[2][3] = 1;
				dao[3][1] = -16;
				dao[3][3] = 1;
			}
			break;
		case 22:
			dao[0][0] = 12;
			dao[0][1] = 1;
			dao[0][2] = -31;
			dao[0][3] = 0;
			dao[1][0] = 15;
			dao[1][1] = 45;
			dao[1][2] = -66;
			dao[1][3] = 0;
			dao[2][0] = 13;
			dao[2][1] = 9;
			dao[2][2] = -12;
			dao[2][3] = 0;
			dao[3][0] = 2;
			dao[3][1] = 54;
			dao[3][2] = -50;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 46;
				dao[0][3] = 1;
				dao[1][1] = -11;
				dao[1][3] = 1;
				dao[2][1] = -13;
				dao[2][3] = 1;
				dao[3][1] = -35;
				dao[3][3] = 1;
			}
			// In pose 22 the fourth part is dropped whenever the main role's index is 4. This
			// check reads the main role from canvas.engine, not from this object's engine field.
			if (canvas.engine.MainRole.index == 4)
				dao[3][0] = -1;
			break;
		case 23:
			dao[0][0] = 14;
			dao[0][1] = 37;
			dao[0][2] = -40;
			dao[0][3] = 0;
			dao[1][0] = 17;
			dao[1][1] = -35;
			dao[1][2] = -46;
			dao[1][3] = 0;
			dao[2][0] = 18;
			dao[2][1] = 23;
			dao[2][2] = -65;
			dao[2][3] = 0;
			if (id == 1) {
				dao[0][1] = -7;
				dao[0][3] = 1;
				dao[1][1] = 22;
				dao[1][3] = 1;
				dao[2][1] = 14;
				dao[2][3] = 1;
			}
			break;
		case 24:
			dao[0][0] = 16;
			dao[0][1] = 2;
			dao[0][2] = -24;
			dao[0][3] = 0;
			dao[1][0] = 13;
			dao[1][1] = 56;
			dao[1][2] = -2;
			dao[1][3] = 0;
			dao[2][0] = 1;
			dao[2][1] = 68;
			dao[2][2] = -6;
			dao[2][3] = 0;
			if (id == 1) {
				dao[0][1] = 43;
				dao[0][3] = 1;
				dao[1][1] = -47;
				dao[1][3] = 1;
				dao[2][1] = -47;
				dao[2][3] = 1;
			}
			break;
		case 25:
			dao[0][0] = 16;
			dao[0][1] = 2;
			dao[0][2] = -24;
			dao[0][3] = 0;
			dao[1][0] = 13;
			dao[1][1] = 56;
			dao[1][2] = -2;
			dao[1][3] = 0;
			if (id == 1) {
				dao[0][1] = 43;
				dao[0][3] = 1;
				dao[1][1] = -47;
				dao[1][3] = 1;
			}
			break;
		}
		for (int i = 0; i < 4; i++)
			if (dao[i][0] >= 0) {
				short d = layer;
				// Layering is split by slot. In poses other than 13, 21, 22, 24 and 25, slots 0–1
				// go one layer below the given one and slots 2–3 one layer above. For example,
				// with layer 5 the parts land on 4, 4, 6, 6. In the listed poses every part uses
				// the given layer.
				if (t != 13 && t != 21 && t != 22 && t != 24 && t != 25) {
					if (i < 2) {
						d = (short) (layer - 1);
					} else {
						d = (short) (layer + 1);
					}
				}
				// Each part is placed at the role position plus its own offset. For example, pose
				// 0 with id 0 draws slot 0 at (x + 0, y - 19) and slot 2 at (x + 41, y - 25). The
				// frames always come from entry 2 of the blade frame and clip tables.
				Tools.DrawFrame_A(c, (short) 110,
						engine.DfqDaDaoFrame[2], engine.DfqDaDaoClip[2], x +
								dao[i][1], y + dao[i][2], dao[i][0], dao[i][3],
						d);
			}
	}
}
