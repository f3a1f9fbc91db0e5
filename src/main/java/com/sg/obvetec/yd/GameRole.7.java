package com.sg.obvetec.yd;

public class GameRole {

    // 系统引用
    GCanvas canvas;

    Engine engine;
    Map map;

    // 坐标相关
    byte imgframe;                // 当前图片帧索引
    int x, y;                     // 当前坐标
    byte w;                       // 宽
    int h;                        // 高
    short frameX, frameY;        // 图片绘制坐标
    short Xmove;
    short Ymove;

    short attackpow;
    short index;
    int isLeft;
    short state;
    byte[] canhit = new byte[5];

    boolean AiactCom;            // AI动作是否完成

    // Boss状态机更新
    public void RunBoss() {
        byte[] frames;
        byte[] xOffsetLeft;
        byte[] xOffsetRight;
        byte[] yOffset;
        
        // Every branch reads its tables by index, so index must be within the state's range on
        // entry. Most exits refill canhit with 1 before changing state.
        switch (this.state) {
            case 1: {
                frames = new byte[]{0, 1};
                xOffsetLeft = new byte[]{0, 1};
                xOffsetRight = new byte[]{0, 1};
                yOffset = new byte[]{4, 4};
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + yOffset[this.index]);
                
                // Idle animation advances only on even gameTime ticks, so each of the 2 frames
                // shows for two ticks; index must be 0 or 1 on entry.
                if (GCanvas.gameTime % 2 == 0) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.index++;
                    this.index %= 2;
                }
                break;
            }
                
            case 2: {
                frames = new byte[]{2, 3, 4, 5};
                xOffsetLeft = new byte[]{2, 4, 3, 3};
                xOffsetRight = new byte[]{-4, -2, -2, -1};
                yOffset = new byte[]{3, 3, 3, 3};
                
                // 移动
                roleMove(this.Xmove, this.Ymove);
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + yOffset[this.index]);
                
                this.index++;
                this.index %= 4;
                
                for(int i = 0; i < 5; i++) {
                    this.canhit[i] = 1;
                }
                break;
            }
                
            case 3: {
                // 爆炸
                frames = new byte[]{6, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
                xOffsetLeft = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, -5, -5, -5, -5, -5, -5, -5, -5, -5, -5, -5};
                xOffsetRight = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, -3, -3, -3, -3, -3, -3, -3, -3, -3, -3, -3};
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + 3);
                
                // Runs once, on the first tick of the explosion.
                if (this.index == 0) {
                    this.canvas.effect.addEffectV(
                        (short)22, 
                        (short)(this.x + (this.isLeft > 0 ? 38 : 16)),
                        (short)(this.y - 32), 
                        (short)0, 
                        (short)this.isLeft, 
                        (short)1000);
                }
                
                // index 8-19的爆炸位置
                switch(this.index) {
                    // Indices 1 to 7 draw frame 6 with no bombs; the aimed cases 8, 11, 14 and 17
                    // add a random bomb as well.
                    case 9: case 10: case 12: case 13: case 15: case 16: case 18: case 19: {
                        // 随机位置爆炸
                        short bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        // Y snaps to a 4 px grid inside the MoveArea[2]..MoveArea[3] band. E.g.
                        // MoveArea[2]=100, MoveArea[3]=140 gives NextInt(10)*4, so 100..136, plus
                        // setOffY.
                        short bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                            Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 11: {
                        // 玩家位置爆炸
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 8: {
                        // 玩家位置爆炸
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 14: {
                        // 玩家位置爆炸，Y限制在可移动区域内
                        short bombX = (short)(this.canvas.engine.MainRole.x - 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        // Only the aimed bombs in cases 14 and 17 are clamped into the MoveArea
                        // band; cases 8 and 11 are not.
                        bombY = (short)Math.max(this.canvas.map.MoveArea[2], bombY);
                        bombY = (short)Math.min(this.canvas.map.MoveArea[3], bombY);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 17: {
                        // 玩家位置爆炸，Y限制在可移动区域内
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)(this.canvas.engine.MainRole.y + 20);
                        bombY = (short)Math.max(this.canvas.map.MoveArea[2], bombY);
                        bombY = (short)Math.min(this.canvas.map.MoveArea[3], bombY);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                }
                
                this.index++;
                if (this.index >= 20) {
                    this.SetRoleState((byte)1);
                    // State 3 is the only state here that marks the AI action complete.
                    this.AiactCom = true;
                }
                break;
            }
                
            case 4: {
                // 冲刺动作
                frames = new byte[]{8, 9, 10, 11};
                xOffsetLeft = new byte[]{-10, -10, -10, -10};
                xOffsetRight = new byte[]{-10, -10, -10, -10};
                yOffset = new byte[]{3, 3, 3, 3};
                
                // 冲刺移动
                roleMove(this.isLeft == 0 ? 16 : -16, 0);
                
                // index runs to 10 here, so the 4-entry tables are read modulo 4.
                this.imgframe = frames[this.index % 4];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index % 4]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index % 4]);
                }
                this.frameY = (short)(this.y + yOffset[this.index % 4]);
                
                this.index++;
                if (this.index == 10) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)1);
                }
                break;
            }
                
            case 9: {
                xOffsetLeft = new byte[]{1, -1, 1, -1, 1};
                xOffsetRight = new byte[]{1, -1, 1, -1, 1};
                
                this.imgframe = 12;
                
                if (this.isLeft == 0) {
                    // A 2 px nudge only on the first tick; later ticks just alternate frameX by 1
                    // px to shake the sprite.
                    if (this.index == 0) roleMove(-2, 0);
                    this.frameX = (short)(this.x + 0 - xOffsetLeft[this.index]);
                } else {
                    if (this.index == 0) roleMove(2, 0);
                    this.frameX = (short)(this.x + 0 + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + 3);
                
                // Blood tables have 3 entries, so effects are added only for index 0 to 2.
                if (this.index < 3) {
                    byte[] bloodXOffsetLeft = new byte[]{25, 27, 27};
                    byte[] bloodXOffsetRight = new byte[]{2, -1, 10};
                    byte[] bloodYOffset = new byte[]{-51, -51, -40};
                    this.canvas.effect.addEftBlood(
                        (byte)this.index, 
                        (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight[this.index] : bloodXOffsetLeft[this.index])), 
                        (short)(this.frameY + bloodYOffset[this.index]), 
                        (byte)this.isLeft, 
                        (short)(this.y + 1)
                    );
                }
                
                this.index++;
                // Ends after 4 ticks; index must be below 4 on entry, or the 5-entry shake tables
                // still suffice but the exit is missed.
                if (this.index == 4) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)1);
                }
                break;
            }
                
            case 11:
            case 13: {
                frames = new byte[]{13, 14, 15, 16};
                short[] xOffsetLeft2 = new short[]{-83, -96, -106, -108};
                short[] xOffsetRight2 = new short[]{63, 76, 86, 88};
                byte[] yOffset2 = new byte[]{0, 0, 0, 5};
                
                // Clamped so index can run past 3 (to 11 in state 11, 10 or more in state 13)
                // while holding the last frame; roleMove only runs for the first 4 ticks.
                byte frameIdx = (byte)(this.index < 4 ? this.index : 3);
                this.imgframe = frames[frameIdx];
                
                if (this.isLeft == 0) {
                    if(this.index < 4) {
                        roleMove(-15, 0);
                    }
                    // Worked example of why the sprite holds still: facing left, after the tick
                    // with frameIdx k, x has moved by -15*(k+1), and adding (k+1)*15 cancels it.
                    // So frameX stays at start x plus xOffsetLeft2[k], and from frameIdx 3 on the
                    // total shift of 60 is cancelled.
                    this.frameX = (short)(this.x + xOffsetLeft2[frameIdx] + ((frameIdx + 1) * 15));
                } else {
                    if(this.index < 4) {
                        roleMove(15, 0);
                    }
                    this.frameX = (short)(this.x + xOffsetRight2[frameIdx] - ((frameIdx + 1) * 15));
                }
                this.frameY = (short)(this.y + yOffset2[frameIdx]);
                
                // State 11 chains into 5 after 11 ticks; state 13 ends in state 0 after 10.
                if (this.state == 11) {
                    this.index++;
                    if (this.index > 10) {
                        for(int i = 0; i < 5; i++) {
                            this.canhit[i] = 1;
                        }
                        this.SetRoleState((byte)5);
                    }
                } else {
                    if (this.index < 3) {
                        // 前3帧特效
                        byte[] bloodXOffsetLeft2 = new byte[]{9, 9, 13};
                        byte[] bloodXOffsetRight2 = new byte[]{34, 33, 40};
                        byte[] bloodYOffset2 = new byte[]{-58, -32, -18};
                        this.canvas.effect.addEftBlood(
                            (byte)this.index, 
                            (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight2[this.index] : bloodXOffsetLeft2[this.index])), 
                            (short)(this.frameY + bloodYOffset2[this.index]), 
                            (byte)this.isLeft, 
                            (short)(this.y + 1)
                        );
                    } else if (this.imgframe == 16 && this.index < 9) {
                        // 后续特效
                        byte[] bloodXOffsetLeft2 = new byte[]{-8, 20, 41};
                        byte[] bloodXOffsetRight2 = new byte[]{44, 16, -5};
                        byte[] bloodYOffset2 = new byte[]{-3, 1, -11};
                        // The middle blood sprite is drawn facing the opposite way to the boss.
                        byte[] flip = new byte[]{0, 1, 0};
                        
                        for(byte i = 0; i < 3; i++) {
                            this.canvas.effect.addEftBlood(
                                frameIdx, 
                                (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight2[i] : bloodXOffsetLeft2[i])), 
                                (short)(this.frameY + bloodYOffset2[i]), 
                                (byte)(this.isLeft ^ flip[i]), 
                                (short)(this.y - 1)
                            );
                        }
                    }
                    
                    this.index++;
                    if (this.index >= 10) {
                        // On gameRank 60 the state is kept, so index keeps rising with frame 16
                        // held; blood stops because index is already 9 or more.
                        if (this.canvas.engine.gameRank != 60) {
                            this.SetRoleState((byte)0);
                        }
                    }
                }
                break;
            }
                
            case 5: {
                // 震动
                this.imgframe = 0;
                this.frameX = (short)this.x;
                this.frameY = (short)(this.y + 3);
                
                if (this.index == 1) {
                    this.canvas.effect.addEftShockHit(
                        (byte)0, 
                        (short)(this.frameX + (this.isLeft > 0 ? -9 : -4)), 
                        (short)(this.frameY - 13), 
                        (short)0, 
                        (short)0, 
                        (short)(this.y - 1)
                    );
                }
                
                // 碰撞判断
                if (Math.abs(this.canvas.engine.MainRole.y - this.y) < 20) {
                    // Hit box is 120x40 starting 35 px left of x and 15 px below y, checked only
                    // when the two y values are within 20 px.
                    if (Tools.hit(this.canvas.engine.MainRole.x, this.canvas.engine.MainRole.y, 
                                 this.canvas.engine.MainRole.w, this.canvas.engine.MainRole.h, 
                                 this.x - 35, this.y + 15, 120, 40)) {
                        // Knockback happens only on the first tick, 10 px away from the facing
                        // side.
                        if(this.index == 0) {
                            this.canvas.engine.MainRole.x += (this.isLeft == 1 ? -10 : 10);
                        }
                        // Skipped when the player is already in state 9, so a repeat hit does not
                        // restart that state.
                        if (this.canvas.engine.MainRole.state != 9) {
                            this.canvas.engine.MainRole.SetRoleState((byte)9);
                        }
                    }
                }
                
                this.index++;
                if (this.index > 5) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    // After 6 ticks the shock chains into the explosion, state 3.
                    this.SetRoleState((byte)3);
                }
                break;
            }
                
            case 8: {
                byte[] yOffset3 = new byte[]{-30, -60, -70, -60, -20, 3, -10, 3, 1, 3};
                
                if (this.index == 6) {
                    this.imgframe = 16;
                } else if (this.index == 7) {
                    this.imgframe = 16;
                } else {
                    this.imgframe = 16;
                }
                
                if (this.isLeft == 0) {
                    // 5 px per tick for the first 10 ticks (50 px in all), while frameY follows
                    // the yOffset3 arc.
                    if(this.index < 10) {
                        roleMove(-5, 0);
                    }
                    this.frameX = (short)(this.x - 5);
                } else {
                    if(this.index < 10) {
                        roleMove(5, 0);
                    }
                    this.frameX = (short)(this.x + 0);
                }
                
                if(this.index < 10) {
                    this.frameY = (short)(this.y + yOffset3[this.index]);
                } else {
                    this.frameY = (short)(this.y + yOffset3[9]);
                }
                
                // From index 10 on, canhit[0] is cleared until the state ends at 16.
                if (this.index > 9) {
                    this.canhit[0] = 0;
                }
                
                this.index++;
                if (this.index >= 16) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)5);
                }
                break;
            }
        }
    }
}
