package com.sg.obvetec.yd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.io.IOException;

public final class GCanvas extends SurfaceView implements
		SurfaceHolder.Callback, View.OnTouchListener,
		GestureDetector.OnGestureListener {
	/**
	 * Logical resolution of 480x320. The coordinate tables in this class are in this space and are
	 * scaled to the real screen by scaleWidthPercent and scaleHeightPercent.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 320;
	static GCanvas me;
	static byte systemEvent;
	static final byte SYS_NULL = 0, SYS_INFO = 1; //系统事件的类型,0－无;1－提示信息
	static boolean isFree = true;
	public static boolean isKey = true;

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
	static int index = 0;
	static int gameTime = 0;
	/**
	 * All three states start at ST_SP, which is negative and distinct from every other state
	 * value.
	 */
	static byte pauseSt, gameStatus = ST_SP, lastStatus = ST_SP,
			nextStatus = ST_SP;
	public static final byte KEY_STAR = 42, KEY_POUND = 35, KEY_0 = 48,
			KEY_1 = 49, KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53,
			KEY_6 = 54, KEY_7 = 55, KEY_8 = 56, KEY_9 = 57;
	/**
	 * Key codes are negative so they cannot collide with the positive character codes above, which
	 * are '*' = 42, '#' = 35 and '0' to '9' = 48 to 57.
	 */
	public static final int KEY_UP = -1,
			KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_OK = -5,
			KEY_LS = -6, KEY_RS = -7, KEY_C = -8, KEY_BACK = -11;
	public static final int DrawKeyX = 80, DrawKeyY = 240, CHARLEN = 46;
	public static final int moveNum = 20;
	static int ScreenW = 0, ScreenH = 0;
	protected static final byte FONT_SIZE = 20;
	static int tempTime = 0; // 时间
	private static String GameRMS = "rzg";
	private static String GameMessageRMS = "rzg_message";
	int[] imgId = {};
	/**
	 * The name table holds CHARLEN entries, which is 46.
	 */
	String[] imgName = new String[CHARLEN];
	public static boolean reKey = false;
	static boolean isSkip = false;
	static byte LoadInfo = 0;
	static float scaleWidthPercent, scaleHeightPercent;
	public static Resources res;
	public byte DeadEff;
	static byte paStatus, withStatus;
	public byte TiShiJifen5;
	static int g_temptime;
	int moveopen;
	/**
	 * There are 45 rows of 4 values, the same shape as map_Data, which is allocated as 45x4.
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
	public static byte[] RankState = new byte[7];
	static int CurVol;
	static int MaxVol; // 最大音量
	static final byte ROW_MAX = 2;
	static final byte ROW_NUMBER = 6;
	private SurfaceHolder sfh;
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
	private byte infoIndex;
	int startIndex;
	int start;
	short g_start, g_pages;
	private String[] info;
	private boolean isInfo;
	boolean isWd;
	static int drawMax, drawMenuIndex;

	byte seleIndex, COL_MAX;
	boolean isTouch_key;
	byte csIndex;

	byte ranLoad;
	byte loadIndex;
	byte propIndex;
	byte menuIndex;
	byte midIndex;
	byte moreTimeIndex;
	int shopIndex;
	boolean talkkeyPressed;
	int[] menumotion = { 0, 1, 2, 3, 4, 5, 6 };
	String[] KeyInfo = { "确定", "返回", "是", "否", "购买", "" };
	/**
	 * Entries 0 to 4 are the same as in KeyInfo. KeyInfo adds one more entry at index 5, an empty
	 * string.
	 */
	String[] keyInfo = { "确定", "返回", "是", "否", "购买" };

	int krX, krY, krW, krH;
	byte[] free_fish = new byte[3];
	short[][] map_Data = new short[45][4];
	/**
	 * The second dimension is 45, one slot per row of _map_Data.
	 */
	short[][] map_Data1 = new short[3][45];
	int index1;
	short daoType;
	boolean changeRankToMenu;
	boolean[] initteach = new boolean[2];
	int DownTouchID = -1;
	int UpTouchID = -1;
	int TouchMoveX = -1;
	int TouchMoveY = -1;
	int _seleIndex = -1;
	byte[] keyData = new byte[5];
	public static int[] getXY = new int[2];
	int charIndex, endIndex;
	public int[] _getXY = new int[2];
	static int currentVol = 5;
	private GestureDetector detector;
	private DrawThread dt;
	byte fangkuaiguoduIndex;
	String speaker;
	String passStr;
	static byte alfIndex;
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
	static int touch_keyX, touch_keyY;
	byte touchTrn = 0;
	Bitmap logo;

	public GCanvas(Context context) throws IOException {
		super(context);
		// The static instance is set before the subsystems below are created, so anything reached
		// through me during the rest of construction sees this object.
		me = this;
		// Resources are stored before the subsystems and image loading run, so static code can use
		// res from then on.
		res = getResources();
		engine = new Engine();
		gameRole = new GameRole();
		effect = new Effect();
		msg = new Message();
		sound = new Sound(context);
		map = new Map();
		// Registering this object as the holder callback means drawing can only start once the
		// surface callbacks arrive.
		this.sfh = this.getHolder();
		this.sfh.addCallback(this);
		this.paint = new Paint();
		this.paint.setColor(Color.RED);
		this.paint.setAntiAlias(true);
		this.detector = new GestureDetector(this);
		this.setKeepScreenOn(true);
		this.setFocusable(true);
		// Long-clickable together with long-press detection lets the gesture detector report long
		// presses on this view.
		this.setLongClickable(true);
		// Touch events reach onTouch on this object, which is also the listener the gesture
		// detector reports to.
		this.setOnTouchListener(this);
		this.detector.setIsLongpressEnabled(true);
		// Dividing by 1.0f first makes this a float ratio even for integer sizes. An 800x480
		// screen gives 800 / 480 ≈ 1.667 here and 480 / 320 = 1.5 below, where integer division
		// would give 1 for both.
		scaleWidthPercent = GMIDlet.screenWidth / 1.0f / SCREEN_WIDTH;
		scaleHeightPercent = GMIDlet.screenHeight / 1.0f / SCREEN_HEIGHT;
		COL_MAX = 22;
		readDB();
		readSMS();
		seleIndex = 0;// 初始

		// Only the first 20 of the 45 entries in row 0 are set to -1. Entries 20 to 44 and the
		// other two rows keep Java's default of 0.
		for (int i = 0; i < 20; i++) {
			map_Data1[0][i] = -1;
		}
		// Every image named in Tools.FILESNAME is requested here in index order. Startup time
		// grows with the number of files.
		for (int i = 0; i < Tools.FILESNAME.length; i++) {
			Tools.getImage(i);
		}
	}
}
