package com.sg.obvetec.yd;

import android.graphics.Canvas;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Base for drawable roles: position, size and state, plus the shared helpers for blade drawing,
 * movement with collision, rage gain and frame data loading.
 */
public class GameRole {
    GCanvas canvas;
    Engine engine;
    /** 角色类型 */
    short type;
    /** 角色坐标 */
    int x, y;
    /** 角色宽高 */
    int h;
    /**
     * w is a byte, so widths must stay at 127 or less. The largest in getRoleWH is 99.
     */
    byte w;
    /** 角色状态 */
    short state;
    /** AI命令完成 */
    boolean AiactCom;
    /** AI等待时间 */
    int Aiwait;

    /**
     * 绘制角色刀
     * 
     * @param right
     *            向右:0 向左:1
     * @param state
     *            当前帧序
     */
    public void drawRoleDao_D(Canvas g, short px, short py, short type,
            int right, short state) {
        byte[][] daoData = new byte[4][4];
        // Every layer starts at blade ID -1, which the draw loop skips. Types with no case, and
        // layers a case leaves unset, draw nothing.
        for (int i = 0; i < daoData.length; i++) {
            daoData[i][0] = -1;
        }
        switch (type) {// 刀[层次][0刀ID(-1为无刀),1偏移x,2偏移y,3翻转]
        case 0:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -20;
            daoData[0][3] = 1;
            daoData[1][0] = 11;
            daoData[1][1] = -5;
            daoData[1][2] = -27;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 40;
            daoData[2][2] = -24;
            daoData[2][3] = 1;
            daoData[3][0] = 7;
            daoData[3][1] = -33;
            daoData[3][2] = -18;
            daoData[3][3] = 1;
            // Facing left only replaces the x offset and the flip flag. The blade ID and y offset
            // stay those of the right-facing pose.
            if (right == 1) {
                daoData[0][1] = 41;
                daoData[0][3] = 0;
                daoData[1][1] = 10;
                daoData[1][3] = 1;
                daoData[2][1] = 1;
                daoData[2][3] = 0;
                daoData[3][1] = 14;
                daoData[3][3] = 0;
            }
            break;
        case 1:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -18;
            daoData[0][3] = 1;
            daoData[1][0] = 11;
            daoData[1][1] = -6;
            daoData[1][2] = -25;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 40;
            daoData[2][2] = -23;
            daoData[2][3] = 1;
            daoData[3][0] = 7;
            daoData[3][1] = -31;
            daoData[3][2] = -16;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 42;
                daoData[0][3] = 0;
                daoData[1][1] = 12;
                daoData[1][3] = 1;
                daoData[2][1] = 2;
                daoData[2][3] = 0;
                daoData[3][1] = 12;
                daoData[3][3] = 0;
            }
            break;
        case 2:
            daoData[1][0] = 5;
            daoData[1][1] = -34;
            daoData[1][2] = -6;
            daoData[1][3] = 1;
            daoData[2][0] = 4;
            daoData[2][1] = 14;
            daoData[2][2] = -39;
            daoData[2][3] = 1;
            daoData[3][0] = 5;
            daoData[3][1] = -57;
            daoData[3][2] = -13;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[1][1] = 20;
                daoData[1][3] = 0;
                daoData[2][1] = 32;
                daoData[2][3] = 0;
                daoData[3][1] = 43;
                daoData[3][3] = 0;
            }
            break;
        case 5:
            daoData[0][0] = 10;
            daoData[0][1] = 7;
            daoData[0][2] = -52;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = -2;
            daoData[1][2] = -62;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = -1;
            daoData[2][2] = -52;
            daoData[2][3] = 0;
            daoData[3][0] = 11;
            daoData[3][1] = -10;
            daoData[3][2] = -62;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 38;
                daoData[0][3] = 1;
                daoData[1][1] = 8;
                daoData[1][3] = 1;
                daoData[2][1] = 46;
                daoData[2][3] = 1;
                daoData[3][1] = 16;
                daoData[3][3] = 1;
            }
            break;
        case 6:
            daoData[2][0] = 0;
            daoData[2][1] = 23;
            daoData[2][2] = -32;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[2][1] = -10;
                daoData[2][3] = 1;
            }
            break;
        case 7:
            daoData[0][0] = 8;
            daoData[0][1] = 42;
            daoData[0][2] = -31;
            daoData[0][3] = 0;
            daoData[1][0] = 9;
            daoData[1][1] = 29;
            daoData[1][2] = 41;
            daoData[1][3] = 0;
            daoData[2][0] = 8;
            daoData[2][1] = 36;
            daoData[2][2] = -31;
            daoData[2][3] = 0;
            daoData[3][0] = 9;
            daoData[3][1] = 23;
            daoData[3][2] = 42;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = -1;
                daoData[0][3] = 1;
                daoData[1][1] = -12;
                daoData[1][3] = 1;
                daoData[2][1] = 5;
                daoData[2][3] = 1;
                daoData[3][1] = -6;
                daoData[3][3] = 1;
            }
            break;
        case 8:
            daoData[1][0] = 11;
            daoData[1][1] = 12;
            daoData[1][2] = -46;
            daoData[1][3] = 1;
            daoData[2][0] = 12;
            daoData[2][1] = 20;
            daoData[2][2] = -33;
            daoData[2][3] = 1;
            daoData[3][0] = 13;
            daoData[3][1] = -32;
            daoData[3][2] = -39;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[1][1] = 28;
                daoData[1][3] = 0;
                daoData[2][1] = 54;
                daoData[2][3] = 0;
                daoData[3][1] = 58;
                daoData[3][3] = 0;
            }
            break;
        case 9:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -34;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = 4;
            daoData[1][2] = -39;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = 38;
            daoData[2][2] = -34;
            daoData[2][3] = 1;
            daoData[3][0] = 11;
            daoData[3][1] = 10;
            daoData[3][2] = -44;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 40;
                daoData[0][3] = 1;
                daoData[1][1] = 1;
                daoData[1][3] = 1;
                daoData[2][1] = 5;
                daoData[2][3] = 0;
                daoData[3][1] = -5;
                daoData[3][3] = 0;
            }
            break;
        case 10:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -35;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = 3;
            daoData[1][2] = -42;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = 36;
            daoData[2][2] = -35;
            daoData[2][3] = 1;
            daoData[3][0] = 11;
            daoData[3][1] = 10;
            daoData[3][2] = -46;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 69;
                daoData[0][3] = 1;
                daoData[1][1] = 29;
                daoData[1][3] = 1;
                daoData[2][1] = 32;
                daoData[2][3] = 0;
                daoData[3][1] = 23;
                daoData[3][3] = 0;
            }
            break;
        case 13:
            daoData[0][0] = 12;
            daoData[0][1] = 39;
            daoData[0][2] = -24;
            daoData[0][3] = 1;
            daoData[1][0] = 13;
            daoData[1][1] = -11;
            daoData[1][2] = -28;
            daoData[1][3] = 1;
            daoData[2][0] = 12;
            daoData[2][1] = 8;
            daoData[2][2] = -23;
            daoData[2][3] = 0;
            daoData[3][0] = 13;
            daoData[3][1] = 11;
            daoData[3][2] = -28;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 1;
                daoData[0][3] = 0;
                daoData[1][1] = 4;
                daoData[1][3] = 0;
                daoData[2][1] = 33;
                daoData[2][3] = 1;
                daoData[3][1] = -19;
                daoData[3][3] = 1;
            }
            break;
        case 16:
            daoData[0][0] = 12;
            daoData[0][1] = 31;
            daoData[0][2] = -27;
            daoData[0][3] = 0;
            daoData[1][0] = 13;
            daoData[1][1] = 33;
            daoData[1][2] = -32;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 5;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 14;
            daoData[3][2] = -20;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 3;
                daoData[0][3] = 1;
                daoData[1][1] = -46;
                daoData[1][3] = 1;
                daoData[2][1] = 32;
                daoData[2][3] = 1;
                daoData[3][1] = -39;
                daoData[3][3] = 1;
            }
            break;
        case 17:
            daoData[1][0] = 13;
            daoData[1][1] = 20;
            daoData[1][2] = -26;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 2;
            daoData[2][2] = -25;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 10;
            daoData[3][2] = -20;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -41;
                daoData[1][3] = 1;
                daoData[2][1] = 23;
                daoData[2][3] = 1;
                daoData[3][1] = -48;
                daoData[3][3] = 1;
            }
            break;
        case 18:
            daoData[1][0] = 13;
            daoData[1][1] = 18;
            daoData[1][2] = -24;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 12;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 21;
            daoData[3][2] = -19;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -39;
                daoData[1][3] = 1;
                daoData[2][1] = 18;
                daoData[2][3] = 1;
                daoData[3][1] = -54;
                daoData[3][3] = 1;
            }
            break;
        case 19:
            daoData[1][0] = 13;
            daoData[1][1] = 16;
            daoData[1][2] = -26;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 2;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 11;
            daoData[3][2] = -17;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -39;
                daoData[1][3] = 1;
                daoData[2][1] = 23;
                daoData[2][3] = 1;
                daoData[3][1] = -48;
                daoData[3][3] = 1;
            }
            break;
        case 20:
            daoData[0][0] = 12;
            daoData[0][1] = -1;
            daoData[0][2] = -23;
            daoData[0][3] = 0;
            daoData[1][0] = 13;
            daoData[1][1] = 4;
            daoData[1][2] = -28;
            daoData[1][3] = 0;
            daoData[2][0] = 4;
            daoData[2][1] = 40;
            daoData[2][2] = -41;
            daoData[2][3] = 1;
            daoData[3][0] = 5;
            daoData[3][1] = -33;
            daoData[3][2] = -14;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 42;
                daoData[0][3] = 1;
                daoData[1][1] = -10;
                daoData[1][3] = 1;
                daoData[2][1] = 2;
                daoData[2][3] = 0;
                daoData[3][1] = 12;
                daoData[3][3] = 0;
            }
            break;
        case 21:
            daoData[1][0] = 3;
            daoData[1][1] = 9;
            daoData[1][2] = -10;
            daoData[1][3] = 0;
            daoData[2][0] = 4;
            daoData[2][1] = -1;
            daoData[2][2] = -33;
            daoData[2][3] = 0;
            daoData[3][0] = 5;
            daoData[3][1] = 9;
            daoData[3][2] = -4;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -18;
                daoData[1][3] = 1;
                daoData[2][1] = 43;
                daoData[2][3] = 1;
                daoData[3][1] = -26;
                daoData[3][3] = 1;
            }
            break;
        case 22:
            daoData[0][0] = 4;
            daoData[0][1] = -1;
            daoData[0][2] = -33;
            daoData[0][3] = 0;
            daoData[1][0] = 14;
            daoData[1][1] = 41;
            daoData[1][2] = -64;
            daoData[1][3] = 0;
            daoData[2][0] = 5;
            daoData[2][1] = 9;
            daoData[2][2] = -4;
            daoData[2][3] = 0;
            daoData[3][0] = 2;
            daoData[3][1] = 54;
            daoData[3][2] = -48;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 46;
                daoData[0][3] = 1;
                daoData[1][1] = -15;
                daoData[1][3] = 1;
                daoData[2][1] = -23;
                daoData[2][3] = 1;
                daoData[3][1] = -41;
                daoData[3][3] = 1;
            }
            // Here the fourth layer is hidden while the main role's index is 4, whatever the
            // facing.
            if (canvas.engine.MainRole.index == 4) {
                daoData[3][0] = -1;
            }
            break;
        case 23:
            daoData[0][0] = 16;
            daoData[0][1] = 37;
            daoData[0][2] = -40;
            daoData[0][3] = 0;
            daoData[1][0] = 18;
            daoData[1][1] = -47;
            daoData[1][2] = -42;
            daoData[1][3] = 0;
            daoData[2][0] = 17;
            daoData[2][1] = 23;
            daoData[2][2] = -67;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[0][1] = -9;
                daoData[0][3] = 1;
                daoData[1][1] = 22;
                daoData[1][3] = 1;
                daoData[2][1] = 16;
                daoData[2][3] = 1;
            }
            break;
        case 24:
            daoData[0][0] = 15;
            daoData[0][1] = -2;
            daoData[0][2] = -24;
            daoData[0][3] = 0;
            daoData[1][0] = 5;
            daoData[1][1] = 62;
            daoData[1][2] = 8;
            daoData[1][3] = 0;
            daoData[2][0] = 1;
            daoData[2][1] = 76;
            daoData[2][2] = 4;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[0][1] = 43;
                daoData[0][3] = 1;
                daoData[1][1] = -61;
                daoData[1][3] = 1;
                daoData[2][1] = -61;
                daoData[2][3] = 1;
            }
            break;
        case 25:
            daoData[0][0] = 15;
            daoData[0][1] = -2;
            daoData[0][2] = -24;
            daoData[0][3] = 0;
            daoData[1][0] = 5;
            daoData[1][1] = 62;
            daoData[1][2] = 8;
            daoData[1][3] = 0;
            if (right == 1) {
                daoData[0][1] = 43;
                daoData[0][3] = 1;
                daoData[1][1] = -61;
                daoData[1][3] = 1;
            }
            break;
        }
        for (int i = 0; i < daoData.length; i++) {
            if (daoData[i][0] >= 0) {
                short index = 0;
                // For these types all layers use the given frame. For every other type, layers 0
                // and 1 draw one frame behind state and layers 2 and 3 one frame ahead. State 0
                // therefore asks for frame -1 on the first two layers.
                if (type == 13 || type == 21 || type == 22 || type == 24
                        || type == 25) {// 这些类型不偏移帧序
                    index = state;
                } else {
                    if (i < 2) {
                        index = (short) (state - 1);
                    } else {
                        index = (short) (state + 1);
                    }
                }
                // Every type draws from slot 3 of the engine's blade frame and clip tables. The
                // type only chooses the IDs, offsets and flips. Offsets are added to px/py as
                // ints, so no short overflow happens here.
                Tools.DrawFrame_A(g, (short) 111,
                        engine.DfqDaDaoFrame[3],
                        engine.DfqDaDaoClip[3], px + daoData[i][1], py
                                + daoData[i][2], daoData[i][0], daoData[i][3],
                        index);
            }
        }
    }

    /**
     * 绘制角色影子
     * 
     * @param right
     *            向右:0 向左:1
     */
    public void drawRoleShadowW(byte type, int px, int py, int right, int index) {
        int xx = 0;
        // Facing left shifts the shadow 10 pixels right. It is always placed one pixel below py.
        if (right == 1) {
            xx = 10;
        }
        Tools.addObject(219, px + xx, py + 1, 2, (byte) 0, index);
    }

    /**
     * 按角色类型设置宽高
     */
    public void getRoleWH(short type) {
        // Rows are { w, h } indexed by type. Types 13 and 14 get 0x0, which makes every hit test
        // against them miss. Any type below 0 or above 14 throws ArrayIndexOutOfBoundsException.
        byte[][] data = { { 48, 55 }, { 45, 58 }, { 47, 59 }, { 37, 69 },
                { 43, 59 }, { 43, 59 }, { 68, 48 }, { 86, 58 }, { 48, 71 },
                { 26, 42 }, { 31, 88 }, { 99, 42 }, { 72, 65 }, { 0, 0 },
                { 0, 0 } };
        this.w = data[type][0];
        this.h = data[type][1];
    }

    /**
     * 角色移动(含碰撞与边界处理)
     */
    public void roleMove(int x_off, int y_off) {
        int[] data = { 48, 33, 20, 11, 11, 11, 9, 14, 34 };
        if (x_off != 0) {
            // These two scripted cases, matched on rank, event and type, move freely, ignoring map
            // bounds and all collision.
            if (canvas.engine.gameRank == 0 && canvas.engine.eventIndex == 68 && type == 1) {
                x += x_off;
            } else if (canvas.engine.gameRank == 21 && canvas.engine.eventIndex == 1
                    && type == 8) {
                x += x_off;
            } else if (x + x_off >= 0
                    && x + w + x_off <= canvas.map.MoveArea[1]) {// 角色不出界
                if (type == 0) {
                    // In state 10 the player passes through enemies horizontally. Vertical
                    // movement still checks them.
                    if (state != 10) {
                        if (canvas.engine.GameEnemy.length != 0) {
                            // A hit breaks out of the loop, so the move is applied at most once,
                            // and only when the loop reaches the last enemy with no hit. This
                            // check also runs when the list is non-empty but every entry is
                            // filtered out, so those positions still move.
                            for (int i = 0; i < canvas.engine.GameEnemy.length; i++) {
                                // Only enemies whose state is neither 0 nor 13 and whose type is
                                // 12 or less block the player. Both boxes use a quarter of their
                                // height, so only the bottom strip at y collides, not the whole
                                // sprite.
                                if (canvas.engine.GameEnemy[i].state != 13
                                        && canvas.engine.GameEnemy[i].state != 0
                                        && canvas.engine.GameEnemy[i].type <= 12
                                        && Tools
                                            .hit(
                                                    x + x_off,
                                                    y,
                                                    w,
                                                    h / 4,
                                                    canvas.engine.GameEnemy[i].x,
                                                    canvas.engine.GameEnemy[i].y,
                                                    canvas.engine.GameEnemy[i].w,
                                                    canvas.engine.GameEnemy[i].h / 4)) {
                                    // On a hit the player is snapped flush against the enemy's
                                    // side instead of moving: to the enemy's right edge when
                                    // starting to its right, otherwise so the player's right edge
                                    // meets the enemy's left edge.
                                    if (x > canvas.engine.GameEnemy[i].x) {
                                        x = canvas.engine.GameEnemy[i].x
                                                + canvas.engine.GameEnemy[i].w;
                                    } else {
                                        x = canvas.engine.GameEnemy[i].x - w;
                                    }
                                    break;
                                } else if (i == canvas.engine.GameEnemy.length - 1) {// 遍历完无碰撞:移动
                                    x += x_off;
                                }
                            }
                        } else {
                            x += x_off;
                        }
                    } else {
                        x += x_off;
                    }
                } else {// 非玩家控制物体:与主角碰撞
                    if (Tools.hit(x + x_off, y, w, h / 2,
                            canvas.engine.MainRole.x, canvas.engine.MainRole.y,
                            canvas.engine.MainRole.w, canvas.engine.MainRole.h / 2)) {// 中断AI
                        // A horizontal block by the main role resets Aiwait, while a vertical
                        // block sets AiactCom instead; the two axes end the AI action differently.
                        Aiwait = 0;
                    } else {
                        x += x_off;
                    }
                }
            } else {// 角色出界
                if (x + x_off < 0) {// 出左界
                    AiactCom = true;
                    // During event 54 a role may walk past the left edge. The right edge is still
                    // clamped.
                    if (canvas.engine.eventIndex == 54) {
                        x += x_off;
                    } else {
                        x = 0;
                    }
                } else if (x + w + x_off > canvas.map.MoveArea[1]) {// 出右界
                    AiactCom = true;
                    // Out-of-bounds moves clamp to the edge rather than being refused, and mark
                    // the AI action as complete so the AI stops pushing into the wall.
                    x = canvas.map.MoveArea[1] - w;
                }
            }
        }

        if (y_off != 0) {
            // The vertical range tests y itself, not y + h, so the limits bound the role's base
            // line.
            if (y + y_off >= canvas.map.MoveArea[2]
                    && y + y_off <= canvas.map.MoveArea[3]) {// 角色不出界
                if (type == 0) {
                    if (canvas.engine.GameEnemy.length != 0) {
                        for (int i = 0; i < canvas.engine.GameEnemy.length; i++) {
                            if (canvas.engine.GameEnemy[i].state != 13
                                    && canvas.engine.GameEnemy[i].state != 0
                                    && canvas.engine.GameEnemy[i].type <= 12
                                    && Tools
                                        .hit(
                                                x,
                                                y + y_off,
                                                w,
                                                h / 4,
                                                canvas.engine.GameEnemy[i].x,
                                                canvas.engine.GameEnemy[i].y,
                                                canvas.engine.GameEnemy[i].w,
                                                canvas.engine.GameEnemy[i].h / 4)) {
                                // The two sides are not symmetric. Below the enemy, the snap adds
                                // this role's h/4. Above it, the snap subtracts the enemy's h/4.
                                if (y > canvas.engine.GameEnemy[i].y) {
                                    y = canvas.engine.GameEnemy[i].y + h / 4;
                                } else {
                                    y = canvas.engine.GameEnemy[i].y
                                            - canvas.engine.GameEnemy[i].h / 4;
                                }
                                break;
                            } else if (i == canvas.engine.GameEnemy.length - 1) {// 遍历完无碰撞:移动
                                y += y_off;
                            }
                        }
                    } else {
                        y += y_off;
                    }
                } else {// 非玩家控制物体:与主角碰撞
                    if (Tools.hit(x, y + y_off, w, h / 2,
                            canvas.engine.MainRole.x, canvas.engine.MainRole.y,
                            canvas.engine.MainRole.w, canvas.engine.MainRole.h / 2)) {// 中断AI
                        AiactCom = true;
                    } else {
                        y += y_off;
                    }
                }
            } else {// 角色出界
                if (y + y_off < canvas.map.MoveArea[2]) {// 出上界
                    AiactCom = true;
                    y = canvas.map.MoveArea[2];
                } else if (y + y_off > canvas.map.MoveArea[3]) {// 出下界
                    AiactCom = true;
                    y = canvas.map.MoveArea[3];
                }
            }
        }

        // The scene clamp runs after both axis moves, so it can undo a move they allowed. It
        // applies only in game status 26 while no event has control.
        if (GCanvas.gameStatus == 26 && !canvas.engine.EventCtrl) {// 场景边界碰撞
            if (canvas.engine.gameRank == 0 && canvas.engine.eventIndex == 68 && type == 1) {
                // 此情形不受场景边界限制
            } else if (x < canvas.map.sceen_minX
                    || x + w > canvas.map.sceen_maxX) {
                // Example: with sceen_minX 0, sceen_maxX 480 and w 48, x ends in 0..432. The short
                // cast truncates values outside the short range.
                x = (short) Math.max(canvas.map.sceen_minX, x);
                x = (short) Math.min(x, canvas.map.sceen_maxX - w);
                AiactCom = true;
            }
        }
    }

    /**
     * 升级所需经验值
     * 
     * @param qe
     *            当前等级
     * @return 所需经验值
     */
    public short getlvlupExp(short qe) {
        // The result is cast to short. Level 10 needs 10*10+10 = 110. Level 180 gives 32580, the
        // largest that fits. From level 181 (32942) the value wraps negative.
        return (short) (qe * qe + qe);
    }

    /**
     * 判断与主角Y方向是否对齐
     */
    public boolean pandingY() {
        // The roles count as aligned when the main role's hitarray[3] exceeds 120, or when the y
        // gap is under 40 in state 4 and under 25 otherwise. A gap of 30 is aligned only in state
        // 4.
        if (canvas.engine.MainRole.hitarray[3] > 120
                || Math.abs(canvas.engine.MainRole.y - y) < (canvas.engine.MainRole.state == 4 ? 40
                        : 25)) {// 物体y位置一致
            return true;
        }
        return false;
    }

    /**
     * 普通攻击成功:增加怒气
     */
    public void putonggongjiSecess() {
        // The gain is 10 when Message.pay4 is set and 2 otherwise. It is added both to the main
        // role's rage and to the engine's temprage.
        if (Message.pay4) {
            canvas.engine.MainRole.rage += 10;
            canvas.engine.temprage += 10;
        } else {
            canvas.engine.MainRole.rage += 2;
            canvas.engine.temprage += 2;
        }
        // At the cap temprage is set to maxrage too, so both values end equal. Example: rage 95,
        // maxrage 100, +10 gives 105, and both become 100.
        if (canvas.engine.MainRole.rage > canvas.engine.MainRole.maxrage) {
            canvas.engine.MainRole.rage = canvas.engine.MainRole.maxrage;
            canvas.engine.temprage = canvas.engine.MainRole.maxrage;
        }
    }

    /**
     * 读出帧的数据块
     */
    public short[][] readFrameData(String s) {
        short[][] data = null;
        try {
            DataInputStream is = Tools.openFile("data/roledata/" + s);
            // The file is big-endian: a short block count, then for each block a short length
            // followed by that many shorts. Counts are read signed, so a negative count throws
            // NegativeArraySizeException, which is not caught here.
            int blockNum = is.readShort(); // 数据块的个数
            data = new short[blockNum][];
            int dataLen; // 每个数据块的数据个数
            for (int i = 0; i < blockNum; i++) {
                dataLen = is.readShort();
                data[i] = new short[dataLen];
                for (int j = 0; j < dataLen; j++) {
                    data[i][j] = is.readShort();
                }
            }
            is.close();
        } catch (IOException e) {
            System.out.println("readData err " + s);
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same format and failure behaviour as readFrameData, but s is opened as given, without the
     * data/roledata/ prefix.
     */
    public short[][] readFrameData1(String s) {
        short[][] data = null;
        try {
            DataInputStream is = Tools.openFile(s);
            int blockNum = is.readShort(); // 数据块的个数
            data = new short[blockNum][];
            int dataLen; // 每个数据块的数据个数
            for (int i = 0; i < blockNum; i++) {
                dataLen = is.readShort();
                data[i] = new short[dataLen];
                for (int j = 0; j < dataLen; j++) {
                    data[i][j] = is.readShort();
                }
            }
            is.close();
        } catch (IOException e) {
            System.out.println("readData err " + s);
            e.printStackTrace();
        }
        return data;
    }
}
