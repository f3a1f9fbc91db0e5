package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Surface view that draws one frame per paint call and chooses the screen by the gameStatus value.
 * Most screens queue their boxes and text with Tools.addObject rather than drawing them directly.
 */
public final class GCanvas extends SurfaceView implements SurfaceHolder.Callback,
		View.OnTouchListener, GestureDetector.OnGestureListener {
	static int index = 0;
	static int gameTime = 0;
	public static boolean reKey = false;
	static String[] HelpText;
	static String[] AboutText;
	public static byte[] RankState;
	private static String GameRMS = "rzg";
	private static String GameMessageRMS = "rzg_message";
	public static boolean isKey = true;// 是否显示触摸键
	/**
	 * Starts at -4, which paint routes to drawSP, so that is the first screen shown.
	 */
	static byte gameStatus = -4;
	static float scaleWidthPercent, scaleHeightPercent;
	Engine engine;
	public byte DeadEff;
	private byte infoIndex;
	private boolean isInfo;
	Message msg;
	private Paint paint;

	protected void paint(Canvas canvas) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, NoSuchFieldException,
			IOException  {
		// All layout below uses fixed 480x320 coordinates, as pauseDraw's full-screen rect and
		// centred text at 240,160 show. This scale fits them to the surface and is skipped when
		// both factors are exactly 1.
		if (scaleWidthPercent != 1 || scaleHeightPercent != 1) {
			canvas.scale(scaleWidthPercent, scaleHeightPercent); /* 适应 */
		}
		if (Sound.isPlayBG) {
			// 播放游戏音效
			Sound.playSoundEffect();
		}
		// This runs every frame, so once any rank of 1 or more is reached, entry 0 stays at 1.
		if (engine.gameRank >= 1) {
			RankState[0] = 1;
		}
		// The info overlay lasts 29 frames, while infoIndex is 1 to 29. At 30 it resets and turns
		// itself off, so the byte counter never gets near overflow.
		if (isInfo) {
			infoIndex++;
			if (infoIndex < 30) {
				DrawInfo();
			} else {
				infoIndex = 0;
				isInfo = false;
			}
		}
		// The key is re-sent every frame while both conditions hold. When either fails, reKey is
		// cleared, so the repeat stays off even if showKeyTime drops back to 2 or below.
		if (engine.showKeyTime <= 2 && reKey) {
			keyPressed(53);
		} else {
			reKey = false;
		}

			switch (gameStatus) {
			case -4:
				drawSP(canvas, paint);
				break;
			case 0:// 确认回到主菜单
				drawCleanScreen(canvas, 0xff000000, paint);
				// Set every frame before DrawMidMenu, so any index left by an earlier state is
				// overwritten.
				index = 4;
				DrawMidMenu(canvas);
				// Outer box spans setOffY+250 to setOffY+320. The inner box is inset 2 px at the
				// sides and 3 px from the top, and is 4 px smaller each way.
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320
						- 70, 480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2,
						Tools.setOffY + 320 - 70 + 3, 480 - 4, 70 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject((byte) 4, 20, "是否需要回到主菜单？",
						Tools.setOffX + 140, Tools.setOffY + 320 - 40, 0,
						0xffc6f039, 2000);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				// 480 - 1 - 20*2 gives x = setOffX+439, mirroring "确定" at setOffX+1. Both sit at y
				// = setOffY+299.
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 1 - 20 * 2, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 1:// 确认开启新游戏
				drawCleanScreen(canvas, 0xff000000, paint);
				DrawMenu(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320
						- 70, 480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2,
						Tools.setOffY + 320 - 70 + 3, 480 - 4, 70 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject((byte) 4, 20, "开启新游戏会覆盖之前的",
						Tools.setOffX + 130, Tools.setOffY + 258 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "存档。是否继续？",
						Tools.setOffX + 130, Tools.setOffY + 258 + 20 + 20, 0,
						0xffc6f039, 2001);
				DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
				break;
			case 2:
				DrawStartInfo(canvas);
				break;
			case 3:

				engine.DrawGame(canvas);
				// Cleared before the DeadEff check near the end of paint, so the death effect
				// never shows while this state is active.
				DeadEff = 0;
				bitmapShow(1000);
				Tools.addObject(124, Tools.setOffX + 240, Tools.setOffY + 160,
						4, (byte) 0, 2000);
				Tools.addObject(246, Tools.setOffX, Tools.setOffY + 324
						- 5, 2, (byte) 1, 2000);
				Tools.addObject(247, Tools.setOffX + 12,
						Tools.setOffY + 316 - 5, 0, 0, 32, 17, 2, (byte) 0, 2000);

				Tools.addObject(246, Tools.setOffX + 480,
						Tools.setOffY + 324 - 5, 8, (byte) 0, 2000);
				Tools.addObject(247, Tools.setOffX + 480 - 43,
						Tools.setOffY + 316 - 5, 0, 17, 32, 17, 2, (byte) 0,
						2000);
				// Counts frames spent in this state, capped at 10. Cases 4 to 7 use a cap of 30
				// instead.
				index++;
				if (index > 10) {
					index = 10;
				}
				break;
			case 4:
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				// Outer box runs from setOffY+210, with height 110, down to 320. The text lines
				// below sit at setOffY+236, +259 and +281.
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject((byte) 4, 20, "升级慢？压力大？双倍经验",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject((byte) 4, 20, "让你获得的经验加倍，等级",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffff0000, 2001);
				Tools.addObject((byte) 4, 20, "提升飞快。是否需要",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 5://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject((byte) 4, 20, "50瓶生命药剂！让你重现雄",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject((byte) 4, 20, "风，瞬间满血满蓝畅享战斗",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "体验！并送20瓶怒气药剂！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 6://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject((byte) 4, 20, "超快的回复速度，从此以后",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject((byte) 4, 20, "必杀无限放！５倍的回复速",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "度，让你想放就放！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 7://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject((byte) 4, 20, "男人需要持久！全部武器耐",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject((byte) 4, 20, "久值恢复到耐久上限让你的",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "神器更持久！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 8:
				engine.DrawGame(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 70,
						480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320
						- 70 + 3, 480 - 4, 70 - 4, true, 0, 0xFF080808, 2000);
				Tools.addObject((byte) 4, 20, "下一关会遇上强力BOSS!",
						Tools.setOffX + 120 + 20, Tools.setOffY + 252 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "是否强化自己能力？",
						Tools.setOffX + 120 + 20, Tools.setOffY + 274 + 20,
						0, 0xffc6f039, 2001);
				DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
				break;
			case 9:
				// 通关画面
				DrawPassGame(canvas);
				break;
			case 10:// 确认进入关卡选择
				index = 3;
				DrawMidMenu(canvas);
				Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320
						- 90, 480, 90, true, 0, 0xFF0058B8, 2000);
				Tools.addObject((byte) 1, Tools.setOffX + 2,
						Tools.setOffY + 320 - 90 + 3, 480 - 4, 90 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject((byte) 4, 20, "进入游戏关卡会导致无法",
						Tools.setOffX + 130, Tools.setOffY + 238 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "返回继续游戏。确定进入",
						Tools.setOffX + 130, Tools.setOffY + 238 + 20 + 21, 0,
						0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "游戏关卡选择关卡？",
						Tools.setOffX + 150, Tools.setOffY + 238 + 20 + 21 + 21,
						0, 0xffc6f039, 2001);
				Tools.addObject((byte) 4, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject((byte) 4, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case 11:// 画游戏暂停
				pauseDraw(canvas, paint);
				break;
			case 12: { // 画游戏存档
				DrawSave(canvas);
				break;
			}
			case 13:
				DrawBuyDao(canvas);
				break;
			case 14:
				DrawBuyChe(canvas);
				break;
			case 15:
				DrawChangeRank(canvas);
				break;
			case 16:
				// 加载游戏
				DrawLoad(canvas, paint);
				break;
			case 17:
				DrawPropMenu(canvas);
				break;
			case 18:
				DrawSetup(canvas);// 画游戏设置
				break;
			case 20:
				drawCP(canvas, paint);
				break;
			case 21:
				//是否开音效
				DrawIsSound(canvas);
				break;
			case 22:
				drawopen1();
				break;
			case 23:
				Map.setOff(0, 0);
				DrawMenu(canvas);
				break;
			case 24:
				drawPassEffect(canvas);
				break;
			case 25:
				DrawStartEff(canvas);
				break;
			case 26:
				// 画游戏运行
				if (!Message.isrun) {
					engine.RunGame(canvas);
				}
				engine.DrawGame(canvas);

				if (engine.AsideTalkKeyflag == 0 && !engine.talkIsOpen) {
					drawkey();
				}
				break;

			case 27:// 画中菜单
				DrawMidMenu(canvas);
				break;

			case 28:// 画帮助菜单
				DrawHelp(canvas, HelpText, paint);
				break;
			case 29:// 画关于
				DrawHelp(canvas, AboutText, paint);
				break;
			case 31:
				// 游戏退出
				drawQuit(canvas);
				break;
			case 32:
				// 更多游戏
				moreGameDraw(canvas, 0, 0);
				break;
			case 99:
				msg.paint(canvas, Tools.setOffX, Tools.setOffY, 21);
				break;
			default:
				break;
		}
		// Called for every state after the switch, so the touch overlay and death effect below are
		// painted after it.
		drawAll(canvas);
		if (engine.AsideTalkKeyflag == 0 && !engine.talkIsOpen && isKey
				&& gameStatus == 26) {
			// The drawn image is centred on x = 80 and y = setOffY+240, using image 22's size for
			// both offsets.
			Tools.drawClipImage(
					canvas,
					133,
					80 - Tools.getImage(22).getWidth() / 2,
					Tools.setOffY + 480 / 2- Tools.getImage(22).getHeight() / 2,
					0,
					0,
					Tools.getImage(133).getWidth(),
					Tools.getImage(22).getHeight(), 0, 0, 0xffffffff);

		}
		// Any nonzero value shows the same effect. Positive values count up once per frame. The
		// byte wraps from 127 to -128, and the next frame resets it to 0, which ends the effect.
		if (DeadEff != 0) {

			switch (DeadEff) {
			case 1:
				bitmapShow(11);
				break;
			case 2:
				bitmapShow(11);
				break;
			default:
				bitmapShow(11);
				break;
			}

			if (DeadEff > 0) {
				DeadEff++;
			} else {
				DeadEff = 0;
			}
		}

		gameTime++;
	}

	/**
	 * 画游戏暂停
	 * 
	 * @param canvas
	 * @param paint
	 */
	void pauseDraw(Canvas canvas, Paint paint) {
		paint.setColor(0xff000000);
		canvas.drawRect(0, 0, 480, 320, paint);
		// Flashes red on every third frame, driven by gameTime.
		paint.setColor(gameTime % 3 == 0 ? 0xffff0000 : 0xffffffff);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(28);
		canvas.drawText("暂 停", 240, 160, paint);
		canvas.drawText("点击屏幕返回", 240, 200, paint);
		// paint is shared with other drawing, so alignment is restored to LEFT.
		paint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Releases the codes -1 to -7 and the characters '0' to '9', so none of them stays marked as
	 * pressed.
	 */
	public void reAllKey() {
		keyReleased(-4);
		keyReleased(-3);
		keyReleased(-1);
		keyReleased(-2);
		keyReleased(-6);
		keyReleased(-7);
		keyReleased(-5);
		keyReleased('0');
		keyReleased('1');
		keyReleased('2');
		keyReleased('3');
		keyReleased('4');
		keyReleased('5');
		keyReleased('6');
		keyReleased('7');
		keyReleased('8');
		keyReleased('9');
	}

	// 读取游戏存档
	public boolean readDB() {
		try {

			FileInputStream fos = GMIDlet.context.openFileInput(GameRMS);
			DataInputStream out = new DataInputStream(fos);

			// Reads must follow the exact order and widths used when the file was written. The
			// total is 118 bytes: 61 bytes, then fields up to byte 90, DfqMotoNaiJiu, 4 shorts, 7
			// rank bytes and 11 booleans.
			for (int ii = 0; ii < 61; ii++) {
				engine.isInitGold[ii] = out.readByte();
			}
			engine.gameRank = out.readShort();
			engine.MainRole.hp = out.readShort();
			engine.MainRole.maxhp = out.readShort();
			engine.MainRole.level = out.readShort();
			engine.MainRole.attackpow = out.readShort();
			// baoji is read as an int, 4 bytes, unlike the shorts around it.
			engine.MainRole.baoji = out.readInt();
			engine.MainRole.exp = out.readShort();
			engine.MainRole.rage = out.readShort();
			engine.MainRole.maxrage = out.readShort();
			Engine.RoleWeaponID = out.readByte();

			engine.xuepingNum = out.readShort();
			engine.lanpingNum = out.readShort();
			engine.Jifen = out.readInt();
			GameRole.DfqMotoNaiJiu = out.readShort();

			// 读取刀耐久
			for (int i = 0; i < 4; i++) {
				GameRole.DaoNaiJiu[i] = out.readShort();
			}

			// RankState must already hold at least 7 entries.
			for (int i = 0; i < 7; i++) {
				RankState[i] = out.readByte();
			}

			// 读取充值状态
			Message.pay1 = out.readBoolean();
			Message.pay2 = out.readBoolean();
			Message.pay3 = out.readBoolean();
			Message.pay4 = out.readBoolean();
			Message.pay5 = out.readBoolean();
			Message.pay6 = out.readBoolean();
			Message.pay7 = out.readBoolean();
			Message.pay8 = out.readBoolean();
			Message.pay9 = out.readBoolean();
			Message.pay10 = out.readBoolean();
			Message.pay11 = out.readBoolean();

			fos.close();
			out.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("READ ERROR!");
			return false;
		}
	}

	// 游戏提示的存档
	public boolean readSMS() {
		try {

			// Returns true whenever the file opens. No bytes are read from it.
			FileInputStream fos = GMIDlet.context
					.openFileInput(GameMessageRMS);
			DataInputStream out = new DataInputStream(fos);

			fos.close();
			out.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();

			return false;
		}
	}
}
