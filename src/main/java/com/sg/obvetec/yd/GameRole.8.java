package com.sg.obvetec.yd;

import android.graphics.Canvas;

public class GameRole {
	
	Engine engine;
	GCanvas canvas;
	int x, y;
	byte w;
	int h;
	short index;
	int isLeft;
	byte imgframe;
	short frameX, frameY;
	short state;// 状态
	short hitarray[] = new short[6];
	byte hittype, hittypechageflag;
	boolean AiactCom;
	byte canhit[] = new byte[5];
	short Xmove, Ymove;
	
	/** 牛 */
	public void RunCattle(Canvas g) {
		switch (state) {
		case 1:
			byte[] fm7 = { 0, 1 };
			byte[] xx7 = { 0, 2 };
			byte[] yy7 = { 0, 1 };
			byte[] ys7 = { 3, 3 };
			
			imgframe = fm7[index];
			// The xx tables are used when isLeft is 0 and the yy tables otherwise; the same
			// pattern holds in every state.
			if (isLeft == 0) {
				frameX = (short) (x + xx7[index]);
			} else {
				frameX = (short) (x + yy7[index]);
			}
			frameY = (short) (y + ys7[index]);
			// The idle cycle advances every other game tick, so its two frames take four ticks.
			if (GCanvas.gameTime % 2 == 0) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		case 2:
			byte[] fm8 = { 2, 3, 4, 5 };
			byte[] xx8 = { 0, 4, 1, 3 };
			byte[] yy8 = { 0, 0, 0, 0 };
			byte[] ys8 = { 3, 3, 3, 3 };
			
			roleMove(Xmove, Ymove);
			
			imgframe = fm8[index];
			if (isLeft == 0) {
				frameX = (short) (x + xx8[index]);
			} else {
				frameX = (short) (x + yy8[index]);
			}
			frameY = (short) (y + ys8[index]);
			index++;
			index %= 4;
			for (int i = 0; i < 5; i++) {
				canhit[i] = 1;
			}
			break;
		case 3:// 攻击
			byte[] jt10 = { 10, 11 };
			byte[] xx10 = { -4, 8 };
			byte[] yy10 = { 2, -25 };
			byte[] ys10 = { 3, 3 };
			byte jtindex10;
			// Indices past 1 are clamped so the two-entry tables are not overrun while index
			// counts on to 4.
			if (index < 2) {
				jtindex10 = (byte) index;
			} else {
				jtindex10 = 1;
			}
			imgframe = jt10[jtindex10];
			if (isLeft == 0) {
				frameX = (short) (x + xx10[jtindex10]);
			} else {
				frameX = (short) (x + yy10[jtindex10]);
			}
			frameY = (short) (y + ys10[jtindex10]);
			if (index >= 1 && index <= 2) {
			
				byte[] eftposX10 = { 29, 30 };
				byte[] eftposY10 = { -14, -14 };
				byte[] eftposZ10 = { -21, -27 };
				byte effindex10 = (byte) (index - 1);
				if (isLeft > 0) {
					canvas.effect.addEftHit(effindex10, (short) (frameX + eftposY10[effindex10]),
							(short) (frameY + eftposZ10[effindex10]), (byte) isLeft, (short) (y + 1));
				} else {
					canvas.effect.addEftHit(effindex10, (short) (frameX + eftposX10[effindex10]),
							(short) (frameY + eftposZ10[effindex10]), (byte) isLeft, (short) (y + 1));
				}
			}
			index++;
			if (index == 4) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				AiactCom = true;
				SetRoleState((byte) 1);
			}
			// This runs after index++, so the hit box is set on the first tick of the attack.
			switch (index) {
			case 1:
				// 40 by 20 box, lifted so its bottom edge sits at frameY.
				hitarray[2] = 20 * 2;
				hitarray[3] = 1 * 20;
				short posX10 = 0;
				if (isLeft > 0) {
					posX10 = -25;
				} else {
					posX10 = 16;
				}
				hitarray[0] = (short) (frameX + posX10);
				hitarray[1] = (short) (frameY - hitarray[3]);
				if (isLeft > 0) {
					hitarray[4] = 0;
				} else {
					hitarray[4] = 1;
				}
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 0;
				break;
			default:
				break;
			}
			
			break;
		case 5:
			imgframe = 9;
			frameX = (short) x;
			frameY = (short) (y + 4);
			if (index == 1) {
				int effflag = 0;
				if (isLeft > 0) {
					canvas.effect.addEftShockHit((byte) effflag, (short) (frameX - 9), (short) (frameY - 13),
							(short) 0, (short) 0, (short) (y - 1));
				} else {
					canvas.effect.addEftShockHit((byte) effflag, (short) (frameX - 4), (short) (frameY - 13),
							(short) 0, (short) 0, (short) (y - 1));
				}
			}
			if (Math.abs(canvas.engine.MainRole.y - y) < 20) {
				if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w,
						canvas.engine.MainRole.h, x - 35, y + 15, 60 * 2, 40)) {
					// The 10 px push happens only on the first tick, and it is directed by isLeft.
					if (index == 0) {
						if (isLeft == 1) {
							canvas.engine.MainRole.x += -10;
						} else {
							canvas.engine.MainRole.x += 10;
						}
					}
					if (canvas.engine.MainRole.state != 9) {
						
						canvas.engine.MainRole.SetRoleState((byte) 9);
					}
				}
			}
			index++;
			// Six ticks (index 0 to 5) here, then the charge starts.
			if (index > 5) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 6);
			}
			break;
		case 6:// 冲撞，帧11时攻击
			// The first ten frames alternate walk frames as a wind-up. Frames 10 to 17 show frame
			// 11, the only frame that can hit.
			byte[] jt11 = { 2, 3, 2, 3, 2, 3, 2, 3, 2, 3, //
				11, 11, 11, 11, 11, 11, 11, 11 };
			byte[] xx11 = { 0, 4, 0, 4, 0, 4, 0, 4, 0, 4, //
				8, 8, 8, 8, 8, 8, 8, 8 };
			byte[] yy11 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, //
				-25, -25, -25, -25, -25, -25, -25, -25 };
			byte[] ys11 = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 };
			imgframe = jt11[index];
			
			if (index > 9) {
				// The charge covers 8 ticks of 14 px, 112 px in all.
				roleMove(isLeft == 1 ? -14 : 14, 0);
			}
			// The first test uses index and the other two use gameTime, so the dust part spawned
			// depends on both counters.
			if (index % 4 == 0) {
				Tools.addObject(123, x + (isLeft == 1 ? w + 8 : -8), y - 3, 0, 0, 27, 14, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
			} else if (GCanvas.gameTime % 4 == 1) {
				Tools.addObject(123, x + (isLeft == 1 ? w + 8 : -8), y - 3, 0, 14, 22, 12, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
				
			} else if (GCanvas.gameTime % 4 == 2) {
				Tools.addObject(123, x + (isLeft == 1 ? w + 8 : -8), y - 3, 22, 14, 12, 9, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
			}
			
			int atx = 20;
			if (isLeft == 0) {
				frameX = (short) (x + xx11[index]);
			} else {
				frameX = (short) (x + yy11[index]);
			}
			frameY = (short) (y + ys11[index] + 0);
			if (imgframe == 11) {
				// The player is hit only when not already in state 7, 8, 9 or 11, so one charge
				// cannot hit the player twice.
				if (canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 9
						&& canvas.engine.MainRole.state != 8 && canvas.engine.MainRole.state != 11) {
					
					if (Math.abs(y - canvas.engine.MainRole.y) < 20) {
						// The box starts 55 px left of frameX when isLeft is set, or 16 px right
						// of it otherwise, and is 70 by 40.
						if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w,
								canvas.engine.MainRole.h, frameX + (isLeft > 0 ? -atx - 35 : atx - 4), frameY - 2,
								70, 40)) {
							byte fateffindex11 = 0;
							if (isLeft > 0) {
								canvas.effect.addEftHit(fateffindex11, (short) (frameX - 14),
										(short) (frameY - 27), (byte) isLeft, (short) (y + 1));
							} else {
								canvas.effect.addEftHit(fateffindex11, (short) (frameX + 30),
										(short) (frameY - 27), (byte) isLeft, (short) (y + 1));
							}
							canvas.engine.MainRole.SetRoleState((byte) 11);
						}
					}
				}
			}
			
			index++;
			// The frame tables hold 18 entries, so the state must end once index reaches 18.
			if (index >= 18) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
			}
			break;
		case 8:// 角色倒地
			byte[] ys23 = { -30, -60, -70, -60, -20, 7, -13, 7, 5, 7 };
			
			if (index == 6) {
				imgframe = 8;
			} else if (index == 7) {
				imgframe = 8;
			} else {
				imgframe = 8;
			}
			if (index == 5) {
				canvas.effect.addEftStompFog((short) (x + (isLeft > 0 ? 35 : 16)), (short) (y + 7), (byte) 0,
						(short) (y + 1));
			}
			
			if (isLeft == 0) {
				// Slides 5 px per tick for ten ticks, 50 px. After that the last ys23 entry holds
				// the body on the ground.
				if (index < 10) {
					roleMove(-5, 0);
				}
				frameX = (short) (x - 5);
			} else {
				if (index < 10) {
					roleMove(5, 0);
				}
				frameX = (short) (x + 0);
			}
			if (index < 10) {
				frameY = (short) (y + ys23[index]);
			} else {
				frameY = (short) (y + ys23[9]);
			}
			if (index > 9) {
				canhit[0] = 0;
			}
			index++;
			// Down for 16 ticks, then state 5.
			if (index >= 16) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 5);
			}
			break;
		case 9:// 受击
			// Alternating ±1 offsets make the hit frames shake in place.
			byte[] xx3 = { 1, -1, 1, -1 };
			byte[] yy3 = { 1, -1, 1, -1 };
			
			imgframe = 9;
			
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-1, 0);
				}
				frameX = (short) (x + xx3[index]);
			} else {
				if (index == 0) {
					roleMove(1, 0);
				}
				frameX = (short) (x + yy3[index]);
			}
			frameY = (short) (y + 4);
			if (index < 3) {
				byte[] eftposX3 = { 31, 34, 36 };
				byte[] eftposY3 = { -6, -9, -2 };
				byte[] eftposZ3 = { -48, -47, -38 };
				
				if (isLeft > 0) {
					canvas.effect.addEftBlood((byte) index, (short) (frameX + eftposY3[index]),
							(short) (frameY + eftposZ3[index]), (byte) isLeft, (short) (y + 1));
				} else {
					canvas.effect.addEftBlood((byte) index, (short) (frameX + eftposX3[index]),
							(short) (frameY + eftposZ3[index]), (byte) isLeft, (short) (y + 1));
				}
			}
			index++;
			if (index == 4) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
			}
			break;
		case 11:// 受击后退
			byte[] jt62 = { 6, 7, 8, 8 };
			byte[] xx62 = { 0, 0, 0, 0 };
			byte[] yy62 = { 0, 0, 0, 0 };
			byte[] ys62 = { 3, 3, 3, 10 };
			byte jtindex62;
			if (index < 4) {
				jtindex62 = (byte) index;
			} else {
				jtindex62 = 3;
			}
			imgframe = jt62[jtindex62];
			if (isLeft == 0) {
				if (index < 4) {
					// Pushed back 10 px per tick for four ticks, 40 px, then holds until index
					// passes 6.
					roleMove(-10, 0);
				}
				frameX = (short) (x + xx62[jtindex62]);
			} else {
				if (index < 4) {
					roleMove(10, 0);
				}
				frameX = (short) (x + yy62[jtindex62]);
			}
			frameY = (short) (y + ys62[jtindex62]);
			index++;
			if (index > 6) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 5);
			}
			break;
		case 13:// 击退并闪烁
			byte[] jt13 = { 6, 7, 8, 8 };
			byte[] xx13 = { -36, -53, -66, -68 };
			byte[] yy13 = { 25, 41, 54, 57 };
			byte[] ys13 = { 3, 3, 3, 10 };
			byte jtindex13;
			if (index < 4) {
				jtindex13 = (byte) index;
			} else {
				jtindex13 = 3;
			}
			imgframe = jt13[jtindex13];
			if (isLeft == 0) {
				if (index < 4) {
					roleMove(-13, 0);
				}
				// The drawing offset adds back 13 per frame already moved. For example, at frame 0
				// facing right, frameX = x - 36 + 13 = x - 23.
				frameX = (short) (x + xx13[jtindex13] + 13 * (jtindex13 + 1));
			} else {
				if (index < 4) {
					roleMove(13, 0);
				}
				frameX = (short) (x + yy13[jtindex13] - 13 * (jtindex13 + 1));
			}
			frameY = (short) (y + ys13[jtindex13]);
			// Frames 6 and 8 are skipped to make the blink.
			if (index == 6 || index == 8) {// 闪烁时不绘制
				imgframe = -1;
			}
			index++;
			if (index > 10) {
				SetRoleState((byte) 0);
			}
			// The state check skips the effects on the tick this state ends.
			if (imgframe != -1 && state != 0) {
				byte[] eftposX13 = { 12, 12, 13, -4, 20 };
				byte[] eftposY13 = { 19, 18, 28, 28, 4 };
				byte[] eftposZ13 = { -54, -33, -16, -1, -2 };
				byte effindex6;
				if (index - 1 < 3) {
					effindex6 = (byte) (index - 1);
				} else {
					effindex6 = 3;
				}
				if (effindex6 < 3) {
					if (isLeft > 0) {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y + 1));
					} else {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y + 1));
					}
				} else {

					if (isLeft > 0) {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y - 1));
						// At effect index 3 a second blood effect is drawn from the fifth table
						// entry, so the eftpos tables hold five entries for three indices.
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6 + 1]),
								(short) (frameY + eftposZ13[effindex6 + 1]), (byte) isLeft, (short) (y - 1));
					} else {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y - 1));
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6 + 1]),
								(short) (frameY + eftposZ13[effindex6 + 1]), (byte) isLeft, (short) (y - 1));
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
}
