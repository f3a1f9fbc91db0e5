package com.sg.obvetec.yd;

import android.graphics.Canvas;

public class GameRole {
	Engine engine;
	/**
	 * Read through this.canvas below, because the Canvas parameter of drawRoleDao_D has the same
	 * name and hides this field.
	 */
	GCanvas canvas;
	
    /**
     * Draws up to four layers of the role for the given status at (x, y). When is2 is set, only
     * the x offset and the last column change. The frame index and y offset stay the same, so both
     * poses use the same frames at the same height.
     */
    public void drawRoleDao_D(Canvas canvas, int x, int y, short status, boolean is2 , short fCount) {
	    // Each row is one layer: frame index, x offset, y offset, and the value passed as the
	    // sixth argument to DrawFrame_A. A frame index of -1 leaves the layer undrawn, so any row
	    // a case does not fill is skipped, and a status with no case draws nothing.
	    byte[][] s = {{-1,0,0,0},{-1,0,0,0},{-1,0,0,0},{-1,0,0,0}};
        switch(status) {
        case 0:
            int m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -20; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = -5; s[m][2] = -27; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 40; s[m][2] = -24; s[m][3] = 1; m++;
            s[m][0] = 7; s[m][1] = -33; s[m][2] = -18; s[m][3] = 1;
            // This override must come after the base rows are filled. It only rewrites columns 1
            // and 3 of rows the case has already set.
            if(is2) {
                m = 0;
                s[m][1] = 41; s[m][3] = 0; m++;
                s[m][1] = 10; s[m][3] = 1; m++;
                s[m][1] = 1; s[m][3] = 0; m++;
                s[m][1] = 14; s[m][3] = 0;
            }
            break;
        case 1:
            // m is declared in case 0 but shares the whole switch scope, so every case must assign
            // it before use.
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -18; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = -6; s[m][2] = -25; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 40; s[m][2] = -23; s[m][3] = 1; m++;
            s[m][0] = 7; s[m][1] = -31; s[m][2] = -16; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 42; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 1; m++;
                s[m][1] = 2; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 0;
           }
            break;
        case 2:
            // Starting at row 1 leaves row 0 at -1, so this status draws only three layers.
            m = 1;
            s[m][0] = 5; s[m][1] = -34; s[m][2] = -6; s[m][3] = 1; m++;
            s[m][0] = 4; s[m][1] = 14; s[m][2] = -39; s[m][3] = 1; m++;
            s[m][0] = 5; s[m][1] = -57; s[m][2] = -13; s[m][3] = 1;
            if(is2) {
                m = 1;
                s[m][1] = 20; s[m][3] = 0; m++;
                s[m][1] = 32; s[m][3] = 0; m++;
                s[m][1] = 43; s[m][3] = 0;
            }
            break;
        case 5:
            m = 0;
            s[m][0] = 10; s[m][1] = 7; s[m][2] = -52; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = -2; s[m][2] = -62; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = -1; s[m][2] = -52; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = -10; s[m][2] = -62; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 38; s[m][3] = 1; m++;
                s[m][1] = 8; s[m][3] = 1; m++;
                s[m][1] = 46; s[m][3] = 1; m++;
                s[m][1] = 16; s[m][3] = 1;
            }
            break;
        case 6:
            // Only row 2 is set, so this status draws a single layer.
            m = 2;
            s[m][0] = 0; s[m][1] = 23; s[m][2] = -32; s[m][3] = 0;
            if(is2) {
                m = 2;
                s[m][1] = -10; s[m][3] = 1;
            }
            break;
        case 7:
            m = 0;
            s[m][0] = 8; s[m][1] = 42; s[m][2] = -31; s[m][3] = 0; m++;
            s[m][0] = 9; s[m][1] = 29; s[m][2] = 41; s[m][3] = 0; m++;
            s[m][0] = 8; s[m][1] = 36; s[m][2] = -31; s[m][3] = 0; m++;
            s[m][0] = 9; s[m][1] = 23; s[m][2] = 42; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = -1; s[m][3] = 1; m++;
                s[m][1] = -12; s[m][3] = 1; m++;
                s[m][1] = 5; s[m][3] = 1; m++;
                s[m][1] = -6; s[m][3] = 1;
            }
            break;
        case 8:
            m = 1;
            s[m][0] = 11; s[m][1] = 12; s[m][2] = -46; s[m][3] = 1; m++;
            s[m][0] = 12; s[m][1] = 20; s[m][2] = -33; s[m][3] = 1; m++;
            s[m][0] = 13; s[m][1] = -32; s[m][2] = -39; s[m][3] = 1;
            if(is2) {
                m = 1;
                s[m][1] = 28; s[m][3] = 0; m++;
                s[m][1] = 54; s[m][3] = 0; m++;
                s[m][1] = 58; s[m][3] = 0;
            }
            break;
        case 9:
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -34; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = 4; s[m][2] = -39; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = 38; s[m][2] = -34; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = 10; s[m][2] = -44; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 40; s[m][3] = 1; m++;
                s[m][1] = 1; s[m][3] = 1; m++;
                s[m][1] = 5; s[m][3] = 0; m++;
                s[m][1] = -5; s[m][3] = 0;
            }
            break;
        case 10:
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -35; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = 3; s[m][2] = -42; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = 36; s[m][2] = -35; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = 10; s[m][2] = -46; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 69; s[m][3] = 1; m++;
                s[m][1] = 29; s[m][3] = 1; m++;
                s[m][1] = 32; s[m][3] = 0; m++;
                s[m][1] = 23; s[m][3] = 0;
            }
            break;
        case 13:
            m = 0;
            s[m][0] = 12; s[m][1] = 39; s[m][2] = -24; s[m][3] = 1; m++;
            s[m][0] = 13; s[m][1] = -11; s[m][2] = -28; s[m][3] = 1; m++;
            s[m][0] = 12; s[m][1] = 8; s[m][2] = -23; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 11; s[m][2] = -28; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 1; s[m][3] = 0; m++;
                s[m][1] = 4; s[m][3] = 0; m++;
                s[m][1] = 33; s[m][3] = 1; m++;
                s[m][1] = -19; s[m][3] = 1;
            }
            break;
        case 16:
            m = 0;
            s[m][0] = 12; s[m][1] = 31; s[m][2] = -27; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 33; s[m][2] = -32; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 5; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 14; s[m][2] = -20; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 3; s[m][3] = 1; m++;
                s[m][1] = -46; s[m][3] = 1; m++;
                s[m][1] = 32; s[m][3] = 1; m++;
                s[m][1] = -39; s[m][3] = 1;
            }
            break;
        case 17:
            m = 1;
            s[m][0] = 13; s[m][1] = 20; s[m][2] = -26; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 2; s[m][2] = -25; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 10; s[m][2] = -20; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -41; s[m][3] = 1; m++;
                s[m][1] = 23; s[m][3] = 1; m++;
                s[m][1] = -48; s[m][3] = 1;
            }
            break;
        case 18:
            m = 1;
            s[m][0] = 13; s[m][1] = 18; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 12; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 21; s[m][2] = -19; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -39; s[m][3] = 1; m++;
                s[m][1] = 18; s[m][3] = 1; m++;
                s[m][1] = -54; s[m][3] = 1;
            }
            break;
        case 19:
            m = 1;
            s[m][0] = 13; s[m][1] = 16; s[m][2] = -26; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 2; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 11; s[m][2] = -17; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -39; s[m][3] = 1; m++;
                s[m][1] = 23; s[m][3] = 1; m++;
                s[m][1] = -48; s[m][3] = 1;
            }
            break;
        case 20:
            m = 0;
            s[m][0] = 12; s[m][1] = -1; s[m][2] = -23; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 4; s[m][2] = -28; s[m][3] = 0; m++;
            s[m][0] = 4; s[m][1] = 40; s[m][2] = -41; s[m][3] = 1; m++;
            s[m][0] = 5; s[m][1] = -33; s[m][2] = -14; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 42; s[m][3] = 1; m++;
                s[m][1] = -10; s[m][3] = 1; m++;
                s[m][1] = 2; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 0;
            }
            break;
        case 21:
            m = 1;
            s[m][0] = 3; s[m][1] = 9; s[m][2] = -10; s[m][3] = 0; m++;
            s[m][0] = 4; s[m][1] = -1; s[m][2] = -33; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 9; s[m][2] = -4; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -18; s[m][3] = 1; m++;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -26; s[m][3] = 1;
            }
            break;
        case 22:
            m = 0;
            s[m][0] = 4; s[m][1] = -1; s[m][2] = -33; s[m][3] = 0; m++;
            s[m][0] = 14; s[m][1] = 41; s[m][2] = -64; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 9; s[m][2] = -4; s[m][3] = 0; m++;
            s[m][0] = 2; s[m][1] = 54; s[m][2] = -48; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 46; s[m][3] = 1; m++;
                s[m][1] = -15; s[m][3] = 1; m++;
                s[m][1] = -23; s[m][3] = 1; m++;
                s[m][1] = -41; s[m][3] = 1;
            }
            // This runs after the is2 override, so it hides the fourth layer in both poses
            // whenever MainRole.index is 4.
            if(this.canvas.engine.MainRole.index == 4) s[3][0] = -1; //第四层不绘制。
            break;
        case 23:
            m = 0;
            s[m][0] = 16; s[m][1] = 37; s[m][2] = -40; s[m][3] = 0; m++;
            s[m][0] = 18; s[m][1] = -47; s[m][2] = -42; s[m][3] = 0; m++;
            // Row 3 keeps its -1 frame index, so only three layers are drawn.
            s[m][0] = 17; s[m][1] = 23; s[m][2] = -67; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = -9; s[m][3] = 1; m++;
                s[m][1] = 22; s[m][3] = 1; m++;
                s[m][1] = 16; s[m][3] = 1;
            }
            break;
        case 24:
            m = 0;
            s[m][0] = 15; s[m][1] = -2; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 62; s[m][2] = 8; s[m][3] = 0; m++;
            // Row 3 stays at -1, so only three layers are drawn.
            s[m][0] = 1; s[m][1] = 76; s[m][2] = 4; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1;
            }
            break;
        case 25:
            m = 0;
            s[m][0] = 15; s[m][1] = -2; s[m][2] = -24; s[m][3] = 0; m++;
            // Rows 2 and 3 stay at -1, so only the first two layers are drawn.
            s[m][0] = 5; s[m][1] = 62; s[m][2] = 8; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1;
            }
            break;
        }
        //绘制角色部分，一共四层。
        for(short i = 0; i < 4; i++) {
            // Layers are drawn in row order, so later rows paint over earlier ones at shared
            // pixels.
            if(s[i][0] >= 0) {
                // The shift below works on a copy, so each layer starts from the caller's fCount
                // and the changes do not build up across the loop.
                short fi = fCount;
                // These statuses draw every layer at fCount unchanged. For the rest, with fCount
                // 5, rows 0 and 1 draw frame 4 and rows 2 and 3 draw frame 6.
                switch(status) {
                case 13:
                case 21:
                case 22:
                case 24:
                case 25:
                    break;
                default:
                    //前两层帧号减一，后两层帧号加一。
                    if(i < 2) fi--; else fi++;
                }
                // Every layer reads from the same entry 3 of the engine's frame and clip tables,
                // and only the per-row frame index differs. The byte offsets are added to x and y
                // after widening to int.
                Tools.DrawFrame_A(canvas, (short)111, engine.DfqDaDaoFrame[3], engine.DfqDaDaoClip[3], 
                        x + s[i][1], y + s[i][2], s[i][0], s[i][3], fi);
            }
        }
    }
    
}
