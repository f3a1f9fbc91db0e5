package com.sg.obvetec.yd;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class GCanvas extends SurfaceView implements
    SurfaceHolder.Callback, View.OnTouchListener, GestureDetector.OnGestureListener
{
	/**
	 * Shared by several screens as the current status. HelpKeypress returns to lastStatus when the
	 * player leaves help.
	 */
	static byte gameStatus = -4;
	GameRole gameRole;

	Engine engine;
	Message msg;

	static int g_temptime = 0;
	short g_pages;

	static byte lastStatus = -4;

	byte menuIndex;

	static int gameTime = 0;

	private Paint paint;

	
	public void DrawSave(Canvas c) {
		engine.DrawGame(c);
		// The outer box spans the bottom 70 px of the 480x320 screen. The inner box is inset 2 px
		// and 4 px smaller, so the outer colour shows as a 2 px border.
		Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY + 320 - 70,
				480, 70, true, 0, 0xff0058b8, 2000);
		Tools.addObject((byte) 1, Tools.setOffX + 2, Tools.setOffY + 320 - 70 + 3,
				480 - 4, 70 - 4, true, 0, 0xff080808, 2000);	
		// Depth 2001 keeps the prompt above the two boxes at 2000.
		Tools.addObject((byte) 4,  
				20, "是否保存游戏进度？",
				Tools.setOffX + 150, Tools.setOffY + 278, 0, 0xffc6f039, 2001);
		DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
	}
	
	
	public static byte[] RankState;
	/**
	 * One counter reused by several screens: the setup cursor row, the intro frame count and the
	 * pause menu row (0 to 4). Each screen reads whatever value the previous one left.
	 */
	static int index = 0;

	

	public void DrawSetup(Canvas c) {
		drawCleanScreen(c, 0xFF000000, paint);
		Tools.addObject(188, Tools.setOffX, Tools.setOffY, 0, (byte) 0, 0);
		Tools.addObject(229, Tools.setOffX + 14 + 120, Tools.setOffY + 130, 0, (byte) 2, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 120, Tools.setOffY + 90, 0, (byte) 0, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 106 + 120, Tools.setOffY + 130, 0, (byte) 3, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 106 + 120, Tools.setOffY + 90, 0, (byte) 1, 1);
		
		DrawUIRect(c, 1, Tools.setOffX + 45 + 120, Tools.setOffY + 110, 150, 115, 2);
		//左小图
		Tools.addObject(249, Tools.setOffX + 76 + 120, Tools.setOffY + 91, 0, 0, 40, 29, 2, (byte)0, 2);
		//中小图
		Tools.addObject(249, Tools.setOffX + 110 + 120, Tools.setOffY + 91, 10, 0, 20, 29, 2, (byte)0, 2);
		//右小图
		Tools.addObject(249, Tools.setOffX + 124 + 120, Tools.setOffY + 91, 0, 0, 40, 29, 2, (byte)1, 2);
		Tools.addObject(187, Tools.setOffX + 240, Tools.setOffY + 68, 0, 60, 105, 20, 3, (byte)0, 2);
		
		// The cursor shifts left by gameTime % 4 (0 to 3 px) each frame. Its row is index * 40,
		// which matches the option rows at 135 and 175.
		Tools.addObject(250, Tools.setOffX + 68 + 2 - (gameTime % 4) - 13 + 120,
				Tools.setOffY + 135 + index * 40, 0, (byte)0, 2);
		DrawUIRect(c, 0, Tools.setOffX + 98 -13 +120, Tools.setOffY + 135, 86, 24, 2);
		Tools.addObject((byte) 4,  
				20, "声音开启",
				Tools.setOffX + 104 -15 +120, Tools.setOffY + 134 + 20, 0, 0xffc6f039, 3);
		DrawUIRect(c, 0, Tools.setOffX + 98 -13+120, Tools.setOffY + 175, 86, 24, 2);
		Tools.addObject((byte) 4,  
				20, "声音关闭",
				Tools.setOffX + 104 -15 +120, Tools.setOffY + 174 + 20, 0, 0xffc6f039, 3);
		// The hint is bright on two of every three gameTime values and dim on the third, so it
		// blinks.
		if (gameTime % 3 != 0) {
			Tools.addObject((byte) 4,  
					20, "关闭音乐游戏更流畅",
					Tools.setOffX + 190 - 40, Tools.setOffY +320 - 35, 0, 0xffffff00, 3000);
		} else {
			Tools.addObject((byte) 4,  
					20, "关闭音乐游戏更流畅",
					Tools.setOffX + 190 - 40, Tools.setOffY +320 - 35, 0, 0xff777700, 3000);
		}	
	}
	
	public void DrawStartEff(Canvas c) {
		
		engine.RunGame(c);
		engine.DrawGame(c);
		
		// Every case falls through to default. drawFrashScreen(index) returning 1 ends the effect
		// with status 26.
		switch (index) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		default:
			if (drawFrashScreen(index) == 1) {
				gameStatus = 26;
			}
			index++;
			break;
		}
	}

	public void DrawStartInfo(Canvas c) {
		drawCleanScreen(c, 0, paint);
		// One more talk character appears each frame. Frames 44 and 45 show a blank screen, and
		// the status changes once index passes 45.
		if (index < 44) {
			for (int i = 0; i < Math.min(index, engine.talkLen); i++) {
				if (i == 0) {
					Tools.addObject((byte) 4, 
							20, engine.talk[i],
							Tools.setOffX + 120 + 40, Tools.setOffY + 120, 0, 0xffffffff,
							1);
				} else if (i < 10) {
					Tools.addObject((byte) 4, 
							20, engine.talk[i],
							Tools.setOffX + 120 + 40 + i * 20, Tools.setOffY + 120, 0,
							0xffffffff, 1);
				} else {
					// From i = 10 on, characters wrap in rows of 12 below the first line. With i =
					// 10 that is column 0 at y + 145, and with i = 22 it is column 0 at y + 170.
					Tools.addObject((byte) 4, 
							20, engine.talk[i],
							Tools.setOffX + 120 + ((i - 12 + 2) % 12) * 20,
							Tools.setOffY + 120 + ((((i - 12 + 2) / 12) + 1) * 25),
							0, 0xffffffff, 1);
				}
			}
			Tools.addObject((byte) 4, 
					20, "跳过", Tools.setOffX + 2,
					Tools.setOffY + 320 - 1 - 20, 0, 0xffffffff, 1);
		}
		index++;

		if (index > 45) {
			setST((byte)25);
			engine.EventCtrl = true;
			engine.freeframetalk();
		}
	}
	
	public void DrawSystemBg() { //绘制系统背景
		Tools.addObject((byte) 1, Tools.setOffX, Tools.setOffY, 480, 320, true, 0, 0xfffff7d7, 0);
		Tools.addObject((byte) 1, Tools.setOffX + 3, Tools.setOffY + 3, 480 - 6, 320 - 6, true, 0,0xff734221, 0);
		Tools.addObject(228, Tools.setOffX, Tools.setOffY, 0, (byte) 0, 0);
		Tools.addObject(228, Tools.setOffX + 480, Tools.setOffY, 6, (byte) 1, 0);
	}

	public void DrawUIRect(Canvas c, int subid, int x, int y, int w, int h, int z) {
		int imgid, color;
		if (subid == 0) {
			imgid = 248;
			color = 0xff212121;
		} else {
			imgid = 244;
			color = 0xff734030;
		}
		// A short box takes its top half from the top of a 32 px tile and its bottom half from row
		// 32 - h/2. With h = 24 that is rows 0 to 11 and rows 20 to 31.
		if (h <= 32) { // 高度太小
			if (w <= 34) { // 图标
				Tools.addObject(imgid, x, y, 0, (byte) 0, z);
			} else {
				if (w > 60) {
					// This is the number of 26 px middle pieces. With w = 86, (86 - 12) / 26 = 2.
					int tw = (w - 12) / 26;
					for(int i = 0; i < tw; i++) {	//上下
						Tools.addObject(imgid, x + 5 + (i * 26), y,
								4, 0, 26, (h / 2), 0, (byte) 0, z);
						Tools.addObject(imgid, x + 5 + (i * 26), y + h / 2,
								4, 32-(h/2), 26, (h / 2), 0, (byte) 0, z);
					}
				}
				// 外部装饰
				Tools.addObject(imgid, x, y, 0, 0, 30, h / 2, 0, (byte) 0, z); // 左上
				Tools.addObject(imgid, x, y + h / 2, 0, 32-(h/2), 30,
						(h / 2), 0, (byte) 0, z); // 左下
				
				Tools.addObject(imgid, x + w, y, 0, 0, 30,
						h / 2, 6, (byte) 1, z); // 右上
				Tools.addObject(imgid, x + w, y + h / 2, 0, 32-(h/2),
						30, (h / 2), 6, (byte) 1, z); // 右下
			}
		} else { // 高度正常
			// 绘制中间
			Tools.addObject((byte) 1, x + 5, y + 5, w - 10, h - 10, true, 0,
					color, z);
			if (w <= 34) {
				if (h > 56) {
					int th = (h - 30) / 24 + 1;
					Tools.addObject(imgid, x, y, 0, 0, 34, 28, 0, (byte) 0, z);    //上
					Tools.addObject(imgid, x, y + h, 0, 0, 34, 28, 2, (byte) 2, z);//下
					for (int i = 0; i < th; i++) { // 左右
						Tools.addObject(imgid, x, y + 15 + (i * 24), 0, 4, 34, 24, 0,
								(byte) 0, z);
					}
				} else {
					Tools.addObject(imgid, x, y, 0, 0, 34, 28, 0, (byte) 0, z);    //上
					Tools.addObject(imgid, x, y + h,0, 0,  34, 28, 2, (byte) 2, z);//下
				}
			} else {
				if (w > 60) {
					// With w = 150, (150 - 30) / 26 + 1 = 5 edge pieces. With h = 115, (115 - 26)
					// / 24 = 3 side pieces.
					int tw = (w -30) / 26 + 1;
					int th2 = (h - 26) / 24;
					for(int i = 0; i < tw; i++) {
						Tools.addObject(imgid, x + 5 + (i * 26), y,
								4, 0, 26, 28, 0, (byte) 0, z);
						Tools.addObject(imgid, x + 5 + (i * 26), y + h,
								4, 0, 26, 28, 2, (byte) 2, z);
					}
					for (int i = 0; i < th2; i++) {				//左右绘制
						Tools.addObject(imgid, x, y + 20 + (i * 24), 0, 4, 30, 24, 0,(byte) 0, z);
						Tools.addObject(imgid, x + w, y + 20 + (i * 24), 0, 4, 30, 24, 6,(byte) 1, z);
					}
				}
				// 外部装饰
				Tools.addObject(imgid, x, y, 0, 0, 30, 28, 0, (byte) 0, z); // 左上
				Tools.addObject(imgid, x, y + h, 0, 0, 30, 28, 2, (byte) 2, z); // 左下
				Tools.addObject(imgid, x + w, y, 0, 0, 30, 28, 6, (byte) 1, z); // 右上
				Tools.addObject(imgid, x + w, y + h, 0, 0, 30,
						28, 8, (byte) 3, z); // 右下
			}
		}
	}

	void HelpKeypress(int keypress) {
		switch (keypress) {
		case -4:
		case 54:
			// The page stays within 0 to g_pages - 1.
			if (g_temptime < g_pages-1) {
				g_temptime++;
			}
			break;

		case -3:
		case 52:
			if (g_temptime > 0) {
				g_temptime--;
			}
			break;

		case -7:
			setST(lastStatus);
			break;
		}
	}
	
	public void InitGameData()
    {
        gameRole.InitRoleImgData(0);
        // InitRole runs first so that the stats set below override whatever it sets.
        engine.MainRole.InitRole((short)0, 0, 0);
        engine.gameRank = 0;
        engine.MainRole.level = 1;
        engine.MainRole.maxhp = engine.MainRole.hp = 400;
        engine.MainRole.attackpow = 20;
        engine.MainRole.rage = 300;
        engine.MainRole.maxrage = 300;
        engine.MainRole.baoji = 0;
        engine.RoleIsDrive = false;
        Engine.RoleWeaponID = 1;
        GameRole.DaoNaiJiu[0] = GameRole.RoleDaoProp[0][2];
        // Slots 1 and 2 start at half of the value in RoleDaoProp.
        GameRole.DaoNaiJiu[1] = (short) (GameRole.RoleDaoProp[1][2] / 2);
        GameRole.DaoNaiJiu[2] = (short) (GameRole.RoleDaoProp[2][2] / 2);
        GameRole.DaoNaiJiu[3] = GameRole.RoleDaoProp[3][2];
        GameRole.DfqMotoNaiJiu = 1000;
        GameRole.NaiJiuDown = false;
        // RankState must hold at least 7 entries and isInitGold at least 61.
        for (int i = 0; i < 7; i++) {
            RankState[i] = 0;
        }
        for (int i = 0; i < 61; i++) {
            engine.isInitGold[i] = 0;
        }
        // This must follow the reset loop, or slot 6 would be cleared again.
        if (Message.pay10) {
            RankState[6] = 1;
        }
		engine.xuepingNum = 20;
		engine.lanpingNum = 10;
        engine.isEvent = true;
        engine.eventIndex = 0;
    }
	
	/**
	 * Returns 1 for sound on (-6), 2 for sound off (-7) and -1 for any other key.
	 */
	byte KeySound(int keypress) {
		byte key_status = 1;
		if (-6 == keypress) {
			Sound.playmusic(R.raw.music1, true);
			Sound.isPlayBG = true;
			Sound.isPlayEffect = true;
		} else if(-7 == keypress) {
			Sound.stopCurMusic();
			Sound.isPlayBG = false;
			Sound.isPlayEffect = false;
			key_status = 2;
		} else {
			key_status = -1;
		}
		return key_status;
	}
	
	void MenuKeypress(int keypress) {
		switch (keypress) {
		case -3:
		case 52:
			menuIndex = menuIndex > 0 ? (byte) (menuIndex - 1) : (byte) 6;
			break;

		case -4:
		case 54:
			menuIndex++;
			menuIndex %= 6;
			break;

		case -6:
		case -5:
		case 53:
			switch (menuIndex) {
			case 0: //开始
				// When a save exists, status 1 is used instead of starting a new game here.
				if (readDB() ) {
					setST((byte)1);
				} else {
					engine.Jifen = 0;
					InitGameData();
					setST((byte)16);
					Map.setOff(0, 0);
					if(Sound.isPlayBG) {
						Sound.setVolume(60);
						Sound.playmusic(R.raw.music1, true);
					}
				}
				break;
			case 1://继续
				if (readDB() ) {
					InitGameData(); //初始化数据
					// This read comes after InitGameData, so the defaults it set do not replace
					// what is read.
					readDB();
    				if (!Message.pay11) {
    					msg.toSendState(8, (byte)16, (byte)23);
    				} else {
		    			setST((byte)16);
		    			if(Sound.isPlayBG) {
		    				Sound.stopCurMusic();
		    				Sound.setVolume(60);
		    				Sound.playmusic(R.raw.music1, true);
		    			}
    				}
				} else {
    				setInfo("没有存档，请开始新游戏");
    			}
				break;
				
			case 2: //设置
				setST((byte)28);
				break;
			case 3: //帮助
				setST((byte)18);
				break;
			case 4: //关于
				setST((byte)29);
				break;
			case 5://更多游戏
				GMIDlet.moreGame();
				break;
			case 6: //退出
				GMIDlet.exitGame();
				break;
			}
			break;
		}
	}

	public void MidMenuKeypress(int keypress) {
		switch (keypress) {
		case -1:
		case 50:
			index = (index >= 1 ? index - 1 : 4);
			break;

		case -2:
		case 56:
			index = (index == 4 ? 0 : index + 1);
			break;

		case -6:
		case -5:
		case 53:
			switch (index) {
			case 0: //继续
				engine.freeframetalk();
				setST((byte)26);
				break;
			case 1: //设置
				setST((byte)28);
				break;

			case 2: //帮助
				setST((byte)18);
				break;

			case 3: //重新开始
				// Rank 0 cannot be restarted from here.
				if (engine.gameRank != 0) {
					setST((byte)10);
				} else {
					setInfo("教学关不能进入重选关卡");
				}
				break;

			case 4: //退出
				setST((byte)0);
				break;
			}
			break;
		// Back has the same effect as choosing option 0.
		case -7: //继续游戏
			engine.freeframetalk();
			setST((byte)26);
			break;
		}
	}
	
}
