package com.sg.obvetec.yd;

import android.graphics.Canvas;

/**
 * Holds the canvas and engine references used to draw pieces with the engine's frame and clip
 * data.
 */
public class GameRole {
	GCanvas canvas;
	Engine engine;

	/**
	 * Draws up to four pieces around (x, y) for the given State and Frame. Nothing is drawn for an
	 * unknown State.
	 */
	public void drawRoleDao_B(Canvas g, short x, short y, int State, int Frame, short layer) {

		Engine e = this.engine;
		// Fixed index into both DfqDaDaoFrame and DfqDaDaoClip, so every piece comes from the same
		// frame and clip set.
		short fid = 1;
		// each row: { frame index (-1 = not drawn), x offset, y offset, flip }
		byte[][] drawData = { { -1, 0, 0, 0 }, { -1, 0, 0, 0 }, { -1, 0, 0, 0 }, { -1, 0, 0, 0 } };
		// The array is rebuilt on every call, so a case only fills the rows it needs. Rows it
		// leaves at -1 are skipped by the draw loop.
		switch (State) {
		case 0:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 0;
			drawData[0][2] = -20;
			drawData[0][3] = 1;

			drawData[1][0] = 9;
			drawData[1][1] = 1;
			drawData[1][2] = -24;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 40;
			drawData[2][2] = -26;
			drawData[2][3] = 1;

			drawData[3][0] = 15;
			drawData[3][1] = -9;
			drawData[3][2] = -17;
			drawData[3][3] = 1;

			// Frame 1 changes only the x offset and flip of each row; the frame index and y offset
			// stay as set above. Any Frame value other than 1 uses the base pose.
			if (Frame == 1) {
				drawData[0][1] = 41;
				drawData[0][3] = 0;

				drawData[1][1] = 13;
				drawData[1][3] = 1;

				drawData[2][1] = 0;
				drawData[2][3] = 0;

				drawData[3][1] = 11;
				drawData[3][3] = 0;
			}
		}
			break;
		case 1:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 0;
			drawData[0][2] = -18;
			drawData[0][3] = 1;

			drawData[1][0] = 9;
			drawData[1][1] = 1;
			drawData[1][2] = -22;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 42;
			drawData[2][2] = -24;
			drawData[2][3] = 1;

			drawData[3][0] = 15;
			drawData[3][1] = -7;
			drawData[3][2] = -15;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 42;
				drawData[0][3] = 0;

				drawData[1][1] = 14;
				drawData[1][3] = 1;

				drawData[2][1] = -1;
				drawData[2][3] = 0;

				drawData[3][1] = 10;
				drawData[3][3] = 0;
			}
		}
			break;
		case 2:
		{
			// Row 0 stays at -1 here, so only three pieces are drawn. The same holds for states 8,
			// 17, 18, 19 and 21.
			drawData[1][0] = 13;
			drawData[1][1] = -14;
			drawData[1][2] = -15;
			drawData[1][3] = 1;

			drawData[2][0] = 14;
			drawData[2][1] = 15;
			drawData[2][2] = -40;
			drawData[2][3] = 1;

			drawData[3][0] = 13;
			drawData[3][1] = -38;
			drawData[3][2] = -22;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[1][1] = 20;
				drawData[1][3] = 0;

				drawData[2][1] = 31;
				drawData[2][3] = 0;

				drawData[3][1] = 43;
				drawData[3][3] = 0;
			}
		}
			break;
		case 5:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 5;
			drawData[0][2] = -52;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 8;
			drawData[1][2] = -61;
			drawData[1][3] = 0;

			drawData[2][0] = 6;
			drawData[2][1] = -3;
			drawData[2][2] = -52;
			drawData[2][3] = 0;

			drawData[3][0] = 7;
			drawData[3][1] = 0;
			drawData[3][2] = -61;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 38;
				drawData[0][3] = 1;

				drawData[1][1] = 16;
				drawData[1][3] = 1;

				drawData[2][1] = 46;
				drawData[2][3] = 1;

				drawData[3][1] = 24;
				drawData[3][3] = 1;
			}
		}
			break;
		case 6:
		{
			// Only row 2 is set, so this state draws a single piece.
			drawData[2][0] = 0;
			drawData[2][1] = 23;
			drawData[2][2] = -32;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[2][1] = -10;
				drawData[2][3] = 1;
			}
		}
			break;
		case 7:
		{
			drawData[0][0] = 4;
			drawData[0][1] = 44;
			drawData[0][2] = -31;
			drawData[0][3] = 0;

			drawData[1][0] = 5;
			drawData[1][1] = 35;
			drawData[1][2] = 17;
			drawData[1][3] = 0;

			drawData[2][0] = 4;
			drawData[2][1] = 38;
			drawData[2][2] = -31;
			drawData[2][3] = 0;

			drawData[3][0] = 5;
			drawData[3][1] = 29;
			drawData[3][2] = 18;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 0;
				drawData[0][3] = 1;

				drawData[1][1] = -7;
				drawData[1][3] = 1;

				drawData[2][1] = 6;
				drawData[2][3] = 1;

				drawData[3][1] = -1;
				drawData[3][3] = 1;
			}
		}
			break;
		case 8:
		{
			drawData[1][0] = 9;
			drawData[1][1] = 10;
			drawData[1][2] = -44;
			drawData[1][3] = 1;

			drawData[2][0] = 6;
			drawData[2][1] = 19;
			drawData[2][2] = -34;
			drawData[2][3] = 1;

			drawData[3][0] = 7;
			drawData[3][1] = 0;
			drawData[3][2] = -42;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[1][1] = 38;
				drawData[1][3] = 0;

				drawData[2][1] = 55;
				drawData[2][3] = 0;

				drawData[3][1] = 58;
				drawData[3][3] = 0;
			}
		}
			break;
		case 9:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 3;
			drawData[0][2] = -33;
			drawData[0][3] = 0;

			drawData[1][0] = 9;
			drawData[1][1] = 5;
			drawData[1][2] = -37;
			drawData[1][3] = 0;

			drawData[2][0] = 8;
			drawData[2][1] = 40;
			drawData[2][2] = -37;
			drawData[2][3] = 1;

			drawData[3][0] = 9;
			drawData[3][1] = 12;
			drawData[3][2] = -41;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 38;
				drawData[0][3] = 1;

				drawData[1][1] = 10;
				drawData[1][3] = 1;

				drawData[2][1] = 0;
				drawData[2][3] = 0;

				drawData[3][1] = 2;
				drawData[3][3] = 0;
			}
		}
			break;
		case 10:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 1;
			drawData[0][2] = -35;
			drawData[0][3] = 0;

			drawData[1][0] = 9;
			drawData[1][1] = 4;
			drawData[1][2] = -39;
			drawData[1][3] = 0;

			drawData[2][0] = 8;
			drawData[2][1] = 37;
			drawData[2][2] = -37;
			drawData[2][3] = 1;

			drawData[3][0] = 9;
			drawData[3][1] = 8;
			drawData[3][2] = -41;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 69;
				drawData[0][3] = 1;

				drawData[1][1] = 40;
				drawData[1][3] = 1;

				drawData[2][1] = 32;
				drawData[2][3] = 0;

				drawData[3][1] = 33;
				drawData[3][3] = 0;
			}
		}
			break;
		case 13:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 37;
			drawData[0][2] = -23;
			drawData[0][3] = 1;

			drawData[1][0] = 7;
			drawData[1][1] = 19;
			drawData[1][2] = -32;
			drawData[1][3] = 1;

			drawData[2][0] = 6;
			drawData[2][1] = 10;
			drawData[2][2] = -21;
			drawData[2][3] = 0;

			drawData[3][0] = 7;
			drawData[3][1] = 12;
			drawData[3][2] = -30;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 3;
				drawData[0][3] = 0;

				drawData[1][1] = 6;
				drawData[1][3] = 0;

				drawData[2][1] = 32;
				drawData[2][3] = 1;

				drawData[3][1] = 14;
				drawData[3][3] = 1;
			}
		}
			break;
		case 16:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 32;
			drawData[0][2] = -26;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 30;
			drawData[1][2] = -31;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 3;
			drawData[2][2] = -24;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 15;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 2;
				drawData[0][3] = 1;

				drawData[1][1] = -15;
				drawData[1][3] = 1;

				drawData[2][1] = 32;
				drawData[2][3] = 1;

				drawData[3][1] = -19;
				drawData[3][3] = 1;
			}
		}
			break;
		case 17:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 22;
			drawData[1][2] = -30;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 0;
			drawData[2][2] = -27;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 12;
			drawData[3][2] = -18;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -14;
				drawData[1][3] = 1;

				drawData[2][1] = 23;
				drawData[2][3] = 1;

				drawData[3][1] = -26;
				drawData[3][3] = 1;
			}
		}
			break;
		case 18:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 21;
			drawData[1][2] = -29;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 11;
			drawData[2][2] = -25;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 22;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -9;
				drawData[1][3] = 1;

				drawData[2][1] = 16;
				drawData[2][3] = 1;

				drawData[3][1] = -32;
				drawData[3][3] = 1;
			}
		}
			break;
		case 19:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 23;
			drawData[1][2] = -29;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 0;
			drawData[2][2] = -26;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 12;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -15;
				drawData[1][3] = 1;

				drawData[2][1] = 23;
				drawData[2][3] = 1;

				drawData[3][1] = -26;
				drawData[3][3] = 1;
			}
		}
			break;
		case 20:
		{
			drawData[0][0] = 6;
			drawData[0][1] = -1;
			drawData[0][2] = -21;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 4;
			drawData[1][2] = -28;
			drawData[1][3] = 0;

			drawData[2][0] = 14;
			drawData[2][1] = 38;
			drawData[2][2] = -43;
			drawData[2][3] = 1;

			drawData[3][0] = 13;
			drawData[3][1] = -12;
			drawData[3][2] = -22;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 42;
				drawData[0][3] = 1;

				drawData[1][1] = 20;
				drawData[1][3] = 1;

				drawData[2][1] = 4;
				drawData[2][3] = 0;

				drawData[3][1] = 11;
				drawData[3][3] = 0;
			}
		}
			break;
		case 21:
		{
			drawData[1][0] = 3;
			drawData[1][1] = 9;
			drawData[1][2] = -10;
			drawData[1][3] = 0;

			drawData[2][0] = 14;
			drawData[2][1] = -1;
			drawData[2][2] = -33;
			drawData[2][3] = 0;

			drawData[3][0] = 13;
			drawData[3][1] = 9;
			drawData[3][2] = -14;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -18;
				drawData[1][3] = 1;

				drawData[2][1] = 43;
				drawData[2][3] = 1;

				drawData[3][1] = -7;
				drawData[3][3] = 1;
			}
		}
			break;
		case 22:
		{
			drawData[0][0] = 14;
			drawData[0][1] = -1;
			drawData[0][2] = -33;
			drawData[0][3] = 0;

			drawData[1][0] = 12;
			drawData[1][1] = 43;
			drawData[1][2] = -62;
			drawData[1][3] = 0;

			drawData[2][0] = 13;
			drawData[2][1] = 9;
			drawData[2][2] = -14;
			drawData[2][3] = 0;

			drawData[3][0] = 2;
			drawData[3][1] = 54;
			drawData[3][2] = -50;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 46;
				drawData[0][3] = 1;

				drawData[1][1] = -13;
				drawData[1][3] = 1;

				drawData[2][1] = -4;
				drawData[2][3] = 1;

				drawData[3][1] = -35;
				drawData[3][3] = 1;
			}
			// the fourth piece is hidden for main role index 4
			if (this.canvas.engine.MainRole.index == 4) {
				// This runs after the Frame block, so the fourth piece stays hidden in both
				// frames, whatever the Frame block set for that row.
				drawData[3][0] = -1;
			}
		}
			break;
		case 23:
		{
			drawData[0][0] = 11;
			drawData[0][1] = 34;
			drawData[0][2] = -39;
			drawData[0][3] = 0;

			// Row 3 stays at -1, so this state and state 24 draw three pieces.
			drawData[1][0] = 17;
			drawData[1][1] = -26;
			drawData[1][2] = -50;
			drawData[1][3] = 0;

			drawData[2][0] = 18;
			drawData[2][1] = 23;
			drawData[2][2] = -65;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = -5;
				drawData[0][3] = 1;

				drawData[1][1] = 24;
				drawData[1][3] = 1;

				drawData[2][1] = 14;
				drawData[2][3] = 1;
			}
		}
			break;
		case 24:
		{
			drawData[0][0] = 10;
			drawData[0][1] = 2;
			drawData[0][2] = -24;
			drawData[0][3] = 0;

			drawData[1][0] = 13;
			drawData[1][1] = 61;
			drawData[1][2] = -2;
			drawData[1][3] = 0;

			drawData[2][0] = 1;
			drawData[2][1] = 68;
			drawData[2][2] = -6;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 43;
				drawData[0][3] = 1;

				drawData[1][1] = -43;
				drawData[1][3] = 1;

				drawData[2][1] = -47;
				drawData[2][3] = 1;
			}
		}
			break;
		case 25:
		{
			drawData[0][0] = 10;
			drawData[0][1] = 2;
			drawData[0][2] = -24;
			drawData[0][3] = 0;

			// Rows 2 and 3 stay at -1, so only two pieces are drawn.
			drawData[1][0] = 13;
			drawData[1][1] = 61;
			drawData[1][2] = -2;
			drawData[1][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 43;
				drawData[0][3] = 1;

				drawData[1][1] = -43;
				drawData[1][3] = 1;
			}
		}
			break;
		// States with no case here (3, 4, 11, 12, 14, 15 and any other) leave every row at -1, so
		// nothing is drawn.
		default:
			break;
		}// end switch

		// Rows are drawn in order 0 to 3. The layer value, not this order, is what separates the
		// pieces behind and in front.
		for (int i = 0; i < 4; i++) {
			if (drawData[i][0] >= 0) {
				// first two pieces go one layer below, the others one layer above, except for these states
				short fms = (short) (layer - 1);
				if (i >= 2) {
					fms = (short) (layer + 1);
				}
				// Checked after the row test so it wins: in states 13, 21, 24 and 25 every piece
				// sits on the caller's layer, with no split above and below.
				if (State == 13 || State == 21 || State == 24 || State == 25) {
					fms = layer;
				}
				// The byte offsets (-128 to 127) are added to the short anchor, so each piece is
				// placed relative to (x, y). Example: x 100 with x offset -9 draws at 91. The flip
				// flag in column 3 is passed through unchanged.
				Tools.DrawFrame_A(g, (short) 109, e.DfqDaDaoFrame[fid], e.DfqDaDaoClip[fid], x + drawData[i][1], y + drawData[i][2],
						drawData[i][0], drawData[i][3], fms);
			}
		}

	}
}
