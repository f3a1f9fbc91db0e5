package com.sg.obvetec.yd;

/**
 * One role run as a per-tick state machine. state picks the animation and index counts ticks
 * within it. Each Run method derives imgframe and the draw position frameX/frameY from x, y and
 * isLeft. An imgframe of -1 marks a hidden frame.
 */
public class GameRole {

	/**
	 * 角色主状态
	 */
	short state;
	/**
	 * 角色状态索引
	 */
	short index;
	/**
	 * 角色绑定的碰撞范围矩形
	 */
	short[] hitarray = new short[6];
	short Xmove;
	short Ymove;
	int isLeft;
	boolean AiactCom;

	// 显示坐标
	short frameX;
	short frameY;
	byte imgframe;
	byte hittypechageflag;
	byte hittype;

	// 攻击力
	short attackpow;

	int x;
	int y;

	Engine engine;
	GCanvas canvas;

	byte w;
	int h;
	byte[] canhit = new byte[5];

	/**
	 * Advances one tick. Frame tables are read by index without a bounds check in states 1, 5 and
	 * 13, so index must start in range when a state is entered.
	 */
	public void RunBigBoltDog() {// 闪电大犬
		switch (state) {
		case 1:
			byte[] angryboltdog_standard1 = new byte[] { 0, 1 };// 刷新待机帧
			byte[] angryboltdog_standard = new byte[] { 0, -2 };// 刷新待机帧
			byte[] angryboltdog_standard2 = new byte[] { 0, 1 };// 刷新待机帧
			byte[] angryboltdog_standard3 = new byte[] { 1, 1 };// 刷新待机帧
			imgframe = angryboltdog_standard1[index];
			if (isLeft == 0) {
				frameX = (short) (x + angryboltdog_standard[index]);
			} else
				frameX = (short) (x + angryboltdog_standard2[index]);
			frameY = (short) (y + angryboltdog_standard3[index]);

			// The pose flips only on even gameTime, so each idle pose holds for two ticks and
			// index stays 0 or 1.
			if (GCanvas.gameTime % 2 == 0) {// 角色刷新
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		case 2:
			byte[] angryboltdog_run1 = new byte[] { 3, 4, 5, 6, -1, 6, 5, 4 };
			byte[] angryboltdog_run = new byte[] { 6, 6, 6, 6, 6, 6, 6, 6 };
			byte[] angryboltdog_run2 = new byte[] { -1, -1, -1, -1, -1, -1, -1,
					-1 };
			byte[] angryboltdog_run3 = new byte[] { 2, 1, 1, 0, -1, 0, 2, 4 };
			roleMove(Xmove, Ymove);
			// index wraps through 0..7 every tick, and frame 4 is drawn as -1.
			imgframe = angryboltdog_run1[index];
			if (isLeft == 0) {
				frameX = (short) (x + angryboltdog_run[index]);
			} else
				frameX = (short) (x + angryboltdog_run2[index]);
			frameY = (short) (y + angryboltdog_run3[index]);

			index++;
			index %= 8;
			for (int i = 0; i < 5; i++) {
				canhit[i] = 1;
			}
			break;
		case 3:

			byte[] angryboltdog_attack1 = new byte[] { 7, 7, 7, 7, 7, 7, 7, 7,
					7, 7, 8, 9 };
			byte[] angryboltdog_attack = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, -4, 1 };
			byte[] angryboltdog_attack2 = new byte[] { 4, 4, 4, 4, 4, 4,
					4, 4, 4, 4, 9, -4 };
			byte[] angryboltdog_attack3 = new byte[] { 2, 2, 2, 2, 2, 2, 2,
					2, 2, 2, 1, 1 };
			byte aaa;
			// index runs up to 19 but the tables hold 12 entries, so from index 11 on the last
			// pose is held.
			if (index < 12) {
				aaa = (byte) index;
			} else
				aaa = 11;
			imgframe = angryboltdog_attack1[aaa];
			if (isLeft == 0) {
				frameX = (short) (x + angryboltdog_attack[aaa]);
			} else
				frameX = (short) (x + angryboltdog_attack2[aaa]);
			frameY = (short) (y + angryboltdog_attack3[aaa]);

			// These checks run before index++, so each fires on the tick whose index it names.
			if (index == 1) {
				canvas.effect
						.addEffectV(
								(short) 22,
								(short) ((isLeft == 1 ? 2 : 80) + x), 
								(short)(y-16),
								(short) 0,
								(short) 0,
								(short) (y + 1));
			}

			// Index 11..18 spawns one muzzle effect per tick with i = 0..7. Index 19 falls past
			// the table and spawns nothing.
			if (index >= 11) {
				byte[] randomAttackTeXiao = new byte[] { 0, 1, 2, 3, 4, 3, 5, 6 };
				short boltdog_attack_x[] = new short[] { 70, 83, 87, 87, 87,
						87, 96, 95 };
				short boltdog_attack_xR[] = new short[] { 4, -18, -94, -155,
						-154, -155, -148, -149 };
				byte boltdog_attack_y[] = new byte[] { -5, 4, 1, 2, 1, 2, -5,
						-5 };
				int i = index - 11;
				if (i < randomAttackTeXiao.length) {
					// 枪口特效
					canvas.effect
							.addEftCannon(
									randomAttackTeXiao[i],
									(short) ((isLeft > 0 ? boltdog_attack_xR[i]
											: boltdog_attack_x[i])
											+ frameX),
									(short) (boltdog_attack_y[i] + frameY),
									(byte) isLeft, attackpow);
				}
			}

			if (index == 2) {
				// 脚下 烟特效
				canvas.effect.addEftStompFog(
						(short) (frameX+(isLeft > 0 ? 40 : 50)), (short) (frameY + 3),
						(byte) isLeft, (short) (y + 1));
			}
			index++;

			// The attack lasts 20 ticks (index 0..19), then returns to idle and marks the AI
			// action as done.
			if (index >= 20) {
				// /*--------------------------角色行动完毕--------------------------*/

				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
				AiactCom = true;
			}
			break;
		case 5:
			byte[] angryboltdog_jumpstand1 = new byte[] { 8, 9, 9, 9, 9, 9 };
			byte[] angryboltdog_jumpstand = new byte[] { 6, 6, 6, 6, 6, 6 };
			byte[] angryboltdog_jumpstand2 = new byte[] { -1, -1, -1, -1, -1,
					-1 };
			byte[] angryboltdog_jumpstand3 = new byte[] { 1, 0, -1, 0, 2, 4 };
			imgframe = angryboltdog_jumpstand1[index];
			// 视觉调整
			frameX = (short) (x + (isLeft == 1 ? angryboltdog_jumpstand2[index]
					: angryboltdog_jumpstand[index]));
			frameY = (short) (y + angryboltdog_jumpstand3[index]);
			if (index == 1) {
				// 冲击波
				canvas.effect.addEftShockHit(
						(byte) 0, (short) (frameX + (isLeft > 0 ? 0 : 4)),
						(short) (frameY - 13), (short) 0, (short) 0,
						(short) (y - 1));
			}
			// The main role is only hit when it is within 20 vertically and overlaps the box given
			// as x - 35, y + 15, 120 by 40.
			if (Math.abs(canvas.engine.MainRole.y - y) < 20) {
				// 伤害主角
				if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y,
						canvas.engine.MainRole.w, canvas.engine.MainRole.h,
						x - 35, y + 15, 120, 40)) {
					// The knockback of 10 applies only on the first tick, so a role that stays
					// inside the box is not pushed every tick.
					if (index == 0) {
						// 向前方击飞一点
						canvas.engine.MainRole.x += (isLeft == 1 ? -10 : 10);
					}
					// This keeps a role already in state 9 from being set to it again by later
					// ticks of the same blast.
					if (canvas.engine.MainRole.state != 9) {
						canvas.engine.MainRole.SetRoleState((byte) 9);
					}

				}
			}
			// Pre-increment: index 0..5 are drawn, and at 6 the role goes on to state 3.
			if (++index > 5) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 3);
			}

			break;
		case 8:
			byte[] angryboltdog_hunt = new byte[] { -30, -60, -70, -60, -20, 3,
					-10, 3, 1, 3 };
			imgframe = 0;
			// From index 11 on, ticks 12 and 15 are hidden so the sprite blinks.
			if (index > 10 && index % 3 == 0) {
				imgframe = -1;
			}

			// Recoil of 5 per tick for the first 10 ticks, 50 in all, against the facing.
			if (isLeft == 0) {
				// 击打抖动
				if (index < 10)
					roleMove(-5, 0);
				frameX = (short) (x - 5);
			} else {
				if (index < 10)
					roleMove(5, 0);
				frameX = (short) (x + 0);
			}

			// The table has 10 entries, so later ticks hold the last height.
			if (index < 10)
				frameY = (short) (y + angryboltdog_hunt[index]);
			else
				frameY = (short) (y + angryboltdog_hunt[9]);
			// canhit[0] stays cleared for index 10..15 and is restored when the state ends at 16.
			if (index > 9) {
				canhit[0] = 0;
			}
			index++;
			if (index >= 16) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 5);
			}
			break;
		case 9:
		case 11:
			byte[] angryboltdog_movestate1 = new byte[] { 10, -1, 11, 1, 0 };
			byte[] angryboltdog_movestate = new byte[] { 0, 0, 0, 0, 0 };
			byte[] angryboltdog_movestate2 = new byte[] { 0, 0, 0, 0, 0 };
			byte[] angryboltdog_movestate4 = new byte[] { 1, -1, 1, -1, 1 };
			byte[] angryboltdog_movestate3 = new byte[] { 1, 1, 1, 1, 1 };

			byte aaa3;
			// index runs to 6 while the tables hold 5 entries, so ticks 5 and 6 reuse the last
			// pose.
			if (index <= 4) {
				aaa3 = (byte) index;
			} else
				aaa3 = 4;
			imgframe = angryboltdog_movestate1[aaa3];
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-3, 0);
				}
				// movestate4[index % 2] alternates +1 and -1, shaking the sprite sideways each
				// tick.
				frameX = (short) (x + angryboltdog_movestate[aaa3] - angryboltdog_movestate4[index % 2]);
			} else {
				if (index == 0) {
					roleMove(3, 0);
				}
				frameX = (short) (x + angryboltdog_movestate2[aaa3] + angryboltdog_movestate4[index % 2]);
			}

			frameY = (short) (y + angryboltdog_movestate3[aaa3]);

			if (index >= 1 && index <= 5) {
				byte[] randomTeXiao = new byte[] { 1, 2, 1, 2, 1 };
				byte[] addFire = new byte[] { 0, 3, 0, 3, 0 };
				byte[] randomTeXiaoX = new byte[] { 24, 12, 6, 4, 10 };
				byte[] addFireX = new byte[] { 14, 27, 27, 36, 32 };
				byte[] randomTeXiaoY = new byte[] { -19, -16, -17, -8, -15 };
				// Effects run for index 1..5, mapped to slots 0..4.
				int i = (byte) (index - 1);
				canvas.effect
						.addEftLight(isLeft > 0 ? addFire[i] : randomTeXiao[i],
								(short) (frameX + (isLeft > 0 ? addFireX[i]
										: randomTeXiaoX[i])),
								(short) (frameY + randomTeXiaoY[i]), (short) (y+1));
			}

			index++;
			if (index == 7) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}

				// State 11 hands back to state 5 and state 9 hands back to idle.
				SetRoleState(state == 11 ? (byte) 5 : (byte) 1);
			}
			break;
		case 13:
			byte[] angryboltdog_tuzi_a1 = new byte[] { 11, 12, 13, 14, -1, 14,
					-1, 14, -1 };
			byte[] angryboltdog_tuzi_a = new byte[] { 0, -16, -26, -37, -1,
					-37, -1, -37, 0 };
			byte[] angryboltdog_tuzi_a2 = new byte[] { 0, 15, 27, 39, -1, 39,
					-1, 39, 0 };
			byte[] angryboltdog_tuzi_a3 = new byte[] { 3, 5, 5, 0, -1, 0, -1,
					0, 0 };
			// There is no clamp here. index must start at 0, and the state ends at 9 to match the
			// 9-entry tables.
			byte aaa2 = (byte) index;
			imgframe = angryboltdog_tuzi_a1[aaa2];
			if (isLeft == 0) {
				if (index <= 3) {
					roleMove(-3, 0);
					// The added (index + 1) * 3 equals 12 at index 3, the fixed offset used
					// afterwards, so the pose does not jump. For example, index 3 draws at x - 37
					// + 12.
					frameX = (short) (x
							+ angryboltdog_tuzi_a[aaa2] + ((aaa2+1)*3));
				} else
					frameX = (short) (x + angryboltdog_tuzi_a[aaa2]+12);
			} else {
				if (index <= 3) {
					roleMove(3, 0);
					frameX = (short) (x
							+ angryboltdog_tuzi_a2[aaa2] - ((aaa2+1)*3));
				} else
					frameX = (short) (x
							+ angryboltdog_tuzi_a2[aaa2]-12);
			}
			frameY = (short) (y + angryboltdog_tuzi_a3[aaa2]);

			// Hidden ticks 4, 6 and 8 are skipped, so only index 0..3, 5 and 7 reach the mapping
			// below.
			if (index >= 0 && index <= 7 &&imgframe >=0) {
				byte[] randomTeXiao = new byte[] { 1, 2, 1, 2, 1 };
				byte[] addFire = new byte[] { 0, 3, 0, 3, 0 };
				byte[] randomTeXiaoX = new byte[] { 24, 12, 6, 4, 10 };
				byte[] addFireX = new byte[] { 14, 27, 27, 36, 32 };
				byte[] randomTeXiaoY = new byte[] { -19, -16, -17, -8, -15 };
				// 只有可见帧才会走到这里，所以 i 不会保持为 -1
				byte i = -1;
				if (index<4) {
					i =  (byte) index;
				}else if (index==5||index==7) {
					i = 4;
				}
				canvas.effect
						.addEftLight(isLeft > 0 ? addFire[i] : randomTeXiao[i],
								(short) (frameX + (isLeft > 0 ? addFireX[i]
										: randomTeXiaoX[i])),
								(short) (frameY + randomTeXiaoY[i]), (short) (y + 1));
			}

			index++;
			if (index == 9) {
				// /*--------------------------角色行动完毕--------------------------*/
				SetRoleState((byte) 0);
			}
			break;
		}
	}

	public void RunBladeRenZhe() {
		// 挥刀人者
		switch (state) {
		case 1:
			byte[] bladeswordman_standard1 = new byte[] { 14, 15 };// 刷新待机帧
			byte[] bladeswordman_standard = new byte[] { 0, 2 };// 刷新待机帧
			byte[] bladeswordman_standard2 = new byte[] { 0, -2 };// 刷新待机帧
			short[] bladeswordman_standard3 = new short[] { 3, 3 };//
			imgframe = bladeswordman_standard1[index];
			if (isLeft == 0) {
				frameX = (short) (x
						+ bladeswordman_standard[index] );
			} else
				frameX = (short) (x
						+ bladeswordman_standard2[index]);
			frameY = (short) (y + bladeswordman_standard3[index]);

			if (GCanvas.gameTime % 2 == 0) {// 角色刷新
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		case 2:
			byte[] bladeswordman_run1 = new byte[] { 16, 17, 18, 19 };
			byte[] bladeswordman_run = new byte[] { -2, -3, -2, -3, };
			byte[] bladeswordman_run2 = new byte[] { -2, 0, -2, -4 };
			short[] bladeswordman_run3 = new short[] { 4, 4, 4, 4, };
			roleMove(Xmove, Ymove);
			imgframe = bladeswordman_run1[index];
			if (isLeft == 0) {
				frameX = (short) (x + bladeswordman_run[index] );
			} else
				frameX = (short) (x + bladeswordman_run2[index]);
			frameY = (short) (y + bladeswordman_run3[index]);

			index++;
			index %= 4;
			for (int i = 0; i < 5; i++) {
				canhit[i] = 1;
			}
			break;
		case 3:
			byte[] bladeswordman_attack11 = new byte[] { 20, 21, 22, 23 };
			byte[] bladeswordman_attack1 = new byte[] { -3, 2, 3, 7 };
			short[] bladeswordman_attack2 = new short[] { 12, -41, -41, -36 };
			short[] bladeswordman_attack3 = new short[] { 3, 3, 3, 3 };
			imgframe = bladeswordman_attack11[index];
			if (isLeft == 0) {
				frameX = (short) (x + bladeswordman_attack1[index] );
			} else
				frameX = (short) (x + bladeswordman_attack2[index] );
			frameY = (short) (y + bladeswordman_attack3[index]);

			// index is advanced before the switch below, so the hitbox is set when index becomes
			// 2, after the second pose is drawn.
			index++;

			// After four ticks the role returns to idle with AiactCom set, and the switch then
			// matches nothing.
			if (index >= 4) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
				AiactCom = true;
			}
			// 第二帧设置攻击判定范围
			switch (index) {
			case 2:
				hitarray[2] = 45;
				hitarray[3] = 56;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -4 : 28));
				// hitarray[3] must be set first, because the top is frameY minus the height. For
				// example, frameY 100 gives a top of 44.
				hitarray[1] = (short) (frameY - hitarray[3]);
				// This is 1 when facing right (isLeft == 0) and 0 otherwise.
				hitarray[4] = isLeft > 0 ? (short) 0 : (short) 1;
				hitarray[5] = 1;

				hittype = 0;
				hittypechageflag = 0;
				break;
			}
			break;
		case 8:
			short[] bladeswordman_hunt = new short[] { -30, -60, -70, -60, -20,
					3, -10, 3, 1, 3 };
			if (index == 6) {
				imgframe = 28;
			} else if (index == 7) {
				imgframe = 28;
			} else
				imgframe = 28;

			// Recoil of 3 per tick for 10 ticks, 30 in all.
			if (isLeft == 0) {
				// 击打抖动
				if (index < 10)
					roleMove(-3, 0);
				frameX = (short) (x - 5);
			} else {
				if (index < 10)
					roleMove(3, 0);
				frameX = (short) (x + 0);
			}

			if (index < 10)
				frameY = (short) (y + bladeswordman_hunt[index]);
			else
				frameY = (short) (y + bladeswordman_hunt[9]);

			if (index > 9) {
				canhit[0] = 0;
			}
			index++;
			if (index >= 16) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}

				SetRoleState((byte) 1);

			}
			break;
		case 9:
			byte[] bladeswordman_move1 = new byte[] { 1, -1, 1, -1 };
			imgframe = 24;
			if (isLeft == 0) {

				if (index == 0) {
					roleMove(-1, 0);
				}
				// move1 alternates so the sprite shakes by one pixel. Only index 0..3 occur, since
				// the state ends at 4.
				frameX = (short) (x + -15 - bladeswordman_move1[index]);
			} else {

				if (index == 0) {
					roleMove(1, 0);
				}
				frameX = (short) (x + 11 + bladeswordman_move1[index] );
			}

			frameY = (short) (y + 4);

			// One blood effect per tick on the first three ticks, one per slot.
			if (index < 3) {
				byte[] randomFu = new byte[] { 28, 29, 27 };
				byte[] addFu = new byte[] { 6, 2, 13 };
				short[] addFuY = new short[] { -56, -56, -46 };
				canvas.effect.addEftBlood(
						(byte) index,
						(short) (frameX + (isLeft > 0 ? addFu[index]
								: randomFu[index])),
						(short) (frameY + addFuY[index]),
						(byte) (isLeft), (short) (y - 1));
			}

			index++;

			if (index == 4) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}

				SetRoleState((byte) 1);

			}
			break;
		case 11:
			byte[] bladeswordman_attack1a = new byte[] { 25, 26, 27, 28 };
			short[] bladeswordman_attack1b = new short[] { -35, -68, -81, -86 };
			short[] bladeswordman_attack1c = new short[] { 30, 61, 75, 80 };
			short[] bladeswordman_attack1d = new short[] { 3, 3, 3, 3 };
			byte aaa2a;
			if (index < 4) {
				aaa2a = (byte) index;
			} else
				aaa2a = 3;
			imgframe = bladeswordman_attack1a[aaa2a];
			if (isLeft == 0) {
				// A lunge of 8 per tick for 4 ticks (32 in all). The last pose then holds until
				// index passes 7.
				if (index < 4)
					roleMove(-8, 0);
				// For example, index 1 facing right draws at x - 68 + 30.
				frameX = (short) (x
						+ bladeswordman_attack1b[aaa2a] + ((aaa2a+1)*15));
			} else {
				if (index < 4)
					roleMove(8, 0);
				frameX = (short) (x
						+ bladeswordman_attack1c[aaa2a] - ((aaa2a+1)*15));
			}

			frameY = (short) (y + bladeswordman_attack1d[aaa2a]);

			index++;

			if (index > 7) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
			}
			break;
		case 13:
			byte[] bladeswordman_atk_d1 = new byte[] { 25, 26, 27, 28 };
			short[] bladeswordman_atk_d2 = new short[] { -35, -68, -81, -86 };
			short[] bladeswordman_atk_d3 = new short[] { 30, 61, 75, 80 };
			short[] bladeswordman_atk_d4 = new short[] { 3, 3, 3, 3 };
			byte imgd=0;
			if (index < 4) {
				imgd = (byte) index;
			} else
				imgd = 3;
			imgframe = bladeswordman_atk_d1[imgd];
			// 第 6、8 帧隐藏，形成闪烁
			if (imgframe == bladeswordman_atk_d1[3]&&index==6) {
				imgframe = -1;
			}
			if (imgframe == bladeswordman_atk_d1[3]&&index==8) {
				imgframe = -1;
			}
			if (isLeft == 0) {
				// The same lunge at 15 per tick, 60 in all.
				if (index < 4)
					roleMove(-15, 0);
				frameX = (short) (x
						+ bladeswordman_atk_d2[imgd] + ((imgd+1)*15));
			} else {
				if (index < 4)
					roleMove(15, 0);
				frameX = (short) (x
						+ bladeswordman_atk_d3[imgd] - ((imgd+1)*15));
			}
			frameY = (short) (y + bladeswordman_atk_d4[imgd]);

			// Hidden ticks 6 and 8 and the final tick 10 spawn nothing.
			if (imgframe >= 0 && index <= 9) {
			byte[] fireEffectIndexR = {31,4,6,-6,36,21};
			byte[] fireEffectIndexL = {9,30,39,37,-5,8};
			short[] fireEffectY = {-67,-48,-20,3,-9,0};
				if (imgd<3) {
			canvas.effect.addEftBlood(
				(byte)(imgd),
				(short)(frameX+(isLeft>0?fireEffectIndexL[imgd]:fireEffectIndexR[imgd])),
				(short)(frameY+fireEffectY[imgd]),
              (byte)isLeft,
              (short)(y+1));
				}else if (imgd==3) {
					// From index 3 on, each visible tick spawns three effects from slots 3, 4 and
					// 5, which is why the tables hold 6 entries. The last two face the other way.
					canvas.effect.addEftBlood(
							(byte)(imgd),
							(short)(frameX+(isLeft>0?fireEffectIndexL[imgd]:fireEffectIndexR[imgd])),
							(short)(frameY+fireEffectY[imgd]),
							(byte)isLeft,
							(short)(y-1));
					canvas.effect.addEftBlood(
							(byte)(imgd),
							(short)(frameX+(isLeft>0?fireEffectIndexL[imgd+1]:fireEffectIndexR[imgd+1]))
							,
							(short)(frameY+fireEffectY[imgd+1]),
							(byte)(isLeft==0?1:0),
							(short)(y-1));
					canvas.effect.addEftBlood(
							(byte)(imgd),
							(short)(frameX+(isLeft>0?fireEffectIndexL[imgd+2]:fireEffectIndexR[imgd+2])),
							(short)(frameY+fireEffectY[imgd+2]),
							(byte)(isLeft==0?1:0),
							(short)(y-1));
				}
		
			}
				
			index++;

			if (index > 10) {
				// /*--------------------------角色行动完毕--------------------------*/
				SetRoleState((byte) 0);
			}
			break;
		case 14:
			// 前 5 帧只画影子，之后落下显示
			short[] bladeswordman_flys = new short[] { -150, 3, 3, 3, 3, };
			// bf 0..4 covers ticks 5..9. The first visible tick sits 150 higher so the role drops
			// in, and bf 4 returns the role to idle.
			byte bf = (byte) (index - 5);
			if (bf < 0) {
				canvas.engine.drawShadow(x, y - 6, y);
				imgframe = -1;
			} else {
				imgframe = 0;
				frameX = (short)x;
				frameY = (short) (y + bladeswordman_flys[bf]);
			}
			index++;
			if (bf == 4) {
				SetRoleState((byte) 1);
			}

			break;
		}
	}
}
