/*
 * Runs the screens of a touch-driven game on a SurfaceView. The constructor builds the engine,
 * role, sound, map, effect and message helpers, loads any saved progress and preloads images.
 * surfaceCreated starts a DrawThread. paint switches on gameStatus to one draw routine per screen;
 * most routines queue draw objects with Tools.addObject at a z level, and drawAll sorts that queue
 * by level and renders it once per frame. Touches are scaled back to the 480 by 320 layout,
 * matched by HitTouch against TouchData and turned by TouchEvent into key codes for keyPressed,
 * which dispatches on gameStatus to per-screen handlers. setST moves between screens and resets
 * the shared index counter. readDB and writeDB keep progress in a private file with a fixed field
 * order.
 */
package com.sg.obvetec.yd;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Surface view that draws the game screens; most draw methods queue draw calls through
 * Tools.addObject, offset by Tools.setOffX and Tools.setOffY, on a 480 by 320 layout.
 *
 * Game surface that routes touch and key input by the static gameStatus value and queues each
 * frame's drawing through Tools.addObject. Nearly all state is static, so it is shared by every
 * instance of this view.
 *
 * Surface view that draws one frame per paint call and chooses the screen by the gameStatus value.
 * Most screens queue their boxes and text with Tools.addObject rather than drawing them directly.
 */
public final class GCanvas extends SurfaceView implements
		SurfaceHolder.Callback, View.OnTouchListener,
		GestureDetector.OnGestureListener {
	/**
	 * Logical layout size. The constructor divides the real screen size by these values to get the
	 * scale factors used for drawing and for touch mapping.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 320;
	/**
	 * Set to the newly built view in the constructor, so static code reaches the most recently
	 * constructed instance.
	 */
	static GCanvas me;
	static byte systemEvent;
	static final byte SYS_NULL = 0, SYS_INFO = 1; //系统事件的类型,0－无;1－提示信息
	static boolean isFree = true;
	// 是否显示触摸键
	public static boolean isKey = true;

	/**
	 * paint and keyPressed both switch on these values. ST_SP is the starting screen. ST_PP hands
	 * drawing and keys to the Message object.
	 */
	protected static final byte ST_ISTOMENU = 0, ST_ISNEWGAME = 1,
			ST_STARTINFO = 2, ST_DEAD = 3, ST_SP = -4, ST_BUYSHUANGBEIJINYAN = 4,
			ST_BUYYAOPIN = 5, // 购买药品
			ST_BUYNUQIZHIYUAN = 6, // 怒气值
			ST_BUYDAONAIJIU = 7, // 购买刀的耐久
			ST_ISTOSHANGCHEN = 8, // 去商城
			ST_PASSGAME = 9, // 过关
			ST_ISCHANGERANK = 10, // 转职
			ST_PAUSE = 11, // 暂停
			ST_SAVE = 12, // 保存游戏
			ST_BUYDAO = 13, // 购买刀
			ST_BUYCHE = 14, // 购买车
			ST_CHANGERANK = 15, // 角色转职
			ST_LOAD = 16, // 读取游戏
			ST_PROPMENU = 17, // 道具菜单
			ST_SETUP = 18, // 游戏设置
			ST_CP = 20, ST_ISSOUND = 21, ST_OPEN = 22,
			ST_MENU = 23, // 开始菜单
			ST_PASSEFT = 24, // 过关画面
			ST_OPENEFT = 25, // 开启效果
			ST_PLAY = 26, // 开始游戏
			ST_MIDMENU = 27, // 游戏中菜单
			ST_HELP = 28, // 游戏帮助
			ST_ABOUT = 29, // 关于游戏
			ST_QUIT = 31, // 退出游戏
			ST_MOREGAME = 32, // 更多游戏
			ST_PP = 99;
	static final short L_INTERFACE = 21;
	/**
	 * One counter reused by several screens: the setup cursor row, the intro frame count and the
	 * pause menu row (0 to 4). Each screen reads whatever value the previous one left.
	 *
	 * index is static and shared by every menu, and each menu reads it within its own range.
	 */
	static int index = 0;
	/**
	 * Incremented once at the end of every paint. Many screens use gameTime % n for blinking or
	 * frame cycling; gameTime % 3 != 0, for example, shows a prompt on two frames out of three.
	 */
	static int gameTime = 0;
	/**
	 * All three states start at ST_SP, which is negative and distinct from every other state
	 * value.
	 */
	//game status saved before pausing
	/**
	 * Shared by several screens as the current status. HelpKeypress returns to lastStatus when the
	 * player leaves help.
	 *
	 * Starts at -4, which paint routes to drawSP, so that is the first screen shown.
	 *
	 * State restored by SetupKeyPress on both confirm and back.
	 */
	static byte pauseSt, gameStatus = ST_SP, lastStatus = ST_SP,
			nextStatus = ST_SP;
	/**
	 * These equal the character codes of '*', '#' and '0' to '9', so reAllKey can release them
	 * with char literals such as '5'.
	 */
	public static final byte KEY_STAR = 42, KEY_POUND = 35, KEY_0 = 48,
			KEY_1 = 49, KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53,
			KEY_6 = 54, KEY_7 = 55, KEY_8 = 56, KEY_9 = 57;
	/**
	 * Negative so they never collide with the character-code keys above. TouchEvent maps touch
	 * areas onto these values, letting touch and hardware keys share keyPressed.
	 */
	public static final int KEY_UP = -1,
			KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_OK = -5,
			KEY_LS = -6, KEY_RS = -7, KEY_C = -8, KEY_BACK = -11;
	/**
	 * DrawKeyX and DrawKeyY match the point 80, 240 that playKey measures drags from and that
	 * paint centres the joystick image on. CHARLEN sizes imgName.
	 */
	public static final int DrawKeyX = 80, DrawKeyY = 240, CHARLEN = 46;
	public static final int moveNum = 20;
	/**
	 * Filled from the view's real size in surfaceCreated.
	 */
	static int ScreenW = 0, ScreenH = 0;
	protected static final byte FONT_SIZE = 20;
	static int tempTime = 0; // 时间
	/**
	 * Private file names. readDB and writeDB use the first; readSMS and writeRMS use the second.
	 */
	private static String GameRMS = "rzg";
	private static String GameMessageRMS = "rzg_message";
	/**
	 * drawImgChar compares each character with the 46 imgName entries and, on a match at position
	 * j, asks Tools.getImage for imgId[j] to get a glyph width.
	 */
	int[] imgId = {};
	String[] imgName = new String[CHARLEN];
	/**
	 * Set by keyPressed during rank 0 events 18 and 24. While it is set and engine.showKeyTime is
	 * at most 2, paint feeds KEY_5 back into keyPressed every frame.
	 */
	public static boolean reKey = false;
	static boolean isSkip = false;
	/**
	 * Chooses the tip DrawLoad shows, 0 to 4. After a load finishes DrawLoad picks it again at
	 * random.
	 */
	static byte LoadInfo = 0;
	/**
	 * Real screen size divided by the 480 by 320 layout. paint scales the canvas by these values
	 * and onTouchEvent divides touch coordinates by them.
	 */
	static float scaleWidthPercent, scaleHeightPercent;
	public static Resources res;
	/**
	 * While nonzero, paint queues a translucent overlay and counts it up if positive. The ST_DEAD
	 * screen sets it back to 0 every frame.
	 */
	public byte DeadEff;
	static byte paStatus, withStatus;
	/**
	 * Cleared when a rank is chosen while Message.pay7 is false.
	 */
	public byte TiShiJifen5;
	/**
	 * Current page on the help and about screens. setST sets it to 0 and HelpKeypress moves it.
	 */
	static int g_temptime;
	/**
	 * Frame counter for the opening animation. At 0 the title waits; the first key in ST_OPEN sets
	 * it to 1, and drawopen1 counts it up until frame 18 switches to the menu.
	 */
	int moveopen;
	/**
	 * Forty-five rows of four values: a 0 or 1 flag, two values, and a running number from 1 to
	 * 45. The flag is 0 on every ninth row.
	 */
	static short[][] _map_Data = {
			{ 1, 18, 143, 1 },
			{ 1, 31, 178, 2 },
			{ 1, 49, 206, 3 },
			{ 1, 62, 235, 4 },
			{ 1, 107, 246, 5 },
			{ 1, 157, 257, 6 },
			{ 1, 209, 286, 7 },
			{ 1, 236, 320, 8 },
			{ 0, 296, 312, 9 },
			{ 1, 327, 298, 10 },
			{ 1, 364, 319, 11 },
			{ 1, 399, 297, 12 },
			{ 1, 435, 270, 13 },
			{ 1, 466, 241, 14 },
			{ 1, 436, 209, 15 },
			{ 1, 402, 195, 16 },
			{ 1, 364, 188, 17 },
			{ 0, 337, 217, 18 },
			{ 1, 303, 236, 19 },
			{ 1, 261, 244, 20 },
			{ 1, 223, 224, 21 },
			{ 1, 204, 199, 22 },
			{ 1, 173, 174, 23 },
			{ 1, 203, 146, 24 },
			{ 1, 253, 156, 25 },
			{ 1, 320, 158, 26 },
			{ 0, 336, 117, 27 },
			{ 1, 382, 90, 28 },
			{ 1, 443, 67, 29 },
			{ 1, 385, 55, 30 },
			{ 1, 336, 49, 31 },
			{ 1, 300, 30, 32 },
			{ 1, 242, 16, 33 },
			{ 1, 188, 53, 34 },
			{ 1, 152, 101, 35 },
			{ 0, 119, 126, 36 },
			{ 1, 170, 133, 37 },
			{ 1, 209, 100, 38 },
			{ 1, 246, 72, 39 },
			{ 1, 289, 64, 40 },
			{ 1, 312, 89, 41 },
			{ 1, 266, 117, 42 },
			{ 1, 302, 134, 43 },
			{ 1, 349, 126, 44 },
			{ 0, 384, 126, 45 } };
	/**
	 * HelpText feeds DrawHelp on ST_HELP at six lines a page, and AboutText feeds it on ST_ABOUT.
	 * gamename and gameInfo are parallel arrays indexed by index1 on the more-games screen.
	 */
	static String[] HelpText = {
			"\u3010\u6e38\u620f\u80cc\u666f\u3011",
			"\u5fcd\u8005\u9f9f\u5b89\u9038\u751f\u6d3b\u7740\uff0c\u8fd9\u4e2a\u65f6\u5019\u4e00\u53ea\u90aa\u6076\u7684\u624b",
			"\u6b63\u5728\u6084\u65e0\u58f0\u606f\u7684\u5c06\u5fcd\u8005\u9f9f\u4eec\u6162\u6162\u5730\u63a8\u5411\u65e0\u5e95",
			"\u7684\u6df1\u6e0a\u4e4b\u4e2d\u2026\u2026", "\u3010\u6e38\u620f\u89c4\u5219\u3011",
			"\u6bcf\u5173\u7684\u654c\u4eba\u5168\u90e8\u6d88\u706d\u540e\u624d\u80fd\u8fdb\u5165\u4e0b\u4e00\u5173\u5361\u3002",
			"\uff30\uff33\uff1a\u65e0\u654c\u6218\u8f66\u80fd\u91cf\u8017\u5c3d\u540e\u9700\u91cd\u65b0\u8d2d",
			"\u4e70\u65b9\u80fd\u4f7f\u7528\u3002", "\u3010\u64cd\u4f5c\u8bf4\u660e\u3011\u3000",
			"\u865a\u62df\u65b9\u5411\u952e\u5de6", "\u4eba\u7269\u5411\u5de6\u79fb\u52a8",
			"\u865a\u62df\u65b9\u5411\u952e\u53f3:", "\u4eba\u7269\u5411\u53f3\u79fb\u52a8",
			"\u865a\u62df\u65b9\u5411\u952e\u4e0a:", "\u4eba\u7269\u5411\u4e0a\u79fb\u52a8",
			"\u865a\u62df\u65b9\u5411\u952e\u4e0b:", "\u4eba\u7269\u5411\u4e0b\u79fb\u52a8",
			"\u70b9\u51fb\u56fe\u6807", "\u4f7f\u7528\u65cb\u98ce\u65a9\u6280\u80fd", "\u70b9\u51fb\u56fe\u6807",
			"\u5207\u6362\u6b66\u5668", "\u70b9\u51fb\u56fe\u6807", "\u653b\u51fb/\u786e\u5b9a\u9009\u62e9",
			"\u70b9\u51fb\u56fe\u6807", "\u9a91\u6218\u8f66/\u666e\u901a\u72b6\u6001\u5207\u6362",
			"\u70b9\u51fb\u56fe\u6807", "\u8fdb\u5165\u83dc\u5355", "\u70b9\u51fb\u56fe\u6807",
			"\u8fdb\u5165\u5c5e\u6027\u83dc\u5355", "\u70b9\u51fb\u56fe\u6807",
			"\u4f7f\u7528\u9707\u5730\u6280\u80fd", "\u70b9\u51fb\u56fe\u6807",
			"\u4f7f\u7528\u5168\u5c4f\u5fc5\u6740" },
			AboutText = { "\u5f00\u53d1\u5546\uff1a", "示例游戏工作室",
					"\u5ba2\u670d\u7535\u8bdd", "000-00000000",
					"\u5ba2\u670d\u90ae\u7bb1", "service@mail.example" },
			gamename = { "\u6697\u9ed1\u7834\u574f-\u9b54\u795e\u4f20\u8bf4",
					"\u53f0\u7403\u9ad8\u624b-\u82b1\u5f0f\u7ade\u6807\u8d5b",
					"\u62f3\u738b2009-\u5357\u62f3\u5317\u817f" },
			gameInfo = {
					"\u672a\u77e5\u547d\u8fd0\uff0c\u795e\u79d8\u7f8e\u5973\uff0c\u6fc0\u723d\u6253\u6597\uff0c\u5168\u65b0\u6362\u88c5\uff0c\u6b66\u5668\u953b\u9020\u3001\u9b54\u7269\u6536\u96c6\u5c3d\u5728\u5176\u4e2d\u3002",
					"\u53f0\u7403\u9ad8\u624b\uff0c\u9ad8\u624b\u4e4b\u95f4\u7684\u5bf9\u51b3",
					"\u8c6a\u60c5\u4e07\u4e08\uff0c\u5357\u5317\u529f\u592b\u5c3d\u5728\u96f7\u9706\u4e4b\u95f4" };
	/** 各关卡解锁状态 */
	public static byte[] RankState = new byte[7];
	static int CurVol;
	static int MaxVol; // 最大音量
	static final byte ROW_MAX = 2;
	static final byte ROW_NUMBER = 6;
	/**
	 * Holder of this view's surface. The constructor registers this view as its callback.
	 */
	private SurfaceHolder sfh;
	/**
	 * Shared paint. drawCleanScreen and pauseDraw change its colour, style and alignment, and
	 * drawAll passes it to Tools.drawMe, so settings left on it carry into later drawing.
	 */
	private Paint paint;
	Engine engine;
	GameRole gameRole;
	Sound sound;
	Map map;
	Effect effect;
	Message msg;
	// 触屏区域数据
	static int[][] TouchData = {
			{ 0, SCREEN_HEIGHT, 70, 50, -1 },
			{ 410, SCREEN_HEIGHT, 70, 50, -1 },
			{ 0, SCREEN_HEIGHT, SCREEN_WIDTH, SCREEN_HEIGHT, 11, 22 },
			{ 90, SCREEN_HEIGHT, 60, 60, -21 },
			{ 340, SCREEN_HEIGHT, 60, 60, -21 },
			{ 180, 310, 120, 60, -21 },
			{ 155, 270, 63, 40, 28, 29 },
			{ 260, 270, 60, 40, 28, 29 },
			{ 245, 80, 80, 30, -5 },
			{ 245, 125, 80, 30, -5 },
			{ 245, 170, 80, 30, -5 },
			{ 324, 53, 105, 28, -2 },
			{ 51, 196, 45, 32, -3 },
			{ 51, 268, 45, 32, -3 },
			{ 18, 228, 32, 45, -3 },
			{ 102, 228, 32, 45, -3 },
			{ 388, 264, 85, 85, -3 },
			{ 188, 319, 30, 30, -21 },
			{ 262, 319, 30, 30, -21 },
			{ 0, 180, 60, 60, -5 },
			{ 420, 180, 60, 60, -5 },
			{ 319, 309, 68, 60, 26 },
			{ 334, 244, 67, 55, 26 },
			{ 419, 216, 59, 52, 26 },
			{ 1, 112, 50, 54, 26 },
			{ 62, 112, 55, 55, 26 },
			{ 418, 99, 59, 43, 26 },
			{ 418, 155, 59, 46, 26 },
			{ 405, 326, 66, 83, 26 },
			{ 0, SCREEN_HEIGHT, SCREEN_WIDTH, SCREEN_HEIGHT, -10 },
			{ 161, 106, 160, 31, -2 },
			{ 43, 73, 54, 30, -2 },
			{ 29, 156, 34, 52, -21 },
			{ 126, 155, 35, 52, -21 },
			{ 82, 82, 148, 35, -6 },
			{ 66, 214, 44, 44, -21 },
			{ 67, 297, 46, 31, -21 },
			{ 11, 265, 45, 46, -21 },
			{ 119, 262, 43, 46, -21 },
			{ 181, 258, 38, 25, -21, -21 },
			{ 250, 258, 38, 25, -21, -21 },
			{ 209, 156, 80, 20, -20 },
			{ 132, 170, 58, 45, 15 },
			{ 297, 170, 58, 45, 15 } };
	int pages;
	/**
	 * Frame counter of the setInfo message box. paint advances it and ends the box at 30.
	 */
	private byte infoIndex;
	int startIndex;
	int start;
	/**
	 * First line index and page count worked out by DrawHelp for the current page.
	 */
	short g_start, g_pages;
	/**
	 * Lines of the current message box, 12 characters each, built by setInfo.
	 */
	private String[] info;
	private boolean isInfo;
	boolean isWd;
	/**
	 * drawMax records how many objects the last drawAll rendered.
	 */
	static int drawMax, drawMenuIndex;

	byte seleIndex, COL_MAX;
	boolean isTouch_key;
	byte csIndex;

	byte ranLoad;
	/**
	 * Step number handed to engine.initGame while loading. It also moves the loading vehicle 28 px
	 * per step.
	 */
	byte loadIndex;
	/**
	 * Selected entry inside the current prop-menu tab: 0 to 3 on the weapon tab, 0 to 7 on the
	 * shop tab.
	 */
	byte propIndex;
	/**
	 * Selected main-menu row, 0 to 6. MenuKeypress wraps it and DrawMenu highlights it.
	 */
	byte menuIndex;
	byte midIndex;
	/**
	 * Frames since the more-games screen last advanced. The red bar is twice this wide, and after
	 * 51 frames the next game is shown.
	 */
	byte moreTimeIndex;
	int shopIndex;
	boolean talkkeyPressed;
	/**
	 * Row order used by drawopen1 when it slides the seven menu entries in. Identity order makes
	 * the rows match DrawMenu.
	 */
	int[] menumotion = { 0, 1, 2, 3, 4, 5, 6 };
	/**
	 * Soft-key labels. The Canvas overload of DrawKeyInfo indexes KeyInfo with a bounds check; the
	 * two-int overload indexes keyInfo.
	 */
	String[] KeyInfo = { "确定", "返回", "是", "否", "购买", "" };
	String[] keyInfo = { "确定", "返回", "是", "否", "购买" };

	/**
	 * Rectangle recorded by getKeyRect from successive taps and shown by drawKeyRect.
	 */
	int krX, krY, krW, krH;
	byte[] free_fish = new byte[3];
	short[][] map_Data = new short[45][4];
	short[][] map_Data1 = new short[3][45];
	/**
	 * Selected game on the more-games screen, kept within gamename by moreGameCtrl and
	 * moreGameDraw.
	 */
	int index1;
	short daoType;
	boolean changeRankToMenu;
	boolean[] initteach = new boolean[2];
	/**
	 * TouchData row hit at ACTION_DOWN, or -1 after release. drawkey uses it to show pressed
	 * button images.
	 */
	int DownTouchID = -1;
	int UpTouchID = -1;
	int TouchMoveX = -1;
	int TouchMoveY = -1;
	int _seleIndex = -1;
	/**
	 * Five flags for up, down, left, right and OK. TouchEvent sets them and onTouchEvent clears
	 * them on release.
	 */
	byte[] keyData = new byte[5];
	/**
	 * Latest touch point in layout coordinates, written by onTouchEvent.
	 */
	public static int[] getXY = new int[2];
	int charIndex, endIndex;
	//屏幕触摸变量
	public int[] _getXY = new int[2];
	static int currentVol = 5;
	/**
	 * Fed every event by onTouch. Its callbacks below all return false, so touch handling happens
	 * in onTouchEvent.
	 */
	private GestureDetector detector;
	/**
	 * Drawing thread created anew in each surfaceCreated and flagged off in surfaceDestroyed.
	 */
	private DrawThread dt;
	/**
	 * Frame counter of the square-wipe transition in drawPassEffect: frames 0 to 8 draw squares,
	 * frame 9 picks the next screen.
	 */
	byte fangkuaiguoduIndex;
	String speaker;
	String passStr;
	static byte alfIndex;
	/**
	 * Text-reveal counters of the prop-menu descriptions. PropMenuKeyPress zeroes all of them
	 * after a key.
	 */
	int charIndex1;
	int charIndex2;
	int charIndex3;
	int charIndex4;
	int charIndex5;
	int charIndex6;
	int charIndex7;
	int charIndex8;
	int charIndex9;
	boolean IsOpenSound;
	/**
	 * Offset of the joystick knob, kept within -20 to 20 in steps of 5 by playKey.
	 */
	static int touch_keyX, touch_keyY;
	/**
	 * State of getKeyRect: 0 clears, 1 records a start point, 2 records a size.
	 */
	byte touchTrn = 0;
	Bitmap logo;

	public GCanvas(Context context) throws IOException {
		super(context);
		// me and res are static, so later code reaches them without a reference to this view.
		me = this;
		res = getResources();
		engine = new Engine();
		gameRole = new GameRole();
		effect = new Effect();
		msg = new Message();
		sound = new Sound(context);
		map = new Map();
		this.sfh = this.getHolder();
		this.sfh.addCallback(this);
		this.paint = new Paint();
		this.paint.setColor(Color.RED);
		this.paint.setAntiAlias(true);
		// This view is the gesture listener. onTouch only forwards events to the detector.
		this.detector = new GestureDetector(this);
		this.setKeepScreenOn(true);
		this.setFocusable(true);
		this.setLongClickable(true);
		this.setOnTouchListener(this);
		this.detector.setIsLongpressEnabled(true);
		// Dividing by 1.0f forces float division. For an 800 by 480 screen the factors are about
		// 1.667 and 1.5; integer division would have truncated the first to 1.
		scaleWidthPercent = GMIDlet.screenWidth / 1.0f / SCREEN_WIDTH;
		scaleHeightPercent = GMIDlet.screenHeight / 1.0f / SCREEN_HEIGHT;
		COL_MAX = 22;
		// Loads any save into the engine, role and Message statics before the menu appears. Both
		// results are ignored here; a missing file just leaves the defaults.
		readDB();
		readSMS();
		seleIndex = 0;// 初始

		// Only the first 20 of the 45 entries of row 0 are set to -1.
		for (int i = 0; i < 20; i++) {
			map_Data1[0][i] = -1;
		}
		// Preloads every image listed in Tools.FILESNAME so drawing later does not stall on first
		// use.
		for (int i = 0; i < Tools.FILESNAME.length; i++) {
			Tools.getImage(i);
		}
	}

  

  /**
   * Draws one ST_LOAD frame and advances loading by one step. When engine.initGame reports the
   * step finished, it resets loadIndex, picks a new tip and moves to the intro story for rank 0 or
   * to the opening wipe for later ranks; otherwise loadIndex grows by one for the next frame.
   */
  private void DrawLoad(Canvas canvas, Paint paint) throws IOException {
	  String[] arrLoadInfo= new String[2];
		Map.setOff(0, 0);
	    // -16777216 is 0xFF000000, opaque black. drawCleanScreen paints it straight onto the
	    // canvas, beneath everything queued afterwards.
	    drawCleanScreen(canvas, -16777216, paint);
	    switch (LoadInfo) {
	    case 0:
	    	arrLoadInfo[0] = "\u6700\u5f3a\u7684\u6b66\u5668\uff0c\u8d85\u5e05\u8d85\u723d\uff0c\u5728\u6b66\u5668\u754c\u9762\u88c5\u5907\u4e0a\u5427";
	    	arrLoadInfo[1] = "";
	        break;
	    case 1:
	    	arrLoadInfo[0] = "\u8d2d\u4e70\u5546\u57ce\u4e2d\u7684\u529f\u80fd\u53ef\u4ee5\u73a9\u7684\u66f4\u52a0\u723d\u5feb";
	        arrLoadInfo[1] = "";
	        break;
	    case 2:
	    	arrLoadInfo[0] = "\u89c9\u5f97\u5347\u7ea7\u53d8\u6162\u4e86\uff1f\u76f4\u63a5\u63d0\u5347\uff15\u7ea7\u5427";
	        arrLoadInfo[1] = "";
	        break;
	    case 3:
	    	arrLoadInfo[0] = "\u70b9\u51fb\u6218\u8f66\u56fe\u6807\u6362\u4e0a\u9177\u5e05\u7684\u65e0\u654c\u6218\u8f66";
	        arrLoadInfo[1] = "";
	        break;
	    case 4:
	    	arrLoadInfo[0] = "\u5173\u95ed\u6e38\u620f\u97f3\u4e50\u53ef\u4ee5\u4f7f\u5f97\u6e38\u620f\u66f4\u6d41\u7545";
	        arrLoadInfo[1] = "";
	        break;
	      default:
	    	  arrLoadInfo[0] = "";
		    	arrLoadInfo[1] = "";
	        break;
	    }
	    Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 235, 480, 20,
	        true, 0, -11383213, 0);
	    // The vehicle moves 28 px per loading step from x -80: step 0 is at -80, step 5 at 60,
	    // step 10 at 200.
	    short x = (short)((loadIndex *28) - 80 + Tools.setOffX);
	    short y = (short)(Tools.setOffY + 250);
	    // The vehicle frame follows gameTime % 3, and phase 1 lifts it 57 px instead of 53 so it
	    // bounces.
	    Tools.DrawFrame_B(canvas, Tools.IMG_DFQ_MOTO, engine.DfqMotoFrame,engine.DfqMotoClip, x, y -
	                  (gameTime % 3 == 1 ? 57 : 53), gameTime % 3, 0,1);
	    // Exhaust puffs cycle on gameTime % 4. Phases 0, 1 and 2 draw two puffs 60 px apart from
	    // smaller clips of IMG_FOGEFT; phase 3 draws none.
	    if (gameTime % 4 == 0) {
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22, y, 0, 0, 27, 14,
	                      Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1);
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22 + 60, y + 2, 0, 0,
	                      27, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1);
	    }
	    else if (gameTime % 4 == 1) {
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22, y, 0, 14, 22, 12, Tools.LEFT_BOTTOM,
	                      Tools.TRANS_NONE, 1);
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22 + 60, y + 2, 0, 14,
	                      22, 12, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1);
	    }
	    else if (gameTime % 4 == 2) {
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22, y, 22, 14, 12, 9, Tools.LEFT_BOTTOM,
	                      Tools.TRANS_NONE, 1);
	      Tools.addObject(Tools.IMG_FOGEFT, x - 22 + 60, y + 2,22, 14, 12, 9,
	                      Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1);
	    }
	    
	    // A header line plus two tip lines at y 280, 300 and 316. The second tip line is empty in
	    // every case above.
	    Tools.addObject(Tools.TYPE_STRING, 20, "\u5c0f\u63d0\u793a\uff1a", Tools.setOffX + 20, Tools.setOffY + 320 -40, 0, 0xffffffff, 2);
	    Tools.addObject(Tools.TYPE_STRING, 20, arrLoadInfo[0], Tools.setOffX + 35, Tools.setOffY + 320 -20, 0, 0xffffffff, 2);
	    Tools.addObject(Tools.TYPE_STRING, 20, arrLoadInfo[1], Tools.setOffX + 20, Tools.setOffY + 320 -4, 2, 0xffffffff, 2);


	    // initGame is called with the step count every frame, so loading is spread over frames
	    // instead of blocking one paint.
	    if (engine.initGame(loadIndex)) {
	      loadIndex = 0;
	      // % 5 keeps the next tip within the cases 0 to 4 when NextInt returns a non-negative
	      // value.
	      LoadInfo = (byte) (Tools.NextInt(100) % 5);
	      // Rank 0 first prepares the story text that DrawStartInfo types out; other ranks go
	      // straight to the wipe in DrawStartEff.
	      if (engine.gameRank == 0) {
	        engine.getChangeString(
	            "\u90fd\u5e02\u7684\u4e0b\u6c34\u9053\u4f4f\u7740\u4e00\u7fa4\u795e\u79d8\u7684\u5fcd\u8005\u9f9f\uff0c\u6bcf\u5f53\u90aa\u6076\u7684\u529b\u91cf\u51fa\u73b0\u7684\u65f6\u5019\uff0c\u4ed6\u4eec\u5c31\u4f1a\u594b\u8d77\u6297\u4e89\u2026\u2026");
	        setST(ST_STARTINFO);
	      }
	      else {
	        setST(ST_OPENEFT);
	      }
	    }
	    else {
	      loadIndex++;
	    }

		
	}

  // Returns the index of the touched area, or -719 when nothing was hit.
  private int HitTouch(int x,int y) {
    // Rows are scanned in TouchData order and the first match returns, so an earlier row wins
    // where areas overlap.
    int p;
    for (int i = 0;i<TouchData.length;i++) {
      // Column 4 set to -1 marks the soft-key rows 0 and 1, which count outside play only.
      if (TouchData[i][4] == -1 && gameStatus != ST_PLAY) {
        // When engine.talkIsOpen is true, reaching these rows fires KEY_OK without a hit test, and
        // the scan carries on.
        if (i == 28 && engine.AsideTalkKeyflag != 0 ||
            engine.talkIsOpen) {
			try {
				keyPressed(KEY_OK);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        else {
          // Tools.hit tests a 1 by 1 box at the touch point against the row's x, y, width and
          // height.
          if (Tools.hit(x, y, 1, 1, TouchData[i][0], TouchData[i][1],
              TouchData[i][2], TouchData[i][3])) {return i;}
        }
      }
      else if (TouchData[i][4] == -2 && (gameStatus == ST_MENU || gameStatus == ST_MIDMENU || gameStatus == ST_PROPMENU)) {
        // Column 4 set to -2 marks the menu rows. On these menus a first tap moves the selection
        // and a tap on the already selected item returns the row index, which TouchEvent turns
        // into a confirm.
        _seleIndex = -1;
        // Main menu: seven 105 by 28 areas at x 344, 40 px apart from y 53. A tap on row 2 when
        // menuIndex is 0 only selects it; a second tap returns i.
        if (gameStatus == ST_MENU) {
          for (p = 0; p < 7; p++) {
            if (Tools.hit(x, y, 1, 1, 344, 53 + 40 * p, 105, 28)) {
              if (menuIndex == p) {return i;}
              menuIndex = (byte) p;
              continue;
            }
          }
        }
        else if (gameStatus == ST_MIDMENU) {
          // Mid menu: five 160 by 31 areas at x 161, 46 px apart from y 106, selecting through the
          // shared index.
          for (p = 0; p < 5; p++) {
            if (Tools.hit(x, y, 1, 1, 161, 106 + 46 * p, 160,
                          31)) {
              if (index == p) {return i;}
              index = p;
              continue;
            }
          }
        }
        else if (gameStatus == ST_PROPMENU) {
          // Prop menu: four tabs 59 px apart from x 44. Switching tab resets propIndex to 0; a tap
          // on the current tab does nothing.
          for (p = 0; p < 4; p++) {
            if (Tools.hit(x, y, 1,1, p * 59 + 44, 72, 49,
                          30)) {
              if (index == p) {continue;}
              index = p;
              propIndex = 0;
              continue;
            }
          }
          // Shop tab: eight items in two columns of four. Item p sits at x 82 + 169 * (p / 4), y
          // 122 + 40 * (p % 4), so p = 5 is at 251, 162.
          if (index == 3 && gameStatus == ST_PROPMENU) {
            for (p = 0; p < 8; p++) {
              if (Tools.hit(x, y, 1, 1,  82 + 169 * (p / 4), 122 + 40 * (p % 4), 148,
                            35)) {
                if (propIndex == p) {return i;}
                propIndex = (byte) p;
              }
            }
          }
          // Weapon tab arrows return the ids 32 and 33, which TouchEvent maps to KEY_UP and
          // KEY_DOWN to step through weapons.
          if (index == 1) {
            if (Tools.hit(x,y,1,1,29,156,34,52)) { return 32; }
            else if (Tools.hit(x,y,1,1,126,155,35,52)) { return 33; }
          }
        }
      }
      else if (TouchData[i][4] == -10 && gameStatus == ST_PLAY) {
        // Row 29 spans the whole screen and counts during play only while an aside or talk is
        // open, so a tap anywhere sends KEY_OK through TouchEvent.
        if (gameStatus == ST_PLAY && (engine.AsideTalkKeyflag != 0 || engine.talkIsOpen)) { return i; }
      }
      else if (gameStatus == ST_SETUP && TouchData[i][4] == -20) {
        // Setup screen: two buttons 40 px apart from row 41's box. The first tap moves index and a
        // tap on the selected one returns the row.
        for (p = 0; p < 2; p++) {
          if (Tools.hit(x, y, 1, 1, TouchData[i][0],TouchData[i][1] + p * 40, TouchData[i][2],
                        TouchData[i][3])) {
            if (p == index) {return i;}
            index = p;
          }
        }
      }
      else {
        // Other rows list the gameStatus values they respond to from column 4 onward. Row 6, {155,
        // 270, 63, 40, 28, 29}, responds on ST_HELP and ST_ABOUT.
        for (int s = 4; s < TouchData[i].length; s++) {
          if (TouchData[i][s] == gameStatus &&
              Tools.hit(x, y, 1, 1, TouchData[i][0], TouchData[i][1],
                        TouchData[i][2], TouchData[i][3])) {
            // The two play buttons in rows 21 and 22 are ignored until engine.showKeyTime exceeds
            // 2.
            if (i == 21 || i == 22) {
              if (engine.showKeyTime > 2) {
                return i;
              }
            }
            else {return i; }
          }
        }
      }
    }
    // Sentinel for "no area"; onTouchEvent fires TouchEvent only when the down and up results
    // agree.
    return -719;
  }

  /**
   * Turns a TouchData row index from HitTouch into a keyPressed call, so touch input goes through
   * the same per-screen handlers as hardware keys.
   */
  private void TouchEvent(int touchId) throws IOException {

    // Rows 12 to 16 also raise the matching keyData flag; onTouchEvent clears the flags and
    // releases the keys when the finger lifts.
    switch (touchId) {
     case 12:
      keyData[0] = 1;
      keyPressed(KEY_UP);
      break;
    case 13:
      keyData[1] = 1;
      keyPressed(KEY_DOWN);
      break;

    case 14:

      keyData[2] = 1;
      keyPressed(KEY_LEFT);
      break;
    case 15:
      keyData[3] = 1;
      keyPressed(KEY_RIGHT);
      break;
    case 16:
      keyData[4] = 1;
      keyPressed(KEY_OK);
      break;
    // Rows 0 and 1 act as left and right soft keys, except during play where the engine buttons
    // take over.
    case 0:
      if (gameStatus != ST_PLAY) {
        keyPressed(KEY_LS);
      }
      break;
    case 1:
      if (gameStatus != ST_PLAY) {
        keyPressed(KEY_RS);
      }
      break;
    case 23:
      keyPressed(KEY_POUND);
      break;
    case 29:
      keyPressed(KEY_OK);
      break;
    case 19:

      keyPressed(KEY_LS);
      break;

    case 41:
      keyPressed(KEY_LS);
      break;
    case 20:
      keyPressed(KEY_RS);
      break;
    case 26:
      keyPressed(KEY_RS);
      break;
    case 27:
      keyPressed(KEY_LS);
      break;
    case 42:
      keyPressed(KEY_LEFT);
      break;

    case 5:
      keyPressed(KEY_OK);
      break;

    case 25:
      keyPressed(KEY_7);
      break;
    case 24:
      keyPressed(KEY_1);
      break;
    case 22:
      keyPressed(KEY_0);
      break;
    case 21:
      keyPressed(KEY_STAR);

      break;
    case 3:
    case 39:
      keyPressed(KEY_LEFT);
      break;
    case 6:
      keyPressed(KEY_LEFT);

      break;
    case 4:
    case 40:
      keyPressed(KEY_RIGHT);
      break;
    case 7:
      keyPressed(KEY_RIGHT);

      break;
    case 2:
    case 11:
    case 30:
    case 31:
      keyPressed(KEY_OK);
      break;
    case 28:
      keyPressed(KEY_OK);
      break;
    case 18:
      keyPressed(KEY_POUND);

      break;
    case 43:

      keyPressed(KEY_RIGHT);
      break;
    case 32:
      keyPressed(KEY_UP);
      break;
    case 33:
      keyPressed(KEY_DOWN);
      break;
    // Rows 8 to 10 set the shared index directly and send no key.
    case 8:
    	index = 0;
      break;
    case 9:
    	index = 1;
      break;
    case 10:
    	index = 2;
      break;
    default:

      break;
    }

  }

  /**
   * Cuts text into pieces of lineLength characters. 25 characters with lineLength 10 gives 3
   * pieces: 0 to 10, 10 to 20 and 20 to 25. Empty text gives an empty array, and a lineLength of 0
   * throws ArithmeticException.
   */
  public static String[] changeString(String text, int lineLength) {
    int l = text.length();
    // Ceiling division: (25 + 9) / 10 = 3. The byte cast holds up to 127 pieces.
    byte loop = (byte) ( (l + lineLength - 1) / lineLength);
    String[] str = new String[loop];
    for (int i = 0; i < loop; i++) {
      str[i] = text.substring(i * lineLength, Math.min(i * lineLength + lineLength, l));
    }
    return str;
  }

  /**
   * Exit prompt keys: right soft key returns to the screen that opened it, left soft key ends the
   * app.
   */
  private void ctrlQuit(int p) {
    switch (p) {
      case -7:
        setST(lastStatus);
        break;
      case -6:
        GMIDlet.quitApp();
        break;
      default:
        break;
    }
  }


  /**
   * Sound prompt keys on ST_ISSOUND or ST_SETUP. OK, left soft key or 53 (KEY_5) start the music;
   * right soft key mutes through volume 0. Both then go to ST_OPEN from the prompt, or back to
   * lastStatus from setup.
   */
  private void ctrlSound(int p) {
	Log.i("zx", "ctrlSound");
    switch (p) {
      case -5:
      case -6:
      case 53:
        Sound.playmusic(R.raw.music1, true);
        
        Sound.isPlayBG = true;
        if (gameStatus == ST_ISSOUND) {
          setST(ST_OPEN);
        }
        else if (gameStatus == ST_SETUP) {
          setST(lastStatus);
          Log.i("zx", "\u5f00\u542f\u97f3\u4e50\uff1f");
        }

        break;
      case -7:
        Sound.setVolume(0);
        Sound.isPlayBG = false;
        if (gameStatus == ST_ISSOUND) {
          setST(ST_OPEN);

        }
        else if (gameStatus == ST_SETUP) {

          setST(lastStatus);
          Log.i("zx", "\u5f00\u542f\u97f3\u4e50\uff1f1");
        }
        break;
      default:
        break;
    }

  }


  /**
   * One frame of ST_CP. setST left index at 0, so ++index reaches 1 on the first frame: the music
   * choice from GMIDlet is applied and the opening screen starts.
   */
  private void drawCP(Canvas c,Paint p) {
	  
    drawCleanScreen(c,-16777216, p);

    if (++index >= 1) {
    	if(GMIDlet.isMusicEnabled()) {
    		Sound.playmusic(R.raw.music1, true);
    		Sound.isPlayBG = true;
            Sound.isPlayEffect = true;
	    } else {
	    	Sound.setVolume(0);
	        Sound.isPlayBG = false;
	        Sound.isPlayEffect = false;
	        
	    }
      setST(ST_OPEN);
      

    }
  }

  /**
   * First screen after start-up: one white frame, then ST_CP. The start chain is ST_SP, ST_CP,
   * ST_OPEN, ST_MENU.
   */
  private void drawSP(Canvas c, Paint p) {
    drawCleanScreen(c, -1, p);
    if (++index >= 1) {
      setST(ST_CP);
    }
  }

  /**
   * Vehicle offer panel. Coming from play it overlays the running game and blinks an equip prompt
   * once Message.pay3 is set; from elsewhere it draws the prop menu behind it with the shop tab
   * and entry 2 forced.
   */
  public void DrawBuyChe(Canvas c) {
    if (lastStatus == ST_PLAY) {
      engine.DrawGame(c);

      // The two string colours alternate on gameTime % 3 to make the prompt flash.
      if (Message.pay3) {
        if (gameTime % 3 != 0) {
            Tools.addObject(Tools.TYPE_STRING, 20, "\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 180,
                            Tools.setOffY + 320 - 5, 0, -16711681,3000);
          }
        else {
            Tools.addObject(Tools.TYPE_STRING, 20, "\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 180,
                            Tools.setOffY + 320 - 5, 0, -16746633,3000);
          }
      }
    }
    else {
      index = 3;
      propIndex = 2;
      DrawPropMenu( c);
    }
    // An outer and an inner rectangle at level 2000 form the framed panel; the text at 2001 sorts
    // above it.
    Tools.addObject(Tools.TYPE_RECT, Tools.setOffX,
                    Tools.setOffY + 320 - 90 - 20, 480, 110, true, 0,
                    -16754504,2000);
    Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2,
                    Tools.setOffY + 320 - 87 - 20, 476, 106, true, 0,
                    -16250872,2000);
    
    Tools.addObject(Tools.TYPE_STRING, 20, "\u4e00\u8f86\u597d\u7684\u5ea7\u9a7e\uff0c\u53ef\u4ee5\u4f53\u73b0",
            Tools.setOffX + 120, Tools.setOffY + 240 - 3, 0, -3739591,2001);
    Tools.addObject(Tools.TYPE_STRING, 20, "\u7537\u513f\u8c6a\u60c5\uff01\u8d85\u723d\u7684\u653b\u51fb\u8ba9",
            Tools.setOffX + 120, Tools.setOffY + 260, 0, -3739591,2001);
    Tools.addObject(Tools.TYPE_STRING, 20, "\u4f60\u4f53\u9a8c\u79d2\u6740\u7684\u5feb\u611f\uff01",
            Tools.setOffX + 120, Tools.setOffY + 280 + 3, 0, -3739591,2001);

    DrawKeyInfo("\u786e\u5b9a", "\u8fd4\u56de",-1118482,2000);
    // index counts frames up to 100 and feeds the index > 10 guard in keyPressed, so a key held
    // over from the previous screen cannot confirm at once.
    index++;
    if (index > 100) {
      index = 100;
    }
  }
  /**
   * Weapon offer panel. Over the running game it flashes a prompt via drawImgChar; otherwise it
   * draws the prop menu shop tab with entry 0 behind the panel.
   */
  public void DrawBuyDao(Canvas c) {
    if (lastStatus == ST_PLAY) {
      engine.DrawGame(c);

      
      if (gameTime % 3 != 0) {
    	  drawImgChar("\u70b9\u51fb\u786e\u8ba4\u88c5\u5907", Tools.setOffX + 207,
                  Tools.setOffY + 320 - 8, 3000);
          }
      
    }
    else {
      index = 3;
      propIndex = 0;
      DrawPropMenu(c);

    }
    // Framed panel 90 px tall at the bottom, with the text at level 2001 above it.
    Tools.addObject(Tools.TYPE_RECT,Tools.setOffX,
                    Tools.setOffY + 320 - 90, 480, 90, true, 0,
                    -16754504,2000);
    Tools.addObject(Tools.TYPE_RECT,Tools.setOffX + 2,
                    Tools.setOffY + 320 - 87, 476, 86, true, 0,
                    -16250872,2000);
    Tools.addObject(Tools.TYPE_STRING, 20, "\u795e\u5668\uff01\u8d85\u70ab\u7684\u9020\u578b\uff01\u8d85\u5f3a\u7684\u653b\u51fb\uff01\u8d85\u9ad8\u7684\u66b4\u51fb\uff01\u4e00",
    		  Tools.setOffX + 0 + 15,Tools.setOffY + 258, 0, -3739591, 2001);
    Tools.addObject(Tools.TYPE_STRING, 20, "\u52b3\u6c38\u9038\uff0c\u901a\u5173\u5fc5\u5907\uff01",
    		  Tools.setOffX + 0 + 15 + 140,Tools.setOffY + 281, 0, -3739591, 2001);
    DrawKeyInfo("\u786e\u5b9a", "\u8fd4\u56de",-1118482,2000);
    // Frame counter for the index > 10 guard that ST_BUYDAO key handling checks, capped at 100.
    index++;
    if (index > 100) {
      index = 100;
    }
  }





  /**
   * Queues strText as lines of ifShadow characters, each strLeading below the last, and returns
   * the line count. 25 characters with ifShadow 10 queues three lines at Y, Y + strLeading and Y +
   * 2 * strLeading and returns 3.
   */
  public static int drawString(String strText, int X, int Y, int strLeading,
          int strFontColor, int strFontOrFrameColor, int ifShadow, int strFontSize) {
	int currStartCursor = 0;
	// The ifShadow argument serves as the number of characters per line.
	int maxCharPerLine = ifShadow;
	int currLength = 0;
	int currLine = Y;
	int linecount = 0;
	int currStrLen = strText.length();
	// do-while, so an empty string still queues one empty line and returns 1.
	do {
		currLength = Math.min(currStartCursor + maxCharPerLine, currStrLen);
		Tools.addObject(Tools.TYPE_STRING, 20, strText.substring(currStartCursor, currLength),
	                      X, currLine,
	                      strFontSize,strFontColor,strFontOrFrameColor);
		currStartCursor = currLength;
		currLine += strLeading;
		linecount++;
	} while (currLength < currStrLen);
	return linecount;

	}
      



  /**
   * Virtual joystick around the point 80, 240, called on each move during play. It presses one
   * direction at a time, releases the others, and slides the knob offset toward the drag.
   */
  private void playKey() {
    if (isKey) {
      // The first four checks clear the latch when the drag crosses the centre against the held
      // direction: centre the knob, release every key, and let the code below press the new
      // direction.
      if (getXY[0] - 80 > 0 && _getXY[0] == -1) {
        _getXY[0] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[0] - 80 < 0 && _getXY[0] == 1) {
        _getXY[0] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[1] - 240 > 0 && _getXY[1] == 1) {
        _getXY[1] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }
      if (getXY[1] - 240 < 0 && _getXY[1] == -1) {
        _getXY[1] = 0;
        touch_keyX = 0;
        touch_keyY = 0;
        reAllKey();
      }

      // The larger of the x and y distance from 80, 240 picks the axis. A drag to 130, 250 has 50
      // against 10, so it is horizontal and presses KEY_RIGHT.
      if (Math.abs(getXY[0] - 80) > Math.abs(getXY[1] - 240)) {
        touch_keyY = 0;
        // Inside 80 px on the chosen axis only. Beyond that nothing changes and the held key stays
        // down.
        if (getXY[0] > 80 && Math.abs(getXY[0] - 80) < 80) {

          // Pressing happens only when the axis latch is 0, so moving within one direction does
          // not repeat keyPressed.
          if (_getXY[0] == 0) {
            _getXY[0] = 1;
            _getXY[1] = 0;

            keyReleased( KEY_UP);
            keyReleased( KEY_DOWN);
            keyReleased( KEY_LEFT);

            try {
            	keyPressed(KEY_RIGHT);
            } catch (IOException e) {
				e.printStackTrace();
			}

          }
          // The knob moves 5 px per move event, up to 20, in the held direction.
          if (touch_keyX < 20) {
            touch_keyX += 5;
          }

        }
        else if (getXY[0] < 80 && Math.abs(getXY[0] - 80) < 80) {

          if (_getXY[0] == 0) {
            _getXY[0] = -1;
            _getXY[1] = 0;

            keyReleased( KEY_UP);
            keyReleased( KEY_DOWN);
            keyReleased( KEY_RIGHT);

            try {
            	keyPressed(KEY_LEFT);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyX > -20) {
            touch_keyX -= 5;
          }
        }
      }
      else {

        // Vertical branch: y below 240 means up, latched as 1; above 240 means down, latched as
        // -1.
        touch_keyX = 0;
        if (getXY[1] < 240 && Math.abs(getXY[1] - 240) < 80) {

          if (_getXY[1] == 0) {
            _getXY[1] = 1;
            _getXY[0] = 0;

            keyReleased( KEY_DOWN);
            keyReleased( KEY_LEFT);
            keyReleased( KEY_RIGHT);
            try {
            	keyPressed(KEY_UP);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyY > -20) {
            touch_keyY -= 5;
          }

        }
        else if (getXY[1] > 240 && Math.abs(getXY[1] - 240) < 80) {
          if (_getXY[1] == 0) {
            _getXY[1] = -1;
            _getXY[0] = 0;

            keyReleased( KEY_UP);
            keyReleased( KEY_RIGHT);
            keyReleased( KEY_LEFT);
            try{
            keyPressed(KEY_DOWN);
            } catch (IOException e) {
				e.printStackTrace();
			}
          }
          if (touch_keyY < 20) {
            touch_keyY += 5;
          }
        }

      }
    }
  }
  
  /**
   * Makes status current and records the previous one in lastStatus, which help, setup and the
   * exit prompt return to. It also zeroes index and g_temptime, so callers that want a preset
   * index must assign it after setST, as keyPressed does for the shop.
   */
  public static void setST(byte status) {
	  nextStatus = status;
	  // setST to the current status makes lastStatus equal to it, losing the earlier screen.
	  lastStatus = gameStatus;
	  gameStatus = nextStatus;
	  g_temptime = 0;
	  
	  index = 0;
  }


  /**
   * Insertion sort of the draw queue Tools.drawObj by Tools.drawLevel, lowest level first, so
   * higher levels render on top. The strict < keeps queue order among equal levels: levels 2, 0, 1
   * become 0, 1, 2.
   */
  private void sort() {
	  for (int i = 1; i < Tools.max_obj; i++) {
		  if (Tools.drawLevel[Tools.drawObj[i]] < Tools.drawLevel[Tools.drawObj[i - 1]]) {

			  int temp = Tools.drawObj[i];
			  int j = i - 1;
			  // The first shift needs no test, since the outer check already showed drawObj[i - 1]
			  // sorts after temp. It then shifts while temp sorts below drawObj[j].
			  do  {
				  Tools.drawObj[j + 1] = Tools.drawObj[j];
			  } while (--j >= 0 &&
					  (Tools.drawLevel[temp] < Tools.drawLevel[Tools.drawObj[j]]));
			  Tools.drawObj[j + 1] = temp;
		  }
	  }

  }

	/**
	 * 选择场景系统
	 * **/
	public void DrawChangeRank(Canvas canvas){		
 		// Six rank names and six two-line descriptions, read by index 0 to 5.
 		String []rankname={"北区下水道","城市南区","东区大厦","城市西区","中心区下水道","中心大厦"};
 		String[][] RNName={
 			      {"曾经是忍者龟家园，现","在被邪恶忍者占据着。"},
 			      {"混乱的街道，各种邪","恶势力在肆掠。"},
 			      {"曾经的财政大厦，被钢","克占据后作为据点。"},{
 			      "繁华商业街，现在被匹","格怪糟蹋的面目全非。"},{
 			      "通往城市中心区域的近路","，只是其中阻碍重重。"},{
 			      "市政府的所在，钢克","霸占后改为他的老巢。"}															
				};
		drawCleanScreen(canvas, 0xFF000000, paint);		
	    DrawSystemBg();
	    Tools.addObject(Tools.IMG_MENUUI_1,Tools.setOffX,Tools.setOffY,Tools.LEFT_TOP,Tools.TRANS_NONE,0);
	    Tools.addObject(Tools.TYPE_ROUND_RECT, 170, 67, 246-100, 32, 3, 3, true, 0, 0xFF9E6545, 2);
	    // Title strip clipped 24 px per rank from IMG_MENUUI_15.
	    Tools.addObject(Tools.IMG_MENUUI_15,Tools.setOffX+240,Tools.setOffY+69,0, index*24, 134, 24, Tools.HCENTER_TOP, Tools.TRANS_NONE, 3);
	    // Backdrop per rank: 0 and 4, 1 and 3, and 2 and 5 share images. Rank 6 cycles image ids
	    // 213 to 215, changing every 3 frames through gameTime / 3 % 3.
	    switch (index) {
		case 0:
		case 4:	    	
		    Tools.addObject(Tools.IMG_RANKBG_1,Tools.setOffX+64+124, Tools.setOffY+104, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
			break;
		case 1:
		case 3:
			 Tools.addObject(Tools.IMG_RANKBG_0,Tools.setOffX+64+124, Tools.setOffY+104, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
			break;
		case 2:
		case 5:
			  Tools.addObject(Tools.IMG_RANKBG_2,Tools.setOffX+64+124, Tools.setOffY+104, Tools.LEFT_TOP, Tools.TRANS_NONE, 1); 
			break;
		case 6:
			  Tools.addObject(213+(gameTime/3%3),Tools.setOffX+64+124, Tools.setOffY+104, Tools.LEFT_TOP, Tools.TRANS_NONE, 1); 
			break;
		}
	    // A RankState of 0 means locked and draws the lock over the backdrop.
	    if(RankState[index]==0){
	    	 Tools.addObject(Tools.IMG_LOCK,Tools.setOffX+119+124, Tools.setOffY+152, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 2);
	    }
	   
	    Tools.addObject(Tools.IMG_UI_8,Tools.setOffX+28+124, Tools.setOffY+135, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 2);
	    Tools.addObject(Tools.IMG_UI_8,Tools.setOffX+183+124, Tools.setOffY+135, Tools.LEFT_TOP, Tools.TRANS_NONE, 2);

		// Six progress dots 10 px apart from x 209, green for ranks with RankState 1.
		for(int i=0;i<6;i++){
  		 if(i==6){ 			
  			 Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+85+i*10+124, Tools.setOffY+205, 5, 5, true, 0,  gameTime%2==0?0xFFFF00FF:0xFF770077, 3);
  		  }//已完成的关卡为绿色
    		
  		else{
		  	 Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+85+i*10+124, Tools.setOffY+205, 5, 5, true, 0, RankState[i]==1?0xFF00FF00:0xFF000000, 3);
  		    } 		    
  	    } 		 
  		// An 8 by 8 red outline, offset 2 px, frames the selected 5 by 5 dot.
  		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+85+index*10-2+124, Tools.setOffY+205-2,8, 8, false, 0, 0xFFFF0000, 3);
  		//画提示信息框
		DrawUIRect(canvas, 0,Tools.setOffX+27+124, Tools.setOffY+215, 186, 50, (byte)1);
 		// Centred by assuming 15 px per character: 10 characters give x (480 - 150) / 2 = 165.
 		Tools.addObject(Tools.TYPE_STRING, 15, RNName[index][0],Tools.setOffX+(480-RNName[index][0].length()*15)/2, Tools.setOffY+222+18, 0, 0xFFC6F039, 3);
 		Tools.addObject(Tools.TYPE_STRING, 15 ,RNName[index][1],Tools.setOffX+(480-RNName[index][1].length()*15)/2, Tools.setOffY+222+18+20, 0, 0xFFC6F039, 3);
 
 		 // Queued twice, black 1 px lower and right under yellow, to give a shadow, on two of
 		 // three frames.
 		 if(gameTime%3!=0){
		 Tools.addObject(Tools.TYPE_STRING,20,"点击确认进入！",Tools.setOffX+170+10-20,Tools.setOffY+296,0, 0xFF000000,1000);
		 Tools.addObject(Tools.TYPE_STRING,20,"点击确认进入！",Tools.setOffX+170-1+10-20,Tools.setOffY+295,0, 0xFFFFFF00,1000);
		 } 
	}
	
	public void DrawHelp(Canvas canvas,String[] strings,Paint paint){
		// Ten four-value groups handed to Tools.drawnum as its clip table for the page counter.
		int []helpNum={
       		7,  0,  7,  9,
    		14, 0,  7,  9,
    		21, 0,  7,  9,
    		28, 0,  7,  9,
    		35, 0,  7,  9,
    		42, 0,  7,  9,
    		49, 0,  7,  9,
    		56, 0,  7,  9,
    		63, 0,  7,  9,
    		70, 0,  7,  9
	}; 
		drawCleanScreen(canvas, 0xFF000000, paint);			
		Tools.addObject(Tools.IMG_MENUUI_1_0,Tools.setOffX,Tools.setOffY,Tools.LEFT_TOP,Tools.TRANS_NONE, 0);
		Tools.addObject(Tools.IMG_UI_7,Tools.setOffX+76+120,Tools.setOffY+91,0,0,40,29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,2);
		Tools.addObject(Tools.IMG_UI_7,Tools.setOffX+110+120,Tools.setOffY+91,10,0,20,29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,2);
		Tools.addObject(Tools.IMG_UI_7,Tools.setOffX+124+120,Tools.setOffY+91,0,0,40,29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,2);
		if(gameStatus==ST_HELP)
			Tools.addObject(Tools.IMG_MENUSTR,Tools.setOffX+240,Tools.setOffY+68,0,40,105,20,Tools.HCENTER_TOP,Tools.TRANS_NONE,2);
		if(gameStatus==ST_ABOUT)
			Tools.addObject(Tools.IMG_MENUSTR,Tools.setOffX+240,Tools.setOffY+68,0,80,105,20,Tools.HCENTER_TOP,Tools.TRANS_NONE,2);
		DrawUIRect(canvas, 0 ,Tools.setOffX+35,Tools.setOffY+105,400+5,100+25,(byte)2);	
		// Ceiling of the line count over 6: HelpText's 33 lines give 32 / 6 + 1 = 6 pages, and
		// AboutText's 6 lines give 1.
		g_pages=(short)((strings.length-1)/6+1);//总页数
		// Wraps an out-of-range page back in: with 6 pages, 6 becomes 0 and -1 becomes 5.
		if(g_temptime>=g_pages||g_temptime<0)
			g_temptime=(g_temptime+g_pages)%g_pages;
		
		g_start=(short)(g_temptime*6);
		for (short help = 0; help<6; help++) {			

			if (g_start+help < strings.length&&help<6) { 
				Tools.addObject(Tools.TYPE_STRING, 20, strings[g_start+help],Tools.setOffX+3+35, Tools.setOffY+105+help*20+6+14, 0, 0xFFC6F039, 3);
			
				
				if(gameStatus==ST_HELP){  
					if(g_start+help==17)
					Tools.addObject(Tools.IMG_KEY_09,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==19)
					Tools.addObject(Tools.IMG_KEY_05,Tools.setOffX+140+60,Tools.setOffY+110+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==21)
					Tools.addObject(Tools.IMG_KEY_13,Tools.setOffX+140+120,Tools.setOffY+115+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==23)
					Tools.addObject(Tools.IMG_KEY_03,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==25)
					Tools.addObject(Tools.IMG_KEY_15,Tools.setOffX+140+110,Tools.setOffY+110+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==27)
					Tools.addObject(Tools.IMG_KEY_17,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==29)
					Tools.addObject(Tools.IMG_KEY_07,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					 if(g_start+help==31)
					Tools.addObject(Tools.IMG_KEY_11,Tools.setOffX+140+40,Tools.setOffY+115+help*20+6+14,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
					
				}
			}	
		}
		Tools.addObject(Tools.IMG_UI_6,Tools.setOffX+98+120,Tools.setOffY+235,0,0,30,10+0,Tools.LEFT_TOP,Tools.TRANS_NONE,2);
		Tools.addObject(Tools.IMG_UI_6,Tools.setOffX+98+120,Tools.setOffY+235+10,0,22,30,10+0,Tools.LEFT_TOP,Tools.TRANS_NONE,2);
		Tools.addObject(Tools.IMG_UI_6,Tools.setOffX+98+120+13,Tools.setOffY+235,4,0,30,10+0,Tools.LEFT_TOP,Tools.TRANS_NONE,2);
		Tools.addObject(Tools.IMG_UI_6,Tools.setOffX+98+120+13,Tools.setOffY+235+10,4,22,30,10+0,Tools.LEFT_TOP,Tools.TRANS_NONE,2);
	    
		// The left arrow is hidden on the first page and the right arrow on the last.
		if(g_temptime+1!=1)
		Tools.addObject(Tools.IMG_UI_8,Tools.setOffX+71+120,Tools.setOffY+233,Tools.LEFT_TOP,Tools.TRANS_HORIZONTAL,2);
		if(g_temptime+1!=g_pages)
		Tools.addObject(Tools.IMG_UI_8,Tools.setOffX+140+120,Tools.setOffY+233,Tools.LEFT_TOP,Tools.TRANS_NONE,2);
		   
		Tools.addObject(Tools.IMG_NUM,Tools.setOffX+116+120, Tools.setOffY+250, 0, 0,7,9,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,3);
		// Current page, counted from 1, and total pages, drawn with the helpNum clips.
		Tools.drawnum(((short)211),g_temptime+1,Tools.setOffX+110+120,Tools.setOffY+241,helpNum,0,2,0,3);//第几页
		Tools.drawnum(((short)211),g_pages,Tools.setOffX+131+120,Tools.setOffY+241,helpNum,0,2,0,3);//总页数
	}
 
	/**
	 * Draws the setInfo box for infoIndex 1 to 29 as paint advances it. Frames 1 to 3 open from
	 * short lines to a thin bar, 4 to 26 show the full box, and 27 to 29 close it the same way in
	 * reverse.
	 */
	public void DrawInfo(){
		int h = info.length*14+18;
		
		// Cases 0 and 30 draw nothing. paint stops calling at 30, and keyPressed may jump
		// infoIndex to 26 to start the closing frames early.
		switch (infoIndex){
		case 0:
		case 30:
			break;

		case 1:
		case 29:
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160, Tools.setOffX+80, Tools.setOffY+160, 0, 0xFFFC00, 3000);
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX+480-80, Tools.setOffY+160, Tools.setOffX+480, Tools.setOffY+160, 0, 0xFFFC00, 3000);

			break;

		case 2:
		case 28:
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160, Tools.setOffX+480, Tools.setOffY+160, 0, 0xFFFC00, 3000);
			
			break;

		case 3:
		case 27:
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY+160-6, 480, 12, true, 0, 0xFF000000, 3000);
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160-6, Tools.setOffX+480, Tools.setOffY+160-6, 0, 0xFFFC00, 3000);
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160+6, Tools.setOffX+480, Tools.setOffY+160+6, 0, 0xFFFC00, 3000);
			
			break;

		default:
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY+160-h/2, 480, h, true, 0, 0xFF000000, 3000);
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160-h/2, Tools.setOffX+480, Tools.setOffY+160-h/2, 0, 0xFFFC00, 3000);
			Tools.addObject(Tools.TYPE_LINE, Tools.setOffX, Tools.setOffY+160+h/2, Tools.setOffX+480, Tools.setOffY+160+h/2, 0, 0xFFFC00, 3000);
		
			if(info.length>1){
				for(int m=0;m<info.length;m++){
					// Each line is centred by assuming 20 px per character: 12 characters give x
					// 120.
					Tools.addObject(Tools.TYPE_STRING, 20, info[m], Tools.setOffX+(480-info[m].length()*20)/2, Tools.setOffY+160-h/2+m*20+6+14, 0, 0xFFFFFFFF, 3001);
				}
			}else if(info.length==1){
				Tools.addObject(Tools.TYPE_STRING, 20, info[0], Tools.setOffX+(480-info[0].length()*20)/2, Tools.setOffY+160-h/2+6+14, 0, 0xFFFFFFFF, 3001);
			}
			
			break;
		}
		
		
	}
 
	void DrawIsSound(Canvas canvas){
		drawCleanScreen(canvas, 0xFF000000, paint);	
		
		Tools.addObject(Tools.TYPE_STRING, 20, "是否开启声音?", Tools.setOffX+120+50, 170, 0, 0xFFFFFFFF, 10); 
		// KeyInfo entries 2 and 3 become the left and right labels.
		DrawKeyInfo(canvas,2, 3,0xFFFFFFFF,10 );
	}
 

	/**
	 * Left label at the bottom-left corner and right label at the bottom-right with anchor 6, from
	 * keyInfo. A negative index hides that side.
	 */
	public void DrawKeyInfo( int k1, int k2){
		if(k1>=0)
			Tools.addObject(Tools.TYPE_STRING, 20, keyInfo[k1], Tools.setOffX, Tools.setOffY+320, 0, 0xFFFFFFFF, 1);
		if(k2>=0)
			Tools.addObject(Tools.TYPE_STRING, 20, keyInfo[k2], Tools.setOffX+480, Tools.setOffY+320, 6, 0xFFFFFFFF, 1);
	}
	
	/**
	 * Same as above but from KeyInfo with a bounds check, placed 20 px higher and 50 px in from
	 * the right edge.
	 */
	void DrawKeyInfo(Canvas canvas,  int k1, int k2,int color,int times){
		
		if(k1>=0&&k1<KeyInfo.length)
			Tools.addObject(Tools.TYPE_STRING, 20, KeyInfo[k1], Tools.setOffX, Tools.setOffY+320-20, 0, color, times);
		if(k2>=0&&k2<KeyInfo.length)
			Tools.addObject(Tools.TYPE_STRING, 20, KeyInfo[k2], Tools.setOffX+480-40-10, Tools.setOffY+320-20, 0, color, times);
		
	}
	
	/**
	 * The right label is right-aligned by assuming 20 px per character: a two-character label
	 * starts at x 439. A null side is skipped.
	 */
	void DrawKeyInfo(String left, String right,int color, int times){		
		if(left != null)
			 Tools.addObject(Tools.TYPE_STRING,20,left,Tools.setOffX + 1 ,Tools.setOffY+320 - 1 -20,0, color, times);
		if(right != null)
			 Tools.addObject(Tools.TYPE_STRING,20,right,Tools.setOffX+480 - right.length()*20 - 1 ,Tools.setOffY+320 - 1 - 20,0,color,times);					
		}
	
	/**
	 * Main menu: seven 30 px rows from IMG_MENU08, 40 px apart from y 25, right-aligned at x 450.
	 * The selected row is redrawn from IMG_MENU09 on top.
	 */
	void DrawMenu(Canvas canvas){
		Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
		int []ic = {0, 1, 2, 3, 4, 5, 6};
		int h = 30;
		
		for(int i=0; i<ic.length; i++){			
			Tools.addObject(Tools.IMG_MENU08, 450, 25+i*(h+10), 0, 0+ic[i]*h, 150, h, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);
		}
		
		// menuIndex % 7 keeps the clip row in range even if menuIndex leaves 0 to 6.
		Tools.addObject(Tools.IMG_MENU09, 450, 25+menuIndex*(h+10), 0, 0+ic[menuIndex%ic.length]*h, 150, h, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);
	}
	
	/**
	 * In-game menu: five buttons 45 px apart from y 75. The selected one gets arrows and the
	 * highlighted label image.
	 */
	public void DrawMidMenu(Canvas canvas)
	{
		// Label row per button: button 0 shows row 1 and button 1 shows row 0; the rest match.
		int []ic = {1, 0, 2, 3, 4};
		drawCleanScreen(canvas, 0xFF000000, paint);	
		Tools.addObject(Tools.IMG_MENUUI_1,Tools.setOffX, Tools.setOffY, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
 		// 画隐藏的余辉
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+120, Tools.setOffY+80, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+120, Tools.setOffY+55, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+120, Tools.setOffY+193, Tools.LEFT_TOP, Tools.TRANS_VERTICAL, 1);

		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+106+120, Tools.setOffY+80, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+106+120, Tools.setOffY+55, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX+14+106+120, Tools.setOffY+193, Tools.LEFT_TOP, Tools.TRANS_CENTER, 1);
		
		for(int i=0, h=75; i<ic.length; i++, h +=45)
		{
			DrawUIRect(canvas, 0,Tools.setOffX+70+120, Tools.setOffY+h, 100, 32, (byte)1);
			
			// The arrows move between 3 and 4 px in from the button on alternate frames.
			if(index == i)
			{	
				// 指向选中按钮的动画
				Tools.addObject(Tools.IMG_UI_8, Tools.setOffX+36+(4-gameTime%2)+120, Tools.setOffY+h+4, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
				Tools.addObject(Tools.IMG_UI_8, Tools.setOffX+204-(4-gameTime%2)+120, Tools.setOffY+h+4, Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, 1);
				
				Tools.addObject(Tools.IMG_UI_10, Tools.setOffX+240, Tools.setOffY+h+16, 0, ic[i]*22, 76, 22, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 1);
			}else
			{
				Tools.addObject(Tools.IMG_UI_9, Tools.setOffX+240, Tools.setOffY+h+16, 0, ic[i]*22, 76, 22, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 1);
			}
			
			

		}
	}
	
	/**
	 * Ending screen driven by the shared index as a frame counter. Story lines appear after frames
	 * 2, 12, 22, 32 and 42, and from frame 70 the final picture and skip label replace them.
	 * keyPressed accepts the skip only once index exceeds 70.
	 */
	public void DrawPassGame(Canvas canvas){
		
		drawCleanScreen(canvas, 0xFF000000, paint);	
		int endHei=80;
		if(index<70){
			if(index>1)
			Tools.addObject(Tools.TYPE_STRING, 20, "从此以后.......", Tools.setOffX+160, Tools.setOffY+endHei-5, 0, 0xFFFFFFFF, 1); 
			if(index>11)
			Tools.addObject(Tools.TYPE_STRING, 20, "玛维和美丽性感的女记者",  Tools.setOffX+160, Tools.setOffY+endHei+20, 0, 0xFFFFFFFF, 1); 
			if(index>21)
			Tools.addObject(Tools.TYPE_STRING, 20, "快乐的生活在一起......", Tools.setOffX+160, Tools.setOffY+endHei+40+5, 0, 0xFFFFFFFF, 1); 
			if(index>31)
			Tools.addObject(Tools.TYPE_STRING, 20, "", Tools.setOffX+160, Tools.setOffY+endHei+60, 0, 0xFFFFFFFF, 1);  
			if(index>41)
			Tools.addObject(Tools.TYPE_STRING, 20, "怎么总觉得忘记了点什么...", Tools.setOffX+160, Tools.setOffY+endHei+80, 0, 0xFFFFFFFF, 1);  
		}else{
			if(index>45){
				Tools.addObject(Tools.IMG_LAOSHU, Tools.setOffX+240, Tools.setOffY+endHei, Tools.HCENTER_TOP, Tools.TRANS_NONE, 1);
		 		Tools.addObject(Tools.TYPE_STRING, 20, "恭喜通关！",  Tools.setOffX+190, Tools.setOffY+endHei+90, 0, 0xFFFFFFFF, 1); 
		 		Tools.addObject(Tools.TYPE_STRING, 20, "跳过",  Tools.setOffX+1,Tools.setOffY+320 - 1 -20, 0, 0xFFFFFFFF, 1);  
			}
		}
		// Capped at 100 so the counter stays at the final picture.
		index++; 
		if(index>=100)
			index=100;
	}


    /**
     * Prop menu with four tabs picked by index: 0 role stats, 1 weapon list, 2 vehicle preview, 3
     * shop grid. propIndex picks inside tabs 1 and 3, and the charIndex counters pace the
     * description text.
     */
    public void DrawPropMenu(Canvas g) {
        // Forty-entry table handed to Tools.drawnum for the stat digits. Entries not set stay 0.
        int[] ZhanliWidth = new int[40];
        ZhanliWidth[0] = 7;   //0
        ZhanliWidth[2] = 7;   //2
        ZhanliWidth[3] = 9;   //3
        ZhanliWidth[4] = 14;  //4
        ZhanliWidth[6] = 7;   //6
        ZhanliWidth[7] = 9;   //7
        ZhanliWidth[8] = 21;  //8
        ZhanliWidth[10] = 7;  //10
        ZhanliWidth[11] = 9;  //11
        ZhanliWidth[12] = 28; //12
        ZhanliWidth[14] = 7;  //14
        ZhanliWidth[15] = 9;  //15
        ZhanliWidth[16] = 35; //16

        ZhanliWidth[18] = 7;  //18
        ZhanliWidth[19] = 9;  //19
        ZhanliWidth[20] = 42; //20
        ZhanliWidth[22] = 7;  //22
        ZhanliWidth[23] = 9;  //23
        ZhanliWidth[24] = 49; //24
        ZhanliWidth[26] = 7;  //26
        ZhanliWidth[27] = 9;  //27
        ZhanliWidth[28] = 56; //28
        ZhanliWidth[30] = 7;  //30
        ZhanliWidth[31] = 9;  //31
        ZhanliWidth[32] = 63; //32
        ZhanliWidth[34] = 7;  //34
        ZhanliWidth[35] = 9;  //35
        ZhanliWidth[36] = 70; //36
        ZhanliWidth[38] = 7;  //38
        ZhanliWidth[39] = 9;  //39
        drawCleanScreen(g, -16777216, paint);

        // Screens share index, so a leftover value such as 4 from the pause menu is clamped to the
        // shop tab.
        if (index > 3) {
            index = 3;
        }
        Tools.addObject(Tools.IMG_MENUUI_5, Tools.setOffX + 0, Tools.setOffY + 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
        // Tab highlight 58 px per tab and label clip 21 px per tab.
        Tools.addObject(Tools.IMG_MENUUI_6, Tools.setOffX + 43 + index * 58, Tools.setOffY + 43, Tools.LEFT_TOP, Tools.TRANS_NONE, 2);
        Tools.addObject(Tools.IMG_MENUUI_7, Tools.setOffX + 53 + index * 58, Tools.setOffY + 49, 0, 0 + index * 21, 38, 19, Tools.LEFT_TOP, Tools.TRANS_NONE, 2);

        switch (index) {
            case 0:
                Tools.addObject(Tools.IMG_UI_19, Tools.setOffX + 79, Tools.setOffY + 102, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 140, Tools.setOffY + 102, 270, 70, 3, 3, true, 0, -14478582, 1);
                charIndex1 = 0;
                charIndex2 = 0;
                charIndex3 = 0;
                charIndex4 = 0;
                charIndex5 = 0;
                charIndex6 = 0;
                // charIndex counts 0 to 69 and then restarts, replaying the text.
                if (charIndex < 70) {
                    Tools.DrawString_GB(g, 12, "从今天起，世界上没有玛维，我现在的名字叫做－－复仇利刃！", Tools.setOffX + 150 + 21, Tools.setOffY + 118, 240, 70, 0, 3, -3739591, 2);
                    charIndex++;
                } else {
                    charIndex = 0;
                }

                String[] names = new String[]{
                        "等级：",
                        "积分：",
                        "生命：",
                        "怒气：",
                        "攻击：",
                        "暴击："
                };

                // Six labels in a grid: i / 3 picks the column, 118 px apart, and i % 3 the row,
                // 24 px apart, so i = 4 sits in column 1, row 1. Row i = 3 gets a taller box.
                for (int i = 0; i < 6; i++) {
                    Tools.addObject(Tools.TYPE_STRING, 20, names[i], Tools.setOffX + 120 + 29 + (i / 3) * 118, Tools.setOffY + 194 + (i % 3) * 24, 0, -13628411, 2);
                    if (i == 3) {
                        Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 206 + (i / 3) * 118, Tools.setOffY + ((i) % 3) * 24 + 182, 52, 20, 3, 3, true, 0, -9422800, 2);
                    } else {
                        Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 206 + (i / 3) * 118, Tools.setOffY + ((i) % 3) * 24 + 182, 52, 15, 3, 3, true, 0, -9422800, 2);
                    }
                }
                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.level, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.maxrage, Tools.setOffX + 120 + 205 + 25 + 17 + 8, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                Tools.addObject(Tools.IMG_NUM, Tools.setOffX + 120 + 178 + 25 + 17 + 9, Tools.setOffY + 196 - 14 + 3, 0, 0, 7, 9, Tools.LEFT_TOP, Tools.TRANS_NONE, 3);
                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.rage, Tools.setOffX + 120 + 178 + 25 + 17 + 8, Tools.setOffY + 196 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);

                Tools.drawnum(Tools.IMG_NUM, engine.Jifen, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 220 -14 +3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.attackpow, Tools.setOffX + 120 + 205 + 25 + 15, Tools.setOffY + 220 - 14 +3, ZhanliWidth, 0, 1, 6, 3);

                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.hp, Tools.setOffX + 120 + 108 + 25, Tools.setOffY + 244 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);
                Tools.drawnum(Tools.IMG_NUM, engine.MainRole.baoji, Tools.setOffX + 120 + 205 + 25 + 15, Tools.setOffY + 244 - 14 + 3, ZhanliWidth, 0, 1, 6, 3);

                if ((gameTime % 3) == 0) {
                    drawImgChar("点击确认图标升级", Tools.setOffX + 180, Tools.setOffY + 320 - 10, 3);
                }

                break;
            case 1:

                // Clamped to the four weapons, because entering from the shop tab can leave
                // propIndex up to 7.
                if (propIndex > 3) propIndex = 3;

                String[] namess = new String[4];
                String[] user = new String[3];
                namess[0] = "复仇烈焰";
                namess[1] = "冰怒寒霜";
                namess[2] = "魔宗秘刃";
                namess[3] = "神之惩戒";
                // Attack and crit read columns 0 and 1 of GameRole.RoleDaoProp for the shown
                // weapon. The durability line pairs DaoNaiJiu with column 2, except weapon 0,
                // which gets a fixed label.
                user[0] = "攻击:   " + (int) GameRole.RoleDaoProp[propIndex][0];
                user[1] = "暴击:   " + (int) GameRole.RoleDaoProp[propIndex][1];
                if (propIndex == 0) {
                    user[2] = "耐久:无限";
                } else {
                    user[2] = "耐久:" + (int) GameRole.DaoNaiJiu[propIndex] + "/" + (int) GameRole.RoleDaoProp[propIndex][2];
                }
                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 157, Tools.setOffY + 109, 266, 150, 3, 3, true, 0, -14478582, 2);
                // Image id per weapon, taken from a four-entry array indexed by propIndex.
                Tools.addObject(new short[]{236, 241, 242, 243}[propIndex], Tools.setOffX + (74), Tools.setOffY + 107, Tools.LEFT_TOP, Tools.TRANS_NONE, 2);
                Tools.addObject(Tools.TYPE_STRING, 12, namess[propIndex], Tools.setOffX + (77), Tools.setOffY + 172 + 15, 0, -65536, 0);
                Tools.addObject(Tools.TYPE_STRING, 12, user[0], Tools.setOffX + 60, Tools.setOffY + 203, 0, -14478582, 3);
                Tools.addObject(Tools.TYPE_STRING, 12, user[1], Tools.setOffX + 60, Tools.setOffY + 223, 0, -14478582, 3);
                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 94, Tools.setOffY + 201 - 8, 46, 14, 3, 3, true, 0, -6527675, 2);
                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 94, Tools.setOffY + 201 + 17 - 5, 46, 14, 3, 3, true, 0, -6527675, 2);

                // The side arrows move 1 px in opposite directions on alternate frames.
                Tools.addObject(Tools.IMG_07_RZSGKEY, Tools.setOffX + 36 + ((gameTime % 2) == 0 ? -1 : 1), Tools.setOffY + 112, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 3);
                Tools.addObject(Tools.IMG_07_RZSGKEY, Tools.setOffX + 135 + ((gameTime % 2) == 0 ? 1 : -1), Tools.setOffY + 112, Tools.LEFT_TOP, Tools.TRANS_NONE, 3);

                // Each weapon zeroes the other reveal counters. charIndex1 / 18 is the reveal
                // argument passed to Tools.DrawString_GB.
                switch (propIndex) {
                    case 0:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex3 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "烈焰王子所锻造的武器！吸吮了敌人的鲜血之后便有了烈焰的花纹。", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 1:
                        charIndex = 0;
                        charIndex1 = 0;
                        charIndex3 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "古老的冰龙被赶到世界之角后，用尽所有的力量打造出这把威力极大的武器。", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 2:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex1 = 0;
                        charIndex4 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "神秘的魔宗在九幽之地锻造的禁忌魔器，企图用它血染大地。", Tools.setOffX + 120 + 20 +51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                    case 3:
                        charIndex = 0;
                        charIndex2 = 0;
                        charIndex3 = 0;
                        charIndex1 = 0;
                        charIndex5 = 0;
                        charIndex6 = 0;
                        if (charIndex1 < 70) {
                            Tools.DrawString_GB(g, 12, "神亲自打造的惩戒之刃，任何灵魂在面对它的时候都会颤抖！", Tools.setOffX + 120 + 20 + 51, Tools.setOffY + 232 - 100, 180, 120, charIndex1 / 18, 4, -3739591, 2);
                        } else {
                            charIndex1 = 0;
                        }
                        break;
                }
                break;
            case 2:

                // Vertical lift of the vehicle per gameTime % 3 frame, so the preview bounces like
                // the loading screen.
                byte[] gameHigth = new byte[]{53, 57, 53};

                Tools.addObject(Tools.IMG_MENUUI_8, Tools.setOffX + 240, Tools.setOffY + 85, Tools.HCENTER_TOP, Tools.TRANS_NONE, 2);
                Tools.DrawFrame_B(g, Tools.IMG_DFQ_MOTO, engine.DfqMotoFrame, engine.DfqMotoClip, (short) (Tools.setOffX + 120 + 80), (short) (Tools.setOffY + 182 - gameHigth[gameTime % 3]), (short) (gameTime % 3), 0, 2001);
                // The shadow is built from four clipped slices side by side to match the vehicle's
                // width.
                Tools.addObject(Tools.IMG_SHADOW, Tools.setOffX + 120 + 80, Tools.setOffY + 174, 0, 0, 27, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
                Tools.addObject(Tools.IMG_SHADOW, Tools.setOffX + 120 + 80 + 27, Tools.setOffY + 174, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
                Tools.addObject(Tools.IMG_SHADOW, Tools.setOffX + 120 + 80 + 27 + 18, Tools.setOffY + 174, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
                Tools.addObject(Tools.IMG_SHADOW, Tools.setOffX + 120 + 80 + 27 + 36, Tools.setOffY + 174, 15, 0, 22, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
                // Same four-phase exhaust as in DrawLoad, moved to the preview position.
                if ((gameTime % 4) == 0) {
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 0, 0, 27, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 0, 0, 27, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                } else if ((gameTime % 4) == 1) {
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 0, 14, 22, 12, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 0, 14, 22, 12, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                } else if ((gameTime % 4) == 2) {
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5, Tools.setOffY + 182, 22, 14, 12, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                    Tools.addObject(Tools.IMG_FOGEFT, Tools.setOffX + 120 + 73 - 20 + 5 + 60, Tools.setOffY + 182 + 2, 22, 14, 12, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2001);
                }
                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 76, Tools.setOffY + 218, 329, 70, 3, 2, true, 0, -14478582, 3);
                // charIndex5 gates the vehicle text and restarts at 70.
                if (charIndex5 < 70) {
                    Tools.DrawString_GB(g, 12, "一辆好的座驾，可以体现男儿豪情！超爽的攻击让你体验秒杀的快感！", Tools.setOffX + 100, Tools.setOffY + 232, 300, 279, charIndex5 / 18, 4, -3739591, 2001);
                } else {
                    charIndex5 = 0;
                }
                break;
            case 3:
                // addY picks which 25 px label row is clipped for each of the eight shop entries.
                byte[] addY = new byte[8];

                addY[0] = 7;
                addY[2] = 1;
                addY[3] = 2;
                addY[4] = 3;
                addY[5] = 4;
                addY[6] = 5;
                addY[7] = 6;

                // Entries in two columns of four: column i / 4 is 169 px across, row i % 4 is 40
                // px down.
                for (int i = 0; i < 8; i++) {
                    if (propIndex == i) {
                        // The selected entry's red box alternates between 148 by 35 and 144 by 31
                        // to pulse.
                        if ((gameTime % 2) == 0) {
                            Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 82 + (i / 4 * 169), Tools.setOffY + 82 + ((i % 4)) * 40, 148, 35, true, 0, -65536, 1);
                        } else {
                            Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 84 + (i / 4 * 169), Tools.setOffY + 84 + ((i % 4)) * 40, 144, 31, true, 0, -65536, 1);
                        }
                        Tools.addObject(Tools.IMG_MENUUI_10, Tools.setOffX + 157 + (i / 4 * 169), Tools.setOffY + 87 + ((i % 4)) * 40, 0, addY[i] * 25, 98, 25, Tools.HCENTER_TOP, Tools.TRANS_NONE, 5);
                    } else {
                        Tools.addObject(Tools.IMG_MENUUI_11, Tools.setOffX + 157 + (i / 4 * 169), Tools.setOffY + 87 + ((i % 4)) * 40, 0, addY[i] * 25, 98, 25, Tools.HCENTER_TOP, Tools.TRANS_NONE, 5);
                    }
                    Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 85 + (i / 4 * 169), Tools.setOffY + 85 + ((i % 4)) * 40, 142, 29, 3, 3, true, 0, -14478582, 4);
                }

                // Shop descriptions indexed by propIndex, so propIndex must stay 0 to 7 here.
                String[] namesss = new String[]{
                        "关键时刻，血量怎能不够，救命礼包让你坚挺持久。",
                        "神器！超炫的造型！超强的攻击！超高的暴击！一劳永逸，通关必备！",
                        "武器钝了怎么有效杀伤敌人，赶紧修复耐久，让神器更锋利。",
                        "一辆好的座驾，可以体现男儿豪情！超爽的攻击让你体验秒杀的快感！",
                        "超快的恢复速度，从此以后必杀无限放！５倍的恢复速度，让你想放就放！",
                        "没有攻击力如何保护你女人？最好的防御就是反击！瞬间三倍攻击，秒杀不是问题！",
                        "升级慢？压力大？双倍经验让你获得的经验加倍，等级提升飞快！",
                        "快速升级有木有！直接连升５级，实力暴涨，还在等什么？"
                };

                Tools.addObject(Tools.TYPE_ROUND_RECT, Tools.setOffX + 76, Tools.setOffY + 240, 330, 53, 3, 3, true, 0, -14478582, 2);
                Tools.DrawString_GB(g,12,         namesss[propIndex],Tools.setOffX + 90, Tools.setOffY + 252, 300, 70, charIndex6 / 18, 2, -3739591, 2);

                // Buy prompt on one frame in three.
                if ((gameTime % 3) == 0) {
                    drawImgChar("点击确认购买道具", Tools.setOffX + 160, Tools.setOffY + 320 - 10, 3);
                }
                break;
        }

    }


	
	/**
	 * Save prompt over the running game. keyPressed ST_SAVE writes on confirm.
	 */
	public void DrawSave(Canvas c) {
		engine.DrawGame(c);
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 70,
				480, 70, true, 0, 0xff0058b8, 2000);
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320 - 70 + 2,
				480 - 4, 70 - 4, true, 0, 0xff080808, 2000);	
		Tools.addObject(Tools.TYPE_STRING,  
				20, "是否保存游戏进度？",
				Tools.setOffX + 150, Tools.setOffY + 278, 0, 0xffc6f039, 2001);
		DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
	}

	

	/**
	 * Sound settings screen with two options. The cursor at y 135 + index * 40 follows the shared
	 * index, which SetupKeyPress toggles between 0 and 1.
	 */
	public void DrawSetup(Canvas c) {
		drawCleanScreen(c, 0xFF000000, paint);
		Tools.addObject(Tools.IMG_MENUUI_1, Tools.setOffX, Tools.setOffY, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 120, Tools.setOffY + 130, Tools.LEFT_TOP, Tools.TRANS_VERTICAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 120, Tools.setOffY + 90, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 106 + 120, Tools.setOffY + 130, Tools.LEFT_TOP, Tools.TRANS_CENTER, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 106 + 120, Tools.setOffY + 90, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 1);
		
		DrawUIRect(c, 1, Tools.setOffX + 45 + 120, Tools.setOffY + 110, 150, 115, 2);
		//左小图
		Tools.addObject(Tools.IMG_UI_7, Tools.setOffX + 76 + 120, Tools.setOffY + 91, 0, 0, 40, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2);
		//中小图
		Tools.addObject(Tools.IMG_UI_7, Tools.setOffX + 110 + 120, Tools.setOffY + 91, 10, 0, 20, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2);
		//右小图
		Tools.addObject(Tools.IMG_UI_7, Tools.setOffX + 124 + 120, Tools.setOffY + 91, 0, 0, 40, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, 2);
		Tools.addObject(Tools.IMG_MENUSTR, Tools.setOffX + 240, Tools.setOffY + 68, 0, 60, 105, 20, Tools.HCENTER_TOP, Tools.TRANS_NONE, 2);
		
		// The cursor shifts 0 to 3 px with gameTime % 4 to nudge.
		Tools.addObject(Tools.IMG_UI_8, Tools.setOffX + 68 + 2 - (gameTime % 4) - 13 + 120,
				Tools.setOffY + 135 + index * 40, Tools.LEFT_TOP, Tools.TRANS_NONE, 2);
		DrawUIRect(c, 0, Tools.setOffX + 98 -13 +120, Tools.setOffY + 135, 86, 24, 2);
		Tools.addObject(Tools.TYPE_STRING,  
				20, "声音开启",
				Tools.setOffX + 104 -15 +120, Tools.setOffY + 134 + 20, 0, 0xffc6f039, 3);
		DrawUIRect(c, 0, Tools.setOffX + 98 -13+120, Tools.setOffY + 175, 86, 24, 2);
		Tools.addObject(Tools.TYPE_STRING,  
				20, "声音关闭",
				Tools.setOffX + 104 -15 +120, Tools.setOffY + 174 + 20, 0, 0xffc6f039, 3);
		// The hint switches between bright and dim yellow on gameTime % 3.
		if (gameTime % 3 != 0) {
			Tools.addObject(Tools.TYPE_STRING,  
					20, "关闭音乐游戏更流畅",
					Tools.setOffX + 190 - 40, Tools.setOffY +320 - 35, 0, 0xffffff00, 3000);
		} else {
			Tools.addObject(Tools.TYPE_STRING,  
					20, "关闭音乐游戏更流畅",
					Tools.setOffX + 190 - 40, Tools.setOffY +320 - 35, 0, 0xff777700, 3000);
		}	
	}
	
	/**
	 * Opening wipe over a running game. The game keeps updating under the black columns, and play
	 * starts once drawFrashScreen reports the wipe done.
	 */
	public void DrawStartEff(Canvas c) {
		
		engine.RunGame(c);
		engine.DrawGame(c);
		
		// Every case falls through to default, so index is the wipe frame whatever its value.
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
				// Assigned directly rather than through setST, so lastStatus and index are left as
				// they are.
				gameStatus = ST_PLAY;
			}
			index++;
			break;
		}
	}

	/**
	 * Types out engine.talk one character per frame, index characters in all. The first 10 fill
	 * the first row at 20 px spacing from x 160; later characters wrap 12 to a row 25 px lower.
	 */
	public void DrawStartInfo(Canvas c) {
		drawCleanScreen(c, 0, paint);
		// The left soft key sets index to 44, which hides the text and ends the screen two frames
		// later.
		if (index < 44) {
			for (int i = 0; i < Math.min(index, engine.talkLen); i++) {
				if (i == 0) {
					Tools.addObject(Tools.TYPE_STRING, 
							20, engine.talk[i],
							Tools.setOffX + 120 + 40, Tools.setOffY + 120, 0, 0xffffffff,
							1);
				} else if (i < 10) {
					Tools.addObject(Tools.TYPE_STRING, 
							20, engine.talk[i],
							Tools.setOffX + 120 + 40 + i * 20, Tools.setOffY + 120, 0,
							0xffffffff, 1);
				} else {
					// For i of 10 or more, i - 10 sets the place: i = 10 starts row 1 at x 120, y
					// 145, and i = 22 starts row 2 at y 170.
					Tools.addObject(Tools.TYPE_STRING, 
							20, engine.talk[i],
							Tools.setOffX + 120 + ((i - 12 + 2) % 12) * 20,
							Tools.setOffY + 120 + ((((i - 12 + 2) / 12) + 1) * 25),
							0, 0xffffffff, 1);
				}
			}
			Tools.addObject(Tools.TYPE_STRING, 
					20, "跳过", Tools.setOffX + 2,
					Tools.setOffY + 320 - 1 - 20, 0, 0xffffffff, 1);
		}
		index++;

		// setST zeroes index before the wipe, which uses index as its frame number.
		if (index > 45) {
			setST(ST_OPENEFT);
			engine.EventCtrl = true;
			engine.freeframetalk();
		}
	}
	
	/**
	 * Light full-screen border, a darker inner panel 3 px in, and one corner image mirrored on the
	 * right.
	 */
	public void DrawSystemBg() { //绘制系统背景
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY, 480, 320, true, 0, 0xfffff7d7, 0);
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 3, Tools.setOffY + 3, 480 - 6, 320 - 6, true, 0,0xff734221, 0);
		Tools.addObject(Tools.IMG_UI_0, Tools.setOffX, Tools.setOffY, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
		Tools.addObject(Tools.IMG_UI_0, Tools.setOffX + 480, Tools.setOffY, Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, 0);
	}

	/**
	 * Builds a framed box from clips of image 248 (subid 0) or 244 (any other subid) at level z.
	 * It tiles 26 px edge pieces and mirrors the corners to fit the size asked for.
	 */
	public void DrawUIRect(Canvas c, int subid, int x, int y, int w, int h, int z) {
		int imgid, color;
		if (subid == 0) {
			imgid = 248;
			color = 0xff212121;
		} else {
			imgid = 244;
			color = 0xff734030;
		}
		// Boxes up to 32 px tall use top and bottom halves of the source and get no fill
		// rectangle.
		if (h <= 32) { // 高度太小
			if (w <= 34) { // 图标
				Tools.addObject(imgid, x, y, Tools.LEFT_TOP, Tools.TRANS_NONE, z);
			} else {
				if (w > 60) {
					// (w - 12) / 26 middle tiles: w = 100 gives 3.
					int tw = (w - 12) / 26;
					for(int i = 0; i < tw; i++) {	//上下
						Tools.addObject(imgid, x + 5 + (i * 26), y,
								4, 0, 26, (h / 2), Tools.LEFT_TOP, Tools.TRANS_NONE, z);
						// The lower half is clipped from y 32 - h / 2 of the source, so it ends on
						// the source's row 32.
						Tools.addObject(imgid, x + 5 + (i * 26), y + h / 2,
								4, 32-(h/2), 26, (h / 2), Tools.LEFT_TOP, Tools.TRANS_NONE, z);
					}
				}
				// 外部装饰
				Tools.addObject(imgid, x, y, 0, 0, 30, h / 2, Tools.LEFT_TOP, Tools.TRANS_NONE, z); // 左上
				Tools.addObject(imgid, x, y + h / 2, 0, 32-(h/2), 30,
						(h / 2), Tools.LEFT_TOP, Tools.TRANS_NONE, z); // 左下
				
				Tools.addObject(imgid, x + w, y, 0, 0, 30,
						h / 2, Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, z); // 右上
				Tools.addObject(imgid, x + w, y + h / 2, 0, 32-(h/2),
						30, (h / 2), Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, z); // 右下
			}
		} else { // 高度正常
			// 绘制中间
			Tools.addObject(Tools.TYPE_RECT, x + 5, y + 5, w - 10, h - 10, true, 0,
					color, z);
			if (w <= 34) {
				if (h > 56) {
					// Narrow tall boxes add (h - 30) / 24 + 1 side tiles: h = 80 gives 3.
					int th = (h - 30) / 24 + 1;
					Tools.addObject(imgid, x, y, 0, 0, 34, 28, Tools.LEFT_TOP, Tools.TRANS_NONE, z);    //上
					Tools.addObject(imgid, x, y + h, 0, 0, 34, 28, Tools.LEFT_BOTTOM, Tools.TRANS_VERTICAL, z);//下
					for (int i = 0; i < th; i++) { // 左右
						Tools.addObject(imgid, x, y + 15 + (i * 24), 0, 4, 34, 24, Tools.LEFT_TOP,
								Tools.TRANS_NONE, z);
					}
				} else {
					Tools.addObject(imgid, x, y, 0, 0, 34, 28, Tools.LEFT_TOP, Tools.TRANS_NONE, z);    //上
					Tools.addObject(imgid, x, y + h,0, 0,  34, 28, Tools.LEFT_BOTTOM, Tools.TRANS_VERTICAL, z);//下
				}
			} else {
				if (w > 60) {
					// w = 150, h = 115 gives 5 tiles across and (115 - 26) / 24 = 3 per side.
					int tw = (w -30) / 26 + 1;
					int th2 = (h - 26) / 24;
					for(int i = 0; i < tw; i++) {
						Tools.addObject(imgid, x + 5 + (i * 26), y,
								4, 0, 26, 28, Tools.LEFT_TOP, Tools.TRANS_NONE, z);
						Tools.addObject(imgid, x + 5 + (i * 26), y + h,
								4, 0, 26, 28, Tools.LEFT_BOTTOM, Tools.TRANS_VERTICAL, z);
					}
					for (int i = 0; i < th2; i++) {				//左右绘制
						Tools.addObject(imgid, x, y + 20 + (i * 24), 0, 4, 30, 24, Tools.LEFT_TOP,Tools.TRANS_NONE, z);
						Tools.addObject(imgid, x + w, y + 20 + (i * 24), 0, 4, 30, 24, Tools.RIGHT_TOP,Tools.TRANS_HORIZONTAL, z);
					}
				}
				// 外部装饰
				Tools.addObject(imgid, x, y, 0, 0, 30, 28, Tools.LEFT_TOP, Tools.TRANS_NONE, z); // 左上
				// The corners come from one clip, mirrored vertically, horizontally or both.
				Tools.addObject(imgid, x, y + h, 0, 0, 30, 28, Tools.LEFT_BOTTOM, Tools.TRANS_VERTICAL, z); // 左下
				Tools.addObject(imgid, x + w, y, 0, 0, 30, 28, Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, z); // 右上
				Tools.addObject(imgid, x + w, y + h, 0, 0, 30,
						28, Tools.RIGHT_BOTTOM, Tools.TRANS_CENTER, z); // 右下
			}
		}
	}

	/**
	 * Help and about paging. Left and right move g_temptime within 0 to g_pages - 1, and the right
	 * soft key returns to lastStatus.
	 */
	void HelpKeypress(int keypress) {
		switch (keypress) {
		case KEY_RIGHT:
		case KEY_6:
			if (g_temptime < g_pages-1) {
				g_temptime++;
			}
			break;

		case KEY_LEFT:
		case KEY_4:
			if (g_temptime > 0) {
				g_temptime--;
			}
			break;

		case KEY_RS:
			setST(lastStatus);
			break;
		}
	}
	
	/**
	 * Resets the role, rank, weapon, durability, unlocks and supplies for a fresh game. Callers
	 * that restore a save call readDB afterwards so the saved values replace these.
	 */
	public void InitGameData()
    {
        gameRole.InitRoleImgData(0);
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
        // Weapons 0 and 3 start at full durability; weapons 1 and 2 start at half their maximum in
        // RoleDaoProp column 2.
        GameRole.DaoNaiJiu[0] = GameRole.RoleDaoProp[0][2];
        GameRole.DaoNaiJiu[1] = (short) (GameRole.RoleDaoProp[1][2] / 2);
        GameRole.DaoNaiJiu[2] = (short) (GameRole.RoleDaoProp[2][2] / 2);
        GameRole.DaoNaiJiu[3] = GameRole.RoleDaoProp[3][2];
        GameRole.DfqMotoNaiJiu = 1000;
        GameRole.NaiJiuDown = false;
        for (int i = 0; i < 7; i++) {
            RankState[i] = 0;
        }
        // The 61 isInitGold entries match the 61 bytes readDB and writeDB store first.
        for (int i = 0; i < 61; i++) {
            engine.isInitGold[i] = 0;
        }
        // Rank 6 stays unlocked when Message.pay10 is set.
        if (Message.pay10) {
            RankState[6] = 1;
        }
		engine.xuepingNum = 20;
		engine.lanpingNum = 10;
        engine.isEvent = true;
        engine.eventIndex = 0;
    }
	
	/**
	 * Returns 1 for the left soft key (music on), 2 for the right soft key (music stopped) and -1
	 * for any other key.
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
	
	/**
	 * Main menu keys: left and right move through seven rows with wrap-around, and the left soft
	 * key, OK or 5 act on the row.
	 */
	void MenuKeypress(int keypress) {
		switch (keypress) {
		case KEY_LEFT:
		case KEY_4:
			// Left from row 0 wraps to 6, and right from 6 wraps to 0 through % 7.
			menuIndex = menuIndex > 0 ? (byte) (menuIndex - 1) : (byte) 6;
			break;

		case KEY_RIGHT:
		case KEY_6:
			menuIndex++;
			menuIndex %= 7;
			break;

		case KEY_LS:
		case KEY_OK:
		case KEY_5:
			switch (menuIndex) {
			case 0: //开始
				// readDB returns true when a save exists and has already loaded it; the player is
				// then asked to confirm overwriting. Without a save a new game starts at once.
				if (readDB() ) {
					setST(ST_ISNEWGAME);
				} else {
					engine.Jifen = 0;
					InitGameData();
					setST(ST_LOAD);
					Map.setOff(0, 0);
					if(Sound.isPlayBG) {
						Sound.setVolume(60);
						Sound.playmusic(R.raw.music1, true);
					}
				}
				break;
			case 1://继续
				if (readDB() ) {
					// InitGameData must run before the second readDB, so the saved values
					// overwrite the defaults rather than the other way round.
					InitGameData(); //初始化数据
					readDB();
    				// Without Message.pay11 this calls msg.toSendState(8, 16, 23) and stays on the
    				// menu; sendSucess sets pay11 in its case 8.
    				if (!Message.pay11) {
    					msg.toSendState(8, (byte)16, (byte)23);
    				} else {
		    			setST(ST_LOAD);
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
				
			// Rows 2 to 6 open help, setup, about, the more-games hook and exit, by what the code
			// calls.
			case 2: //设置
				setST(ST_HELP);
				break;
			case 3: //帮助
				setST(ST_SETUP);
				break;
			case 4: //关于
				setST(ST_ABOUT);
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
		case KEY_UP:
		case KEY_2:
			// Up from row 0 wraps to 4 and down from 4 wraps to 0.
			index = (index >= 1 ? index - 1 : 4);
			break;

		case KEY_DOWN:
		case KEY_8:
			index = (index == 4 ? 0 : index + 1);
			break;

		case KEY_LS:
		case KEY_OK:
		case KEY_5:
			switch (index) {
			case 0: //继续
				engine.freeframetalk();
				setST(ST_PLAY);
				break;
			case 1: //设置
				setST(ST_HELP);
				break;

			case 2: //帮助
				setST(ST_SETUP);
				break;

			case 3: //重新开始
				// Rank select is refused on rank 0 with a message box.
				if (engine.gameRank != 0) {
					setST(ST_ISCHANGERANK);
				} else {
					setInfo("教学关不能进入重选关卡");
				}
				break;

			case 4: //退出
				setST(ST_ISTOMENU);
				break;
			}
			break;
		// The right soft key resumes play like row 0.
		case KEY_RS: //继续游戏
			engine.freeframetalk();
			setST(ST_PLAY);
			break;
		}
	}


	//道具菜单按键处理
	public void PropMenuKeyPress(int mykey)
	{
		// Zeroing the reveal counters after a key restarts the description text.
		charIndex=0;
		charIndex1=0;
		charIndex2=0;
		charIndex3=0;
		charIndex4=0;
		charIndex5=0;
		charIndex6=0;
		charIndex7=0;
		charIndex8=0;
		charIndex9=0;

		// Left and right move through the tabs in the order 0, 1, 2, 3 and back to 0, resetting
		// propIndex to 0 each time.
		switch(index)
		{
			case 0:
				switch(mykey)
				{
					case KEY_LS:
					case KEY_OK:
					case KEY_5:
						// Confirm on the stats tab is refused from level 95 up.
						if(engine.MainRole.level>=95)//等级上限
						{
							setInfo("即将到达等级上限，不需要购买升级！");
						}
						else
						{
							msg.toSendState(7, (byte) 17, (byte) 17);
						}
						break;
					case KEY_RIGHT:
					case KEY_6:
						index=1;
						propIndex=0;
						break;
					case KEY_LEFT:
					case KEY_4:
						index=3;
						propIndex=0;
						break;
					case KEY_RS:
						setST(ST_PLAY);
						break;
				}
				break;
			case 1:
				switch(mykey)
				{
					case KEY_LS:
					case KEY_OK:
					case KEY_5:
						// Weapons 0 to 2 equip at once; weapon 3 needs Message.pay1 first.
						switch(propIndex)
						{
							case 0:
								if(Engine.RoleWeaponID==0)
								{
									setInfo("已装备");
								}
								else
								{
									Engine.RoleWeaponID=0;
									setInfo("装备成功");
								}
								break;
							case 1:
								if(Engine.RoleWeaponID==1)
								{
									setInfo("已装备");
								}
								else
								{
									Engine.RoleWeaponID=1;
									setInfo("装备成功");
								}
								break;
							case 2:
								if(Engine.RoleWeaponID==2)
								{
									setInfo("已装备");
								}
								else
								{
									Engine.RoleWeaponID=2;
									setInfo("装备成功");
								}
								break;
							case 3:
								if(!Message.pay1)
								{
									msg.toSendState(3, (byte) 17, (byte) 17);
								}
								else
								{
									if(Engine.RoleWeaponID==3)
									{
										setInfo("已装备");
									}
									else
									{
										Engine.RoleWeaponID=3;
										setInfo("装备成功");
									}
								}//if(!Message.pay1)
								break;
						}
						
						break;
					case KEY_RIGHT:
					case KEY_6:
						index=2;
						propIndex=0;
						break;
					case KEY_LEFT:
					case KEY_4:
						index=0;
						propIndex=0;
						break;
					// Up and down wrap the weapon choice within 0 to 3.
					case KEY_UP:
					case KEY_2:
						if(propIndex==0)
						{
							propIndex=3;
						}
						else
						{
							propIndex--;
						}
						break;
					case KEY_DOWN:
					case KEY_8:
						if(propIndex==3)
						{
							propIndex=0;
						}
						else
						{
							propIndex++;
						}
						break;
					case KEY_RS:
						setST(ST_PLAY);
						break;
				}
				break;
			case 2:
				switch(mykey)
				{
					case KEY_LS:
					case KEY_OK:
					case KEY_5:
						// The vehicle needs Message.pay3 and some durability left, or the request
						// goes out again.
						if(!Message.pay3)
						{
							msg.toSendState(1, (byte) 17, (byte) 17);
						}
						else
						{
							if(GameRole.DfqMotoNaiJiu>0)
							{
								if(engine.RoleIsDrive)
								{
									setInfo("无敌战车已装备");
								}
								else
								{
									// Driving sets the role to 104 by 64 and removes images 107 to
									// 111 through Tools.removeImage.
									engine.RoleIsDrive=true;
									engine.MainRole.index=0;
									engine.MainRole.w=104;
									engine.MainRole.h=64;
									Tools.removeImage(107);
									Tools.removeImage(108);
									Tools.removeImage(109);
									Tools.removeImage(110);
									Tools.removeImage(111);
								}
								
							}
							else
							{
								msg.toSendState(1, (byte) 17, (byte) 17);
							}
						}
						break;
					case KEY_RIGHT:
					case KEY_6:
						propIndex=0;
						index=3;
						break;
					case KEY_LEFT:
					case KEY_4:
						index=1;
						propIndex=0;
						break;
					case KEY_RS:
						setST(ST_PLAY);
						break;
				}
				break;
			case 3:
				switch(mykey)
				{
					case KEY_LS:
					case KEY_OK:
					case KEY_5:
						switch(propIndex)
						{
							case 0:
								// Refused only when both counts are high, above 950 and 980;
								// sendSucess caps them at 999.
								if(engine.xuepingNum>950&&engine.lanpingNum>980)
								{
									setInfo("补给充足，无需购买！");
								}
								else
								{
									msg.toSendState(5, (byte) 17, (byte) 17);
								}
								break;
							case 1:
								if(!Message.pay1)
								{
									msg.toSendState(3, (byte) 17, (byte) 17);
								}
								else
								{
									setInfo("已购买");
								}
								break;
							case 2:
								// Refused when weapons 1 to 3 hold 500, 500 and 300 durability,
								// compared with those fixed numbers.
								if(GameRole.DaoNaiJiu[1]==500&&GameRole.DaoNaiJiu[2]==500&&GameRole.DaoNaiJiu[3]==300)
								{
									setInfo("所有武器耐久值全满，不需要修复武器！");
								}
								else
								{
									msg.toSendState(0, (byte) 17, (byte) 17);
								}
								break;
							case 3:
								if(!Message.pay3)
								{
									msg.toSendState(1, (byte) 17, (byte) 17);
								}
								else
								{
									setInfo("已购买");
								}
								break;
							case 4:
								if(!Message.pay4)
								{
									msg.toSendState(2, (byte) 17, (byte) 17);
								}
								else
								{
									setInfo("已购买");
								}
								break;
							case 5:
								if(!Message.pay5)
								{
									msg.toSendState(4, (byte) 17, (byte) 17);
								}
								else
								{
									setInfo("已购买");
								}
								break;
							case 6:
								if(!Message.pay6)
								{
									msg.toSendState(9, (byte) 17, (byte) 17);
								}
								else
								{
									setInfo("已购买");
								}
								break;
							case 7:
								if(engine.MainRole.level>=95)//等级上限
								{
									setInfo("即将到达等级上限，不需要购买升级！");
								}
								else
								{
									msg.toSendState(7, (byte) 17, (byte) 17);
								}
								break;
						}
						break;
					case KEY_LEFT:
					case KEY_4:
						charIndex6=0;
						index=2;
						propIndex=0;
						break;
					case KEY_RIGHT:
					case KEY_6:
						index=0;
						propIndex=0;
						break;
					case KEY_UP:
					case KEY_2:
						// Up and down wrap the shop choice within 0 to 7.
						if(propIndex==0)
						{
							propIndex=7;
						}
						else
						{
							propIndex--;
						}
						break;
					case KEY_DOWN:
					case KEY_8:
						charIndex6=0;
						if(propIndex==7)
						{
							propIndex=0;
						}
						else
						{
							propIndex++;
						}
						break;
					case KEY_RS:
						setST(ST_PLAY);
						break;
				}
				break;
		}
	}
	/**
	 * Setup keys: up and down both toggle index between the two options, the left soft key applies
	 * the chosen option and leaves, and the right soft key leaves unchanged.
	 */
	public void SetupKeyPress(int mykey)
	{
		switch(mykey)
		{ 
			// (index + 1) % 2 flips 0 and 1, so up and down act the same with two options.
			case KEY_2: 
			case KEY_UP:
				index++;
				index %= 2;
			
				break;
			case KEY_8: 
			case KEY_DOWN:
				index++;
				index %= 2;
				
				break;
		    // Music starts only if it was off, and stops only if it was on, so repeating a choice
		    // has no effect.
		    case KEY_LS:
		    	if(index==0)
		    	{
		    		if(!Sound.isPlayBG)
		    		{
		    			
		    			Sound.isPlayBG=true;
		    			Sound.playmusic(R.raw.music1, true);
		    		}
		    	}
		    	else if(index==1)
		    	{
		    		if(Sound.isPlayBG)
		    		{
		    			Sound.setVolume(0);
		    			Sound.stopCurMusic();
		    			Sound.isPlayBG=false;
		    		}
		    	}
		    	setST(lastStatus);
		    	break; 
		    case KEY_RS:
		    	setST(lastStatus);
		    	break;
		 }
	}
	 /**
	  * Queues keystring one character at a time at level min. A character found in imgName only
	  * sets the spacing; others are queued as red 20 px text at x + w * i.
	  */
	 void drawImgChar(String keystring, int x, int y,int min) 
	 {
		 int length;
		 // Spacing w is fixed by the first match or falls back to 20, so "AB" with no matches
		 // lands at x and x + 20.
		 length = keystring.length();
		 boolean bln;
		 int w = 0;
		 String[] c = new String[length];
		 for (int i = 0; i < length; i++) 
		 {
			 c[i] = new String();
		     c[i] = keystring.substring(i,i+1);
			 bln = true;
			 // The 46 bound matches the length of imgName.
			 for (int j = 0; j < 46; j++)
			 {
			     if(c[i].equals(imgName[j]))
			     {
			    	 if(w==0)
			    	 {
			    		 w = Tools.getImage(imgId[j]).getWidth();
			    	 }
			    	 bln = false;
			    	 break;
			     }
			 }
			 // characters without an image are drawn as red text
			 if(bln)
			 {
				 if(w==0)
				 {
					 w = 20;
				 }
				 Tools.addObject(Tools.TYPE_STRING, 20, c[i], x+(w + 0) * i, y,0,0xffff0000,min);
			 }
		 }
		 for (int i=0;i<length;i++)
		 {
			 c[i] = null;
		 }
	 }
	/**
	 * Half-transparent red full-screen rectangle (alpha 0x80) queued at the given level.
	 */
	void bitmapShow(int spritName)
	{
		Tools.addObject(Tools.TYPE_RECT, Tools.setOffX,Tools.setOffY,480,320,true,0,0x80ff0000,spritName);
	}
	/**
	 * Opens a web page through an ACTION_VIEW intent started from the view's context.
	 */
	public void download()
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://wapgame.189.cn"));
		getContext().startActivity(intent);
	}
	/**
	 * Renders the frame's queue once, in level order, then sets Tools.max_obj to 0 so the next
	 * frame starts empty. Objects queued after this call wait for the next frame.
	 */
	public void drawAll(Canvas g)
	{
		sort();
		drawMax = Tools.max_obj;
		for (int i = 0; i < Tools.max_obj; i++)
		{
			Tools.drawMe(g, Tools.drawObj[i], paint);
		}
		Tools.max_obj = 0;
	}
	/**
	 * Opening wipe for frame numbers up to 45. Twenty-five black columns, 20 px wide, shrink from
	 * left to right; returns 1 once frame passes 45.
	 */
	public byte drawFrashScreen(int frame)
	{
		byte columns = 25;
		if (frame <= columns + 20)
		{
			for (int col = 0; col < columns; col++)
			{
				// Column col starts thinning at frame col: its width is 12 - (frame - col),
				// floored at 0, while its x drifts right. At frame 5, column 0 is 7 px wide at x 5
				// and columns 6 to 24 are still full.
				if (frame >= col)
				{
					Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + (frame - col) * 1 + col * 20, Tools.setOffY,
							Math.max(0, 12 - (frame - col) * 1), 320, true, 0, 0xff000000, 9999);
				}
				else
				{
					// Columns not yet reached stay a full 20 px, so the screen starts fully
					// covered.
					Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + col * 20, Tools.setOffY, 20, 320, true, 0, 0xff000000, 9999);
				}
			}
			return 0;
		}
		return 1;
	}
	/**
	 * Shows the x, y, width and height from getKeyRect at level 30000 and outlines the rectangle
	 * once it has a width.
	 */
	void drawKeyRect(int Color)
	{
		Tools.addObject(Tools.TYPE_STRING, 20, "x:"+krX, Tools.setOffX,Tools.setOffY+25,0,Color,30000);
		Tools.addObject(Tools.TYPE_STRING, 20, "y:"+krY, Tools.setOffX,Tools.setOffY+50,0,Color,30000);
		Tools.addObject(Tools.TYPE_STRING, 20, "w:"+krW, Tools.setOffX,Tools.setOffY+75,0,Color,30000);
		Tools.addObject(Tools.TYPE_STRING, 20, "h:"+krH, Tools.setOffX,Tools.setOffY+100,0,Color,30000);
		if(krW>0)
		{
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+krX,Tools.setOffY+krY,krW,krH,false,2,Color,30000);
		}
	}
	/**
	 * Same five-button menu as DrawMidMenu but without the 120 px shift, over the system
	 * background.
	 */
	public void drawMidMenu(Canvas g)
	{
		// text row shown for each menu entry
		int[] textRow = {1, 0, 2, 3, 4};
		drawCleanScreen(g, 0xff000000, paint);
		DrawSystemBg();
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14, Tools.setOffY + 80, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14, Tools.setOffY + 55, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14, Tools.setOffY + 193, Tools.LEFT_TOP, Tools.TRANS_VERTICAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 106, Tools.setOffY + 80, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 106, Tools.setOffY + 55, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 1);
		Tools.addObject(Tools.IMG_UI_1, Tools.setOffX + 14 + 106, Tools.setOffY + 193, Tools.LEFT_TOP, Tools.TRANS_CENTER, 1);
		for (int i = 0; i < 5; i++)
		{
			DrawUIRect(g, 0, Tools.setOffX + 70, Tools.setOffY + 75 + i * 45, 100, 32, 1);
			if (index == i)
			{
				Tools.addObject(Tools.IMG_UI_8, Tools.setOffX + 36 + (4 - gameTime % 2), Tools.setOffY + 79 + i * 45, Tools.LEFT_TOP, Tools.TRANS_NONE, 1);
				Tools.addObject(Tools.IMG_UI_8, Tools.setOffX + 204 - (4 - gameTime % 2), Tools.setOffY + 79 + i * 45, Tools.RIGHT_TOP, Tools.TRANS_HORIZONTAL, 1);
				Tools.addObject(Tools.IMG_UI_10, Tools.setOffX + 240, Tools.setOffY + 75 + i * 45 + 16, 0, textRow[i] * 22, 76, 22, Tools.HCENTER_VCENTER,
						Tools.TRANS_NONE, 1);
			}
			else
			{
				Tools.addObject(Tools.IMG_UI_9, Tools.setOffX + 240, Tools.setOffY + 75 + i * 45 + 16, 0, textRow[i] * 22, 76, 22, Tools.HCENTER_VCENTER,
						Tools.TRANS_NONE, 1);
			}
		}
	}
	
	/**
	 * Left and right labels at the bottom corners with anchors 2 and 8, at level 500.
	 */
	public void drawYesNo(String left, String right) 
	{
		 if (left != null) 
		 {
			 Tools.addObject(Tools.TYPE_STRING, 20, left, Tools.setOffX + 2, Tools.setOffY + 320- 2, 2, 0xFFFFF8A9, 500);
		 }
		 if (right != null) 
		 {
			 Tools.addObject(Tools.TYPE_STRING, 20, right, Tools.setOffX + 480- 2, Tools.setOffY + 320 - 2, 8, 0xFFFFF8A9, 500);
		 }
	}
	/**
	 * Level-end transition, then the next screen. Frames 0 to 8 grow black squares over the game;
	 * frame 9 and later pick the ending, rank select or the next load.
	 */
	public void drawPassEffect(Canvas g) 
	{
		if(fangkuaiguoduIndex<=8)
		{
			int size = 30 / 2;
			engine.DrawGame(g);
			// A 17 by 11 grid of 30 px cells covers 510 by 330, more than the screen. Each square
			// is centred on its cell and grows 4 px per frame, to 32 px at frame 8.
			for (int y = 0; y < 11; y++)
				for (int x = 0; x < 17; x++)
				{
					Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+x * 30 + size - (fangkuaiguoduIndex*2), Tools.setOffY+y * 30 + size - (fangkuaiguoduIndex*2), fangkuaiguoduIndex*4, fangkuaiguoduIndex*4,true,0,0xff000000,9999);
				}
		}
		else
		{
			Map.setOff(0, 0);
			// Rank 61 ends the game.
			if (engine.gameRank == 61) 
			{

				engine.freeGameData();
				setST(ST_PASSGAME);
				
			} 
			else if(engine.gameRank==6||engine.gameRank==13||engine.gameRank==22||engine.gameRank==33||engine.gameRank==46)
			{
				// Ranks 6, 13, 22, 33 and 46 are the start ranks of rank-select entries 1 to 5 in
				// keyPressed. index is preset after setST, which zeroes it, so the entry just
				// reached is selected.
				setST(ST_CHANGERANK);
				if(engine.gameRank==6)
				{
					index=1;
				}
				if(engine.gameRank==13)
				{
					index=2;
				}
				if(engine.gameRank==22)
				{
					index=3;
				}
				if(engine.gameRank==33)
				{
					index=4;
				}
				if(engine.gameRank==46)
				{
					index=5;
				}
			}
			else 
			{
				setST(ST_LOAD);
			}
		}
		// A byte, counting on from frame 9 while this screen stays current.
		fangkuaiguoduIndex++;
	}
	void drawPassGame(Canvas g, Paint paint)
	{
	}
	public void drawQuit(Canvas g) {
		drawCleanScreen(g, 0xFF000000, paint);
		Tools.addObject(Tools.TYPE_STRING, 20, "确认退出游戏?", Tools.setOffX + 200,Tools.setOffY + 124, 0, 0xffffffff, 1);
		Tools.addObject(Tools.TYPE_STRING, 20, "是", Tools.setOffX + 1,Tools.setOffY + 320- 20 - 1, 0, 0xffffffff, 1);
		Tools.addObject(Tools.TYPE_STRING, 20, "否", Tools.setOffX + 480- 20 - 1, Tools.setOffY + 320- 20 - 1, 0, 0xffffffff, 1);
	}
	void drawShop()
	{
	}
	public void drawTalk(Canvas g, int x, int y)
	{
	}
	 /**
	  * Fills the 480 by 320 layout area straight onto the canvas, under everything drawAll renders
	  * later in the frame.
	  */
	 public void drawCleanScreen(Canvas g, int color, Paint paint) 
	 {
		 paint.setStyle(Paint.Style.FILL);  
		 paint.setColor(color);     //颜色     
		 g.drawRect(0.0f,0.0f, (float)480,(float)320,paint);
	 }
	 /**
	  * Play buttons at level 10000. Rows 28, 23 and 24 show a pressed image while DownTouchID
	  * matches; rows 21 and 22 are hidden while pressed.
	  */
	 public void drawkey() {
		
		 if (DownTouchID == 28) {
		 Tools.addObject(Tools.IMG_KEY_13, Tools.setOffX+433, Tools.setOffY + 271, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
		 } 
		 else 
		 {
		 Tools.addObject(Tools.IMG_KEY_14,  Tools.setOffX+433, Tools.setOffY + 271, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
		 }
		 
		 if ((DownTouchID != 21)) {
		 Tools.addObject(Tools.IMG_KEY_08, Tools.setOffX+353,Tools.setOffY +  281, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
		 }
		 if ((DownTouchID != 22)) {
		 Tools.addObject(Tools.IMG_KEY_10, Tools.setOffX+370, Tools.setOffY +  217, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);					 
		 } 
		 if (DownTouchID == 23) {
			 Tools.addObject(Tools.IMG_KEY_11,Tools.setOffX+443, Tools.setOffY +  191, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
		 } 
		 else 
		 {
		 Tools.addObject(Tools.IMG_KEY_12,Tools.setOffX+443, Tools.setOffY + 191, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
		 }
		 
		 if (DownTouchID == 24) 
		 {
		 Tools.addObject(Tools.IMG_KEY_05, Tools.setOffX+4,Tools.setOffY +  107, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);
		 } 
		 else 
		 {
		 Tools.addObject(Tools.IMG_KEY_06,Tools.setOffX+4, Tools.setOffY + 107, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);					 
		 }
		 
		 // After rank 0, three button images switch to their alternate version every third frame.
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(Tools.IMG_KEY_03, Tools.setOffX+62,Tools.setOffY +  107, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);
		 }
		 else
		 {
			 Tools.addObject(Tools.IMG_KEY_04, Tools.setOffX+62, Tools.setOffY + 107, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);				 
		 }
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(Tools.IMG_KEY_15, Tools.setOffX+430-9, Tools.setOffY + 91+11, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);
		 }
		 else
		 {
			 Tools.addObject(Tools.IMG_KEY_16, Tools.setOffX+430-9, Tools.setOffY + 91+11, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);				 
		 }
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(Tools.IMG_KEY_17, Tools.setOffX+430-9, Tools.setOffY + 156, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);
		 }
		 else
		 {
			 Tools.addObject(Tools.IMG_KEY_18, Tools.setOffX+430-9, Tools.setOffY + 156, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);				 
		 }
	}


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event)
    {

        // The detector's callbacks mostly return false, so this listener usually reports the event
        // unhandled and the view's onTouchEvent then gets it.
        return detector.onTouchEvent(event);
    }


    /**
     * 触摸屏幕时,该函数进行回调.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event)
    {

        // Maps the touch back to the 480 by 320 layout: on a 1.5 vertical scale, a touch at y 480
        // becomes 320.
        getXY[0] = (int) (event.getX()/scaleWidthPercent);
        getXY[1] = (int) (event.getY()/scaleHeightPercent);

        // A tap acts only when the area hit on release equals the one hit on press, so sliding off
        // a button cancels it.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: // 按下事件

                try {
                    // getKeyRect also sees every press, recording rectangle corners across taps.
                    DownTouchID = HitTouch(getXY[0], getXY[1]);
                    //获取点击坐标
                    getKeyRect(getXY[0], getXY[1]);
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                } catch (SecurityException e) {

                    e.printStackTrace();
                }

                break;

            case MotionEvent.ACTION_MOVE: // 移动事件

                // Dragging steers the virtual joystick during play only.
                if (gameStatus == ST_PLAY) {//行走事件
                    playKey();
                }
                break;
            case MotionEvent.ACTION_UP: // 抬起事件

                try {
                    UpTouchID = HitTouch(getXY[0], getXY[1]);
                    if ((UpTouchID == DownTouchID) && (UpTouchID != -1))
                    {
                        TouchEvent(UpTouchID);
                    }
                    // Release clears the keyData flags, releases the keys and resets the joystick
                    // latch, whether or not a tap fired.
                    keyData[0] = 0;
                    keyData[1] = 0;
                    keyData[2] = 0;
                    keyData[3] = 0;
                    keyData[4] = 0;
                    keyReleased(KEY_UP);
                    keyReleased(KEY_DOWN);
                    keyReleased(KEY_LEFT);
                    keyReleased(KEY_RIGHT);
                    keyReleased(KEY_OK);

                    UpTouchID = -1;
                    DownTouchID = -1;
                    _getXY[0] = 0;
                    _getXY[1] = 0;
                    if (TouchMoveX != -1)
                    {
                        keyReleased(KEY_UP);
                        keyReleased(KEY_DOWN);
                        keyReleased(KEY_LEFT);
                        keyReleased(KEY_RIGHT);
                        keyReleased(KEY_OK);
                    }
                    TouchMoveX = -1;
                    TouchMoveY = -1;
                    reAllKey();
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                } catch (SecurityException e) {

                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }


    /**
     * Opening sequence that advances one step per frame once moveopen is above 0: menu art steps,
     * a piece sliding left, and the menu entries sliding in from x 480 to 450; step 18 switches to
     * ST_MENU.
     */
    protected void drawopen() {
        switch (moveopen) {
            case 0:

                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                if (gameTime % 4 == 0 || gameTime % 4 == 1) {
                    Tools.addObject(Tools.IMG_MENU01, 240, 160, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,0);
                }
                break;
            case 1:
            case 4:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                Tools.addObject(Tools.IMG_MENU03, 116, 320, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,1);
                break;
            case 2:
            case 5:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                Tools.addObject(Tools.IMG_MENU04, 116, 320, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,1);
                break;
            case 3:
            case 6:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                Tools.addObject(Tools.IMG_MENU05, 116, 320, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,1);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                // Steps 7 to 10 slide IMG_MENU05 37 px a step: step 7 is at x 5 and step 10 at
                // -106.
                Tools.addObject(Tools.IMG_MENU05, 116 - (moveopen - 4) * 37, 320, Tools.LEFT_BOTTOM,
                        Tools.TRANS_NONE,0);
                break;
            case 11:
            case 12:
                Tools.addObject(Tools.IMG_MENU06, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 13:
            case 14:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 15:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 480, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, Tools.RIGHT_TOP, Tools.TRANS_NONE,2);
                }
                break;
            case 16:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 470, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, Tools.RIGHT_TOP, Tools.TRANS_NONE,2);
                }
                break;
            case 17:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 460, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, Tools.RIGHT_TOP, Tools.TRANS_NONE,2);
                }
                break;
            case 18:

                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 450, 25 + i * 40, 0, 0 + i * 30, 150,
                            30, Tools.RIGHT_TOP, Tools.TRANS_NONE,2);
                }
                setST(ST_MENU);
                break;
            default:
                break;
        }
        // At 0 it waits for the key that sets 1.
        if (moveopen > 0) {
            moveopen++;
        }
    }

    /**
     * The opening screen paint uses. The title blinks on two of every four frames until a key; the
     * steps then advance on even frames only, and the menu rows slide from x 480 to 450 in 10 px
     * steps before ST_MENU.
     */
    protected void drawopen1() {
        switch (moveopen) {
            case 0:

                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                if (gameTime % 4 == 0 || gameTime % 4 == 1) {
                    Tools.addObject(Tools.IMG_MENU01, 240, 160, Tools.HCENTER_VCENTER, Tools.TRANS_NONE,0);
                }
                break;
            case 1:
            case 4:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 2:
            case 5:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 3:
            case 6:
                Tools.addObject(Tools.IMG_MENU, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE,0);
                break;
            case 13:
            case 14:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
                break;
            // Steps 15 to 18 end at the x 450 that DrawMenu uses, so the switch to the menu lines
            // up.
            case 15:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
                for (int i = 0; i < 7; i++) {

                    Tools.addObject(Tools.IMG_MENU08, 480, 25 + i * 40, 0,
                            menumotion[i] * 30 + 0, 150, 30, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);

                }

                break;
            case 16:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
                for (int i = 0; i < 7; i++) {

                    Tools.addObject(Tools.IMG_MENU08, 470, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);

                }
                break;
            case 17:
                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 460, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);
                }
                break;
            case 18:

                Tools.addObject(Tools.IMG_MENU07, 0, 0, Tools.LEFT_TOP, Tools.TRANS_NONE, 0);
                for (int i = 0; i < 7; i++) {
                    Tools.addObject(Tools.IMG_MENU08, 450, 25 + i * 40, 0, menumotion[i]
                            * 30 + 0, 150, 30, Tools.RIGHT_TOP, Tools.TRANS_NONE, 2);
                }
                setST(ST_MENU);
                break;
            default:
                break;
        }
        // Advancing on even frames only makes each step last about two frames.
        if (moveopen > 0 && gameTime % 2 == 0) {
            moveopen++;
        }
    }

    // 根据先后两次按下的坐标记录一个矩形区域
    void getKeyRect(int x, int y) {
        // Successive presses cycle three states: the first clears the rectangle, the second sets
        // its corner, the third sets its size.
        if (touchTrn == 0) {
            krX = krY = krW = krH = 0;
            touchTrn = 1;

        } else if (touchTrn == 1) {
            krX = x;
            krY = y;
            krW = krH = 1;
            touchTrn = 2;

        } else if (touchTrn == 2) {
            // A third point left of or below the corner resets to state 1. From 100, 200 a point
            // at 150, 180 gives width 50 and height 20.
            if (krX > x || krY < y) {
                krX = krY = krW = krH = 0;
                touchTrn = 1;

            } else {
                krW = Math.abs(x - krX);
                krH = Math.abs(y - krY);
                touchTrn = 0;
            }
        }
    }
    /**
     * When the view is hidden outside the start, pause, menu and payment screens, the current
     * screen is kept in pauseSt. ST_PAUSE is entered only if Message.isPause was already set;
     * otherwise the flag is set.
     */
    public void hideNotify() {

        if (gameStatus != ST_SP && gameStatus != ST_PAUSE && gameStatus != ST_MENU && gameStatus != ST_PP)
        {
            pauseSt = gameStatus;
            if (Message.isPause)
            {
                gameStatus = ST_PAUSE;
            }
            else
            {
                Message.isPause = true;
            }
        }
        // Both branches stop the current music.
        if(Sound.isPlayBG){
            Sound.stopCurMusic();
        }
        else {
            Sound.stopCurMusic();
        }
    }
    /**
     * Entry for every key, from hardware or from TouchEvent. Pause and the message box take keys
     * first; otherwise gameStatus picks the handler.
     */
    public void keyPressed( int keyCode) throws IOException
    {
        // Paused, only OK resumes, returning to pauseSt with the music restarted. Every key is
        // used up here.
        if (gameStatus == ST_PAUSE)
        {
            if (keyCode == KEY_OK)
            {
                gameStatus = pauseSt;
                Sound.playmusic(R.raw.music1, true);

            }
            return;
        }

        if (isInfo)
        {
            // While a message box shows, a key during its full-box frames 6 to 25 jumps to frame
            // 26, the start of its closing frames; the key does nothing else.
            if (infoIndex > 5 && infoIndex < 26)
            {
                infoIndex = 26;
            }
            return;
        }

        // Rank 0 events 18 and 24 arm reKey so paint feeds KEY_5 back while engine.showKeyTime
        // allows.
        if (engine.gameRank == 0&&(engine.eventIndex==24||engine.eventIndex==18))
        {
            reKey = true;
        }
        switch (gameStatus)
        {
            case ST_ISTOMENU:
                // Leaving to the main menu frees the game data and every image before switching.
                if (keyCode == KEY_LS)
                {
                    if(Sound.isPlayBG){
                        Sound.playmusic(R.raw.music1, true);
                        Log.i("zx", "ST_ISTOMENU");
                    }
                    engine.freeGameData();
                    Tools.removeAllImage();
                    System.gc();
                    setST(ST_MENU);
                }
                else if(keyCode == KEY_RS){
                    System.gc();
                    setST(ST_MIDMENU);
                }
                break;
            case ST_ISNEWGAME:

                // The confirmed new game clears the score and unlocks, then InitGameData and a
                // load.
                if (keyCode == KEY_LS)
                {
                    engine.Jifen=0;
                    for (int i = 0; i < 7; i++)
                    {
                        RankState[i] = 0;
                    }
                    InitGameData();
                    setST(ST_LOAD);
                    Map.setOff(0, 0);
                }
                else if(keyCode == KEY_RS)
                {
                    setST(ST_MENU);
                }
                break;
            case ST_STARTINFO:
                if (keyCode == KEY_LS)
                {
                    index = 44;
                }
                break;
            case ST_DEAD:
                // Left soft key sends request 6; sendSucess case 6 restores hp and rage. Right
                // soft key ends the run.
                if (keyCode == KEY_LS)
                {
                    msg.toSendState(6, (byte) 26, (byte) 23);
                }
                else if(keyCode==KEY_RS){
                    engine.freeGameData();
                    setST(ST_MENU);
                }
                break;
            case ST_BUYSHUANGBEIJINYAN:
                // The offer screens count index up in paint, and keys count only after 10 frames.
                // Confirm opens the shop tab on the matching entry, set after setST because setST
                // zeroes index.
                if (index > 10)
                {
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                    {
                        setST(ST_PROPMENU);
                        index = 3;
                        propIndex = 6;
                    }
                    else{
                        // Any other key after the delay goes back to play with a message box. The
                        // right soft key is handled in the branch below only during the first 10
                        // frames.
                        setInfo("此功能已开通");
                        gameStatus = ST_PLAY;
                    }
                }
                else if(keyCode==KEY_RS){
                    gameStatus = ST_PLAY;
                }
                break;
            case ST_BUYYAOPIN:
                if (index > 10)
                {
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                    {
                        setST(ST_PROPMENU);
                        index = 3;
                        propIndex = 0;
                    }
                    else if(keyCode==KEY_RS){
                        gameStatus = ST_PLAY;
                    }
                }
                break;
            case ST_BUYNUQIZHIYUAN:
                if (index > 10)
                {
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                    {
                        // The rage offer opens the shop only when Message.pay4 is not yet set.
                        if(Message.pay4==false){
                            setST(ST_PROPMENU);
                            index = 3;
                            propIndex = 4;
                        }
                        else{
                            setInfo("此功能已开通");
                            gameStatus = ST_PLAY;
                        }

                    }
                    else if(keyCode==KEY_RS){
                        gameStatus = ST_PLAY;
                    }
                }
                break;
            case ST_BUYDAONAIJIU:
                if (index > 10)
                {
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                    {
                        setST(ST_PROPMENU);
                        index = 3;
                        propIndex = 2;
                    }
                    else if(keyCode==KEY_RS){
                        gameStatus = ST_PLAY;
                    }
                }
                break;
            case ST_ISTOSHANGCHEN:
                // Confirm opens shop entry 1 without Message.pay1 and entry 0 with it. The right
                // soft key returns to play without setST, leaving lastStatus alone.
                if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                {
                    if(Message.pay1==false){
                        setST(ST_PROPMENU);
                        index = 3;
                        propIndex = 1;
                    }
                    else{
                        setST(ST_PROPMENU);
                        propIndex = 0;
                        index = 3;
                    }
                }
                else if(keyCode==KEY_RS){
                    gameStatus = ST_PLAY;
                }
                break;

            case ST_PASSGAME:
                // The ending takes the left soft key only after 70 frames, once the final picture
                // is up.
                if (index > 70&&keyCode==KEY_LS)
                {
                    engine.freeGameData();
                    setST(ST_MENU);
                }
                break;
            case ST_ISCHANGERANK:
                if (keyCode==KEY_LS) {
                    System.gc();
                    setST(ST_CHANGERANK);
                }
                else if(keyCode==KEY_RS){
                    System.gc();
                    setST(ST_MIDMENU);
                    // Return to the in-game menu with row 3 selected, set after setST.
                    index=3;
                }
                break;
            case ST_SAVE:
                if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                {
                    if (writeDB()) {
                        setInfo("保存成功！");
                    }
                    else {
                        setInfo("保存失败！");
                    }
                    // After a save or cancel, the next screen is the pre-boss prompt, set
                    // directly.
                    gameStatus = ST_ISTOSHANGCHEN;
                }
                if(keyCode==KEY_RS){
                    gameStatus = ST_ISTOSHANGCHEN;
                }
                break;
            case ST_BUYCHE:
                if(index>10){
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5){
                        // With the vehicle bought and durability left, play resumes and the role
                        // enters state 14 unless already driving. Otherwise the vehicle tab opens.
                        if(Message.pay3&&GameRole.DfqMotoNaiJiu!=0){
                            gameStatus = ST_PLAY;
                            if (!engine.RoleIsDrive) {
                                engine.MainRole.SetRoleState((byte) 14);}
                            else{
                                setInfo("已装备");
                            }
                        }
                        else{
                            if(lastStatus==ST_PLAY){
                                setST(ST_PROPMENU);
                                index=2;
                            }
                            else{
                                gameStatus = ST_PROPMENU;
                            }

                        }
                    }
                    // nextStatus still holds the most recent setST argument here, because
                    // gameStatus is assigned directly.
                    if(keyCode==KEY_RS){
                        gameStatus = lastStatus;
                        if(nextStatus==ST_PROPMENU){
                            propIndex = 3;
                            index=3;
                        }
                    }

                }
                break;
            case ST_BUYDAO:
                if(index>10){
                    if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5){
                        // Without Message.pay1, from outside play the request goes out directly,
                        // and from play the shop opens on entry 1. With it, weapon 3 is equipped
                        // and play resumes.
                        if(Message.pay1==false){
                            if(lastStatus!=ST_PLAY){
                                msg.toSendState(3, (byte) 17, (byte) 17);
                            }
                            else{
                                setST(ST_PROPMENU);
                                index = 3;
                                propIndex = 1;
                            }
                        }
                        else{
                            Engine.RoleWeaponID=3;
                            gameStatus = ST_PLAY;
                        }

                    }
                    else if(keyCode==KEY_RS){
                        setST(lastStatus);
                        // After setST(lastStatus), nextStatus equals the screen returned to; going
                        // back to the prop menu reselects shop entry 1.
                        if(nextStatus==ST_PROPMENU){
                            propIndex = 1;
                            index=3;
                        }
                    }
                }
                break;
            case ST_CHANGERANK:
                // Left and right wrap the choice within 0 to 5. Entry 6 is not reachable by keys.
                if (keyCode == KEY_4 || keyCode == KEY_LEFT)
                {
                    if (index == 0) {
                        index = 5;
                    }
                    else {
                        index--;
                    }
                }
                else if (keyCode == KEY_6 || keyCode == KEY_RIGHT)
                {
                    if (index == 5) {
                        index = 0;
                    }
                    else {
                        index++;
                    }
                }
                else if (keyCode == KEY_RS)
                {
                    setST(ST_MENU);
                    // index 1 is set after setST, selecting the continue row on the menu.
                    index = 1;
                }
                else if (keyCode == KEY_LS||keyCode==KEY_OK||keyCode==KEY_5)
                {
                    // 各选项对应的关卡编号
                    byte[] rankIds = {1, 6, 13, 22, 33, 46, 0};
                    // Selecting an entry first clears the engine's reminder flags and the role's
                    // state-change flag.
                    engine.isTiShiYaopin = 0;
                    engine.isTiShiYaopin1 = 0;
                    engine.isTiShiNuqi = 0;
                    engine.isTiShiNuqi1 = 0;
                    gameRole.isChangeState = false;
                    // Entry 6 needs Message.pay10; it loads rank 101 and saves.
                    if (index == 6) {
                        if (Message.pay10) {
                            engine.gameRank = 101;
                            setST(ST_LOAD);
                            writeDB();
                        }
                    }
                    else if (RankState[index] == 1) {
                        // From the main menu the save is loaded over fresh defaults; from a game
                        // the current progress is saved first.
                        if (lastStatus == ST_MENU) {
                            InitGameData();
                            readDB();
                        }
                        else {
                            writeDB();
                        }
                        // rankIds gives the start rank per entry: entry 2 starts at rank 13.
                        engine.gameRank = rankIds[index];
                        if (!Message.pay7) {
                            TiShiJifen5 = 0;
                        }
                        Map.setOff(0, 0);
                        setST(ST_LOAD);
                    }
                    else {
                        setInfo("需通过上一关解锁");
                    }
                }
                break;
            case ST_MENU:

                MenuKeypress(keyCode);
                break;

            case ST_MOREGAME:
                moreGameCtrl(keyCode);
                break;
            case ST_OPEN:
                // The first key starts the opening animation; later keys do nothing until it
                // finishes.
                if (moveopen == 0) {
                    moveopen = 1;
                }
                break;
            case ST_HELP:

                HelpKeypress(keyCode);
                break;
            case ST_ABOUT:
                HelpKeypress(keyCode);
                break;

            case ST_SETUP:

                SetupKeyPress(keyCode);
                break;
            case ST_PROPMENU:

                PropMenuKeyPress(keyCode);
                break;
            // Any key skips the first black screen.
            case ST_CP:
                setST(ST_OPEN);

                break;
            case ST_MIDMENU:
                MidMenuKeypress(keyCode);
                break;
            case ST_QUIT:

                ctrlQuit(keyCode);
                break;

            case ST_PLAY:
                engine.Keypress_Engine(keyCode);

                break;

            case ST_PP:
                msg.ctrl(keyCode);
                break;

            case ST_ISSOUND:
                ctrlSound(keyCode);
                break;

            default:
                break;

        }
    }

    /**
     * Releases reach the engine only during play, so releasing keys on other screens has no
     * effect.
     */
    public void keyReleased(int keyCode) {

        if (gameStatus == ST_PLAY) {//游戏行走事件
            engine.KeyRelease_Engine(keyCode);
        }

    }

    /**
     * More-games keys: the left soft key passes index1 to GMIDlet.instance.download, left and
     * right wrap through gamename and restart the auto-advance timer, and the right soft key
     * returns to the menu.
     */
    void moreGameCtrl(int key) {
        switch (key) {
            case KEY_LS:
                GMIDlet.instance.download(index1);
                break;
            case KEY_LEFT:
                moreTimeIndex = 0;
                index1 = index1 == 0 ? gamename.length - 1 : index1 - 1;
                break;
            case KEY_RIGHT:
                moreTimeIndex = 0;
                index1 = index1 == gamename.length - 1 ? 0 : index1 + 1;
                break;
            case KEY_RS:
                setST(ST_MENU);
                break;
            default:
                break;
        }

    }

    /**
     * More-games screen at offset x, y: artwork, name, description wrapped 10 characters per line,
     * and a red timer bar 2 px per frame that moves to the next game after 51 frames.
     */
    public void moreGameDraw( Canvas canvas,int x, int y) {
        this.drawCleanScreen(canvas,0xff000000,paint);
        // Image ids start at 207 for game 0 (index1 + 3 + 204).
        Tools.addObject(index1 + 3 + 204, x + 152, y + 30, Tools.LEFT_TOP, Tools.TRANS_NONE,1);
        Tools.addObject(Tools.TYPE_STRING, 20, gamename[index1], x + 150,
                y + 110, 0, -1,1);

        String str[] = Tools.changeString(gameInfo[index1], 10);
        for (int i = 0; i < str.length; i++) {
            Tools.addObject(Tools.TYPE_STRING, 20, str[i], x + 140, y + 130 + i * 20,
                    0, -1,1);

        }

        Tools.addObject(Tools.IMG_MORE_2, x + 160, y + 30 + 165 + 10, Tools.LEFT_TOP,
                Tools.TRANS_NONE,1);
        Tools.addObject(Tools.IMG_MORE_1, x + 160 + 27, y + 255, Tools.LEFT_TOP, Tools.TRANS_NONE,1);
        Tools.addObject(Tools.TYPE_RECT, x + 190, y + 258, moreTimeIndex * 2, 3, true, 0,
                0xffff0000,1);
        // The side arrows move 1 px outward on half of every four index values.
        Tools.addObject(Tools.IMG_MORE_0, x + 3 + (index % 4 < 2 ? 0 : -1), y + 220, Tools.LEFT_TOP,
                Tools.TRANS_NONE,1);
        Tools.addObject(Tools.IMG_MORE_0, x + 480 - 18 + (index % 4 < 2 ? 0 : 1), y + 220, Tools.LEFT_TOP,
                Tools.TRANS_HORIZONTAL,1);
        moreTimeIndex++;
        if (moreTimeIndex > 50) {
            moreTimeIndex = 0;
            index1 = index1 == gamename.length - 1 ? 0 : index1 + 1;
        }
        drawYesNo("免费下载", "返回菜单");


    }


	/**
	 * One frame: scale the canvas, play queued effects, advance the message box, route to the
	 * current screen's draw code, render the queue, then draw the joystick base and overlays.
	 * gameTime is incremented last, so every routine in a frame sees the same value.
	 */
	protected void paint(Canvas canvas) throws IllegalArgumentException,
			SecurityException, IllegalAccessException, NoSuchFieldException,
			IOException  {
		// Scaling the canvas lets every routine draw in 480 by 320 layout units.
		if (scaleWidthPercent != 1 || scaleHeightPercent != 1) {
			canvas.scale(scaleWidthPercent, scaleHeightPercent); /* 适应 */
		}
		if (Sound.isPlayBG) {
			// 播放游戏音效
			Sound.playSoundEffect();
		}
		// RankState[0] is marked unlocked once any rank from 1 on has been reached.
		if (engine.gameRank >= 1) {
			RankState[0] = 1;
		}
		// infoIndex is incremented before the draw, so DrawInfo sees 1 to 29 and the box closes at
		// 30.
		if (isInfo) {
			infoIndex++;
			if (infoIndex < 30) {
				DrawInfo();
			} else {
				infoIndex = 0;
				isInfo = false;
			}
		}
		// Replays KEY_5 every frame while reKey is set and showKeyTime is at most 2; otherwise the
		// flag is cleared.
		if (engine.showKeyTime <= 2 && reKey) {
			keyPressed(KEY_5);
		} else {
			reKey = false;
		}

			switch (gameStatus) {
			case ST_SP:
				drawSP(canvas, paint);
				break;
			case ST_ISTOMENU:// 确认回到主菜单
				drawCleanScreen(canvas, 0xff000000, paint);
				// index 4 highlights the exit row of the menu behind the prompt, set again every
				// frame.
				index = 4;
				DrawMidMenu(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320
						- 70, 480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2,
						Tools.setOffY + 320 - 70 + 3, 480 - 4, 70 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "是否需要回到主菜单？",
						Tools.setOffX + 140, Tools.setOffY + 320 - 40, 0,
						0xffc6f039, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 1 - 20 * 2, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_ISNEWGAME:// 确认开启新游戏
				drawCleanScreen(canvas, 0xff000000, paint);
				DrawMenu(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320
						- 70, 480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2,
						Tools.setOffY + 320 - 70 + 3, 480 - 4, 70 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "开启新游戏会覆盖之前的",
						Tools.setOffX + 130, Tools.setOffY + 258 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "存档。是否继续？",
						Tools.setOffX + 130, Tools.setOffY + 258 + 20 + 20, 0,
						0xffc6f039, 2001);
				DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
				break;
			case ST_STARTINFO:
				DrawStartInfo(canvas);
				break;
			case ST_DEAD:

				engine.DrawGame(canvas);
				// DeadEff is cleared each frame here, so no overlay counts up during this screen.
				DeadEff = 0;
				bitmapShow(1000);
				Tools.addObject(Tools.IMG_FUHUOSTR, Tools.setOffX + 240, Tools.setOffY + 160,
						Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 2000);
				Tools.addObject(Tools.IMG_UI_4, Tools.setOffX, Tools.setOffY + 324
						- 5, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, 2000);
				Tools.addObject(Tools.IMG_UI_5, Tools.setOffX + 12,
						Tools.setOffY + 316 - 5, 0, 0, 32, 17, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 2000);

				Tools.addObject(Tools.IMG_UI_4, Tools.setOffX + 480,
						Tools.setOffY + 324 - 5, Tools.RIGHT_BOTTOM, Tools.TRANS_NONE, 2000);
				Tools.addObject(Tools.IMG_UI_5, Tools.setOffX + 480 - 43,
						Tools.setOffY + 316 - 5, 0, 17, 32, 17, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,
						2000);
				// Capped at 10, which stays under the index > 10 key guard.
				index++;
				if (index > 10) {
					index = 10;
				}
				break;
			case ST_BUYSHUANGBEIJINYAN:
				// Capped at 30, which passes the index > 10 key guard after 11 frames.
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject(Tools.TYPE_STRING, 20, "升级慢？压力大？双倍经验",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject(Tools.TYPE_STRING, 20, "让你获得的经验加倍，等级",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffff0000, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "提升飞快。是否需要",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_BUYYAOPIN://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject(Tools.TYPE_STRING, 20, "50瓶生命药剂！让你重现雄",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject(Tools.TYPE_STRING, 20, "风，瞬间满血满蓝畅享战斗",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "体验！并送20瓶怒气药剂！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_BUYNUQIZHIYUAN://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject(Tools.TYPE_STRING, 20, "超快的回复速度，从此以后",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject(Tools.TYPE_STRING, 20, "必杀无限放！５倍的回复速",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "度，让你想放就放！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_BUYDAONAIJIU://
				index++;
				if (index > 30) {
					index = 30;
				}
				engine.DrawGame(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 90 - 20,
						480, 110, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320
						- 87 - 20, 480 - 4, 110 - 4, true, 0,
						0xFF080808, 2000);

				Tools.addObject(Tools.TYPE_STRING, 20, "男人需要持久！全部武器耐",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2, 0,
						0xffc6f039, 2001);

				Tools.addObject(Tools.TYPE_STRING, 20, "久值恢复到耐久上限让你的",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "神器更持久！",
						Tools.setOffX + 120, Tools.setOffY + 238 - 2 + 23 + 22,
						0, 0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_ISTOSHANGCHEN:
				engine.DrawGame(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320 - 70,
						480, 70, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2, Tools.setOffY + 320
						- 70 + 3, 480 - 4, 70 - 4, true, 0, 0xFF080808, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "下一关会遇上强力BOSS!",
						Tools.setOffX + 120 + 20, Tools.setOffY + 252 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "是否强化自己能力？",
						Tools.setOffX + 120 + 20, Tools.setOffY + 274 + 20,
						0, 0xffc6f039, 2001);
				DrawKeyInfo("确定", "返回", 0xffeeeeee, 2000);
				break;
			case ST_PASSGAME:
				// 通关画面
				DrawPassGame(canvas);
				break;
			case ST_ISCHANGERANK:// 确认进入关卡选择
				// index 3 highlights the rank-select row of the menu behind the prompt.
				index = 3;
				DrawMidMenu(canvas);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX, Tools.setOffY + 320
						- 90, 480, 90, true, 0, 0xFF0058B8, 2000);
				Tools.addObject(Tools.TYPE_RECT, Tools.setOffX + 2,
						Tools.setOffY + 320 - 90 + 3, 480 - 4, 90 - 4, true, 0,
						0xFF080808, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "进入游戏关卡会导致无法",
						Tools.setOffX + 130, Tools.setOffY + 238 + 20, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回继续游戏。确定进入",
						Tools.setOffX + 130, Tools.setOffY + 238 + 20 + 21, 0,
						0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "游戏关卡选择关卡？",
						Tools.setOffX + 150, Tools.setOffY + 238 + 20 + 21 + 21,
						0, 0xffc6f039, 2001);
				Tools.addObject(Tools.TYPE_STRING, 20, "确定", Tools.setOffX + 1,
						Tools.setOffY + 320 - 1 - 20, 0, 0xffeeeeee, 2000);
				Tools.addObject(Tools.TYPE_STRING, 20, "返回", Tools.setOffX + 480
						- 20 * 2 - 1, Tools.setOffY + 320 - 1 - 20, 0,
						0xffeeeeee, 2000);
				break;
			case ST_PAUSE:// 画游戏暂停
				pauseDraw(canvas, paint);
				break;
			case ST_SAVE: { // 画游戏存档
				DrawSave(canvas);
				break;
			}
			case ST_BUYDAO:
				DrawBuyDao(canvas);
				break;
			case ST_BUYCHE:
				DrawBuyChe(canvas);
				break;
			case ST_CHANGERANK:
				DrawChangeRank(canvas);
				break;
			case ST_LOAD:
				// 加载游戏
				DrawLoad(canvas, paint);
				break;
			case ST_PROPMENU:
				DrawPropMenu(canvas);
				break;
			case ST_SETUP:
				DrawSetup(canvas);// 画游戏设置
				break;
			case ST_CP:
				drawCP(canvas, paint);
				break;
			case ST_ISSOUND:
				//是否开音效
				DrawIsSound(canvas);
				break;
			case ST_OPEN:
				drawopen1();
				break;
			case ST_MENU:
				// The menu draws at fixed positions after the map offset is set back to 0, 0.
				Map.setOff(0, 0);
				DrawMenu(canvas);
				break;
			case ST_PASSEFT:
				drawPassEffect(canvas);
				break;
			case ST_OPENEFT:
				DrawStartEff(canvas);
				break;
			case ST_PLAY:
				// 画游戏运行
				if (!Message.isrun) {
					// The game update is skipped while Message.isrun is set; the scene is still
					// drawn.
					engine.RunGame(canvas);
				}
				engine.DrawGame(canvas);

				// The buttons hide while an aside or talk is open.
				if (engine.AsideTalkKeyflag == 0 && !engine.talkIsOpen) {
					drawkey();
				}
				break;

			case ST_MIDMENU:// 画中菜单
				DrawMidMenu(canvas);
				break;

			case ST_HELP:// 画帮助菜单
				DrawHelp(canvas, HelpText, paint);
				break;
			case ST_ABOUT:// 画关于
				DrawHelp(canvas, AboutText, paint);
				break;
			case ST_QUIT:
				// 游戏退出
				drawQuit(canvas);
				break;
			case ST_MOREGAME:
				// 更多游戏
				moreGameDraw(canvas, 0, 0);
				break;
			case ST_PP:
				msg.paint(canvas, Tools.setOffX, Tools.setOffY, 21);
				break;
			default:
				break;
		}
		// Every queued object from the switch is sorted and drawn here in one pass.
		drawAll(canvas);
		if (engine.AsideTalkKeyflag == 0 && !engine.talkIsOpen && isKey
				&& gameStatus == ST_PLAY) {
			// The joystick base is drawn straight onto the canvas after the queue, centred on 80,
			// 240 with the IMG_11_RZSGKEY size; playKey uses the same centre.
			Tools.drawClipImage(
					canvas,
					Tools.IMG_KEY_01,
					80 - Tools.getImage(Tools.IMG_11_RZSGKEY).getWidth() / 2,
					Tools.setOffY + 480 / 2- Tools.getImage(Tools.IMG_11_RZSGKEY).getHeight() / 2,
					0,
					0,
					Tools.getImage(Tools.IMG_KEY_01).getWidth(),
					Tools.getImage(Tools.IMG_11_RZSGKEY).getHeight(), Tools.LEFT_TOP, Tools.TRANS_NONE, 0xffffffff);

		}
		// This overlay is queued after drawAll, so it renders with the next frame's queue.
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

			// A positive DeadEff counts up, which keeps the overlay on.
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
		// Drawn straight onto the canvas with the shared paint. Alignment goes back to LEFT at the
		// end because drawAll reuses that paint.
		paint.setColor(0xff000000);
		canvas.drawRect(0, 0, 480, 320, paint);
		paint.setColor(gameTime % 3 == 0 ? 0xffff0000 : 0xffffffff);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(28);
		canvas.drawText("暂 停", 240, 160, paint);
		canvas.drawText("点击屏幕返回", 240, 200, paint);
		paint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Releases every direction, soft key and digit. keyReleased forwards only during play, so
	 * elsewhere this has no effect.
	 */
	public void reAllKey() {
		keyReleased(KEY_RIGHT);
		keyReleased(KEY_LEFT);
		keyReleased(KEY_UP);
		keyReleased(KEY_DOWN);
		keyReleased(KEY_LS);
		keyReleased(KEY_RS);
		keyReleased(KEY_OK);
		// Char literals '0' to '9' equal KEY_0 to KEY_9.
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
		// Reads fields in the exact order writeDB writes them: 61 bytes, the rank and role stats
		// (crit as an int), weapon id, supply counts, score int, vehicle durability, four weapon
		// durabilities, seven unlock bytes and eleven pay flags. Changing either method alone
		// misreads every later field.
		try {

			FileInputStream fos = GMIDlet.context.openFileInput(GameRMS);
			DataInputStream out = new DataInputStream(fos);

			for (int ii = 0; ii < 61; ii++) {
				engine.isInitGold[ii] = out.readByte();
			}
			engine.gameRank = out.readShort();
			engine.MainRole.hp = out.readShort();
			engine.MainRole.maxhp = out.readShort();
			engine.MainRole.level = out.readShort();
			engine.MainRole.attackpow = out.readShort();
			// Crit is stored as an int while the stats around it are shorts; the width has to
			// match writeDB.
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
		// Returns whether the message file opens; nothing is read from it.
		try {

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

	
	public void sendSucess(){
		// Status is set before the switch, for every index, so the selection set below stays.
		setST((byte)Message.suStatus);
		switch(Message.index){
			// Request 0 refills weapons 1 to 3 to their maximum and reselects the repair entry.
			case 0:
				GameRole.DaoNaiJiu[1] = GameRole.RoleDaoProp[1][2];
				GameRole.DaoNaiJiu[2] = GameRole.RoleDaoProp[2][2];
				GameRole.DaoNaiJiu[3] = GameRole.RoleDaoProp[3][2];
				setInfo("\u4fee\u590d\u6b66\u5668\u8010\u4e45\u6210\u529f\u3002");
				writeDB();
				index = 3;
				propIndex = 2;
				break;
			// Request 1 resets vehicle durability to 1000 and sets Message.pay3.
			case 1:
				GameRole.DfqMotoNaiJiu = 1000;
				Message.pay3 = true;
				writeDB();
				break;
			case 2:
				Message.pay4 = true;
				engine.isTiShiNuqi = 0;
				engine.isTiShiNuqi1 = 0;
				break;
			case 3:
				Message.pay1 = true;
				break;
			case 4:
				Message.pay5 = true;
				index = 3;
				propIndex = 5;
				break;
			case 9:
				Message.pay6 = true;
				index = 4;
				propIndex = 6;
				break;
			// Request 5 adds 50 and 20 to the two supply counts, capped at 999: 980 + 20 gives
			// 999.
			case 5:
				engine.xuepingNum += 50;
				engine.lanpingNum += 20;
				engine.xuepingNum = (short)Math.min(999, engine.xuepingNum);
				engine.lanpingNum = (short)Math.min(999, engine.lanpingNum);
				engine.isTiShiYaopin = 0;
				engine.isTiShiYaopin1 = 0;
				writeDB();
				index = 3;
				propIndex = 0;
				break;
			case 7:
				for(int i1=0;i1<5;i1++){
					// Request 7 adds five levels of experience, each by getlvlupExp for the
					// current level, skipping any step at level 99.
					if(engine.MainRole.level!=99){
						gameRole.AddExp(gameRole.getlvlupExp(engine.MainRole.level));
					}
				}
				writeDB();
				break;
			// Request 6 refills hp and rage, adds 25 and 10 supplies with the 999 cap, and puts
			// the role in state 5.
			case 6:
				engine.MainRole.actstep = 50;
				engine.MainRole.hp = engine.MainRole.maxhp;
				engine.MainRole.rage = engine.MainRole.maxrage;
				engine.xuepingNum += 25;
				engine.xuepingNum = (short)Math.min(999, engine.xuepingNum);
				engine.lanpingNum += 10;
				engine.lanpingNum = (short)Math.min(999, engine.lanpingNum);
				engine.MainRole.SetRoleState((byte)5);
				writeDB();
				break;
			case 8:
				Message.pay11 = true;
				break;
		}
		// Clears the request flag, resets the Message state, saves progress and writes the message
		// file. Each write is wrapped so a failure does not stop the other.
		Message.isrun = false;
		Message.reSetPP();
		try{
			writeDB();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			writeRMS();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Failure callback: returns to Message.faiStatus and, set after setST, reselects the shop
	 * entry the failed request came from. Request 6 ends the run instead.
	 */
	void sendfail(){
		setST((byte)Message.faiStatus);
		switch(Message.index){
			case 0:
				index = 3;
				propIndex = 2;
				break;
			case 1:
				index = 3;
				propIndex = 3;
				break;
			case 2:
				index = 3;
				propIndex = 4;
				break;
			case 3:
				index = 3;
				propIndex = 1;
				break;
			case 9:
				index = 3;
				propIndex = 6;
				break;
			case 4:
				index = 3;
				propIndex = 5;
				break;
			case 5:
				index = 3;
				propIndex = 0;
				break;
			case 7:
				index = 3;
				propIndex = 7;
				break;
			case 6:
				engine.freeGameData();
				break;
		} 	
		Message.isrun = false;
	}

	/**
	 * Splits str into message-box lines of 12 characters and restarts the box animation. t is len
	 * / 12 + 1, so 24 characters give three lines, the last empty, and an empty string gives one
	 * empty line.
	 */
	public void setInfo(String str){
		short len = (short)str.length();
		byte size = 12;
		byte t = 1;
		t += (len/size);
		info = new String[t];
		for(int b=0;b<t;b++){
			short start = (short)(b*size);
			short end = (short)Math.min(len, start+size);
			// start and end stay within the string because end is capped at len.
			info[b] = str.substring(start, end);
		}
		infoIndex = 0; 
		isInfo = true;
	}

	/**
	 * Same pause bookkeeping as hideNotify, and the music stops here too.
	 */
	public void showNotify(){
		if(gameStatus!=ST_SP
		&&gameStatus!=ST_PAUSE
		&&gameStatus!=ST_MENU
		&&gameStatus!=ST_PP){
			pauseSt = gameStatus;
			if(Message.isPause){
				gameStatus = ST_PAUSE;
			}else{
				Message.isPause = true;
			}
		}
		Sound.stopCurMusic();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	/**
	 * Records the view size and starts a new DrawThread with this view and its holder, flagged on.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		ScreenW = getWidth();
		ScreenH = getHeight();
		dt = new DrawThread(this,getHolder());
		dt.isViewOn = true;
		if(!dt.isAlive())dt.start();
	}

	/**
	 * Only flags the thread off; the thread object stays referenced in dt.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		dt.isViewOn = false;
	}
	/**
	 * Writes progress in the field order readDB expects. MODE_PRIVATE replaces the previous file.
	 * Returns false if any step throws.
	 */
	public boolean writeDB()
	{
		try
		{
			FileOutputStream os = GMIDlet.context.openFileOutput(GameRMS,Context.MODE_PRIVATE);
			DataOutputStream ds = new DataOutputStream(os);
			// The 61 isInitGold bytes come first, matching readDB.
			for(int i1=0;i1<61;i1++){
				ds.writeByte(engine.isInitGold[i1]);
			}
			ds.writeShort(engine.gameRank);
			ds.writeShort(engine.MainRole.hp);
			ds.writeShort(engine.MainRole.maxhp);
			ds.writeShort(engine.MainRole.level);
			ds.writeShort(engine.MainRole.attackpow);
			ds.writeInt(engine.MainRole.baoji);
			ds.writeShort(engine.MainRole.exp);
			ds.writeShort(engine.MainRole.rage);
			ds.writeShort(engine.MainRole.maxrage);
			ds.writeByte(Engine.RoleWeaponID);
			ds.writeShort(engine.xuepingNum);
			ds.writeShort(engine.lanpingNum);
			ds.writeInt(engine.Jifen);
			ds.writeShort(GameRole.DfqMotoNaiJiu);
			for(int i2 = 0;i2<4;i2++){
				ds.writeShort(GameRole.DaoNaiJiu[i2]);
			}
			for(int i3 = 0;i3<7;i3++){
				ds.writeByte(RankState[i3]);
			}
			ds.writeBoolean(Message.pay1);
			ds.writeBoolean(Message.pay2);
			ds.writeBoolean(Message.pay3);
			ds.writeBoolean(Message.pay4);
			ds.writeBoolean(Message.pay5);
			ds.writeBoolean(Message.pay6);
			ds.writeBoolean(Message.pay7);
			ds.writeBoolean(Message.pay8);
			ds.writeBoolean(Message.pay9);
			ds.writeBoolean(Message.pay10);
			ds.writeBoolean(Message.pay11);
			os.close();
			ds.close();
			return true;
		}
		catch (Exception e)
		{
		}
		return false;
	}
	/**
	 * Creates or empties the message file and writes nothing to it.
	 */
	public void writeRMS() throws Exception {
		try{
			FileOutputStream os = GMIDlet.context.openFileOutput(GameMessageRMS,Context.MODE_PRIVATE);
			
			DataOutputStream ds = new DataOutputStream(os);
			os.close();
			ds.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
