package com.sg.obvetec.yd;

import android.graphics.Canvas;

public class GameRole {

	// 武器耐久度
	static short[] DaoNaiJiu = new short[4];

	// 画布
	GCanvas canvas;

	// 游戏引擎类
	Engine engine;

	// 角色索引值
	short index;

	// 角色状态
	short state;

	// 角色帧号
	byte imgframe;

	// 角色帧坐标位置
	short frameX;

	short frameY;

	// 角色坐标位置
	int x;

	int y;

	// 血量
	short hp;

	// 角色方向
	int isLeft;

	// 角色上次按键方向
	int lastkey;

	// 动作延时
	byte actstep;

	// 连击概率计数
	short attRange;

	// 怒气值
	short rage;

	// 角色全宽度
	byte w;

	// 角色移动量
	short Xmove;

	short Ymove;

	// 受击硬直
	short behitpower;

	// 角色攻击信息
	short[] hitarray = new short[6];// x,y,w,h,isleft,attstep

	// 连打模式
	byte lianhit;

	// 角色攻击方式
	byte hittype;

	// 攻击方式切换标记
	byte hittypechageflag;

	public void RunDfq(Canvas c) {
		// 攻击帧延时控制
		if (actstep > 0) {
			actstep--;
		}

		// 主角血量判定
		if (hp < 0 && state != 13 && canvas.engine.xuepingNum == 0) {

			this.SetRoleState((byte) 13);
		}

		// The recoil counter stays at its full value while state 9 plays and only starts draining
		// afterwards.
		if (canvas.engine.MainRole.behitpower > 0
				&& canvas.engine.MainRole.state != 9) {
			canvas.engine.MainRole.behitpower--;
		}

		// Width and height are cleared every tick, so a hit box lives only for the tick that sets
		// it. States that attack must set it again on each active tick.
		hitarray[2] = 0;
		hitarray[3] = 0;
		// At level 99 exp is pinned to the level-99 threshold, so it never moves past the cap.
		if (canvas.engine.MainRole.level == 99) {
			canvas.engine.MainRole.exp = getlvlupExp((short) 99);
		}
		// 连击判定
		if (canvas.engine.AttackCountTime > 0) {
			canvas.engine.AttackCountTime--;
		} else {
			// In the first rank before event 25 the combo count survives its timer running out.
			if (canvas.engine.gameRank == 0 && canvas.engine.eventIndex < 25) {
			} else {
				canvas.engine.AttackCount = 0;
			}
		}

		switch (state) {
		case 1: {// /////////////////////////////////////////////////待机
			byte[] del1 = { 0, -1 };// X偏移值
			byte[] del2 = new byte[2];
			byte[] other = new byte[2];// Y偏移值

			// Idle switches between its two frames only on even game ticks, so each frame shows
			// for two ticks.
			if ((GCanvas.gameTime % 2) == 0) {
				index++;
				index %= 2;
			}

			imgframe = (byte) index;
			if (isLeft == 0) {
				frameX = (short) (x + del1[index % del1.length]);
			} else {
				frameX = (short) (x + del2[index % del2.length]);
			}
			frameY = (short) (y + other[index % other.length]);

			break;
		}
		case 2: {// 行走
			byte[] animFrame = { 16, 17, 18, 19 };
			byte[] del1 = { 0, 6, 2, 6 };
			byte[] del2 = { 9, 14, 13, 14 };
			byte[] other = { 0, 0, 0, -1 };

			if (isLeft == 1 && Xmove > 0) {
				isLeft = 0;
			}
			if (isLeft == 0 && x < 0) {
				isLeft = 1;
			}
			roleMove(Xmove, Ymove);
			// Index is wrapped before it is used because it is incremented after the lookup, and
			// it may arrive here larger from another state.
			index %= 4;
			imgframe = animFrame[index];
			if (isLeft == 0) {
				frameX = (short) (x + del1[index]);
			} else {
				frameX = (short) (x + del2[index]);
			}
			frameY = (short) (y + other[index]);
			index++;
			break;
		}
		case 3: {// 普通攻击连击
			byte[] animFrame = { 20, 21, 22, 22, 23, 24, 25, 8, 8, 9, 10, 10, 0 };
			byte[] del1 = { 0, 3, 3, 3, 3, 1, 1, -12, -12, 1, -1, -1, 0 };
			byte[] del2 = { 0, -5, -7, -7, 1, -20, -20, -21, -21, 0, -21, -21, 0 };
			byte[] other = { 0, 0, 0, 0, 0, 0, 0, -1, -1, -1, 1, 1, 0 };

			// The sound is keyed on the main role's index, not on this role's own frame counter.
			if (Sound.isPlayBG) {
				if (canvas.engine.MainRole.index == 1
						|| canvas.engine.MainRole.index == 4
						|| canvas.engine.MainRole.index == 8) {
					GCanvas.me.sound.playMusicFromSoundPool(2);
				}
			}

			imgframe = animFrame[index];
			byte dir = (byte) (isLeft > 0 ? -1 : 1);
			if (index == 7) {
				roleMove(dir * 2, 0);
			} else if (index == 10) {
				roleMove(dir * 2, 0);
			} else if (index >= 12 && index <= 12) {
				roleMove(dir * 6, 0);
			}
			if (isLeft == 0) {
				frameX = (short) (x + del1[index]);
			} else {
				frameX = (short) (x + del2[index]);
			}
			frameY = (short) (y + other[index]);
			index++;

			// 连击中途按键提示
			if (index == 7 && lianhit == 1 && attRange > 0
					&& canvas.engine.gameRank != 0
					&& canvas.engine.gameRank != 0
					&& Tools.NextInt(100) < Math.min(100, attRange * 40)) {
				lianhit = 1;
				canvas.engine.AttackCount++;
				canvas.engine.AttackCountTime = 18;
				if (canvas.engine.AttackCount == 1) {
					canvas.engine.AttackCountTime += 15;
					canvas.engine.showAttackKey = 1;
					canvas.engine.showKeyTime = 28;
				}
				attRange = 0;
				lianhit = 0;
				break;
			}

			// 连击结束
			if (index >= (lianhit == 1 ? 13 : 7)) {
				// attRange cycles 1, 2, 3, 0. The continue chance below is therefore 20%, 40%, 60%
				// or 0%.
				attRange++;
				if (attRange > 3) {
					attRange = 0;
				}
				if (lianhit == 1
						&& (canvas.engine.AttackCount == 1
								|| Tools.NextInt(100) < Math.min(100, attRange * 20)
								|| canvas.engine.gameRank == 0)) {
					attRange = 0;
					lianhit = 2;
				}
				// DaoNaiJiu has four slots, so RoleWeaponID must be 0 to 3. Slot 0 is never
				// checked for durability.
				if (Engine.RoleWeaponID != 0
						&& DaoNaiJiu[Engine.RoleWeaponID] <= 0
						&& (canvas.engine.gameRank != 0 || canvas.engine.eventIndex >= 35)) {
					lianhit = 0;
				}
				if (lianhit == 2) {
					lianhit = 0;
					canvas.engine.AttackCount++;
					canvas.engine.AttackCountTime = 18;
					// The first counted hit keeps the count alive for 18 + 15 = 33 ticks and shows
					// the key prompt for 28 ticks. The prompt direction flips each time through
					// lastkey.
					if (canvas.engine.AttackCount == 1) {
						canvas.engine.AttackCountTime += 15;
						canvas.engine.showAttackKey = 1;
						if (lastkey == 0) {
							canvas.engine.ShowKeyDir = 1;
						} else {
							canvas.engine.ShowKeyDir = 0;
						}
						lastkey = canvas.engine.ShowKeyDir;
						canvas.engine.showKeyTime = 28;
					} else if (canvas.engine.AttackCount == 2) {
						canvas.engine.AttackCount = 0;
						canvas.engine.AttackCountTime = 0;
						canvas.engine.showAttackKey = 0;
						if (lastkey == 0) {
							canvas.engine.ShowKeyDir = 1;
						} else {
							canvas.engine.ShowKeyDir = 0;
						}
						lastkey = canvas.engine.ShowKeyDir;
						canvas.engine.showKeyTime = 28;
						// Below 80 rage the second hit clears the prompt and the count instead of
						// showing a new prompt.
						if (rage < 80) {
							canvas.engine.showAttackKey = 0;
							canvas.engine.ShowKeyDir = -1;
							canvas.engine.showKeyTime = 0;
							canvas.engine.AttackCount = 0;
						}
					}
				}
				if (index == 12) {
					SetEnterReadyFalse();
				}
				index = 0;
				canvas.engine.keyEnterFree();
			}

			// Index was already incremented, so hit boxes appear on the ticks after frames 1, 4, 6
			// and 9 are drawn. The 94 px box reaches 30 px ahead when facing right and starts 70
			// px behind frameX when facing left.
			switch (index) {
			case 2:
			case 5:
				// The hitarray layout is x, y, w, h, facing, attstep. Facing is 0 when isLeft > 0
				// and 1 otherwise. The top edge is frameY - h, so the box sits on the feet line.
				hitarray[2] = 94;
				hitarray[3] = 45;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -70 : 30));
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 0;
				break;
			case 7:
				hitarray[2] = 94;
				hitarray[3] = 45;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -70 : 30));
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 0;
				break;
			case 10:
				hitarray[2] = 94;
				hitarray[3] = 50;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -70 : 30));
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 1;
				break;
			case 16:
				hitarray[2] = 73;
				hitarray[3] = 45;
				hitarray[0] = (short) (frameX - 5);
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
				hitarray[5] = 2;
				break;
			case 20:
				hitarray[2] = 83;
				hitarray[3] = 45;
				hitarray[0] = (short) (frameX - 9);
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
				hitarray[5] = 5;
				break;
			default:
				break;
			}
			break;
		}
		case 4: {// 旋转攻击
			byte[] animFrame = { 11, 12, 28, 29 };
			byte[] del1 = { -16, 1, -12, 2 };
			byte[] del2 = { 2, -14, -1, -16 };
			byte[] other = new byte[4];
			// Each four-tick loop screen-shines once and moves 10 px per tick. At index 12, after
			// three loops, the role returns to idle.
			byte step = (byte) (index % 4);

			if (index == 0) {

				canvas.effect.addEftShakeScreen(12, 4);
			}
			if (Sound.isPlayBG) {
				if (index == 1 || index == 4 || index == 8) {
					GCanvas.me.sound.playMusicFromSoundPool(2);
				}
			}

			imgframe = animFrame[step];
			if (isLeft == 0) {
				this.roleMove(10, 0);
				frameX = (short) (x + del1[step]);
			} else {
				this.roleMove(-10, 0);
				frameX = (short) (x + del2[step]);
			}
			frameY = (short) (y + other[step]);

			if ((index % 4) == 1) {

				canvas.effect.addEftShineScreen((short) 9999);
			}
			index++;
			hitarray[2] = 120;
			hitarray[3] = 45;
			hitarray[0] = (short) (frameX - 34);
			hitarray[1] = (short) (frameY - hitarray[3]);
			hitarray[4] = (short) (isLeft > 0 ? 0 : 1);
			hitarray[5] = 5;
			hittype = 2;
			hittypechageflag = 0;

			// The spin effect is drawn straight onto the canvas here. The last argument, y plus or
			// minus 1, sorts the pieces just in front of or behind the role.
			if (imgframe == 11) {
				Tools.DrawFrame_A(
						c,
						(short) 119,
						engine.DfqEff0Frame,
						engine.DfqEff0Clip,
						x-62+20, 
						y+19-40, 
						(byte) 0, 
						(byte) 0, 
						(short) y);
			}
			if (imgframe == 12) {

				Tools.DrawFrame_A(
						c, 
						(short) 119, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-20+20, 
						y+1-40, 
						(byte)2, 
						(byte) 0, 
						(short) (y-1));
				Tools.DrawFrame_A(
						c, 
						(short) 119, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-57+20, 
						y+23-40, 
						(byte)1, 
						(byte) 0, 
						(short) (y+1));		
			}
			if (imgframe == 28) {
				Tools.DrawFrame_A(
						c, 
						(short) 119, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-62+20, 
						y+19-40, 
						(byte)0, 
						(byte) 1, 
						(short) y);
			}
			if (imgframe == 29) {
				Tools.DrawFrame_A(
						c, 
						(short) 119, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-20+20, 
						y+1-40, 
						(byte)2, 
						(byte) 1, 
						(short) (y-1));
				Tools.DrawFrame_A(
						c, 
						(short) 119, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-57+20, 
						y+23-40, 
						(byte)1, 
						(byte) 0, 
						(short) (y+1));		
			}

			if (index == 12) {

				if (canvas.engine.comBoSuccess == 1) {

					canvas.effect
							.addflynumberV(
									(short) 2,
									(short) canvas.engine.MainRole.x,
									(short) (canvas.engine.MainRole.y - 60),
									(short) 0,
									(short) (Tools.NextInt(100) % 5),
									(short) (canvas.engine.MainRole.y + 1));
				}

				index = 0;
				hittypechageflag = 1;
				SetRoleState((byte) 1);
			}
			break;
		}
		case 5: {
			byte[] animFrame = { 5, 6, 7, 7 };
			byte[] del1 = { 2, 1, 1, 1 };
			byte[] del2 = { -2, 1, 1, 2 };

			imgframe = animFrame[index];

			frameX = (short) (x + (isLeft > 0 ? del2[index] : del1[index]));
			frameY = (short) y;

			if (index == 3) {
				// The 173 x 143 box starts 80 px left of frameX and 70 px above it, so it covers
				// both sides of the role.
				SetHitArray((short) (frameX - 80),
						(short) ((frameY - 70)), (short) (173), (short) (143),
						(byte) (isLeft > 0 ? 0 : 1), (byte) (5));
				canvas.effect.addEftShakeScreen(3, 4);
				hittype = 4;
				hittypechageflag = 1;

				canvas.effect.addEftShockHit((byte) 0,
						(short) (frameX + (isLeft > 0 ? -29 : 15)),
						(short) (frameY - 13), (short) 0, (short) 0,
						(short) (y + 1));
			}

			index++;
			if (index >= 4) {
				SetRoleState((byte) 1);
			}
			break;
		}
		case 6: {// 跳劈
			byte[] animFrame = { 5, 5, 5, 5, 6, 7, 7, 7, 7, 7 };
			byte[] del1 = { 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 };
			byte[] del2 = { -2, -2, -2, -2, 1, 2, 2, 2, 2, 2 };
			// The first four frames lift the sprite by up to 60 px while the role moves 5 px per
			// tick. The strike lands at index 6, and the state ends at 10.
			byte[] other = { -20, -55, -60, -55, 0, 0, 0, 0, 0, 0 };

			imgframe = animFrame[index];

			frameX = (short) (x + (isLeft > 0 ? del2[index] : del1[index]));
			frameY = (short) (y + other[index]);

			if (index == 3) {
				canvas.engine.stopGameRun = 10;
				canvas.effect.addEffectV((short) 22,
						(short) (canvas.engine.MainRole.x - 7
								+ (canvas.engine.MainRole.isLeft > 0 ? 26 : 40)),
						(short) (canvas.engine.MainRole.y - 110), (short) 0,
						(short) canvas.engine.MainRole.isLeft, (short) 1000);
			}
			if (index < 5) {
				roleMove(isLeft == 0 ? 5 : -5, 0);
			}
			if (index == 6) {
				SetHitArray((short) (frameX - 80),
						(short) ((frameY - 70)), (short) (173), (short) (143),
						(byte) (isLeft > 0 ? 0 : 1), (byte) (5));
				canvas.effect.addEftShakeScreen(5, 6);
				hittype = 4;
				hittypechageflag = 1;

				canvas.effect.addEftShockHit((byte) 0,
						(short) (frameX + (isLeft > 0 ? -29 : 15)),
						(short) (frameY - 13), (short) 0, (short) 0,
						(short) (y + 1));
			}
			if (Sound.isPlayBG) {
				if (index == 1 || index == 4 || index == 7) {
					GCanvas.me.sound.playMusicFromSoundPool(2);
				}
			}
			index++;
			if (index >= 10) {
				if (canvas.engine.comBoSuccess == 1) {

					canvas.effect
							.addflynumberV(
									(short) 2,
									(short) canvas.engine.MainRole.x,
									(short) (canvas.engine.MainRole.y - 60),
									(short) 0,
									(short) (Tools.NextInt(100) % 5),
									(short) (canvas.engine.MainRole.y + 1));
				}
				SetRoleState((byte) 1);
			}
			break;
		}
		case 7: {// 全屏大招
			byte[] animFrame = { 11, 12, 28, 29 };
			byte[] del1 = { -16, 1, -12, 2 };
			byte[] del2 = { 2, -14, -1, -16 };
			byte[] other = new byte[4];
			byte step = (byte) (index % 4);

			imgframe = animFrame[step];
			if (index == 1) {
				canvas.effect.addEftDart(canvas.engine.MainRole.x + 12,
						canvas.engine.MainRole.y - canvas.engine.MainRole.h / 2,
						100);
			}
			if (index == 1) {
				canvas.engine.RedBgShine = 28;
				canvas.effect.addEftShakeScreen(16, 4);
			}
			if (isLeft == 0) {
				frameX = (short) (x + del1[step]);
			} else {
				frameX = (short) (x + del2[step]);
			}
			frameY = (short) (y + other[step]);

			if (index < 24 && (index % 4) == 1) {
				canvas.effect.addEftShineScreen((short) 9999);
			}
			index++;
			if (Sound.isPlayBG) {
				if (index == 1 || index == 4 || index == 9 || index == 15
						|| index == 18) {
					GCanvas.me.sound.playMusicFromSoundPool(1);
				}
			}
			// The full-screen box is 960 x 640 with facing value 2. The state ends at index 20, so
			// the box is set on every tick it plays.
			if (index < 24) {
				hitarray[2] = 960;
				hitarray[3] = 640;
				hitarray[0] = (short) (frameX - 9 - 120);
				hitarray[1] = (short) (frameY - 160);
				hitarray[4] = 2;
				hitarray[5] = 5;
				hittype = 4;
				hittypechageflag = 0;
			}
			if (index == 20) {
				hittypechageflag = 1;
				SetRoleState((byte) 1);
			}
			break;
		}
		case 9: {
			imgframe = 13;
			if (isLeft == 0) {
				if (index < 2) {
					roleMove(-2, 0);
				}
				frameX = (short) (x - 6);
			} else {
				if (index < 2) {
					roleMove(2, 0);
				}
				frameX = (short) (x + 6);
			}
			frameY = (short) (y + 0);

			// The first tick sets recoil to 20 and spawns the fog. The role slides 2 px per tick
			// away from its facing for two ticks.
			if (index == 0) {
				behitpower = 20;
				canvas.effect.addEftMoveFog((short) 0,
						(short) (frameX + (isLeft > 0 ? 33 : -12)),
						(short) (frameY + 1), (short) (isLeft > 0 ? 2 : -2),
						(short) (y + 1));
				canvas.effect.addEftMoveFog((short) 1,
						(short) (frameX + (isLeft > 0 ? 7 : 14)),
						(short) (frameY + 1), (short) (isLeft > 0 ? 2 : -2),
						(short) (y + 1));
			}
			index++;
			if (index == 5) {

				SetRoleState((byte) 1);
			}
			break;
		}
		case 10: {// 技能
			byte[] animFrame = { 3, 4, 26, 27, 8, 8 };
			byte[] del1 = { 10, 10, 10, 10, -17, -17 };
			byte[] del2 = { 10, 10, 10, 10, -17, -17 };

			imgframe = animFrame[index];
			frameX = (short) (x + (isLeft > 0 ? del2[index]
					: del1[index]));
			frameY = (short) y;

			// The dash covers 4*15 = 60 px and then 8 px per tick. Its single hit box is set at
			// index 4.
			if (index < 4) {
				roleMove((isLeft > 0) ? -15 : 15, 0);
			}

			if (index >= 4) {
				roleMove((isLeft > 0) ? -8 : 8, 0);
			}

			if (index == 0) {

				canvas.effect.addEftMoveFog((byte) 0,
						(short) (frameX + (isLeft > 0 ? 33 : -12)),
						(short) (frameY + 1), (short) (isLeft > 0 ? 2 : -2),
						(short) (y + 1));
			} else if (index == 3) {

				canvas.effect.addEftMoveFog((byte) 0,
						(short) (frameX + (isLeft > 0 ? 33 : -12)),
						(short) (frameY + 1), (short) (isLeft > 0 ? 2 : -2),
						(short) (y + 1));
			}
			if (index == 4) {
				SetHitArray((short) (frameX - 9),
						(short) ((frameY - 43)), (short) (73), (short) (43),
						(byte) (isLeft > 0 ? 0 : 1), (byte) (5));
				hittype = 1;
				hittypechageflag = 1;
			}
			index++;
			if (index >= 6) {
				SetRoleState((byte) 1);
			}
			break;
		}
		case 11:// /////////////////////////////////////////////////////受伤
		{
			byte[] animFrame = { 14, 15 };
			byte[] del1 = { -28, -27 };
			byte[] del2 = { 17, 17 };
			byte[] other = { -20, -3 };
			byte step;

			// Only the first two ticks pick a new frame. After that the second frame is held while
			// index runs on to 10.
			if (index < 2) {
				step = (byte) index;
			} else {
				step = 1;
			}

			imgframe = animFrame[step];

			// 被击退并弹跳
			if (isLeft == 0) {
				if (index < 2) {
					this.roleMove(-16, -8);
				} else if (index < 4) {
					this.roleMove(-8, 8);
				} else if (index < 5) {
					this.roleMove(-2, -2);
				} else if (index < 6) {
					this.roleMove(-2, 2);
				} else if (index < 7) {
					this.roleMove(-1, -1);
				} else if (index < 8) {
					this.roleMove(-1, 1);
				}
				frameX = (short) (x + del1[step]);
			} else {
				if (index < 2) {
					this.roleMove(16, -8);
				} else if (index < 4) {
					this.roleMove(8, 8);
				} else if (index < 5) {
					this.roleMove(2, -2);
				} else if (index < 6) {
					this.roleMove(2, 2);
				} else if (index < 7) {
					this.roleMove(1, -1);
				} else if (index < 8) {
					this.roleMove(1, 1);
				}
				frameX = (short) (x + del2[step]);
			}

			frameY = (short) (y + other[step]);

			index++;

			if (index >= 10) {
				SetRoleState((byte) 1);
			}
			break;
		}
		case 13: {// 死亡
			byte[] animFrame = { 14, 15 };
			byte[] del1 = { -28, -27 };
			byte[] del2 = { 17, 17 };
			byte[] other = { -20, -3 };
			byte step;

			if (index < 2) {
				step = (byte) index;
			} else {
				step = 1;
			}

			imgframe = animFrame[step];

			if (isLeft == 0) {
				if (index < 2) {
					this.roleMove(-25, 0);
				}
				frameX = (short) (x + del1[step]);
			} else {
				if (index < 2) {
					this.roleMove(25, 0);
				}
				frameX = (short) (x + del2[step]);
			}

			frameY = (short) (y + other[step]);

			index++;

			// After ten ticks the death sequence hands over to game status 3 and resets the canvas
			// index.
			if (index >= 10) {

				GCanvas.gameStatus = 3;
				GCanvas.index = 0;
				canvas.DeadEff = -1;
			}
			break;
		}
		case 14:// //////////////////////////////////////驾驶载具出场
		{
			switch (index) {
			case 0:
				imgframe = 0;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x + 7, y, 0, 0, 17, 29, 2,
						(byte) 0, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 17, 29, 2,
						(byte) 1, y + 2);
				// This stacks seven more 29 px pieces on the base piece, so the column reaches
				// 7*29 = 203 px above y.
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 19, y - i * 29, 32, 0, 5,
							29, 2, (byte) 0, y + 2);
					Tools.addObject((byte) 113, x + 24, y - i * 29, 32, 0, 5,
							29, 2, (byte) 1, y + 2);
				}

				break;
			case 1:
				imgframe = 0;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x + 2, y, 0, 0, 22, 29, 2,
						(byte) 0, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 22, 29, 2,
						(byte) 1, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 14, y - i * 29, 32, 0, 10,
							29, 2, (byte) 0, y + 2);
					Tools.addObject((byte) 113, x + 24, y - i * 29, 32, 0, 10,
							29, 2, (byte) 1, y + 2);
				}
				break;
			case 2:
				imgframe = 0;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, 2,
						(byte) 0, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, 2,
						(byte) 1, y + 2);
				Tools.addObject((byte) 1, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, 2, (byte) 0, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, 2, (byte) 1, y + 2);
				}

				break;
			case 3:
				imgframe = -1;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, 2,
						(byte) 0, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, 2,
						(byte) 1, y + 2);
				Tools.addObject((byte) 1, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, 2, (byte) 0, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, 2, (byte) 1, y + 2);
				}

				break;
			default:
				imgframe = -1;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, 2,
						(byte) 0, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, 2,
						(byte) 1, y + 2);
				Tools.addObject((byte) 1, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, 2, (byte) 0, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, 2, (byte) 1, y + 2);
				}
				
				// The vehicle drops in from above: at index 4 it is drawn 232 px higher than its
				// landing spot and falls 29 px per tick, so at index 12 the offset is 232 - 8*29 =
				// 0. The end check below fires right after that frame.
				Tools.DrawFrame_B(
					c,
					112,
					engine.DfqMotoFrame, 
					engine.DfqMotoClip, 
					x-15, 
					y-53-(232-(index-4)*29), 
					0, 
					isLeft, 
					y+2);
				break;
			}
			// Index counts ticks of the entrance. Ticks 0 to 3 widen the column step by step, and
			// the default branch covers 4 to 12.
			index++;
			if (index >= 13) {
				canvas.effect.addEftShakeScreen(2, 2);
				canvas.engine.RoleIsDrive = true;

				
				SetRoleState((byte) 1);
				// The role's full width becomes 86 once driving starts.
				w=86;
			}
			break;
		}
		default:
			break;
		}
	}

}
