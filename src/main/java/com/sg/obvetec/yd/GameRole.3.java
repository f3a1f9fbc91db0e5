package com.sg.obvetec.yd;

import android.graphics.Canvas;

/**
 * One drawable actor in a level; type selects its sprites, effects and AI, and type 0 is the
 * player role.
 */
public class GameRole {
    GCanvas canvas;
    Engine engine;

    int x;
    int y;
    short type;
    short state;
    int isLeft;
    boolean nextIsLeft;
    byte imgframe;
    byte showLife;
    short frameX;
    short frameY;
    short index;
    int h;


    /**
     * Queues this role's sprites and effects according to type. It draws nothing for types above
     * 14.
     */
    public void DrawRole(Canvas canvas) {
        switch (type) {
            case 0:
                // The canvas parameter shadows the GCanvas field, so the engine is reached through
                // this.canvas.
                if (this.canvas.engine.RoleIsDrive) {
                    DrawRoleDrive(canvas);
                } else {
                    // The shadow gets depth y-1 so it sorts behind the body drawn at depth y.
                    drawRoleShadowW(imgframe, x, y, isLeft, y - 1);
                    Tools.AddObject_FRAME_C((short) 107, Engine.RoleFrameData[0], Engine.RoleClipData[0], frameX, frameY,
                            imgframe, isLeft, y);
                    // An imgframe of -1 draws no weapon. A RoleWeaponID outside 0 to 3 also draws
                    // none.
                    if (imgframe != -1) {
                        switch (Engine.RoleWeaponID) {
                            case 0:
                                drawRoleDao_A(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 1:
                                drawRoleDao_B(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 2:
                                drawRoleDao_C(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 3:
                                drawRoleDao_D(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                        }

                    }
                }
                break;
            case 1:
                Tools.AddObject_FRAME_C((short) 62, Engine.RoleFrameData[1], Engine.RoleClipData[1], frameX, frameY, imgframe, isLeft, y);
                break;
            case 2:
                Tools.AddObject_FRAME_C((short) 68, Engine.RoleFrameData[2], Engine.RoleClipData[2], frameX, frameY, imgframe, isLeft, y);
                break;
            case 3:
                Tools.AddObject_FRAME_C((short) 74, Engine.RoleFrameData[3], Engine.RoleClipData[3], frameX, frameY, imgframe, isLeft, y);
                break;
            case 4:
                Tools.AddObject_FRAME_C((short) 216, Engine.RoleFrameData[4], Engine.RoleClipData[4], frameX, frameY, imgframe, isLeft, y);
                break;
            case 5:
                // Type 5 reuses the frame and clip data of type 4 but draws image 217.
                Tools.AddObject_FRAME_C((short) 217, Engine.RoleFrameData[4], Engine.RoleClipData[4], frameX, frameY, imgframe, isLeft, y);
                break;
            case 6:
                // Types 6 and 7 pass the opposite facing, so their sprites are mirrored relative
                // to isLeft.
                Tools.AddObject_FRAME_C((short) 63, Engine.RoleFrameData[6], Engine.RoleClipData[6], frameX, frameY, imgframe, isLeft == 0 ? 1 : 0, y);
                break;
            case 7:
                Tools.AddObject_FRAME_C((short) 59, Engine.RoleFrameData[7], Engine.RoleClipData[7], frameX, frameY, imgframe, isLeft == 0 ? 1 : 0, y);
                break;
            case 8:
                Tools.AddObject_FRAME_C((short) 65, Engine.RoleFrameData[8], Engine.RoleClipData[8], frameX, frameY, imgframe, isLeft, y);
                break;
            case 9:
                // Drawing a type 9 role also advances its state machine: index and state change on
                // every call, so calling DrawRole twice in one frame runs the animation twice as
                // fast.
                switch (state) {
                    case 1:
                        frameX = (short) (x - 4);
                        frameY = (short) (y + 4);
                        break;
                    case 9:
                        // face the main role at the start
                        if (index == 0) {
                            if (x > this.canvas.engine.MainRole.x) {
                                isLeft = 1;
                            } else {
                                isLeft = 0;
                            }
                        }
                        frameX = (short) (x - 4);
                        frameY = (short) (y + 4);
                        // Index 0 and 1 shift the sprite 3 px toward the facing side and 1 px up;
                        // index 2 shifts it 1 px. For example, with x=100, y=50 and isLeft=1,
                        // index 0 gives frameX=99 and frameY=53.
                        switch (index) {
                            case 1:
                            case 0:
                                //跳起
                                frameX += isLeft == 1 ? 3 : -3;
                                frameY -= 1;
                                break;
                            case 2:
                                //落下
                                frameX += isLeft == 1 ? 1 : -1;
                                break;
                        }
                        // The jump lasts three draws (index 0, 1, 2), then index goes back to 0
                        // and the role returns to state 1.
                        index++;
                        if (index > 2) {
                            index = 0;
                            state = 1;
                        }
                        break;
                    case 13:
                        //爆炸
                        switch (index) {
                            case 0:
                                this.canvas.effect.addEftBaoZha(x + 20, y - 6, y + 10);
                                break;
                            case 1:
                                this.canvas.effect.addEftBaoZha(x + 15, y - 18, y + 10);
                                break;
                            case 2:
                                this.canvas.effect.addEftBaoZha(x + 20, y - 26, y + 10);
                                break;
                            case 3:
                                this.canvas.effect.addEftBaoZha(x + 15, y - 36, y + 10);
                                break;
                            case 4:
                                // Picks effects 27 and 28 when NextInt(1000) is a multiple of 3;
                                // otherwise it uses effect 26 twice.
                                if (Tools.NextInt(1000) % 3 == 0) {
                                    this.canvas.effect.addEffectV((short) 27, (short) x, (short) (y - 32), (short) 0, (short) 1, (short) y);
                                    this.canvas.effect.addEffectV((short) 28, (short) x, (short) (y - 32), (short) 0, (short) 2, (short) y);
                                } else {
                                    this.canvas.effect.addEffectV((short) 26, (short) x, (short) (y - 32), (short) 0, (short) 1, (short) y);
                                    this.canvas.effect.addEffectV((short) 26, (short) x, (short) (y - 32), (short) 0, (short) 2, (short) y);
                                }
                                this.canvas.effect.addEftBaoZha(x + 18, y - 12, y + 10);
                                break;
                            case 5:
                                this.canvas.effect.addEftBaoZha(x + 22, y - 24, y + 10);
                                break;
                        }
                        index++;
                        // The explosion spawns effects for index 0 to 5, draws nothing new at
                        // index 6, and switches to state 0 once index passes 6. Index is not reset
                        // here. EnemyAI skips state 13, so no AI runs while this plays.
                        if (index > 6) {
                            state = 0;
                        }
                        break;
                }
                // In states other than 1 and 9, frameX and frameY keep whatever values were last
                // set.
                Tools.addObject(100, frameX, frameY, 2, (byte) 0, y);
                break;
            case 10:
                Tools.addObject(103, x, y - 10, 2, (byte) 0, y);
                Tools.addObject(219, x, y, 0, (byte) 0, y - 1);
                // The glint list is built only while it is empty; later draws reuse the stored
                // effects. Emptying the list elsewhere makes the next draw rebuild it at the
                // current x and y.
                if (Engine.ShanGuangEff1.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 42, 105, y, Engine.ShanGuangEff1);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff1);
                break;
            case 11:
                Tools.addObject(104, x, y - 10, 2, (byte) 0, y);
                // The deck is drawn in pieces: a 27 px start, 18 px middle pieces and a 28 px end.
                // Here they span 27+54+28 = 109 px.
                Tools.addObject(219, x, y, 0, 0, 27, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27, y, 9, 0, 18, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27 + 18, y, 9, 0, 18, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27 + 36, y, 9, 0, 18, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27 + 54, y, 9, 0, 28, 11, 0, (byte) 0, y - 1);
                if (Engine.ShanGuangEff2.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 106, 46, y, Engine.ShanGuangEff2);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff2);
                break;
            case 12:
                Tools.addObject(105, x, y - 10, 2, (byte) 0, y);
                Tools.addObject(219, x, y, 0, 0, 27, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27, y, 9, 0, 18, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27 + 18, y, 9, 0, 18, 11, 0, (byte) 0, y - 1);
                Tools.addObject(219, x + 27 + 30, y, 9, 0, 28, 11, 0, (byte) 0, y - 1);
                if (Engine.ShanGuangEff3.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 84, 76, y, Engine.ShanGuangEff3);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff3);
                break;
            case 13:
                // Trap data is reinitialised on every draw of this type.
                InitTrap1Data();
                Tools.DrawFrame_B(canvas, 106, engine.trap1frame, engine.trap1Clip, frameX, frameY, imgframe, 0, y);
                break;
            case 14:
                Tools.addObject(99, x, y, 2, (byte) 0, y);
                // In state 3 the marker blinks on even gameTime while index is below 5. From index
                // 5 on it stays lit and adds vertical lines of length h, but only while y is below
                // 240.
                if (state == 3) {

                    if (index < 5) {

                        if (GCanvas.gameTime % 2 == 0) {
                            Tools.addObject((byte) 1, x + 3, (y - 8), 7, 7, true, 2, 0xffff0000, y);
                        }
                    } else {
                        Tools.addObject((byte) 1, x + 3, (y - 8), 7, 7, true, 2, 0xffff0000, y);
                        if (y < 240)
                            switch (index) {
                                case 5:
                                    Tools.addObject((byte) 9, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 6:
                                    Tools.addObject((byte) 9, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 7:
                                    Tools.addObject((byte) 9, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 8:
                                    Tools.addObject((byte) 9, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 9:
                                    Tools.addObject((byte) 9, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 5, y - 8, x + 5, y - 8 + h, 2, 0x00ff0000, y);
                                    Tools.addObject((byte) 9, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 10:
                                    Tools.addObject((byte) 9, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 11:
                                    Tools.addObject((byte) 9, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 12:
                                    Tools.addObject((byte) 9, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 13:
                                    Tools.addObject((byte) 9, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 14:
                                    Tools.addObject((byte) 9, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject((byte) 9, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 15:
                                    Tools.addObject((byte) 9, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 16:
                                    Tools.addObject((byte) 9, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;


                            }

                    }

                }
                break;
        }
        // The player role (type 0) never shows a life bar. For other types showLife counts the
        // draws left, dropping by one each call.
        if (type != 0) {
            if (showLife > 0) {
                DrawEnemyLife();
                showLife--;
            }
        }
    }

    public void DrawRoleDrive(Canvas canvas) {
        // vertical offsets of the motorbike frames
        byte d[] = {53, 57, 53};

        // FrameID cycles 0, 1, 2 with gameTime, and d lifts each frame by its own amount. For
        // example, gameTime=7 gives FrameID 1, so the frame is drawn at frameY-57.
        byte FrameID = (byte) (GCanvas.gameTime % 3);
        // The bike and deck disappear once state 14 reaches index 12.
        if (this.state != 14 || this.index < 12) {
            Tools.addObject(219, frameX, (frameY - 8), 0, 0, 27, 11, 0, (byte) 0, y);
            Tools.addObject(219, frameX + 27, (frameY - 8), 9, 0, 18, 11, 0, (byte) 0, y);
            Tools.addObject(219, frameX + 27 + 18, (frameY - 8), 9, 0, 18, 11, 0, (byte) 0, y);
            Tools.addObject(219, frameX + 27 + 32, (frameY - 8), 9, 0, 28, 11, 0, (byte) 0, y);

            Tools.DrawFrame_B(canvas, 112, engine.DfqMotoFrame, engine.DfqMotoClip, frameX, frameY - d[FrameID], FrameID, isLeft, y);
            // Exhaust puffs are drawn on gameTime%4 values 0 to 2 only; a remainder of 3 draws
            // none, so they flicker.
            if (this.state != 14) {
                if (isLeft == 0) {
                    if (GCanvas.gameTime % 4 == 0) {
                        Tools.addObject(123, x - 20, y, 0, 0, 27, 14, 2, (byte) 0, y);
                        Tools.addObject(123, x + 42, y + 2, 0, 0, 27, 14, 2, (byte) 0, y);
                    } else if (GCanvas.gameTime % 4 == 1) {
                        Tools.addObject(123, x - 20, y, 0, 14, 22, 12, 2, (byte) 0, y);
                        Tools.addObject(123, x + 42, y + 2, 0, 14, 22, 12, 2, (byte) 0, y);
                    } else if (GCanvas.gameTime % 4 == 2) {
                        Tools.addObject(123, x - 20, y, 22, 14, 12, 9, 2, (byte) 0, y);
                        Tools.addObject(123, x + 42, y + 2, 22, 14, 12, 9, 2, (byte) 0, y);
                    }
                } else {
                    if (GCanvas.gameTime % 4 == 0) {
                        Tools.addObject(123, x + 103, y, 0, 0, 27, 14, 8, (byte) 1, y);
                        Tools.addObject(123, x + 48, y + 2, 0, 0, 27, 14, 8, (byte) 1, y);
                    } else if (GCanvas.gameTime % 4 == 1) {
                        Tools.addObject(123, x + 103, y, 0, 14, 22, 12, 8, (byte) 1, y);
                        Tools.addObject(123, x + 48, y + 2, 0, 14, 22, 12, 8, (byte) 1, y);
                    } else if (GCanvas.gameTime % 4 == 2) {
                        Tools.addObject(123, x + 103, y, 22, 14, 12, 9, 8, (byte) 1, y);
                        Tools.addObject(123, x + 48, y + 2, 22, 14, 12, 9, 8, (byte) 1, y);
                    }
                }
            }
        }
    }

    /**
     * AI runs only in state 1 or 2 and only while EventCtrl is off. Types 0 and 9 and above have
     * no AI, and types 5 and 6 share AI_Normal.
     */
    public void EnemyAI() {
        if (state != 9 && state != 8 && state != 11 && state != 13) {
            if ((state == 1 || state == 2) && !canvas.engine.EventCtrl && state != 5
                    && state != 6) {
                switch (type) {
                    case 1:
                        AI_BOAR();
                        break;
                    case 2:
                        AI_CATTLE();
                        break;
                    case 3:
                        AI_DW();
                        break;
                    case 4:
                        AI_Normal_Yuancheng();
                        break;
                    case 5:
                    case 6:
                        AI_Normal();
                        break;
                    case 7:
                        AI_BIGBLOTDOG();
                        break;
                    case 8:
                        AI_BOSS();
                        break;
                }
            }
        }
    }

    /**
     * Any nonzero d means facing left; both nextIsLeft and isLeft are set together.
     */
    public void Fsetfacedir(int d) {
        nextIsLeft = (d != 0);
        this.isLeft = (d != 0) ? 1 : 0;
    }


}
