package com.sg.obvetec.yd;

/**
 * Each Run method advances one tick. state picks the action, and index counts ticks within it.
 * index is also read as an array position, so it must lie inside the current state's tables when
 * the state is entered.
 */
public class GameRole {
	int x// 世界坐标
			, y;// 世界坐标
	byte w;
	int h;

	byte canhit[] = new byte[5]; // 是否能被攻击
	byte hittype; // 被攻击的类型,对于弓箭类,0穿透,1不穿透,2召唤类
	byte hittypechageflag; // 用于标记被攻击的类型是否改变
	/**
	 * hittype 0 with hittypechageflag 0 is written together with this box when an arrow box is set
	 * up.
	 */
	short hitarray[] = new short[6]; // 被攻击的盒子,用于弓箭发射的碰撞,x,y,w,h,方向,...

	short attackpow;// 攻击力

	short state, index; // 状态
	byte imgframe; // 贴图的帧值（重要）
	boolean AiactCom;// 一序列AI完成
	int isLeft;// 方向
	boolean nextIsLeft;// 下一组动作方向
	Engine engine;// 引擎
	Map map;// 地图对象
	GCanvas canvas;// 画笔
	/**
	 * This is the draw position: world x and y plus a per-image offset from the state tables.
	 */
	short frameX, frameY;// 帧坐标
	short Xmove, Ymove;// 移动值
	short startX;// 起始x
	short startY;// 起始y
	
	// 敌人BOSS状态机
	public void RunBoar() {
		switch (state) {
		// ---------1，站立----------
		case 1:
			byte framearr[] = { 0, 1 };
			byte xarrleft[] = { 0, 1 };
			byte xarrright[] = { 0, 1 };
			byte yarr[] = { 3, 3 };
			// The index advances only on even game ticks and before it is read, so each standing
			// image shows for two ticks.
			if (GCanvas.gameTime % 2 == 0) {
				index++;
				index = (short) (index % framearr.length);
			}
			imgframe = (byte) framearr[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrleft[index]);
			} else {
				frameX = (short) (x + xarrright[index]);
			}
			frameY = (short) (y + yarr[index]);
			for (int i = 0; i < canhit.length; i++) {
				canhit[i] = 1;
			}
			break;
		// ---------2，跑起---------
		case 2:
			byte framearrrun[] = { 2, 3, 4, 5 };
			byte xarrleftrun[] = { 0, 2, -1, 2 };
			byte xarrrightrun[] = { 0, 2, 1, 2 };
			byte yarrrun[] = { 4, 5, 5, 5 };
			roleMove(Xmove, Ymove);
			imgframe = framearrrun[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrleftrun[index]);
			} else {
				frameX = (short) (x + xarrrightrun[index]);
			}
			frameY = (short) (y + yarrrun[index]);
			index++;
			index = (short) (index % framearrrun.length);
			for (int i = 0; i < canhit.length; i++) {
				canhit[i] = 1;
			}
			break;
		// ---------3，攻击---------
		case 3:
			byte framearratk[] = { 6, 7, 7, 6, 7, 7, 6, 6, 6, 7 };
			byte xarrleftatk[] = { 0, -2, -2, 0, -2, -2, 0, 0, -2, -2 };
			byte xarrrightatk[] = { -13, -4, -4, -13, -4, -4, -13, -13, -4, -4 };
			imgframe = framearratk[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrleftatk[index]);
			} else {
				frameX = (short) (x + xarrrightatk[index]);
			}
			frameY = (short) (y + 4);
			// 是6就飞弓箭
			if (imgframe == 6) {
				canvas.effect.addEftShotFly(
						(short) (frameX + (isLeft > 0 ? -9 : 56)),
						(short) (frameY - 44), (short) (isLeft), attackpow);
			}
			index++;
			// The end test uses ==, so index must start below 10 or the table read fails first.
			if (index == framearratk.length) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				AiactCom = true;
				SetRoleState((byte) 1);
			}
			break;
		// ---------5，召唤---------
		case 5:
			imgframe = 8;
			frameX = (short) (x);
			frameY = (short) (y + 4);
			// 动作5，出现一瞬间，加震屏和人物后退
			if (index == 1) {
				canvas.effect.addEftShockHit((byte) 0,
						(short) (frameX + (isLeft > 0 ? -9 : -4)),
						(short) (frameY - 13), (short) 0, (short) 0,
						(short) (y - 1));
			}
			// The area test runs only when the player's y is within 20 of the boss.
			if (Math.abs(canvas.engine.MainRole.y - y) < 20) {

				// 判断主角是否在攻击范围内
				if (Tools.hit(
						canvas.engine.MainRole.x,
						canvas.engine.MainRole.y,
						canvas.engine.MainRole.w,
						canvas.engine.MainRole.h,
						x - 35,
						(y + 15),
						120,
						40)) {
					// The push of 10 away from the boss happens only on the first tick, while the
					// hit state applies on every tick in the box.
					if (index == 0) {
						// 主角后退
						canvas.engine.MainRole.x += (isLeft == 1) ? -10 : 10;
					}
					// Checking for state 9 first keeps a player already hit from having it
					// restarted on every tick spent in the box.
					if (canvas.engine.MainRole.state != 9)
						canvas.engine.MainRole.SetRoleState((byte) 9);
				}
			}
			index++;
			// Indexes 0 to 5 make six ticks, after which the boss goes straight into the
			// screen-wide attack.
			if (index > 5) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (6));
			}
			break;
		// ---------6，全屏攻击---------
		case 6:
			byte framearrallatk[] = { 2, 3, 4, 5, 6, 7, 2, 6, 7, 2, 6, 7, 2, 6, 7,
					2, 6, 7 };
			byte xarrleftallatk[] = { 0, 2, -1, 2, 0, -2, 0, 0, -2, 0, 0,
					-2, 0, 0, -2, 0, 0, -2 };
			byte xarrrightallatk[] = { 0, 2, 1, 2, -13, -4, 0, -13, -4,
					0, -13, -4, 0, -13, -4, 0, -13, -4 };
			byte yarrallatk[] = { 4, 5, 5, 5, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
					4, 4, 4, 4 };
			imgframe = framearrallatk[index];
			// 前四帧移向目标点
			if (index < 4) {
				if (index == 0) {
					// 每帧移动到目标点距离的1/4
					startX = (short) (((Tools.setOffX + 480) - x - w) / 4);
					startY = (short) ((Tools.setOffY + canvas.map.MoveArea[2] - y) / 4);
				}
				isLeft = 0;
				nextIsLeft = false;
				x += startX;
				y += startY;
			}
			// 落脚点,转向
			else if (index == 4) {
				isLeft = 1;
				nextIsLeft = true;
			}
			else if (index == 6 || index == 9 || index == 12
					|| index == 15) {
				// Four drops of 20, at indexes 6, 9, 12 and 15, lower the boss by 80 in total
				// during the volley.
				y += 20;
			}
			// ---------------------------
			// ------------x轴绘制--------------
			// ---------------------------
			if (isLeft == 0) {
				frameX = (short) (x + xarrleftallatk[index]);
			} else {
				frameX = (short) (x + xarrrightallatk[index]);
			}
			frameY = (short) (y + yarrallatk[index]);
			// 是6就飞弓箭
			if (imgframe == 6) {
				canvas.effect.addEftShotFly(
						(short) (frameX + (isLeft > 0 ? -9 : 56)),
						(short) (frameY - 44), (short) (isLeft), attackpow);
			}
			if (++index >= framearrallatk.length) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (1));
			}
			break;

		// ---------8，滚动起来---------
		case 8:
			byte roll[] = { -30, -60, -70, -60, -20, 3, -10, 3, 1, 3 };
			if (index == 5)
				imgframe = 11;
			else if (index < 8)
				imgframe = 10;
			else
				imgframe = 11;
			if (isLeft == 0) {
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

			// 大跳
			if (index < 10)
				frameY = (short) (y + roll[index]);
			else
				frameY = (short) (y + roll[9]);
			if (index > 9) {
				canhit[0] = 0;// 表示正在攻击不能被攻击
			}
			index++;
			// The roll covers 50 units over its first 10 ticks, then holds for 10 more with
			// canhit[0] cleared. It leads into the summon, which leads into the screen-wide
			// attack.
			if (index >= 20) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (5));
			}
			break;
		// ---------9,起身---------
		case 9:
			byte arrxeff[] = { 1, -1, 1, -1 };
			imgframe = 8;
			if (isLeft == 0) {
				if (index == 0)
					roleMove(-1, 0);
				frameX = (short) (x - 9 + arrxeff[index % 4]);
			} else {
				if (index == 0)
					roleMove(1, 0);
				frameX = (short) (x + 1 + arrxeff[index % 4]);
			}
			frameY = (short) (y + 4);
			// 血迹
			if (index < 3) {
				byte xleftblo[] = { 30, 30, 32 };
				byte xrightblo[] = { -2, -3, 6 };
				byte yblo[] = { -46, -46, -32 };
				canvas.effect.addEftBlood((byte) (index),
						(short) (frameX + (isLeft > 0 ? xrightblo[index]
								: xleftblo[index])), (short) (frameY + yblo[index]),
						(byte) (isLeft), (short) (y + 1));
			}
			index++;
			// index % 4 keeps arrxeff in range; the three blood entries cover indexes 0 to 2 only.
			if (index == 4) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (1));
			}
			break;
		// 倒地
		case 11:
			byte framedown[] = { 8, 9, 10, 11 };
			byte xarrleftdown[] = { -27, -49, -69, -71 };
			byte xarrrightdown[] = { 18, 38, 59, 59 };
			byte yarrdown[] = { 5, 5, 5, 7 };
			byte nowf = 3;
			// Images clamp at the last entry after index 3, while the state runs on until index 8,
			// a hold of four ticks.
			if (index < 4) {
				nowf = (byte) index;
			} else {
				nowf = 3;
			}
			imgframe = framedown[nowf];
			if (isLeft == 0) {
				if (index < 4) {
					roleMove(-13, 0);
				}
				// The added (nowf + 1) * 13 cancels the 13-per-tick slide, so the sprite stays in
				// place while x moves. On the fourth tick x has moved 52, and 4 * 13 = 52.
				frameX = (short) (x + xarrleftdown[nowf] + (nowf + 1) * 13);
			} else {
				if (index < 4) {
					roleMove(13, 0);
				}
				frameX = (short) (x + xarrrightdown[nowf] - (nowf + 1) * 13);
			}
			frameY = (short) (y + yarrdown[nowf]);
			index++;
			if (index == 8) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (5));
			}
			break;

		// ---------13,血战受伤---------
		case 13:
			byte framehurt[] = { 8, 9, 10, 11 };
			byte xarrlefthurt[] = { -27, -49, -69, -71 };
			byte xarrrighthurt[] = { 18, 38, 59, 59 };
			byte yarrhurt[] = { 5, 5, 5, 7 };
			byte yuxugaoblo2[] = {
 -46, -38, -15, 0 };
			byte xleftblo2[] = { 30, 8, 8, -8 };
			byte xrightblo2[] = { -2, 21, 31, 35 };
			byte now = 3;
			if (index < 4) {
				now = (byte) index;
			} else {
				now = 3;
			}
			imgframe = framehurt[now];
			if (isLeft == 0) {
				if (index < 4) {
					roleMove(-13, 0);
				}
				// This is the same compensation as the fall state: after four ticks x has moved 4
				// * 13 = 52, and the offset adds it back.
				frameX = (short) (x + xarrlefthurt[now] + (now + 1) * 13);
			} else {
				if (index < 4) {
					roleMove(13, 0);
				}
				frameX = (short) (x + xarrrighthurt[now] - (now + 1) * 13);
			}
			frameY = (short) (y + yarrhurt[now]);
			if (index == 6 || index == 8)
				imgframe = -1;
			index++;
			// 死了就换
			if (index > 10) {
				SetRoleState((byte) (0));
			}
			// This check runs after the switch to state 0 above, so the last tick spawns no blood.
			// imgframe - 8 maps images 8 to 11 onto the blood tables; the blink value -1 falls
			// outside that range.
			if (imgframe >= 8 && imgframe <= 11 && state != 0) {
				canvas.effect.addEftBlood((byte) (imgframe - 8),
						(short) (frameX + (isLeft > 0 ? xrightblo2[imgframe - 8]
								: xleftblo2[imgframe - 8])),
						(short) (frameY + yuxugaoblo2[imgframe - 8]),
						(byte) (isLeft), (short) (y + 1));
			}
			break;
		}
	}

	// 角色动作状态机
	public void RunBoltDog() {
		switch (state) {
		// ---------1，站立----------
		case 1:
			byte framearrstand[] = { 0, 1 };
			byte xarrleftstand[] = { 0, -1 };
			byte xarrrightstand[] = { 0, 1 };
			short yarrstand[] = { 0, 0 };
			imgframe = (byte) framearrstand[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrleftstand[index]);
			} else {
				frameX = (short) (x + xarrrightstand[index]);
			}
			frameY = (short) (y + yarrstand[index]);
			// Here the frame is read before the index advances, and canhit is refreshed only on
			// even ticks.
			if (GCanvas.gameTime % 2 == 0) {
				for (int i = 0; i < canhit.length; i++)
					canhit[i] = 1;
				index++;
				index = (short) (index % framearrstand.length);
			}
			break;
		// ---------2，跑起---------
		case 2:
			byte framearrrun[] = { 6, 7, 8, 9 };
			byte xarrleftrun[] = { -19, -17, 3, 5 };
			byte xarrrightrun[] = { 10, 2, -19, -3 };
			short yarrrun[] = { -1, -1, -1, -1 };
			roleMove(Xmove, Ymove);
			imgframe = (byte) framearrrun[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrleftrun[index]);
			} else {
				frameX = (short) (x + xarrrightrun[index]);
			}
			frameY = (short) (y + yarrrun[index]);
			index++;
			index = (short) (index % framearrrun.length);
			for (int i = 0; i < canhit.length; i++) {
				canhit[i] = 1;
			}
			break;
			
		// ---------3，攻击---------
		case 3:
			byte framearrhit[] = { 3, 4, 5 };
			byte xarrlefthit[] = { 1, -1, -3 };
			short xarrrighthit[] = { -10, -6, 0 };
			short yarrhit[] = { 1, 1, 1 };
			imgframe = (byte) framearrhit[index];
			if (isLeft == 0) {
				frameX = (short) (x + xarrlefthit[index]);
			} else {
				frameX = (short) (x + xarrrighthit[index]);
			}
			frameY = (short) (y + yarrhit[index]);
			// The arrow box is filled only on the third frame: 50 wide and 48 high. Its y is
			// frameY - 48, so the box rises from the drawn position. Direction is 0 when isLeft is
			// positive, otherwise 1.
			if (index == 2) {
				hitarray[2] = 50;
				hitarray[3] = 48;
				hitarray[0] = (short) (frameX + (isLeft > 0 ? -26 : 53));
				hitarray[1] = (short) (frameY - hitarray[3]);
				hitarray[4] = (isLeft > 0 ? (short) 0 : (short) 1);
				hitarray[5] = 3;
				hittype = 0;
				hittypechageflag = 0;
			}
			index++;
			if (index >= framearrhit.length) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
				AiactCom = true;
			}
			break;
		// ---------8，被击飞---------
		case 8:
			short roll[] = { -30, -60, -70, -60, -20, 3, -10, 3, 1, 3 };
			if (index == 6) {
				imgframe = 0;
			} else if (index == 7) {
				imgframe = 0;
			} else {
				imgframe = 0;
			}
			if (isLeft == 0) {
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

			// 大跳
			if (index < 10) {
				frameY = (short) (y + roll[index]);
			} else {
				frameY = (short) (y + roll[9]);
			}
			if (index > 9) {
				canhit[0] = 0;// 表示正在攻击不能被攻击
			}
			index++;
			if (index >= 16) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (1));
			}
			break;
		// ---------9,11,受伤---------
		case 9:
		case 11:
			byte arrxfly[] = { 1, -1, 1, -1, 1 };
			imgframe = 1;
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-3, 0);
				}
				frameX = (short) (x + 0 - arrxfly[index]);
			} else {
				if (index == 0) {
					roleMove(3, 0);
				}
				frameX = (short) (x + 0 + arrxfly[index]);
			}
			frameY = (short) (y + 0);
			if (index >= 1 && index <= 3) {

				byte nowframeleft[] = { 3, 1, 5, 3, 5 };
				byte nowframeright[] = { 2, 0, 4, 2, 4 };
				byte xleftlight[] = { 15, 40, 17, 51, 67 };
				byte xrightlight[] = { 33, 3, 38, -5, -10 };
				byte yxugao[] = { 0, 1, -3, -1, -4 };
				byte now = (byte) (index - 1);
				// Ticks 1 and 2 each emit two fog entries (pairs 0-1 and 2-3), and tick 3 emits
				// the fifth, so each of the five entries is used once.
				if (now < 2) {
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2]
							: nowframeleft[now * 2], (short) (frameX + (isLeft > 0 ? xrightlight[now * 2]
							: xleftlight[now * 2])), (short) (frameY + yxugao[now * 2]),
							(byte) ((isLeft > 0) ? 0 : 0), (short) (y + 1));
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2 + 1]
							: nowframeleft[now * 2 + 1],
							(short) (frameX + (isLeft > 0 ? xrightlight[now * 2 + 1]
									: xleftlight[now * 2 + 1])),
							(short) (frameY + yxugao[now * 2 + 1]), (byte) ((isLeft > 0) ? 0
									: 0), (short) (y + 1));
				} else {
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2]
							: nowframeleft[now * 2], (short) (frameX + (isLeft > 0 ? xrightlight[now * 2]
							: xleftlight[now * 2])), (short) (frameY + yxugao[now * 2]),
							(byte) ((isLeft > 0) ? 0 : 0), (short) (y + 1));
				}
			}
			if (index >= 1 && index <= 3) {
				byte nowframeleft[] = { 1, 2, 1 };
				byte nowframeright[] = { 0, 3, 0 };
				byte xleftlight[] = { 17, 7, 5 };
				byte xrightlight[] = { 6, 17, 18 };
				short yxugao[] = { -10, -11, -8 };
				byte now = (byte) (index - 1);
				canvas.effect.addEftLight(isLeft > 0 ? nowframeright[now]
						: nowframeleft[now], (short) (frameX + (isLeft > 0 ? xrightlight[now]
						: xleftlight[now])), (short) (frameY + yxugao[now]),
						(short) (y + 1));
			}
			index++;
			// arrxfly has five entries, so the state must end at index 5 before a read goes out of
			// range.
			if (index == 5) {
				for (int i = 0; i < canhit.length; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) (1));
			}
			break;
		// ---------13,血战受伤---------
		case 13:
			imgframe = 1;
			if (index == 4 || index == 6)
				imgframe = -1;
			if (index < 4) {
				if (isLeft == 0) {
					roleMove(-3, 0);
				} else {
					roleMove(3, 0);
				}
			}

			frameX = (short) (x);
			frameY = (short) (y);
			if ((index >= 1 && index <= 3) || index == 5
					|| index == 7) {
				byte nowframeleft[] = { 3, 1, 5, 3, 5 };
				byte nowframeright[] = { 2, 0, 4, 2, 4 };
				byte xleftlight[] = { 15, 40, 17, 51, 67 };
				byte xrightlight[] = { 33, 3, 38, -5, -10 };
				byte yxugao[] = { 0, 1, -3, -1, -4 };
				// Indexes 5 and 7 clamp to 2 and repeat the last fog and light entries, between
				// the blink frames at 4 and 6.
				byte now = (byte) (index <= 3 ? index - 1 : 2);
				if (now < 2) {
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2]
							: nowframeleft[now * 2], (short) (frameX + (isLeft > 0 ? xrightlight[now * 2]
							: xleftlight[now * 2])), (short) (frameY + yxugao[now * 2]),
							(byte) ((isLeft > 0) ? 0 : 0), (short) (y + 1));
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2 + 1]
							: nowframeleft[now * 2 + 1],
							(short) (frameX + (isLeft > 0 ? xrightlight[now * 2 + 1]
									: xleftlight[now * 2 + 1])),
							(short) (frameY + yxugao[now * 2 + 1]), (byte) ((isLeft > 0) ? 0
									: 0), (short) (y + 1));
				} else {
					canvas.effect.addEftFog(isLeft > 0 ? nowframeright[now * 2]
							: nowframeleft[now * 2], (short) (frameX + (isLeft > 0 ? xrightlight[now * 2]
							: xleftlight[now * 2])), (short) (frameY + yxugao[now * 2]),
							(byte) ((isLeft > 0) ? 0 : 0), (short) (y + 1));
				}
			}
			if ((index >= 1 && index <= 3) || index == 5
					|| index == 7) {
				byte nowframeleft[] = { 1, 2, 1 };
				byte nowframeright[] = { 0, 3, 0 };
				byte xleftlight[] = { 17, 7, 5 };
				byte xrightlight[] = { 6, 17, 18 };
				short yxugao[] = { -10, -11, -8 };
				byte now = (byte) (index <= 3 ? index - 1 : 2);
				canvas.effect.addEftLight(isLeft > 0 ? nowframeright[now]
						: nowframeleft[now], (short) (frameX + (isLeft > 0 ? xrightlight[now]
						: xleftlight[now])), (short) (frameY + yxugao[now]),
						(short) (y + 1));
			}
			index++;
			if (index >= 9) {
				SetRoleState((byte) (0));
			}
			break;
		}
	}

}
