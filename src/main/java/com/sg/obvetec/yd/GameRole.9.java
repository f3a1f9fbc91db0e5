package com.sg.obvetec.yd;

import android.graphics.Canvas;

public class GameRole {

	GCanvas canvas;
	Engine engine;
	byte hittype;
	byte hittypechageflag;
	byte imgframe;
	/** 人物动作 */
	short state;
	/** 武将X座标 */
	int x;
	/** 武将Y座标 */
	int y;
	/** 武将向左或向右 */
	int isLeft;
	/** 武将w宽度 */
	byte w;
	/** 武将h高度 */
	int h;
	/** 动作帧 用来区别具体动作 */
	short index;
	/** 武将攻击攻击力 */
	short attackpow;
	/** 移动时X轴的增量 */
	short Xmove;
	/** 移动时Y轴的增量 */
	short Ymove;
	/** 绘制时左上角X座标 */
	short frameX;
	/** 绘制时左上角Y座标 */
	short frameY;
	/** 武将攻击的判定数据 */
	short[] hitarray = new short[6];

	byte[] canhit = new byte[5];
	boolean AiactCom;

	/** 暗黑武士每帧按动作状态更新帧、座标、判定范围和特效 */
	public void RunDarkWarrior(Canvas g) {
		// Each state reads its tables with index, so index must be within that state's table
		// length on entry.
		switch (state) {
		case 1:
			byte[] frame2_darkWarrior = { 0, 1 };
			byte[] xPos2_darkWarrior_left = { 0, 2 };
			byte[] xPos2_darkWarrior_right = { 0, 2 };
			byte[] yPos2_darkWarrior = { 4, 4 };

			imgframe = frame2_darkWarrior[index];
			if (isLeft == 0) {
				frameX = (short) (x + xPos2_darkWarrior_left[index]);
			} else {
				frameX = (short) (x + xPos2_darkWarrior_right[index]);
			}
			frameY = (short) (y + yPos2_darkWarrior[index]);

			// The frame advances once every 6 game ticks, alternating index 0 and 1.
			if (GCanvas.gameTime % 6 == 0) {

				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		// 人物跑步
		case 2:
			byte[] xPos3_darkWarrior_left = { 2, 3, 4, 5 };// 帧
			byte[] yPos3_darkWarrior_left = { -5, -6, -5, -6 };
			byte[] xPos3_darkWarrior_right = { -3, -6, -3, -6 };
			byte[] yPos3_darkWarrior_right = { 4, 4, 4, 5 };
			roleMove(Xmove, Ymove);
			imgframe = xPos3_darkWarrior_left[index];
			if (isLeft == 0) {
				frameX = (short) (x + yPos3_darkWarrior_left[index]);
			} else {
				frameX = (short) (x + xPos3_darkWarrior_right[index]);
			}
			frameY = (short) (y + yPos3_darkWarrior_right[index]);
			// This advances on every call and wraps, cycling index 0 to 3.
			index++;
			index %= 4;

			for (int i = 0; i < 5; i++) {
				canhit[i] = 1;
			}

			break;
		// 强力连击攻击
		case 3:

			byte[] xPos5_darkWarrior_left = { 6, 7, 8, 7, 9, 10, 11, 10, 6, 7,
					9, 11, 10 };
			byte[] yPos5_darkWarrior_left = { -20, -16, -16, -14, -12, -12, -8,
					-8, -8, -6, -6, -5, -5 };
			short[] yPos5_darkWarrior_right = { 12, -7, -7, -9, -3, -55, -59,
					-59, 2, -17, -9, -57, -57 };

			byte[] xPos5_darkWarrior_rightFrame = { 3, 3, 3, 3, 3, 3, 3, 3, 3,
					3, 3, 3, 3 };
			imgframe = xPos5_darkWarrior_left[index];
			if (isLeft == 0) {
				frameX = (short) (x + yPos5_darkWarrior_left[index]);
			} else {
				frameX = (short) (x + yPos5_darkWarrior_right[index]);
			}
			frameY = (short) (y + xPos5_darkWarrior_rightFrame[index]);
			switch (index) {
			case 2:
				canvas.effect.addEftSword((byte) 0,
						(short) (frameX + (isLeft == 1 ? -25 : 44)),
						(short) (frameY - 24), (byte) isLeft, (short) (y - 1));
				break;
			case 3:
				canvas.effect.addEftSword((byte) 2,
						(short) (frameX + (isLeft == 1 ? -8 : 90 / 2)),
						(short) (frameY - 27), (byte) isLeft, (short) (y - 1));
				break;

			case 5:
				canvas.effect.addEftSword((byte) 1,
						(short) (frameX + (isLeft == 1 ? -15 : 160 / 2)),
						(short) (frameY - 1), (byte) isLeft, (short) (y - 1));

				break;
			case 6:
				canvas.effect.addEftSword((byte) 2,
						(short) (frameX + (isLeft == 1 ? -7 : 178 / 2)),
						(short) (frameY - 3), (byte) isLeft, (short) (y - 1));

				break;
			default:
				break;
			}
			// Hit data is armed only on frame 6 and cleared when the attack ends at index 8.
			// hitarray[4] is 0 when isLeft is positive, else 1.
			if (index == 6) {
				hitarray[2] = 65;
				hitarray[3] = 30;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -10 : 104 / 2));
				hitarray[1] = (short) (frameY - 30);
				hitarray[4] = isLeft > 0 ? (short) 0 : (short) 1;
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 0;
			}
			index++;
			// Only the first 8 of the 13 table entries are ever reached.
			if (index >= 8) {
				SetRoleState((byte) 1);
				this.AiactCom = true;
				for (int i = 0; i < 6; i++) {
					hitarray[i] = 0;
				}
			}

			break;
		// 魔化攻击_山崩地裂
		case 5:
			imgframe = 0;
			frameX = (short) x;
			frameY = (short) (y + 4);
			if (index == 1) {
				canvas.effect.addEftShockHit((byte) 0,
						(short) (frameX + (isLeft > 0 ? -9 : -8)),
						(short) (frameY - 13), (short) 0, (short) 0,
						(short) (y - 1));
			}
			// The main role is caught only within 20 pixels vertically and inside the box starting
			// at (x - 35, y + 15), 120 wide and 40 high.
			if (Math.abs(canvas.engine.MainRole.y - y) < 20
					&& Tools.hit(canvas.engine.MainRole.x,
							canvas.engine.MainRole.y, canvas.engine.MainRole.w,
							canvas.engine.MainRole.h, x - 35, y + 15, 120, 40)) {
				if (index == 0) {
					// The 10 pixel push applies on frame 0 only.
					canvas.engine.MainRole.x = canvas.engine.MainRole.x + (isLeft == 1 ? -10
							: 10);
				}
				// State 9 is set only when not already in it, so a caught role is not restarted
				// every frame.
				if (canvas.engine.MainRole.state != 9) {
					canvas.engine.MainRole.SetRoleState((byte) 9);
				}
			}
			index++;
			if (index > 5) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				// canhit flags are restored before the follow-up in state 6.
				SetRoleState((byte) 6);
			}
			break;
		case 6:

			byte[] xPos6_darkWarrior_left = { 6, 7, 9, 10, 11, 6, 7, 8, 6, 7,
					8, 6, 7, 8 };
			byte[] yPos6_darkWarrior_left = { -20, -16, -12, -12, -8, -20, -16,
					-16, -20, -16, -16, -20, -16, -16 };
			short[] yPos6_darkWarrior_right = { 12, -7, -3, -55, -59, 12, -7,
					-7, 12, -7, -7, 12, -7, -7 };

			byte[] xPos6_darkWarrior_rightFrame = { 3, 3, 3, 3, 3, 3, 3, 3, 3,
					3, 3, 3, 3, 3 };
			imgframe = xPos6_darkWarrior_left[index];
			if (isLeft == 0) {
				frameX = (short) (x + yPos6_darkWarrior_left[index]);
			} else {
				frameX = (short) (x + yPos6_darkWarrior_right[index]);
			}
			frameY = (short) (y + xPos6_darkWarrior_rightFrame[index]);

			// The two trails overlap on frames 4 to 12; the first also runs on frames 2 and 3.
			if (index > 1 && index < 13) {
				Tools.AddObject_FRAME_C(
						(short) 227,
						canvas.effect.EftFrameData[0],
						canvas.effect.EftClipData[0],
						(short) (x + (isLeft == 1 ? -42 : 34)),
						(short) (y - 15),
						0,
						isLeft, y - 1);
			}
			if (index > 3 && index < 13) {
				Tools.AddObject_FRAME_C(
						(short) 227,
						canvas.effect.EftFrameData[0],
						canvas.effect.EftClipData[0],
						(short) (x + (isLeft == 1 ? -32 : 36)),
						(short) (y - 4),
						1, isLeft, y - 1);
			}
			int power = attackpow * 1;
			// Fly damage is 1.5 times attackpow in integer math, e.g. 20 gives 30 and 7 gives 10.
			if (index == 7 || index == 10 || index == 13) {
				canvas.effect.addEftSwordFly((short) (frameX
						+ (isLeft == 1 ? -34 : 102 / 2)), (short) (frameY - 6),
						(byte) isLeft, (short) (power * 3 / 2));
			}
			index++;
			if (index >= 14) {
				SetRoleState((byte) 1);
				AiactCom = true;
				for (int i = 0; i < 6; i++) {
					hitarray[i] = 0;
				}
			}

			break;
		case 8:
			byte[] yPos8_darkWarrior = { -30, -60, -70, -60, -20, 3, -10, 3,
					1, 3 };
			if (index == 6) {
				imgframe = 15;
			} else if (index == 7) {
				imgframe = 15;
			} else {
				imgframe = 15;
			}
			if (isLeft == 0) {
				// 5 pixels per frame for the first 10 frames, 50 in total. After that the last
				// height entry is held.
				if (index < 10) {
					roleMove(-5, 0);
				}
				frameX = (short) (x + (-5));
			} else {
				if (index < 10) {
					roleMove(5, 0);
				}
				frameX = (short) (x + (+0));
			}
			if (index < 10) {
				frameY = (short) (yPos8_darkWarrior[index] + y);
			} else {
				frameY = (short) (yPos8_darkWarrior[9] + y);
			}
			// canhit[0] is cleared from frame 10. All flags are restored before switching to state
			// 5 at frame 16.
			if (index > 9) {
				canhit[0] = 0;
			}
			index++;
			if (index >= 16) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}

				SetRoleState((byte) 5);
			}
			break;
		// 硬直
		case 9:
			byte[] yPos11_darkWarrior2 = { 1, -1, 1, -1 };
			imgframe = 16;
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-1, 0);
				}
				frameX = (short) (x - 8 - 1 + yPos11_darkWarrior2[index]);
			} else {
				if (index == 0) {
					roleMove(1, 0);
				}
				frameX = (short) (x + 4 + 1 + yPos11_darkWarrior2[index]);
			}
			frameY = (short) (y + 3);
			// Blood spawns on the first three of the four frames. The 1 pixel move happens on
			// frame 0 only.
			if (index < 3) {
				byte[] bloodX = { 12, 12, 15 };
				byte[] bloodY = { 11, 10, 18 };
				byte[] bloodIndex = { -50, -48, -40 };
				canvas.effect.addEftBlood((byte) index,
						(short) (frameX + (isLeft > 0 ? bloodY : bloodX)[index]),
						(short) (frameY + bloodIndex[index]), (byte) isLeft,
						(short) (y + 1));
			}
			index++;
			if (index == 4) {
				SetRoleState((byte) 1);
			}
			break;

		case 11:
			byte[] roleIndex_11 = { 6, 12, 13, 14, 15 };
			short[] role_xPos11_darkWarrior_left10 = { 0, -19, -66, -89, -92 };
			short[] role_yPos11_darkWarrior_right10 = { 0, 18, 45, 62, 70 };
			byte[] roleyPos11_darkWarrior = { 4, 4, 4, 4, 6 };
			byte pos_index = 0;
			// The tables cover 5 frames. Later frames reuse entry 4 while the state runs until
			// index passes 7.
			if (index < 5) {
				pos_index = (byte) index;
			} else {
				pos_index = 4;
			}
			imgframe = roleIndex_11[pos_index];
			if (isLeft == 0) {
				// 10 pixels per frame for 5 frames, 50 in total.
				if (index < 5) {
					roleMove(-10, 0);
				}

				// The offset adds (pos_index + 1) * 10 back, e.g. pos_index 2 gives x - 66 + 30 =
				// x - 36.
				frameX = (short) (x
						+ role_xPos11_darkWarrior_left10[pos_index] + (short) ((pos_index + 1) * 10));
			} else {
				if (index < 5) {
					roleMove(10, 0);
				}
				frameX = (short) (x
						+ role_yPos11_darkWarrior_right10[pos_index] - (short) ((pos_index + 1) * 10));
			}
			frameY = (short) (y + roleyPos11_darkWarrior[pos_index]);
			index++;
			if (index > 7) {
				SetRoleState((byte) 5);
			}
			break;
		case 13:

			byte[] roleIndex_13 = { 6, 12, 13, 14, 15 };
			short[] role_xPos13_darkWarrior_left10 = { 0, -19, -66, -89, -92 };
			short[] role_yPos13_darkWarrior_right10 = { 0, 18, 45, 62, 70 };
			byte[] roleyPos13_darkWarrior = { 4, 4, 4, 4, 6 };
			byte pos_index_13 = 0;
			if (index < 5) {
				pos_index_13 = (byte) index;
			} else {
				pos_index_13 = 4;
			}
			imgframe = roleIndex_13[pos_index_13];
			if (isLeft == 0) {
				if (index < 5) {
					roleMove(-10, 0);
				}

				frameX = (short) (x
						+ role_xPos13_darkWarrior_left10[pos_index_13] + (short) ((pos_index_13 + 1) * 10));
			} else {
				if (index < 5) {
					roleMove(10, 0);
				}
				frameX = (short) (x
						+ role_yPos13_darkWarrior_right10[pos_index_13] - (short) ((pos_index_13 + 1) * 10));
			}
			frameY = (short) (y + roleyPos13_darkWarrior[pos_index_13]);
			index++;
			// This state ends only when gameRank is not 45. Otherwise index keeps growing and
			// pos_index_13 stays clamped at 4, holding the last frame.
			if (index > 10 && canvas.engine.gameRank != 45) {
				SetRoleState((byte) 0);
			}

			// The state != 0 test skips blood on the tick that just left this state. imgframe 12
			// to 15 maps to blood13Pos 0 to 3. Position 3 spawns three effects from entries 3, 4
			// and 5, which is why these tables hold six entries.
			if (imgframe >= 12 && imgframe <= 15 && state != 0) {
				byte[] blood13X = { 12, 8, 13, -2, 59, 18 };
				byte[] blood13Y = { 11, 35, 46, 46, -15, 26 };
				byte[] blood13Index = { -60, -56, -18, 2, 2, -13 };
				byte blood13Pos = (byte) (imgframe - 12);
				if (blood13Pos < 3) {
					canvas.effect.addEftBlood(blood13Pos,
							(short) (frameX + (isLeft > 0 ? blood13Y : blood13X)[blood13Pos]),
							(short) (frameY + blood13Index[blood13Pos]),
							(byte) isLeft, (short) (y + 1));
				} else {
					canvas.effect.addEftBlood(blood13Pos,
							(short) (frameX + (isLeft > 0 ? blood13Y : blood13X)[blood13Pos]),
							(short) (frameY + blood13Index[blood13Pos]),
							(byte) isLeft, (short) (y - 1));
					canvas.effect
							.addEftBlood(
									blood13Pos,
									(short) (frameX + (isLeft > 0 ? blood13Y
											: blood13X)[blood13Pos + 1]),
									(short) (frameY + blood13Index[blood13Pos + 1]),
									(byte) isLeft, (short) (y - 1));
					canvas.effect
							.addEftBlood(
									blood13Pos,
									(short) (frameX + (isLeft > 0 ? blood13Y
											: blood13X)[blood13Pos + 2]),
									(short) (frameY + blood13Index[blood13Pos + 2]),
									(byte) isLeft, (short) (y - 1));
				}
			}
			break;
		}
	}

}
