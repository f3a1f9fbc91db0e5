package com.sg.obvetec.yd;

import android.graphics.Canvas;

/**
 * Draws the large-blade overlay for a role from per-action offset tables held inline in the switch
 * below.
 */
public class GameRole {
	/**
	 * This field is shadowed by the Canvas parameter of drawRoleDao_A, so inside that method only
	 * this.canvas reaches it.
	 */
	GCanvas canvas;
	/**
	 * Drawing reads frame and clip data through this field, while the action 22 check reads
	 * MainRole through canvas.engine instead.
	 */
	Engine engine;
	
	/**
	*绘制角色大刀
	*参数：画布，角色屏幕X，角色屏幕Y，动作编号，方向类型，基准值
	*/
	public void drawRoleDao_A(Canvas canvas, int x, int y, short dir, int dirtype, short baseValue) {
		// 每项依次为：帧索引，X偏移，Y偏移，标志；帧索引小于0时不绘制
		byte[][] daoParts = new byte[4][];
		// Every part starts with frame index -1, so any part an action leaves unset is skipped by
		// the draw loop. Actions 3, 4, 11, 12, 14, 15 and any unlisted value draw nothing.
		daoParts[0] = new byte[4];
		daoParts[0][0] = -1;
		daoParts[1] = new byte[4];
		daoParts[1][0] = -1;
		daoParts[2] = new byte[4];
		daoParts[2][0] = -1;
		daoParts[3] = new byte[4];
		daoParts[3][0] = -1;
		// The dir parameter is the action number, not a facing. Offsets are bytes, so each must
		// stay within -128 to 127.
		switch (dir) {
		case 0:
			daoParts[0][0] = 9;
			daoParts[0][1] = -1;
			daoParts[0][2] = -17;
			daoParts[0][3] = 1;
			daoParts[1][0] = 8;
			daoParts[1][1] = -3;
			daoParts[1][2] = -22;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 41;
			daoParts[2][2] = -23;
			daoParts[2][3] = 1;
			daoParts[3][0] = 15;
			daoParts[3][1] = -8;
			daoParts[3][2] = -20;
			daoParts[3][3] = 1;
			// Direction type 1 rewrites only the X offset and the flag of each part. Frame index
			// and Y offset stay as in the base table above.
			if (dirtype == 1) {
				daoParts[0][1] = 39;
				daoParts[0][3] = 0;
				daoParts[1][1] = 24;
				daoParts[1][3] = 1;
				daoParts[2][1] = -1;
				daoParts[2][3] = 0;
				daoParts[3][1] = 11;
				daoParts[3][3] = 0;
			}
			break;
		case 1:
			daoParts[0][0] = 9;
			daoParts[0][1] = -1;
			daoParts[0][2] = -15;
			daoParts[0][3] = 1;
			daoParts[1][0] = 8;
			daoParts[1][1] = -2;
			daoParts[1][2] = -18;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 43;
			daoParts[2][2] = -21;
			daoParts[2][3] = 1;
			daoParts[3][0] = 15;
			daoParts[3][1] = -6;
			daoParts[3][2] = -18;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 40;
				daoParts[0][3] = 0;
				daoParts[1][1] = 24;
				daoParts[1][3] = 1;
				daoParts[2][1] = -2;
				daoParts[2][3] = 0;
				daoParts[3][1] = 10;
				daoParts[3][3] = 0;
			}
			break;
		case 2:
			// Part 0 stays at -1 here, so only three parts are drawn.
			daoParts[1][0] = 13;
			daoParts[1][1] = -20;
			daoParts[1][2] = -16;
			daoParts[1][3] = 1;
			daoParts[2][0] = 14;
			daoParts[2][1] = 14;
			daoParts[2][2] = -39;
			daoParts[2][3] = 1;
			daoParts[3][0] = 13;
			daoParts[3][1] = -43;
			daoParts[3][2] = -23;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[1][1] = 20;
				daoParts[1][3] = 0;
				daoParts[2][1] = 31;
				daoParts[2][3] = 0;
				daoParts[3][1] = 43;
				daoParts[3][3] = 0;
			}
			break;
		case 5:
			daoParts[0][0] = 7;
			daoParts[0][1] = 3;
			daoParts[0][2] = -52;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 10;
			daoParts[1][2] = -57;
			daoParts[1][3] = 0;
			daoParts[2][0] = 7;
			daoParts[2][1] = -5;
			daoParts[2][2] = -52;
			daoParts[2][3] = 0;
			daoParts[3][0] = 6;
			daoParts[3][1] = 2;
			daoParts[3][2] = -57;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 38;
				daoParts[0][3] = 1;
				daoParts[1][1] = 8;
				daoParts[1][3] = 1;
				daoParts[2][1] = 46;
				daoParts[2][3] = 1;
				daoParts[3][1] = 16;
				daoParts[3][3] = 1;
			}
			break;
		case 6:
			// Only part 2 is set, so this action draws a single piece.
			daoParts[2][0] = 0;
			daoParts[2][1] = 23;
			daoParts[2][2] = -32;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[2][1] = -10;
				daoParts[2][3] = 1;
			}
			break;
		case 7:
			daoParts[0][0] = 4;
			daoParts[0][1] = 42;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 5;
			daoParts[1][1] = 37;
			daoParts[1][2] = 17;
			daoParts[1][3] = 0;
			daoParts[2][0] = 4;
			daoParts[2][1] = 36;
			daoParts[2][2] = -31;
			daoParts[2][3] = 0;
			daoParts[3][0] = 5;
			daoParts[3][1] = 31;
			daoParts[3][2] = 18;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = -2;
				daoParts[0][3] = 1;
				daoParts[1][1] = -9;
				daoParts[1][3] = 1;
				daoParts[2][1] = 4;
				daoParts[2][3] = 1;
				daoParts[3][1] = -3;
				daoParts[3][3] = 1;
			}
			break;
		case 8:
			daoParts[1][0] = 8;
			daoParts[1][1] = 20;
			daoParts[1][2] = -44;
			daoParts[1][3] = 1;
			daoParts[2][0] = 7;
			daoParts[2][1] = 19;
			daoParts[2][2] = -30;
			daoParts[2][3] = 1;
			daoParts[3][0] = 6;
			daoParts[3][1] = -9;
			daoParts[3][2] = -36;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[1][1] = 36;
				daoParts[1][3] = 0;
				daoParts[2][1] = 55;
				daoParts[2][3] = 0;
				daoParts[3][1] = 60;
				daoParts[3][3] = 0;
			}
			break;
		case 9:
			daoParts[0][0] = 9;
			daoParts[0][1] = 1;
			daoParts[0][2] = -30;
			daoParts[0][3] = 0;
			daoParts[1][0] = 8;
			daoParts[1][1] = 0;
			daoParts[1][2] = -33;
			daoParts[1][3] = 0;
			daoParts[2][0] = 9;
			daoParts[2][1] = 38;
			daoParts[2][2] = -33;
			daoParts[2][3] = 1;
			daoParts[3][0] = 8;
			daoParts[3][1] = 22;
			daoParts[3][2] = -43;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 36;
				daoParts[0][3] = 1;
				daoParts[1][1] = 20;
				daoParts[1][3] = 1;
				daoParts[2][1] = -1;
				daoParts[2][3] = 0;
				daoParts[3][1] = -2;
				daoParts[3][3] = 0;
			}
			break;
		case 10:
			daoParts[0][0] = 9;
			daoParts[0][1] = 1;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 8;
			daoParts[1][1] = 0;
			daoParts[1][2] = -34;
			daoParts[1][3] = 0;
			daoParts[2][0] = 9;
			daoParts[2][1] = 38;
			daoParts[2][2] = -35;
			daoParts[2][3] = 1;
			daoParts[3][0] = 8;
			daoParts[3][1] = 22;
			daoParts[3][2] = -45;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 65;
				daoParts[0][3] = 1;
				daoParts[1][1] = 49;
				daoParts[1][3] = 1;
				daoParts[2][1] = 28;
				daoParts[2][3] = 0;
				daoParts[3][1] = 27;
				daoParts[3][3] = 0;
			}
			break;
		case 13:
			daoParts[0][0] = 7;
			daoParts[0][1] = 39;
			daoParts[0][2] = -22;
			daoParts[0][3] = 1;
			daoParts[1][0] = 6;
			daoParts[1][1] = 7;
			daoParts[1][2] = -27;
			daoParts[1][3] = 1;
			daoParts[2][0] = 7;
			daoParts[2][1] = 7;
			daoParts[2][2] = -21;
			daoParts[2][3] = 0;
			daoParts[3][0] = 6;
			daoParts[3][1] = 14;
			daoParts[3][2] = -26;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 1;
				daoParts[0][3] = 1;
				daoParts[1][1] = 10;
				daoParts[1][3] = 1;
				daoParts[2][1] = 33;
				daoParts[2][3] = 0;
				daoParts[3][1] = 3;
				daoParts[3][3] = 0;
			}
			break;
		case 16:
			daoParts[0][0] = 7;
			daoParts[0][1] = 28;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 35;
			daoParts[1][2] = -23;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 2;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 14;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 5;
				daoParts[0][3] = 1;
				daoParts[1][1] = -25;
				daoParts[1][3] = 1;
				daoParts[2][1] = 32;
				daoParts[2][3] = 1;
				daoParts[3][1] = -17;
				daoParts[3][3] = 1;
			}
			break;
		case 17:
			daoParts[1][0] = 6;
			daoParts[1][1] = 22;
			daoParts[1][2] = -27;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 0;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 12;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -23;
				daoParts[1][3] = 1;
				daoParts[2][1] = 23;
				daoParts[2][3] = 1;
				daoParts[3][1] = -26;
				daoParts[3][3] = 1;
			}
			break;
		case 18:
			daoParts[1][0] = 6;
			daoParts[1][1] = 17;
			daoParts[1][2] = -21;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 12;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 23;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -13;
				daoParts[1][3] = 1;
				daoParts[2][1] = 16;
				daoParts[2][3] = 1;
				daoParts[3][1] = -32;
				daoParts[3][3] = 1;
			}
			break;
		case 19:
			daoParts[1][0] = 6;
			daoParts[1][1] = 22;
			daoParts[1][2] = -26;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 0;
			daoParts[2][2] = -22;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 13;
			daoParts[3][2] = -19;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -23;
				daoParts[1][3] = 1;
				daoParts[2][1] = 23;
				daoParts[2][3] = 1;
				daoParts[3][1] = -26;
				daoParts[3][3] = 1;
			}
			break;
		case 20:
			daoParts[0][0] = 7;
			daoParts[0][1] = -1;
			daoParts[0][2] = -21;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 6;
			daoParts[1][2] = -26;
			daoParts[1][3] = 0;
			daoParts[2][0] = 14;
			daoParts[2][1] = 40;
			daoParts[2][2] = -41;
			daoParts[2][3] = 1;
			daoParts[3][0] = 13;
			daoParts[3][1] = -16;
			daoParts[3][2] = -24;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 40;
				daoParts[0][3] = 1;
				daoParts[1][1] = 10;
				daoParts[1][3] = 1;
				daoParts[2][1] = 0;
				daoParts[2][3] = 0;
				daoParts[3][1] = 11;
				daoParts[3][3] = 0;
			}
			break;
		case 21:
			daoParts[1][0] = 3;
			daoParts[1][1] = 9;
			daoParts[1][2] = -10;
			daoParts[1][3] = 0;
			daoParts[2][0] = 14;
			daoParts[2][1] = -3;
			daoParts[2][2] = -31;
			daoParts[2][3] = 0;
			daoParts[3][0] = 13;
			daoParts[3][1] = 7;
			daoParts[3][2] = -14;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -18;
				daoParts[1][3] = 1;
				daoParts[2][1] = 45;
				daoParts[2][3] = 1;
				daoParts[3][1] = -10;
				daoParts[3][3] = 1;
			}
			break;
		case 22:
			daoParts[0][0] = 14;
			daoParts[0][1] = -3;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 10;
			daoParts[1][1] = 43;
			daoParts[1][2] = -62;
			daoParts[1][3] = 0;
			daoParts[2][0] = 13;
			daoParts[2][1] = 7;
			daoParts[2][2] = -14;
			daoParts[2][3] = 0;
			daoParts[3][0] = 2;
			daoParts[3][1] = 54;
			daoParts[3][2] = -50;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 48;
				daoParts[0][3] = 1;
				daoParts[1][1] = -13;
				daoParts[1][3] = 1;
				daoParts[2][1] = -7;
				daoParts[2][3] = 1;
				daoParts[3][1] = -35;
				daoParts[3][3] = 1;
			}
			// Part 3 is hidden for this action when the main role's index is 4. This must run
			// after the type 1 overrides, which do not touch the frame index.
			if (this.canvas.engine.MainRole.index == 4) {
				daoParts[3][0] = -1;
			}
			break;
		// Part 3 stays at -1, so only three parts are drawn.
		case 23:
			daoParts[0][0] = 11;
			daoParts[0][1] = 37;
			daoParts[0][2] = -38;
			daoParts[0][3] = 0;
			daoParts[1][0] = 17;
			daoParts[1][1] = -27;
			daoParts[1][2] = -46;
			daoParts[1][3] = 0;
			daoParts[2][0] = 18;
			daoParts[2][1] = 23;
			daoParts[2][2] = -65;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = -7;
				daoParts[0][3] = 1;
				daoParts[1][1] = 26;
				daoParts[1][3] = 1;
				daoParts[2][1] = 13;
				daoParts[2][3] = 1;
			}
			break;
		case 24:
			daoParts[0][0] = 12;
			daoParts[0][1] = 2;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 13;
			daoParts[1][1] = 61;
			daoParts[1][2] = -2;
			daoParts[1][3] = 0;
			daoParts[2][0] = 1;
			daoParts[2][1] = 68;
			daoParts[2][2] = -6;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 43;
				daoParts[0][3] = 1;
				daoParts[1][1] = -47;
				daoParts[1][3] = 1;
				daoParts[2][1] = -47;
				daoParts[2][3] = 1;
			}
			break;
		// Only parts 0 and 1 are set, matching the first two parts of action 24 without its third
		// piece.
		case 25:
			daoParts[0][0] = 12;
			daoParts[0][1] = 2;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 13;
			daoParts[1][1] = 61;
			daoParts[1][2] = -2;
			daoParts[1][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 43;
				daoParts[0][3] = 1;
				daoParts[1][1] = -47;
				daoParts[1][3] = 1;
			}
			break;
		case 3:
		case 4:
		case 11:
		case 12:
		case 14:
		case 15:
		default:
			break;
		}
		// Parts are drawn in index order 0 to 3.
		for (int i = 0; i < 4; i++)
			if (daoParts[i][0] >= 0) {
				// For most actions, parts 0 and 1 receive baseValue - 1 and parts 2 and 3 receive
				// baseValue + 1. For example, baseValue 10 gives 9, 9, 11, 11. Actions 13, 21, 24
				// and 25 pass baseValue unchanged to every part.
				short j = baseValue;
				if (dir != 13 && dir != 21 && dir != 24 && dir != 25) {
					// The short cast wraps at the limits: baseValue -32768 gives 32767 here, and
					// 32767 gives -32768 in the else branch.
					if (i < 2)
						j = (short)(baseValue - 1);
					else
						j = (short)(baseValue + 1);
				}
				// The screen position is the role position plus the part offset. For action 0 with
				// type 0 at x 100, y 200, part 2 lands at 141, 177 with frame 16. The first entry
				// of the frame and clip tables is always used.
				Tools.DrawFrame_A(canvas, (short)108, engine.DfqDaDaoFrame[0], engine.DfqDaDaoClip[0], x + daoParts[i][1], y + daoParts[i][2], daoParts[i][0], daoParts[i][3], j);
			}
	}
}
