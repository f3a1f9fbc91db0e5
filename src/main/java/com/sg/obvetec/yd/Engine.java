/*
 * Runs one level of play, its scripted scenes and its touch of the key input. DrawGame is called
 * once per frame: it moves the camera, queues role, effect, map, combo and UI drawing, and while
 * the game is playing it runs the script. The script works as a loop. EventRun, switched on
 * gameRank and eventIndex, queues short[] events into the static EventV. checkEvent works only on
 * the head of that queue, and when the head finishes it bumps eventIndex and sets isEvent so that
 * EventRun runs the next step. checkRunEvent and the key handlers also resume steps that wait on
 * game conditions. The caller walks initGame through its numbered steps until it returns true, and
 * RunGame advances the simulation between draws.
 */
package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.util.Log;

import java.io.IOException;
import java.util.Vector;

/**
 * The constructor stores the live instance in the static me. Most level state lives in instance
 * fields, while the event queues, effect vectors and RoleWeaponID are static and outlive a single
 * level.
 */
public final class Engine {
	static final byte MIN_lenght=35;
	/**
	 * Indexes GameRole.DaoNaiJiu in drawUI. KEY_1 cycles it through 0..3, and with 0 the UI draws
	 * a word image instead of a durability number.
	 */
	public static  byte RoleWeaponID=0;	//角色所持武器编号
	/**
	 * Countdown for the on-screen key prompt. While it is non-zero, RunGame skips role and enemy
	 * updates and calls drawShowKey instead, so the prompt freezes play until it runs out or is
	 * answered.
	 */
	public byte showKeyTime;			//是否弹出按键
	/**
	 * Picks which prompt is shown and which key answers it. On foot, 1 pairs with KEY_STAR and 0
	 * with KEY_0. While riding, 0..3 pair with up, down, left and right.
	 */
	public byte ShowKeyDir;				//按键派生方向
	/**
	 * Kind of prompted move. 1 is answered for free as a combo (state 6). 2 and 3 cost 80 rage for
	 * state 4, the riding handlers checking 2 with left and 3 with right.
	 */
	public byte showAttackKey;
	public  byte AttackCount;
	public  byte AttackCountTime;
	public boolean isEvent=false;			//是否触发事件
	/**
	 * Type of the event at the head of EventV, or -1 when the queue is empty. checkEvent sets it
	 * each frame, and Keypress_Engine uses it to route keys to talk boxes.
	 */
	short nowEvent;				//当前事件
	/**
	 * Event type codes kept in slot 0 of each queued short[]. checkEvent has cases for talk,
	 * runtoxy, GameRankadd, asideTalk and wait.
	 */
	public static final short Event_talk=0;
	public static final short Event_biaoqing=1;			//对话表情
	public static final short Event_runtoxy=2;			//移动到某点
	public static final short Event_setdir=3;			//设置方向
	public static final short Event_GameRankadd=4;		//关卡等级++;
	public static final short Event_addMonster=5;		//产生怪物
	public static final short Event_asideTalk=6;		//旁白对话
	public static final short Event_moveScreentoXY=7;	//移动画面
	public static final short Event_wait=8;				//延迟几帧
	/**
	 * Layer passed to drawUI. The combo draws at 500 and dialogue at about 2000, so dialogue is
	 * queued above the HUD.
	 */
	public static final short UIdrawlvl	=	1000;
	/**
	 * Step number inside the current level's script. checkEvent advances it when a queued event
	 * completes, and EventRun, checkRunEvent and the tutorial key branches also set it directly.
	 */
	public short eventIndex;			//事件索引
	/**
	 * Set by the constructor, so the latest Engine built is the one reached through me.
	 */
	static Engine me;
	GCanvas canvas;
	/**
	 * Effect lists that are only ever emptied here, in freeGameData and in initGame step 0.
	 */
	static Vector ShanGuangEff1 = new Vector();
	static Vector ShanGuangEff2 = new Vector();
	static Vector ShanGuangEff3 = new Vector();

	/**
	 * Fifteen clip and frame tables. freeEnemyData nulls slots 1..14 and keeps slot 0.
	 */
	static short[][][] RoleClipData = new short[15][][];				//角色动作表数据
	static short[][][] RoleFrameData = new short[15][][];
	
	/**
	 * When true, Keypress_Engine skips normal movement and attack handling and sends keys only to
	 * the talk box or to the tutorial branches. checkPassRank also requires it to be false before
	 * the level can end.
	 */
	public boolean EventCtrl=false;		//事件控制标志，true表示主角不可控
	/**
	 * Set by setScreenFlash to twice the requested time.
	 */
	static byte screenFlashTime=0;		//屏闪时间
	static int screenFlashColor=0xff000000;	//屏闪颜色
	/**
	 * One flag per stage 0..60. Stage numbers for ranks above 100 are folded into this range
	 * before indexing, so each stage's pickups are spawned only once per Engine.
	 */
	public byte[] isInitGold=new byte[61];	//该关是否初始化过金币
	
	byte[][] DfqEff0Clip;
	byte[][] DfqEff0Frame;
	byte[][] DfqEff1Clip;
	byte[][] DfqEff1Frame;
	byte[][][] DfqDaDaoClip=new byte[4][][];
	byte[][][] DfqDaDaoFrame=new byte[4][][];
	byte[][] DfqMotoClip;
	byte[][] DfqMotoFrame;
	byte[][] trap1Clip;
	byte[][] trap1frame;
	
	/**
	 * HP restored per XuePing and rage per LanPing. initXueLanPing sets both each time a level is
	 * built.
	 */
	public short addHpnum;
	public short addMpnum;
	/**
	 * Counts of the two potion kinds. runXueLanPing consumes them automatically, and
	 * drawXueLanPingNum shows them.
	 */
	public short lanpingNum;
	public short xuepingNum;
	
	/**
	 * Riding flag. It changes which key handlers apply and which durability drawUI shows. initGame
	 * step 17 and EventRun rank 0 step 70 clear it.
	 */
	public boolean RoleIsDrive;		//主角是否处于骑车状态
	GameRole  MainRole;
	public short gameRank;
	GameRole[] GameEnemy;
	/**
	 * Frames of background flashing left. While it is positive, DrawGame replaces the map on some
	 * frames with full-screen rectangles.
	 */
	public byte RedBgShine;
	/**
	 * Screen position of the narration box. checkEvent slides it in from 480 toward 0 and out
	 * toward -480 in steps of 80.
	 */
	int AsideX;
	int AsideY;
	/**
	 * Narration key state. It is 1 while the box slides in, 2 once OK/5 may dismiss it, and 0
	 * after that key. drawUI shows rage hints only while it is 0.
	 */
	byte AsideTalkKeyflag;
	/**
	 * Cleared at the start of every RunGame. When non-zero, Keypress_Engine sends OK/5 to a state
	 * change picked by its value, before any other handling.
	 */
	public byte payKeyIndex;
	
	/**
	 * Count of entries in GameEnemy. It is the starting live count in checkPassRank and the loop
	 * bound in freeEnemyData.
	 */
	int GameEnemyLen;
	/**
	 * Score, drawn as a number by drawUI.
	 */
	int Jifen;
	/**
	 * Dialogue strings queued by the add*Talk methods. A talk event stores the index the string
	 * got at insertion, so this vector and EventV must be cleared together, as freeAllEvent does.
	 */
	static Vector EventTalk = new Vector();	//事件对话集合
	
	static Vector EventV = new Vector();	//事件集合
	public boolean talkIsOpen;			//对话框是否打开
    /**
     * One single-character String per visible character, built by getChangeString. colDat holds
     * the matching color tag at the same index.
     */
    public String talk[];				//转换后的对话字符串组
    public short talkLen;					//对话字符串组的长度
    public char []colDat;				//字符颜色标识
    /**
     * Number of characters revealed so far. drawframetalk1 adds one per frame up to 1000, and
     * Keypress_Engine adds 10 per key while text is still appearing.
     */
    short talkIndex;				//当前到哪个字
    short talkY;					//绘制对话框的起点y
    short talkX;					//绘制对话框的起点x
    short talkW;					//绘制对话框的宽
    short talkH;					//绘制对话框的高
    short talkdrawlvl;				//对话框的绘制层
    short talkIntervalH;			//每行间距
    /**
     * Becomes 1 once every character is shown. From then on OK/5 closes the box instead of
     * revealing more.
     */
    byte talkisWait;			//状态
	
    int EnemyLen=0;

    public byte comBoSuccess;
    short comboNumber;
    /**
     * Frames left before the combo resets: 25 below a 100-hit combo and 10 from 100 up.
     */
    byte comboTime;
    boolean enterReady;
    byte enterReadyTime;
    byte fangkuaiguoduIndex;
    byte keyEnterIsOk;
    byte keyEnterTime;
    /**
     * Double-tap window. It is +1 after a right press while facing right, -1 after a left press
     * while facing left, and 0 when idle. lianxuqianTime counts the window down from 4 frames.
     */
    byte lianxuqianOK;
    byte lianxuqianTime;
    /**
     * Freeze counter set to 10 by the special attacks. While it is positive, RunGame only
     * decrements it, and DrawGame skips the normal map draw.
     */
    byte stopGameRun;
    /**
     * Lagging copies of HP and rage. keyEnterRun lowers them by 2 per frame toward the live
     * values.
     */
    public short temphp;
    public short temprage;
    /**
     * One slot per key, where 1 lets the key through checkLockKey. Slots are KEY_1 0, up/2 1,
     * KEY_3 2, left/4 3, OK/5 4, right/6 5, KEY_7 6, down/8 7, KEY_9 8, STAR 9, KEY_0 10, POUND
     * 11, LS 12, RS 13.
     */
    public byte[] keyLockStatus=new byte[14];
    /**
     * Position and facing of the figure drawn in ranks 0, 21 and 60: x, y, and a flag where 1
     * picks transform 0 and any other value transform 1.
     */
    public short[] NvZhuProp=new short[3];
    public short[] LaoShuProp=new short[3];
    /**
     * Emote state: x, y, and a frame counter. DrawGame steps the counter from 1 to 4 and then
     * parks it at 0, which hides the emote.
     */
    public short[] face=new short[3];

    /**
     * Reads GCanvas.me, so that instance must already exist when an Engine is built.
     */
    public Engine(){
    	me=this;
    	canvas = GCanvas.me;
    	MainRole =  new GameRole();
    	gameRank=0;
    }

    /**
     * colorIndex must be 0..5 or the table lookup throws. The frame count is doubled, so time 3
     * stores 6.
     */
    static void setScreenFlash(int time, int colorIndex){
    	screenFlashTime=(byte)(time*2);
    	screenFlashColor=(new int[]{0xffffffff,0xffff0000,0xff0000ff,0xffffff00,0xff00ff00,0xff000000})[colorIndex];
    }

    /**
     * Splits the string into per-character arrays, then sets the box geometry. talkIndex is the
     * number of characters shown at once; checkEvent passes 0 so the text types out. The line
     * spacing is fixed at 20.
     */
    public void AddFrameTalk(String str, short talkX, short talkY, short talkW, short talkH, short talkIndex, short talkdrawlvl){
    	getChangeString(str);
    	this.talkIndex=talkIndex;
    	talkisWait=0;
    	this.talkX=talkX;
    	this.talkY=talkY;
    	this.talkW=talkW;
    	this.talkH=talkH;
    	this.talkdrawlvl=talkdrawlvl;
    	talkIntervalH=20;
    	talkIsOpen=true;
    }

//===============事件===============================
    public void freeAllEvent(){
    EventTalk.removeAllElements();
    EventV.removeAllElements();
    }
    /**
     * Drops the enemy array and the role tables in slots 1..14, plus effect tables 0, 3, 13 and
     * 15. GameEnemyLen must not exceed the array length, and the array must be present when
     * GameEnemyLen is positive.
     */
    public void freeEnemyData(){
    for(int i=0;i<GameEnemyLen;i++){
    	GameEnemy[i]=null;
    }
    GameEnemy=null;
    GameEnemyLen=0;
    for(int i=1;i<15;i++){
    	RoleClipData[i] =null;
    	RoleFrameData[i] =null;
    }
    canvas.effect.EftClipData[0]=null;
    canvas.effect.EftFrameData[0]=null;
    canvas.effect.EftClipData[13]=null;
    canvas.effect.EftFrameData[13]=null;
    canvas.effect.EftClipData[15]=null;
    canvas.effect.EftFrameData[15]=null;
    canvas.effect.EftClipData[3]=null;
    canvas.effect.EftFrameData[3]=null;
		}
    /**
     * Clears the same lists as initGame steps 0 and 5 together, then frees talk, enemies and
     * events.
     */
    public void freeGameData(){
    	trap1Clip=null;
    	trap1frame=null;
    	EventV.removeAllElements();
    	Effect.EffectV.removeAllElements();
    	Effect.ShotV.removeAllElements();
    	Effect.flynumberV.removeAllElements();
    	ShanGuangEff1.removeAllElements();
    	ShanGuangEff2.removeAllElements();
    	ShanGuangEff3.removeAllElements();
    	freeframetalk();
    	freeEnemyData();
    	freeAllEvent();
    }
//=======================================
    void DrawGame(Canvas can){
    	 	// The tutorial keeps the ride durability pinned, so riding there never runs it out.
    	 	if(gameRank==0)
		{
			//教学关的摩托耐久固定
			GameRole.DfqMotoNaiJiu=1000;
		}
    	//部分事件进行中画面不跟随主角
    	if(GCanvas.gameStatus==GCanvas.ST_PLAY&&(gameRank!=0||eventIndex<45||eventIndex>=59)
    			&&(gameRank!=4||eventIndex<0||eventIndex>=2)&&(gameRank!=5||eventIndex!=0)
    			&&(gameRank!=12||eventIndex!=0)&&(gameRank!=17||eventIndex<0||eventIndex>=2)
    			&&(gameRank!=21||eventIndex!=0&&eventIndex!=1)&&(gameRank!=32||eventIndex!=0)
    			&&(gameRank!=45||eventIndex!=0&&eventIndex!=1&&eventIndex!=2)
    			&&(gameRank!=60||eventIndex!=0&&eventIndex!=1&&eventIndex!=2&&eventIndex!=3))
		{
    		// Skipped during the listed rank and step windows, whose script steps scroll
    		// Tools.setOffX themselves. For example, rank 0 steps 45..58 pan the camera in
    		// EventRun cases 45, 51 and 55.
    		canvas.map.MoveScreen(MainRole.x, MainRole.y,MainRole);
		}
    	canvas.gameRole.DrawEnemy(can);
    	if(MainRole.state!=0){
    		MainRole.DrawRole(can);
    	}
    	if(GCanvas.gameStatus==GCanvas.ST_PLAY){
    		canvas.effect.drawEffectV(can);
	    	canvas.effect.drawEftDart(can);
	    	canvas.effect.drawflynumberV();
	    	// The level-end check waits until no freeze, key prompt or talk box is active.
	    	if(stopGameRun==0&&showKeyTime==0&&!talkIsOpen)
	    	{
	    		checkPassRank();
	    	}
    	}
		
		if(gameRank==0)
		{
		// The figure is drawn in two pieces from one image. This body piece uses source y 29 and
		// height 43, with its y as the layer.
		Tools.addObject(Tools.IMG_NV1,NvZhuProp[0],NvZhuProp[1], 0, 29, 25, 43,Tools.LEFT_BOTTOM,(byte)((NvZhuProp[2]==1)?0:1),NvZhuProp[1]);
		// The head piece sits 43 px higher and bobs 1 px: it moves when GCanvas.gameTime%4 is 2 or
		// 3 and rests when it is 0 or 1.
		Tools.addObject(Tools.IMG_NV1,NvZhuProp[0],NvZhuProp[1]-43+((GCanvas.gameTime%4<2)?0:1), 0, 0, 25, 29,Tools.LEFT_BOTTOM,(byte)((NvZhuProp[2]==1)?0:1),NvZhuProp[1]);
		// Shown only while steps 48..57 run, after step 47 has placed it at x 480, y 230.
		if(eventIndex>=48&&eventIndex<58){
			Tools.addObject(Tools.IMG_LAOSHU,LaoShuProp[0],LaoShuProp[1], Tools.LEFT_BOTTOM, Tools.TRANS_NONE,LaoShuProp[1]);
		}
		// face[2]-1 picks one of four source rectangles, so face[2] must be 1..4 here. For
		// example, face[2]=2 draws the 16x22 rectangle at x 10.
		if(face[2]>0){
			byte[][] facebui={
					{0,0,10,22},
					{10,0,16,22},
					{26,0,20,22},
					{46,0,20,22}
			};
			Tools.addObject(Tools.IMG_FACE, face[0], face[1], facebui[face[2]-1][0], facebui[face[2]-1][1], facebui[face[2]-1][2], facebui[face[2]-1][3], Tools.LEFT_BOTTOM,Tools.TRANS_NONE,300);
			// After drawing frame 4 the counter reaches 5 and resets to 0, so each emote lasts
			// exactly four frames.
			face[2]++;
			if(face[2]>=5){
				face[2]=0;
			}
		}
		}else if(gameRank==21||gameRank==60){
			Tools.addObject(Tools.IMG_NV1,NvZhuProp[0],NvZhuProp[1], 0, 29, 25, 43,Tools.LEFT_BOTTOM,(byte)((NvZhuProp[2]==1)?0:1),NvZhuProp[1]);
			Tools.addObject(Tools.IMG_NV1,NvZhuProp[0],NvZhuProp[1]-43+((GCanvas.gameTime%4<2)?0:1), 0, 0, 25, 29,Tools.LEFT_BOTTOM,(byte)((NvZhuProp[2]==1)?0:1),NvZhuProp[1]);
		}
    	// During a freeze the map is not queued at all unless the red flash is running.
    	if(stopGameRun==0&&RedBgShine==0)
    	{
    		canvas.map.DrawMap(can);
    	}else
    	{
	    	// The six-frame cycle fills the screen at phases 0 and 3 and shows the map on the
	    	// other four, one frame of flash being used up per call.
	    	if(RedBgShine>0)
	    	{ 
	    		int[] Shine={0xff0000,0xffffff};
	    		if(GCanvas.gameTime%6==0)
	    		{
	    			Tools.addObject(Tools.TYPE_RECT,Tools.setOffX,Tools.setOffY,480,320,0, Shine[0], 0);	
	    		}else if(GCanvas.gameTime%6==3)
	    		{
	    			Tools.addObject(Tools.TYPE_RECT,Tools.setOffX,Tools.setOffY,480,320,0, Shine[1], 0);
	    		}else
	    		{
	    			canvas.map.DrawMap(can);
	    		}
	    		RedBgShine--;
	    	}
    	}
    	
    	if(GCanvas.gameStatus==GCanvas.ST_PLAY)
    	{
    		drawCombo(can);
    	// Applies the facing chosen by key handlers this frame, before scripts and events read it.
    	respondKey();
    	// isEvent means the script has a pending step. EventRun clears it at the end unless the
    	// step returned early.
    	if(isEvent){
    		EventRun();
    	}
    	// Only the head event is processed, and it may finish by bumping eventIndex and setting
    	// isEvent for the next frame.
    	checkEvent(EventV);
    	drawframetalk();
    	}
    	
    		// The HUD is queued in every game status, not just play.
    		drawUI(UIdrawlvl);
    	
    	if(GCanvas.gameStatus==GCanvas.ST_PLAY)
    	{
    	// Runs after drawing so that triggers it sets are acted on by EventRun on the next frame.
    	checkRunEvent(can);
    	}
    	
    }
/**
 * One-shot hint flags. Only the variants ending in 1 are read in this class, by runXueLanPing.
 */
byte 	isTiShiYaopin;
byte 	isTiShiNuqi;

byte 	isTiShiYaopin1;
byte 	isTiShiNuqi1;
			/**
			 * Runs the step selected by gameRank and eventIndex. Most steps queue one event and
			 * break, and the final isEvent=false parks the script until checkEvent finishes that
			 * event and advances eventIndex. Steps that return early keep isEvent true and run
			 * again next frame, which is how pans and polls repeat. Steps that break without
			 * queueing wait for checkRunEvent or a key handler to resume them.
			 */
			public void EventRun(){
				switch(gameRank)
				{
				case 0:
				switch (eventIndex) {
				
				case 0:
					EventCtrl=true;
					addEventRuntoXY((short)0, (short)45, (short)230);
				break;
				case 1:
					EventCtrl=true;
					addEventasideTalk("\u67d0\u65e5\u2026\u739b\u7ef4\u5728\u8857\u4e0a\u9047\u5230\u5973\u8bb0\u8005#B\u827e\u5c14#A");
				break;
				case 2:
					EventCtrl=true;
					addEventTalk("\u739b\u7ef4\uff0c\u597d\u4e45\u4e0d\u89c1\uff0c\u6700\u8fd1\u53bb\u54ea\u8fb9\u4e86\uff1f",(short)9);
				break;
				case 3:
					EventCtrl=true;
					addEventTalk("\u2026\u8001\u5e08\u5e26\u6211\u4eec\u53bb\u7279\u8bad\u4e86\uff0c\u611f\u89c9\u9047\u5230\u4e86\u74f6\u9888\u3002",(short)0);
				break;
				case 4:
					EventCtrl=true;
					// Jumps past step 5, and the return keeps isEvent set so step 6 runs on the
					// very next frame.
					eventIndex=6;
					return;
				case 5:
					EventCtrl=true;
					addEventTalk("\u6ca1\u4e8b\uff0c\u53ea\u8981\u52aa\u529b\u5c31\u4f1a\u6709\u6536\u83b7\u7684\uff01", (short)0);
				break;
				case 6:
					EventCtrl=true;
					// Places two enemies at x 250 walking left 8 px per step. Step 7 then polls
					// each frame until both are left of x 170.
					GameEnemy[0].x=250;
					GameEnemy[0].y=220;
					GameEnemy[0].isLeft=1;
					GameEnemy[0].nextIsLeft=true;
					GameEnemy[0].Xmove=-8;
					GameEnemy[0].hp=GameEnemy[0].maxhp=130;
					GameEnemy[0].SetRoleState((byte)2);
					GameEnemy[1].x=250;
					GameEnemy[1].y=240;
					GameEnemy[1].isLeft=1;
					GameEnemy[1].nextIsLeft=true;
					GameEnemy[1].Xmove=-8;
					GameEnemy[1].hp=GameEnemy[1].maxhp=130;
					GameEnemy[1].SetRoleState((byte)2);
					eventIndex++;
					return;
				case 7:
					// Once both have passed x 170, a line is queued and the index moves to 8 while
					// isEvent stays set. Step 8 therefore runs next frame while that line is
					// shown, and the talk's completion moves the script on to 9.
					if(GameEnemy[0].x<170&&GameEnemy[1].x<170){
						EventCtrl=true;
						addEventTalk("\u662f\u827e\u5c14\uff01\u5934\u8bf4\u6293\u4f4f\u4e86\u827e\u5c14\u91cd\u8d4f\u3002",(short)10);
						eventIndex++;
						return;
					}else{
						if(GameEnemy[0].state!=2){
							GameEnemy[0].SetRoleState((byte)2);
						}if(GameEnemy[1].state!=2){
							GameEnemy[1].SetRoleState((byte)2);
						}
					}
				break;
				case 8:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
				break;
				case 9:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
					addEventTalk("\u90a3\u4e2a\u84dd\u6c6a\u6c6a\u7684\u5bb6\u4f19\u5462\uff1f",(short)11);
				break;
				case 10:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
					addEventTalk("\u7edf\u7edf\u6293\u4f4f\uff01",(short)10);
				break;
				case 11:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
					NvZhuProp[2]=0;
					face[0] = 110;
					face[1] = 130;
					face[2] = 1;
					addEventWait((short)5);
				break;
				case 12:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
					addEventTalk("\u90aa\u6076\u5fcd\u8005\uff01#B\u827e\u5c14#A\u5c0f\u5fc3\u3002",(short)0);
				break;
				case 13:
					EventCtrl=true;
					GameEnemy[0].SetRoleState((byte)1);
					GameEnemy[1].SetRoleState((byte)1);
				addEventRuntoXY((short)0, (short)110, (short)230);
				break;
				case 14:
					EventCtrl=true;
					eventIndex++;
					return;
				case 15:
					EventCtrl=true;
					addEventTalk("#B\u95ea\u70c1\u56fe\u6807#A\u662f\u5feb\u65a9\u3002",(short)0);
				break;
				case 16:
					EventCtrl=true;
					// Only OK/5 passes checkLockKey now. The script waits for the tutorial key
					// branch in Keypress_Engine to bump the index to 17.
					LockKey(GCanvas.KEY_5);
				break;
				case 17:
					EventCtrl=true;
					addEventTalk("\u8fde\u7eed\u6309#B\u95ea\u70c1\u56fe\u6807#A\u8fd9\u4e2a\u662f\u8fde\u51fb\u3002",(short)0);
				break;
				case 18:
					EventCtrl=true;
					LockKey(GCanvas.KEY_5);
				break;
				case 19:
					EventCtrl=true;
					addEventTalk("\u4f60\u5934\u4e0a\u7684\u95ea\u70c1\u56fe\u6807\u662f\u4ec0\u4e48\uff1f",(short)9);
				break;
				case 20:
					EventCtrl=true;
					addEventTalk("\u8fd9\u662f\u7279\u8bad\u7684\u62db\u5f0f\uff01\u53ea\u8981\u70b9\u95ea\u70c1\u56fe\u6807\uff0c\u5c31\u4f1a\u6709\u8d85\u9177\u7684\u8fde\u62db\u3002",(short)0);
				break;
				case 21:
					EventCtrl=true;
					eventIndex++;
					return;

				case 22:
					EventCtrl=true;
					LockKey(GCanvas.KEY_0);
					// On top of KEY_0, opens up, left, right, down and STAR, so the player can
					// move while practising.
					keyLockStatus[1]=1;
					keyLockStatus[3]=1;
					keyLockStatus[5]=1;
					keyLockStatus[7]=1;
					keyLockStatus[9]=1;
					keyLockStatus[10]=1;
				break;
				case 23:

					// Polls until the role is back in state 1 with a non-zero index; the return
					// keeps the poll running every frame.
					if(MainRole.state==1&&MainRole.index>0){
						EventCtrl=true;
						addEventTalk("\u91cd\u51fb\u5b8c\u4e86\u540e\u6211\u7684\u5feb\u901f\u51fa\u5200\u8fd8\u80fd\u7ee7\u7eed\u653b\u51fb\u54e6\uff01",(short)0);
					break;
					}else
					{
						return;
					}
				case 24:
					EventCtrl=true;
					LockKey(GCanvas.KEY_5);
				break;
				case 25:
					EventCtrl=true;
					addEventTalk("\u4f60\u5934\u4e0a\u7684\u95ea\u70c1\u56fe\u6807\u53c8\u662f\u4ec0\u4e48\uff1f",(short)9);
				break;
				case 26:
					EventCtrl=true;
					addEventTalk("\u8fd9\u4e2a\u662f\u6211\u81ea\u5df1\u7814\u7a76\u51fa\u6765\u7684\uff0c\u770b\u62db\uff01\u65cb\u98ce\u8fde\u65a9\uff01\u4e0d\u540c\u7684\u62db\u5f0f\u624d\u80fd\u5bf9\u4ed8\u4e0d\u540c\u7684\u654c\u4eba\uff01",(short)0);
				break;
				case 27:
					EventCtrl=true;
					LockKey(GCanvas.KEY_STAR);
					keyLockStatus[1]=1;
					keyLockStatus[3]=1;
					keyLockStatus[5]=1;
					keyLockStatus[7]=1;
					keyLockStatus[9]=1;
					keyLockStatus[10]=1;
				break;
				case 28:

					if(MainRole.state==1&&MainRole.index>0){
						EventCtrl=true;
						addEventTalk("\u771f\u662f\u5389\u5bb3\uff01",(short)9);	
					break;
					}else
					{
						return;
					}
				case 29:
					EventCtrl=true;
					addEventTalk("\u7279\u8bad\u7684\u6548\u679c\u8fd8\u4e0d\u9519\u2026\u4f46\u662f\u603b\u611f\u89c9\u7f3a\u5c11\u4e86\u70b9\u4ec0\u4e48\uff01",(short)0);
				break;
				case 30:
					EventCtrl=true;
				eventIndex++;
				return;
				case 31:
				{
					//x偏移,y,方向,血量,x速度,状态
					short[][] Emy_arr={
					{140,190,0,330,0,0},
					{140,230,0,330,0,0},
					{20,270,0,330,0,0},
					{170,210,0,330,0,0},
					{170,250,0,330,0,0},
					{310,190,1,330,-8,2},
					{310,230,1,330,-8,2},
					{310,270,1,330,-8,2},
					{280,210,1,330,-8,2},
					{280,250,1,330,-8,2},
					};
		
					// Each row holds x offset from the camera, y, facing, hp, x speed and state.
					// Row 5, {310,190,1,330,-8,2}, puts enemy 5 at setOffX+310 facing left, moving
					// -8 with 330 hp in state 2. The loop needs at least 10 enemies.
					for(int i=0;i<Emy_arr.length;i++){
						GameEnemy[i].x=Tools.setOffX + Emy_arr[i][0];
						GameEnemy[i].y=Emy_arr[i][1];
						GameEnemy[i].isLeft=Emy_arr[i][2];
						GameEnemy[i].nextIsLeft=(Emy_arr[i][2]==1)?true:false;
						GameEnemy[i].Xmove=Emy_arr[i][4];
						GameEnemy[i].hp=GameEnemy[i].maxhp=Emy_arr[i][3];
						GameEnemy[i].SetRoleState((byte)Emy_arr[i][5]);
					}
					// Advances without returning, so isEvent is cleared and step 32 starts only
					// when checkRunEvent sees enemy 5 past setOffX+206 and enemy 0 in state 0.
					EventCtrl=true;
					eventIndex++;
				}
				break;
				case 32:
					EventCtrl=true;
				eventIndex++;
				return;
				case 33:
					// Setting weapon 1 durability to 1 lets it run out quickly. checkRunEvent
					// resumes at step 34 once it reads 0.
					MainRole.SetRoleState((byte)3);
					GameRole.DaoNaiJiu[1]=1;
					eventIndex++;
				break;
				case 34:
					EventCtrl=true;
				addEventTalk("\uff0e\uff0e\uff0e\u53ea\u8981\u529f\u592b\u6df1\uff0c\u94c1\u6775\u78e8\u6210\u9488\u554a\uff0c\u6b66\u5668\u8010\u4e45\u6ca1\u4e86\uff0c\u8d76\u7d27\u6309#B\u95ea\u70c1\u56fe\u6807#A\u66f4\u6362\u51fa\u795e\u5668\uff01",(short)0);
				break;
				case 35:
					EventCtrl=true;
					// Only KEY_1 is open. The step-36 key branch sets weapon 3, and checkRunEvent
					// moves to 37 once RoleWeaponID is 3.
					LockKey(GCanvas.KEY_1);
				eventIndex++;
				break;
				case 36:
					EventCtrl=true;
				break;
				case 37:
					EventCtrl=true;
				break;
				case 38:
					// The condition is checked every time the step is re-entered, and
					// checkRunEvent re-enters it each frame while the queue is empty.
					if(GameEnemy[0].state==1&&MainRole.state==1){
						EventCtrl=true;
						addEventTalk("\u8fd9\u4e48\u591a\u90aa\u6076\u5fcd\u8005\uff01\u770b\u6211\u4e00\u6b21\u79d2\u6740\uff0d#B\u5965\u4e49\uff01\u98de\u5203\u83b2\u534e#A\uff01", (short)0);
					}
				break;
				case 39:
					EventCtrl=true;

					LockKey(GCanvas.KEY_POUND);
				eventIndex++;
				break;
				case 40:
					
					EventCtrl=true;
				break;
				case 41:
					EventCtrl=true;
					if(MainRole.state==1&&MainRole.index>0){
						addEventTalk("\u86ee\u56a3\u5f20\u7684\u561b\uff1f\u4f46\u4f60\u5f97\u610f\u4e0d\u4e86\u591a\u4e45\u4e86\uff01", (short)8);
					}
				break;
				case 42:
					EventCtrl=true;
				// Skips step 43. The return lets step 44 run on the next frame.
				eventIndex=44;
				return;
				case 43:
					EventCtrl=true;
					addEventTalk("\u5f3a\u6548\u7279\u8bad\u5e26\u6765\u7684\u540e\u9057\u75c7\uff0c\u811a\u6b65\u53d8\u865a\u6d6e\u4e86\u800c\u5df2!", (short)0);
				break;
				case 44:
				{
					EventCtrl=true;
					// Puts enemies 10, 11 and 12 past the right edge. Enemy 10's 10000 hp matters
					// later, because checkRunEvent holds it at 5000 or more at step 59 and waits
					// for it to drop below 6000 at step 65.
					GameEnemy[10].x=540;
					GameEnemy[10].y=220;
					GameEnemy[10].state=1;
					GameEnemy[10].isLeft=1;
					GameEnemy[10].hp=GameEnemy[10].maxhp=10000;
					GameEnemy[11].x=540;
					GameEnemy[11].y=240;
					GameEnemy[11].state=1;
					GameEnemy[11].isLeft=1;
					GameEnemy[11].hp=GameEnemy[11].maxhp=500;
					GameEnemy[12].x=560;
					GameEnemy[12].y=230;
					GameEnemy[12].state=1;
					GameEnemy[12].isLeft=1;
					GameEnemy[12].hp=GameEnemy[12].maxhp=500;
					eventIndex++;
				}
				return;
				case 45:
					EventCtrl=true;
					// The camera pans 20 px per frame while setOffX is at most 260. From 0 that
					// takes 14 frames, ending at 280, and then a 5-frame wait is queued.
					if(Tools.setOffX<=260)
					{
						Tools.setOffX+=20;
						return;
					}else
					{ 
						addEventWait((short)5);
					}
				break;
				case 46:

					EventCtrl=true;
					addEventTalk("\u94a2\u514b\uff01\u53c8\u662f\u4f60\uff01\u8fd8\u6709\u4e24\u4e2a\u90aa\u6076\u5fcd\u8005\u2026", (short)0);
				break;
				case 47:
					EventCtrl=true;
					addEventTalk("\u54fc\u54fc\uff0c\u770b\u6211\u7ed9\u4f60\u51c6\u5907\u7684\u793c\u7269\u3002", (short)8);
					LaoShuProp[0] = 480;
					LaoShuProp[1] = 230;
					LaoShuProp[2] = 0;
				break;
				case 48:
					EventCtrl=true;
				addEventWait((short)10);
				break;
				case 49:
					EventCtrl=true;
				addEventTalk("\u554a\uff01\u6b7b\u8001\u9f20\uff01", (short)9);
				break;
				case 50:
					EventCtrl=true;
				addEventTalk("\u5e08\u5085\uff01\uff01", (short)0);
				break;
				case 51:
				{
					EventCtrl=true;
					// Pans back left 20 px per frame and clamps at 0 so the camera cannot go below
					// the map's start.
					if(Tools.setOffX>0)
					{
						Tools.setOffX-=20;
						Tools.setOffX=Math.max(0, Tools.setOffX);
						return;
					}else
					{ 
						addEventWait((short)10);
						GameEnemy[0].x=102;
						GameEnemy[0].y=200;
						GameEnemy[0].isLeft=1;
						GameEnemy[0].nextIsLeft=true;
						GameEnemy[0].Xmove=GameEnemy[0].Ymove=0;
						GameEnemy[0].hp=GameEnemy[0].maxhp=130;
						GameEnemy[0].SetRoleState((byte)14);
						GameEnemy[1].x=102;
						GameEnemy[1].y=235;
						GameEnemy[1].isLeft=1;
						GameEnemy[1].nextIsLeft=true;
						GameEnemy[1].Xmove=GameEnemy[1].Ymove=0;
						GameEnemy[1].hp=GameEnemy[1].maxhp=130;
						GameEnemy[1].SetRoleState((byte)14);
						eventIndex++;
					}
				}
				break;
				case 52:
					EventCtrl=true;
					eventIndex++;
				return;
				case 53:
					EventCtrl=true;
					addEventTalk("#B\u827e\u5c14#A\uff01", (short)0);
				break;
				case 54:
					EventCtrl=true;
					if(GameEnemy[0].state!=2)
					{
						GameEnemy[0].SetRoleState((byte)2);
					}
					if(GameEnemy[1].state!=2)
					{
						GameEnemy[1].SetRoleState((byte)2);
					}
					// Both enemies walk left at -10 and drag the figure 10 px per frame with them
					// until enemy 0 is at x -50 or less. Then both are set to state 0.
					if(GameEnemy[0].x>-50)
					{
						GameEnemy[0].Xmove=-10;
						GameEnemy[1].Xmove=-10;
						NvZhuProp[0]-=10;
						NvZhuProp[2]=1;
						return;
					}
					else 
					{
						GameEnemy[0].SetRoleState((byte)0);
						GameEnemy[1].SetRoleState((byte)0);
						eventIndex++;
					}
				break;

				case 55:
				EventCtrl=true;
					// Pans right until setOffX passes 360 and then advances without queueing, so
					// checkRunEvent resumes the script once the queue is empty.
					if(Tools.setOffX<=360)
					{
						Tools.setOffX+=20;
						return;
					}else
					{
						eventIndex++;
					}
				break;
				
				
				case 56:
					EventCtrl=true;
					addEventTalk("\u54c8\u54c8\u54c8\u54c8\uff0c\u5339\u683c\uff0c\u4f60\u966a\u5fcd\u8005\u795e\u9f9f\u73a9\u4e00\u4f1a\uff0c\u6211\u5148\u56de\u53bb\u548c\u827e\u5c14\u8bb0\u8005\u804a\u804a\u5929\uff01", (short)8);

				break;
				case 57:
					
					EventCtrl=true;
					// Enemies 11 and 12 walk right at 8 px per step until enemy 11 reaches x 620,
					// and are then set to state 0.
					if(GameEnemy[11].x<620)
					{
						GameEnemy[11].isLeft=0;
						GameEnemy[12].isLeft=0;
						GameEnemy[12].Xmove=GameEnemy[11].Xmove=8;
						if(GameEnemy[11].state!=2)
						{
							GameEnemy[11].SetRoleState((byte)2);
						}
						if(GameEnemy[12].state!=2)
						{
							GameEnemy[12].SetRoleState((byte)2);
						}
						return;
					}else
					{GameEnemy[11].SetRoleState((byte)0);
					GameEnemy[12].SetRoleState((byte)0);
					eventIndex++;}
				break;
				case 58:

					EventCtrl=true;
					addEventTalk("\u6765\u6765\u5fcd\u8005\u795e\u9f9f\uff0c\u4ffa\u8001\u5339\u683c\u5e2e\u4f60\u677e\u677e\u7b4b\u9aa8\u3002", (short)1);
				break;
				case 59:
					EventCtrl=false;
					// KEY_UP unlocks every key, and EventCtrl false hands control back.
					// checkRunEvent advances once the role enters state 9.
					LockKey(GCanvas.KEY_UP);
				break;
				case 60:
					EventCtrl=true;
					addEventTalk("\u6b7b\u5339\u683c\u4f60\u7ed9\u6211\u6eda\u5f00\uff01\u770b\u6211\u7684\u8d85\u7ea7\u6218\u8f66\uff01", (short)0);
					break;
				case 61:
					EventCtrl=true;
					eventIndex=63;
					return;
				case 62:
					EventCtrl=true;
				addEventTalk("\u54fc\uff01\u8d85\u7ea7\u6218\u8f66\uff01", (short)0);
				break;
				case 63:
				{
					EventCtrl=true;
					// Queues a 20-frame wait with the role in state 14. While the role is in that
					// state, RunGame does not update enemies.
					MainRole.SetRoleState((byte)14);
					addEventWait((short)20);
				}
				break;
				case 64:
					// There is no step 65 here. checkRunEvent advances from 65 to 66 once enemy
					// 10's hp drops below 6000.
					EventCtrl=false;
				eventIndex++;
				break;
				case 66:
					EventCtrl=true;
					addEventTalk("\u4e3a\u4ec0\u4e48\u53d7\u4f24\u7684\u603b\u662f\u6211\uff01", (short)1);
				break;
				case 67:
					EventCtrl=true;
					GameEnemy[10].Xmove=10;
					GameEnemy[10].isLeft=0;
					GameEnemy[10].SetRoleState((byte)2);
					eventIndex++;
				break;
				case 68:
					EventCtrl=true;
					// Walks enemy 10 right until it passes 15 px beyond the right screen edge,
					// setOffX+495, then sets it to state 0.
					if(GameEnemy[10].x<Tools.setOffX+480+15)
					{
						GameEnemy[10].Xmove=10;
						if(GameEnemy[10].state!=2)
						{
							GameEnemy[10].SetRoleState((byte)2);
						}
					}else
					{
						GameEnemy[10].SetRoleState((byte)0);
						eventIndex++;
						return;
					}
				break;
				case 69:
		
					EventCtrl=true;
					addEventTalk("\u94a2\u514b\uff0c\u6211\u4e00\u5b9a\u8981\u628a#B\u827e\u5c14#A\u4ece\u4f60\u624b\u91cc\u6551\u51fa\u6765\u7684\uff01\u4ece\u4eca\u5929\u8d77\u6211\u7684\u540d\u5b57\u53eb\u505a\u590d\u4ec7\u4e4b\u5203\uff01", (short)0);
				break;
				case 70:
					Log.i("zx","\u4f60\u59b9\u59b979");
					// Ends the tutorial: it moves to rank 1, marks the first entry of RankState,
					// and resets weapon and ride state.
					gameRank++;
					RoleWeaponID=0;
					GCanvas.RankState[0]=1;
					RoleIsDrive=false;
					MainRole.w=48;
					// Weapons 1 and 2 restart at half of RoleDaoProp column 2 (integer division,
					// so 301 becomes 150), and weapon 3 restarts at the full value.
					GameRole.DaoNaiJiu[1]=(short)(GameRole.RoleDaoProp[1][2]/2);
					GameRole.DaoNaiJiu[2]=(short)(GameRole.RoleDaoProp[2][2]/2);
					GameRole.DaoNaiJiu[3]=GameRole.RoleDaoProp[3][2];
					// A failed save is only printed. The step still goes on to change the game
					// status.
					try {
						canvas.writeDB();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
			// eventIndex is not changed here; leaving the rank is done by the status change below.
			if(!Message.pay11)
			{
				canvas.msg.toSendState(8, (byte)16, (byte)23);
			}else
			{
				GCanvas.setST(GCanvas.ST_LOAD);
			}
				break;
				}
				break;
				// Rank 4: pan, one line, then the ST_BUYCHE screen unless the role is already
				// riding.
				case 4:
					switch(eventIndex)
					{
						case 0:
							EventCtrl=true;
						addEventTalk("\u8fd9\u2026\u8fd9\u662f\uff01\u96be\u9053\u5168\u662f\u795e\u5668\u5417\uff1f\u60f3\u4e0d\u5230\u73b0\u5728\u795e\u5668\u90fd\u6210\u767d\u83dc\u4ef7\u4e86\uff01\u4e0d\u4e70\u5b9e\u5728\u592a\u4e8f\u2026", (short)0);
						break;
						case 1:

							// Pans to 160 px. A riding role ends the script at once, because the
							// inner break reaches isEvent=false and step 2, with its status
							// change, never runs.
							if(Tools.setOffX<160)
							{
								Tools.setOffX+=20;
								return;
							}else
							{
								if(!RoleIsDrive)
								{
									EventCtrl=true;
									addEventTalk("\u6211\u7684\u5750\u9a91\uff01\u6211\u7684\u795e\u5668\uff01", (short)0);
								}else
								{
									// Setting eventIndex to 2 does not run step 2, since isEvent
									// is cleared right after.
									isEvent=false;
									EventCtrl=false;
									eventIndex=2;
									break;
								}
							}
						
						break;
						case 2:
							isEvent=false;
							EventCtrl=false;
							GCanvas.lastStatus=GCanvas.ST_PLAY;
							GCanvas.gameStatus=GCanvas.ST_BUYCHE;

						break;
						
					}
				break;
				case 5:
					switch(eventIndex)
					{
						case 0:
							EventCtrl=true;
							// Pans to 240. checkRunEvent keeps isEvent set at rank 5 step 0 while
							// setOffX is still below 240, so the pan runs every frame.
							if(Tools.setOffX<240)
						{
							Tools.setOffX+=20;
							return;
						}else
						{
							addEventTalk("\u54d4\u535f\uff0e\uff0e\uff0e\uff0e\uff0e\uff0e\u63a2\u6d4b\u5230\u654c\u4eba\u3002", (short)7);
						}
							break; 
							
						case 1:
							EventCtrl=true;
						// Waits until the camera, which follows the role again from step 1, is
						// back within 10 px of the left edge.
						if(Tools.setOffX<=10)
						{
							addEventTalk("\u673a\u5668\u72d7\uff1f\u522b\u6321\u7740\u6211\uff0c\u6eda\u5f00\uff01", (short)0);
						}else{return;}
						
						break;
						case 2:
							EventCtrl=false;
						isEvent=false;
						
						break;
					}
				break;
				case 6:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					addEventasideTalk("#E\u53ee\u53ee\u53ee......#A");
					break;
					case 1:
						EventCtrl=true;
					addEventTalk("\u5582\u5582\uff1f\u8c01\uff1f", (short)0);
					break;
					case 2:
						EventCtrl=true;
					addEventTalk("\u5fcd\u8005\u795e\u9f9f\uff0c\u60f3\u827e\u5c14\u4e86\u5417\uff1f\u8ba9\u4f60\u542c\u542c\u5979\u7684\u58f0\u97f3\u54e6\uff0c\u54c8\u54c8\u54c8\u54c8\u54c8\uff01", (short)8);
					break;
					case 3:
						EventCtrl=true;
					addEventTalk("\u5fcd\u8005\u795e\u9f9f\uff0c\u8d76\u7d27\u6765\u6551\u6211\uff0c\u4ed6\u4eec\u592a\u8ba8\u538c\u4e86\uff01", (short)9);
					break;
					case 4:
						EventCtrl=true;
					addEventTalk("......", (short)8);
					break;
					case 5:
						EventCtrl=true;
					addEventTalk("\u4e0d\u7ba1\u4e86\uff0c\u8fd8\u662f\u8d76\u7d27\u53bb\u4ed6\u4eec\u7684\u8001\u5de2\u5427\uff01", (short)0);
					break;
					case 6:
						isEvent=false;
						EventCtrl=false;
					break;
	
					}
				break;
				
				case 12:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					if(Tools.setOffX<240)
					{
						Tools.setOffX+=20;
						return;
					}else
					{
						addEventTalk("\u54d4\u535f\uff0e\uff0e\uff0e\u654c\u4eba\uff0c\u6d88\u706d\uff01", (short)7);
					}
					break;
					case 1:
						EventCtrl=true;
					if(Tools.setOffX<=10)
					{
						addEventTalk("\u53c8\u662f\u8fd9\u4e9b\u5bb6\u4f19\uff0c\u80fd\u6362\u4e2a\u82b1\u6837\u5417\uff01", (short)0);
					}else{return;}
					break;
					case 2:
						EventCtrl=false;
					isEvent=false;
					
					break;
					}
				break;
				
				case 13:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					RoleWeaponID=0;
					addEventTalk("\u9a6c\u4e0a\u5c31\u5230\u4ed6\u4eec\u7684\u8001\u5de2\u4e86\uff01\u5f97\u6293\u7d27\u65f6\u95f4\uff01\u53ef\u60dc\u8fd9\u4e9b\u6b66\u5668\u592a\u5f31\u4e86\uff0c\u8fd8\u662f\u6362\u4e0a\u5f3a\u529b\u7684\u6b66\u5668\u5427\uff01", (short)0);
					break;
					case 1:
						EventCtrl=true;
	
					if(RoleWeaponID!=2){
						RoleWeaponID=2;
						addEventWait((short)5);
						return;
					}
					break;
					case 2:
						EventCtrl=true;
					if(!(MainRole.state==3||MainRole.state==6)){
						MainRole.SetRoleState((byte)3);
					}
					if(showAttackKey==1){
						showAttackKey=0;					//按键被按后
						showKeyTime =0;						//按键限定时间清空
						
						comBoSuccess=1;
						MainRole.SetRoleState((byte)6);
						eventIndex++;
					}
					return;
					case 3:
						EventCtrl=true;
					if(MainRole.state==1)
					{
						addEventTalk("\u8fd8\u662f\u8fd9\u6837\u6bd4\u8f83\u723d\uff0c\u5982\u679c\u80fd\u6362\u6210#B\u5546\u57ce\u91cc\u7684\u795e\u5668#A\uff0c\u90a3\u6211\u5c31\u80fd\u79d2\u6740\u8fd9\u4e9b\u70e6\u4eba\u7684\u5bb6\u4f19\u4e86\uff01", (short)0);
					}else
					{return;}
					break;
					case 4:
						isEvent=false;
					EventCtrl=false;
					break;
					
					}
				break;
				case 17:
					switch(eventIndex){
					case 0:
						if(Tools.setOffX<320)
						{
							Tools.setOffX+=20;
							return;
						}else
						{
							EventCtrl=true;
							addEventTalk("\u6211\u7684\u5750\u9a91\uff01\u6211\u7684\u795e\u5668\uff01\u7ec8\u4e8e\u53c8\u89c1\u5230\u4f60\u4eec\u4e86\uff01", (short)0);
						}
					break;
					case 1:
						if(!RoleIsDrive)
						{
							EventCtrl=true;
							addEventTalk("\u66fe\u7ecf\u6709\u4e2a\u53d8\u8eab\u6210\u795e\u7684\u673a\u4f1a\u653e\u5728\u6211\u7684\u9762\u524d\uff0c\u6211\u6ca1\u6709\u597d\u597d\u73cd\u60dc\uff0c\u7ed3\u679c\u8ba9\u6211\u4e00\u8def\u574e\u5777\uff0c\u4e00\u8def\u5fc3\u9178\uff0c\u5982\u679c\u518d\u7ed9\u6211\u4e00\u6b21\u673a\u4f1a\uff0c\u6211\u4e00\u5b9a\u4f1a\u9009\u62e9\u88c5\u5907\u795e\u5668\uff01", (short)0);
						}else
						{
							eventIndex=2;
							isEvent=false;
							EventCtrl=false;
							break;
						}
					break;
					case 2:
						isEvent=false;
						EventCtrl=false;
						GCanvas.lastStatus=GCanvas.ST_PLAY;
						GCanvas.gameStatus=GCanvas.ST_BUYCHE;

					break;}
				break;
				case 21:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					if(Tools.setOffX<240)
					{
						Tools.setOffX+=20;
						return;
					}else
					{
						addEventTalk("\u8fd9\u4e48\u5feb\u5c31\u8ffd\u6765\u4e86\uff1f\u8822\u8d27\uff0c\u7ed9\u6211\u6321\u4f4f\u4ed6\uff01\u5c0f\u7f8e\u4eba\uff5e\u6211\u4eec\u5148\u53bb#B\u4e2d\u5fc3\u5927\u53a6#A\uff01", (short)8);
						break;
					}
					
					case 1:
						EventCtrl=true;
					if(GameEnemy[12].state!=0){
					GameEnemy[12].isLeft=0;
					GameEnemy[12].nextIsLeft=false;
					GameEnemy[12].Xmove=8;
					NvZhuProp[0]+=8;
					NvZhuProp[2] = 0;
					if(GameEnemy[12].state!=2){
						GameEnemy[12].SetRoleState((byte)2);
					}
					if(GameEnemy[12].x>(canvas.map.MoveArea[1]+20)){
						GameEnemy[12].SetRoleState((byte)0);
					}
					}else {
						addEventWait((short)3);
					break;
					}
					return;
					case 2:
						EventCtrl=true;
					if(Tools.setOffX<=10)
					{
						addEventTalk("\u5fcd\u8005\u795e\u9f9f\uff01\u4f60\u4e3a\u4f55\u8001\u662f\u8ffd\u7740\u6211\u4eec\uff1f\u6211\u73b0\u5728\u5c31\u8981\u628a\u4f60\u6d88\u706d\u6389\uff01", (short)2);
						break;
					}else
					{return;}
					
					case 3:
						EventCtrl=true;
					addEventTalk("\u6211\u4f1a\u5148\u9001\u4f60\u4e0b\u5730\u72f1\uff0c\u7136\u540e\u518d\u9001\u4f60\u5bb6\u5339\u683c\u53bb\u966a\u4f60\u73a9\u7684\uff01\u770b\u62db\uff01", (short)0);
					break;
					case 4:
						EventCtrl=true;
					addEventTalk("\u5148\u6253\u5b8c\u4e86\u518d\u8bf4\uff01", (short)2);
					break;
					case 5:
						EventCtrl=false;
						isEvent=false;
					break;}
				break;
				case 22:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					addEventTalk("\u8fd9\u662f\u4ec0\u4e48\u5730\u65b9...\u6211\u600e\u4e48\u597d\u50cf\u4ece\u6765\u6ca1\u6765\u8fc7...\u3002", (short)0);
					break;
					case 1:

						if(!RoleIsDrive)
						{
							EventCtrl=true;
							addEventTalk("\u8981\u662f\u6709#B\u5546\u57ce\u91cc\u5356\u7684\u6469\u6258\u8f66#A\u5c31\u723d\u6b7b\u4e86\uff01\u8dd1\u7684\u53c8\u5feb\uff0c\u653b\u51fb\u53c8\u9ad8\uff0c\u8fd9\u4e9b\u6742\u6bdb\u5c31\u662f\u88ab\u79d2\u6740\u7684\u8d27\uff01", (short)0);
						}else
						{
							isEvent=false;
							EventCtrl=false;
							break;
						}
					break;
					case 2:
						isEvent=false;
						EventCtrl=false;
						if(!RoleIsDrive)
						{
							GCanvas.setST(GCanvas.ST_BUYCHE);
						}
					break;
					}
				break;
				case 32:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					addEventTalk("\u53c8\u662f\u4f60\uff0c\u8fd9\u6b21\u6211\u8981\u628a\u4f60\u6253\u6210\u7b5b\u5b50\u3002", (short)1);
					break;
					case 1:
						EventCtrl=true;
					addEventTalk("\u54c8\u54c8\uff0c\u521a\u521a\u4f60\u7684\u540c\u4f34\u8fd8\u5728\u5ff5\u53e8\u7740\u4f60\u5462\uff01\u4e0d\u8fc7\u6211\u5df2\u7ecf\u9001\u4ed6\u4e0b\u5730\u72f1\u4e86\uff0c\u653e\u5fc3\uff01\u6211\u9a6c\u4e0a\u5c31\u9001\u4f60\u4e0b\u53bb\u89c1\u4ed6\uff01", (short)0);
					break;
					case 2:
						EventCtrl=false;
						isEvent=false;
					break;}
				break;
				case 33:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					addEventTalk("\u5230\u5904\u90fd\u662f\u4e00\u80a1\u6076\u81ed\u5473\uff0c\u8fd9\u4e9b\u6742\u9c7c\u5230\u5e95\u662f\u600e\u4e48\u751f\u5b58\u4e0b\u6765\u7684\uff01", (short)0);
					break;
					case 1:
						EventCtrl=true;
					addEventasideTalk("#E\u53ee\u53ee\u53ee......#A");
					break;
					case 2:
						EventCtrl=true;
					addEventTalk("\u5582\u5582\uff1f\u8c01\uff1f\u8bf4\u8bdd\uff01", (short)0);
					break;
					case 3:
						EventCtrl=true;
					addEventTalk("\u5fcd\u8005\u795e\u9f9f\uff0c\u60f3\u827e\u5c14\u4e86\u5417\uff1f\u8ba9\u4f60\u542c\u542c\u5979\u7684\u58f0\u97f3\uff0c\u54c8\u54c8\u54c8\u54c8\u54c8\uff01", (short)8);
					break;
					case 4:
						EventCtrl=true;
					addEventTalk("...\u4f60\u80fd\u522b\u6bcf\u6b21\u90fd\u8fd9\u53e5\u8bdd\u5417\uff1f", (short)0);
					break;
					case 5:
						EventCtrl=true;
					addEventTalk("\u4f60...\u4f60\u4f1a\u540e\u6094\u7684\uff01", (short)8);
					break;
					case 6:
						isEvent=false;
						EventCtrl=false;
					break;}
				break;
				case 45:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
				
					if(Tools.setOffX<120)
					{
						Tools.setOffX+=20;
						return;
					}else{
						addEventTalk("\u6b64\u2026\u6b64\u2026\u6b64\u6811\u662f\u6211\u683d\u2026\u683d\uff0c\u6b64\u2026\u6b64\u8def\u662f\u6211\u2026\u6211\u2026\u5f00\uff0c\u8981\u60f3\u8fc7\u2026\u8fc7\u2026\u6b64\u8def\uff0c\u7559\u4e0b\u4e70\u8def\u2026\u8def\u2026\u8def\u2026", (short)3);
						break;
					}
				
					case 1:
						EventCtrl=true;
					addEventTalk("\u4f60\u53c8\u662f\u54ea\u5192\u51fa\u6765\u7684\uff1f\u5feb\u7ed9\u6211\u8ba9\u5f00\uff01", (short)0);
					break;
					
					case 2:
						EventCtrl=true;

					addEventTalk("\u8001...\u8001...\u8001\u677f\u4ea4...\u4ea4...\u4ee3\u8fc7\uff0c\u4e0d...\u4e0d...\u4e0d\u80fd...\u80fd...\u80fd\u8ba9\u4f60\u8fc7...\u8fc7...", (short)3);
					break;
					
					case 3:
						EventCtrl=true;
					if(Tools.setOffX<=10)
					{
						addEventTalk("\u5e9f\u8bdd\u5c11\u8bf4\uff01\u770b\u5200\uff01", (short)0);
						break;
					}else
					{return;}
					
					case 4:
						EventCtrl=false;
						isEvent=false;
						eventIndex++;
					break;
					case 5:
						EventCtrl=true;
					addEventTalk("\u9976\u547d\u554a\uff5e\u6211\u4e0a\u6709\uff18\uff10\u8001\u6bcd\uff0c\u4e0b\u6709\uff17\u5c81\u5c0f\u5a03\uff0c\u5168\u5bb6\u5c31\u9760\u6211\u4e00\u4eba\u8fc7\u6d3b\u4e86\uff0c\u9976\u547d\u554a\uff01", (short)3);
					break;
					case 6:
						EventCtrl=true;
					addEventTalk("\u4f60\u600e\u4e48\u4e0d\u7ed3\u5df4\u4e86\uff1f\uff01", (short)0);
					break;
					case 7:
						EventCtrl=true;
					addEventTalk("\u8fd9\u4e2a...\u6211\u4eec\u5e73\u65f6\u6c42\u9976\u7684\u8bdd\u8bf4\u7684\u6bd4\u8f83\u591a...", (short)3);
					break;
					case 8:
						EventCtrl=true;
					addEventTalk("\u53bb\u6b7b\u5427\uff01", (short)0);
					break;
					case 9:
						EventCtrl=true;
					addEventTalk("\u554a...\u4e0d\u8981\uff01", (short)3);
					break;
					case 10:
						// Ends rank 45 from the script instead of from checkPassRank, so the
						// RankState marking is repeated here.
						++gameRank;
					// Reaching rank 1, 6, 13, 22, 33 or 46 sets RankState entry 0..5 at the same
					// position. For example, rank 22 sets entry 3; other ranks set none.
					byte[] RankState_id={1,6,13,22,33,46};
					for(int i=0;i<RankState_id.length;i++){
						if(gameRank==RankState_id[i])
						{
							GCanvas.RankState[i]=1;
							break;
						}
					}
					// Entry 6 is set whenever Message.pay10 is true, whatever rank was reached.
					if(Message.pay10){
						GCanvas.RankState[6]=1;
					}
					initPassEffect();
				eventIndex++;
				EventCtrl=false;
				isEvent=false;
				break;
					}
				break;
				case 46:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
					addEventTalk("\u7ec8\u4e8e\u8981\u5230\u4e86\u2026\u4e00\u5b9a\u8981\u575a\u6301\u7b49\u5230\u6211\u6765\uff01", (short)0);
					break;
					case 1:
						if(!RoleIsDrive)
						{
							EventCtrl=true;
							addEventasideTalk("#C\u7f8e\u5973\u8bb0\u8005\u5373\u5c06\u9762\u4e34\u5371\u9669\uff0c\u4e00\u5207\u52aa\u529b\u5c06\u8981\u5316\u4e3a\u865a\u6709\uff0c\u662f\u5426\u9a91\u4e0a#A#B\u6469\u6258#A#C\u8282\u7ea6\u65f6\u95f4\uff0c\u7acb\u523b\u8d76\u5f80\u73b0\u573a\u82f1\u96c4\u6551\u7f8e\uff1f#A");
							break;
						}else
						{
							isEvent=false;
							EventCtrl=false;
							break;
						}
					case 2:
						isEvent=false;
						EventCtrl=false;
						GCanvas.setST(GCanvas.ST_BUYCHE);
					break;
					}
				break;
				case 60:
					switch(eventIndex){
					case 0:
						EventCtrl=true;
						
					if(Tools.setOffX<240)
					{
						Tools.setOffX+=20;
						return;
					}else{
						addEventTalk("\u4e0d\u8981\u8fc7\u6765\uff01\u4f60\u4eec\u60f3\u5e72\u4ec0\u4e48\uff01", (short)9);
					break;
					}
					case 1:
						EventCtrl=true;
					addEventTalk("\u653e\u5f03\u62b5\u6297\u5427\uff01\u4f60\u600e\u4e48\u558a\u90fd\u6ca1\u6709\u7528\u4e86\uff01", (short)8);
					break;
					case 2:
						EventCtrl=true;
					addEventTalk("\u5e78\u597d\u6211\u53ca\u65f6\u8d76\u6765\uff01\u4f60\u4eec\u79bb\u5979\u8fdc\u70b9\uff01", (short)0);
					break;
					case 3:
					addEventTalk("\u5339\u683c\u548c\u72d7\u5c45\u7136\u90fd\u6253\u4e0d\u8fc7\u4f60\uff01\u770b\u6765\u6211\u5f97\u4eb2\u81ea\u8ba9\u4f60\u5c1d\u5c1d\u6211\u7684\u5389\u5bb3\u4e86\uff01", (short)8);
					break;
					case 4:
						EventCtrl=true;
					if(Tools.setOffX<=10)
					{
						NvZhuProp[0]=700;
						NvZhuProp[1]=400;
						addEventTalk("\u5e9f\u8bdd\u5c11\u8bf4\uff01\u62ff\u547d\u6765\uff01", (short)0);
						break;
					}else
					{return;}
					case 5:
						EventCtrl=false;
						isEvent=false;
					eventIndex++;
					break;
					case 6:
						EventCtrl=true;
					addEventTalk("\u8d70\u4e3a\u4e0a\u8ba1\uff01\u6211\u8fd9\u628a\u8001\u9aa8\u5934\u53ef\u7ecf\u4e0d\u8d77\u4f60\u8fd9\u6837\u6298\u817e\uff01", (short)8);
					break;
					case 7:
					// Enemy 3 is refilled to 30000 hp and set to state 3. The return keeps isEvent
					// so step 8 hands control back next frame.
					GameEnemy[3].hp=GameEnemy[3].maxhp=30000;
					GameEnemy[3].SetRoleState((byte)3);
					eventIndex++;
					return;
					case 8:
					EventCtrl=false;
					isEvent=false;
					eventIndex++;
					break;
					case 9:
						EventCtrl=true;

					if(GameEnemy[0].state!=0)
						{
						GameEnemy[0].SetRoleState((byte)0);
						}
					if(GameEnemy[1].state!=0)
						{
						GameEnemy[1].SetRoleState((byte)0);
						}
					
					if(GameEnemy[2].state!=0)
						{
						GameEnemy[2].SetRoleState((byte)0);
						}
					addEventTalk("\u8fd8\u771f\u6709\u70b9\u672c\u4e8b\uff0c\u770b\u6765\u8981\u8d39\u70b9\u529b\u6c14\u4e86\uff0c\u770b\u62db\uff01", (short)8);
					break;
					case 10:
						EventCtrl=true;
						// Enemies 0..2 become type 8 with 30000 hp, placed relative to the camera
						// at y +200, +220 and +240.
						GameEnemy[0].type=0x08;
						GameEnemy[0].hp=GameEnemy[0].maxhp=30000;
							GameEnemy[0].x=Tools.setOffX+110;
							GameEnemy[0].y=Tools.setOffY+200;
						GameEnemy[0].SetRoleState((byte)1);
						
						GameEnemy[1].type=0x08;
						GameEnemy[1].hp=GameEnemy[1].maxhp=30000;
							
							GameEnemy[1].x=Tools.setOffX+110;
							GameEnemy[1].y=Tools.setOffY+220;
						GameEnemy[1].SetRoleState((byte)1);
						
						GameEnemy[2].type=0x08;
						GameEnemy[2].hp=GameEnemy[2].maxhp=30000;
							GameEnemy[2].x=Tools.setOffX+110;
							GameEnemy[2].y=Tools.setOffY+240;
						GameEnemy[2].SetRoleState((byte)1);
						
						GameEnemy[3].hp=GameEnemy[3].maxhp=30000;
						GameEnemy[3].SetRoleState((byte)3);
						
					eventIndex++;
					return;
					
					case 11:
					isEvent=false;
					EventCtrl=false;
					eventIndex++;
					break;
					
					case 12:
						EventCtrl=true;
					addEventTalk("\u87b3\u81c2\u6321\u8f66\uff01\u4e0d\u81ea\u91cf\u529b\uff01", (short)0);
					break;
					case 13:
						EventCtrl=true;
					addEventTalk("\u5fcd\u8005\u795e\u9f9f\u52a0\u6cb9\uff01", (short)9);
					break;
					case 14:
						++gameRank;
						initPassEffect();
					eventIndex++;
					EventCtrl=false;
					isEvent=false;
					break;
					}
				break;
				default:
					break;
				}
				// Reached by every step that breaks. It parks the script until something sets
				// isEvent again.
				isEvent=false;
	}

    /**
     * Spawns a stage's pickups from a table of {kind, x, y}: kind 0 gives EFT_GOLD, 1 EFT_XuePing
     * and 2 EFT_LanPing, with y also passed as the last argument. A stage with no table spawns
     * nothing.
     */
    public void InitGold(short rank){
    	short[][] goldData;
    	int goldNum;
    	//金币类型,x,y
    	switch(rank){
    	case 3:
    		goldData=new short[][]{{1,100,190},{1,100,210},{1,480,240},{2,530,240},{2,580,240},{1,630,240}};
    		break;
    	case 4:
    		goldData=new short[][]{{0,60,238},{0,80,218},{0,100,198},{0,120,178},{0,160,178},{0,200,178},{0,240,178},
    				{0,280,178},{0,320,178},{0,360,178},{0,380,198},{0,400,218},{0,420,238}};
    		break;
    	case 5:
    		goldData=new short[][]{{0,350,200},{2,430,200}};
    		break;
    	case 6:
    		goldData=new short[][]{{2,620,200}};
    		break;
    	case 11:
    		goldData=new short[][]{{1,108,215},{2,148,215},{1,78,260},{2,118,260},{1,390,200},{2,430,195},
    				{2,390,220},{1,430,215},{1,390,240},{2,430,235},{2,390,260},{1,430,255}};
    		break;
    	case 12:
    		goldData=new short[][]{{1,130,195}};
    		break;
    	case 17:
    		goldData=new short[][]{{0,150,180},{0,190,180},{0,230,180},{0,270,180},{0,150,210},{0,150,240},
    				{0,150,270},{0,270,210},{0,270,240},{0,270,270},{0,490,180},{0,530,180},{0,570,180},{0,610,180},
    				{0,610,210},{0,490,240},{0,530,240},{0,570,240},{0,610,240},{0,490,270},{0,530,270},{0,570,270},
    				{0,610,270}};
    		break;
    	case 20:
    		goldData=new short[][]{{1,150,180},{1,150,210},{1,150,240},{1,150,270},{2,340,180},{2,340,210},
    				{2,340,240},{2,340,270}};
    		break;
    	case 30:
    		goldData=new short[][]{{1,600,235},{2,630,260},{1,685,260},{2,710,235}};
    		break;
    	case 31:
    		goldData=new short[][]{{2,136,200},{1,136,225},{2,136,250},{1,136,275},{1,220,225},{2,280,250},
    				{1,320,250},{2,350,215}};
    		break;
    	case 39:
    		goldData=new short[][]{{0,140,215},{0,170,215},{0,200,215},{0,230,215},{0,260,215},{0,290,215},
    				{0,220,215},{0,350,215},{0,380,215},{0,410,215},{0,440,215},{0,580,215}};
    		break;
    	case 44:
    		goldData=new short[][]{{1,100,220},{1,130,240},{1,160,220},{1,190,200},{1,220,180},{0,245,195},
    				{1,270,210},{1,295,225},{1,320,210},{1,345,195},{1,370,180},{1,395,195}};
    		break;
    	case 50:
    		goldData=new short[][]{{0,80,215},{0,110,215},{0,140,215},{0,170,215},{0,200,195},{0,200,215},
    				{0,200,235},{0,230,215},{0,260,195},{0,260,215},{0,260,235},{0,290,215},{0,320,215},{0,350,215}};
    		break;
    	case 55:
    		goldData=new short[][]{{0,100,180},{0,130,180},{0,160,180},{0,190,180},{0,100,210},{0,100,240},
    				{0,100,270},{0,190,210},{0,190,240},{0,190,270},{0,220,270},{0,250,270},{0,280,270},{0,280,240},
    				{0,280,210},{0,280,180},{0,355,180},{0,385,180},{0,415,180},{0,355,210},{0,385,210},{0,415,210},
    				{0,355,240},{0,355,270},{0,385,270},{0,415,270}};
    		break;
    	case 59:
    		goldData=new short[][]{{1,140,200},{1,180,200},{1,220,200},{1,300,200}};
    		break;
    	default:
    		return;
    	}
    	// For example, stage 6 has one row, {2,620,200}, which adds one EFT_LanPing at x 620, y
    	// 200.
    	goldNum=goldData.length;
    	for(int i=0;i<goldNum;i++){
    		switch(goldData[i][0]){
    		case 0:
    			canvas.effect.addEffectV(Effect.EFT_GOLD, goldData[i][1], goldData[i][2], (short)0, (short)0, goldData[i][2]);
    			break;
    		case 1:
    			canvas.effect.addEffectV(Effect.EFT_XuePing, goldData[i][1], goldData[i][2], (short)0, (short)0, goldData[i][2]);
    			break;
    		case 2:
    			canvas.effect.addEffectV(Effect.EFT_LanPing, goldData[i][1], goldData[i][2], (short)0, (short)0, goldData[i][2]);
    			break;
    		default:
    			break;
    		}
    	}
    }

    /**
     * On key release, drops the role back to state 1 unless it is in one of the listed states. It
     * runs only with no queued event, no prompt and the role not in state 14. In tutorial steps
     * after 57, releasing OK/5 is ignored unless EventCtrl is set.
     */
    public void KeyRelease_Engine(int key){
    	if((gameRank!=0||eventIndex<=57||key!=GCanvas.KEY_5&&key!=GCanvas.KEY_OK||EventCtrl)&&MainRole.state!=14
    			&&EventV.size()==0&&showKeyTime==0){
    		// States 3..7, 9..11 and 13 play to their own end, while any other state, such as 2,
    		// stops at once.
    		switch(MainRole.state){
    		case 3:
    		case 4:
    		case 5:
    		case 6:
    		case 7:
    		case 9:
    		case 10:
    		case 11:
    		case 13:
    			break;
    		default:
    			MainRole.SetRoleState((byte)1);
    			break;
    		}
    	}
    }

    /**
     * Key press entry. A pay shortcut is handled first; then either normal control or, under
     * EventCtrl, the tutorial key branches or the talk box.
     */
    public void Keypress_Engine(int key){
    	// Raw key code 42 steps canvas.daoType through 0..24 on every press, before any other
    	// check.
    	if(42==key){
    		canvas.daoType++;
    		canvas.daoType%=25;
    	}
    	// The same tutorial gate as KeyRelease_Engine. Any press while the role is in state 14 is
    	// dropped here.
    	if((gameRank!=0||eventIndex<=57||key!=GCanvas.KEY_5&&key!=GCanvas.KEY_OK||EventCtrl)&&MainRole.state!=14){
    		// Non-zero payKeyIndex turns OK/5 into a state change. Cases 1..3 return, so the key
    		// does nothing else.
    		if(payKeyIndex!=0&&(key==GCanvas.KEY_OK||key==GCanvas.KEY_5)){
    			switch(payKeyIndex){
    			case 1:
    				if(!RoleIsDrive){
    					GCanvas.lastStatus=GCanvas.ST_PLAY;
    					GCanvas.gameStatus=GCanvas.ST_BUYCHE;
    					return;
    				}
    				canvas.setInfo("\u5df2\u8d2d\u4e70");
    				return;
    			case 2:
    				if(Message.pay1){
    					canvas.setInfo("\u5df2\u8d2d\u4e70");
    					return;
    				}
    				GCanvas.lastStatus=GCanvas.ST_PLAY;
    				GCanvas.gameStatus=GCanvas.ST_BUYDAO;
    				return;
    			case 3:
    				GCanvas.gameStatus=GCanvas.ST_SAVE;
    				return;
    			case 42:
    				canvas.daoType++;
    				canvas.daoType%=25;
    				break;
    			default:
    				break;
    			}
    		}
    		// In the tutorial KEY_7 is dropped here, so riding can only start from a script step.
    		if(gameRank!=0||key!=GCanvas.KEY_7){
    			if(!EventCtrl){
    				// Normal control needs DeadEff at or below 0, the key open in keyLockStatus,
    				// and the role not in state 11 or 13 unless riding.
    				if(canvas.DeadEff<=0&&(RoleIsDrive||MainRole.state!=13&&MainRole.state!=11)&&checkLockKey(key)!=0){
    					// KEY_7 enters state 14 when already riding, or when Message.pay3 is set
    					// and the ride durability is above 0. With durability at 0, pay3 is
    					// cleared, saved, and ST_BUYCHE opened.
    					if(key==GCanvas.KEY_7){
    						if(RoleIsDrive){
    							if(MainRole.state!=14){
    								MainRole.SetRoleState((byte)14);
    								MainRole.index=0;
    							}
    						}else if(Message.pay3){
    							if(GameRole.DfqMotoNaiJiu>0){
    								if(MainRole.state!=14){
    									MainRole.SetRoleState((byte)14);
    								}
    							}else{
    								// The write's failure is ignored and the screen change happens
    								// anyway.
    								Message.pay3=false;
    								try{
    									canvas.writeDB();
    								}catch(Exception e){}
    								GCanvas.lastStatus=GCanvas.ST_PLAY;
    								GCanvas.gameStatus=GCanvas.ST_BUYCHE;
    							}
    						}else{
    							GCanvas.lastStatus=GCanvas.ST_PLAY;
    							GCanvas.gameStatus=GCanvas.ST_BUYCHE;
    						}
    					}else if(key==GCanvas.KEY_LS){
    						if(gameRank==0){
    							canvas.setInfo("\u6559\u5b66\u5173\u4e0d\u80fd\u8fdb\u5165\u4e2d\u9014\u83dc\u5355");
    						}else{
    							GCanvas.setST(GCanvas.ST_MIDMENU);
    						}
    					}else if(key==GCanvas.KEY_RS){
    						if(gameRank==0){
    							canvas.setInfo("\u6559\u5b66\u5173\u4e0d\u80fd\u8fdb\u5165\u5c5e\u6027\u83dc\u5355");
    						}else{
    							GCanvas.setST(GCanvas.ST_PROPMENU);
    							GCanvas.index=3;
    							canvas.propIndex=0;
    						}
    					}else if(RoleIsDrive){
    						switch(key){
    						case GCanvas.KEY_RIGHT:
    						case GCanvas.KEY_6:
    							if(lianxuqianOK==1&&!RoleIsDrive){
    								if(lianxuqianOK==1&&!RoleIsDrive){
    									MainRole.SetRoleState((byte)10);
    								}
    							}else{
    								// Only a press in the direction already faced opens the
    								// 4-frame double-tap window.
    								if(MainRole.isLeft==0){
    									lianxuqianOK=1;
    									lianxuqianTime=4;
    								}
    								MainRole.nextIsLeft=false;
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=10;
    								MainRole.Ymove=0;
    							}
    							if(ShowKeyDir==3){
    								if(showAttackKey==1){
    									showAttackKey=0;
    									showKeyTime=0;
    									comBoSuccess=1;
    									MainRole.SetRoleState((byte)6);
    								}
    								// With 80 or more rage, the prompt costs 80 and gives state 4.
    								// With less, ST_BUYNUQIZHIYUAN opens unless Message.pay4 is
    								// set.
    								if(showAttackKey==3){
    									if(MainRole.rage>=80){
    										showAttackKey=0;
    										showKeyTime=0;
    										MainRole.SetRoleState((byte)4);
    										MainRole.rage-=80;
    										comBoSuccess=1;
    										break;
    									}
    									if(!Message.pay4){
    										GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    									}
    								}
    							}
    							break;
    						case GCanvas.KEY_LEFT:
    						case GCanvas.KEY_4:
    							if(lianxuqianOK==-1&&!RoleIsDrive){
    								if(lianxuqianOK==-1&&!RoleIsDrive){
    									MainRole.SetRoleState((byte)10);
    								}
    							}else{
    								if(MainRole.isLeft==1){
    									lianxuqianOK=-1;
    									lianxuqianTime=4;
    								}
    								MainRole.nextIsLeft=true;
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=-10;
    								MainRole.Ymove=0;
    							}
    							if(ShowKeyDir==2){
    								if(showAttackKey==1){
    									showAttackKey=0;
    									showKeyTime=0;
    									comBoSuccess=1;
    									MainRole.SetRoleState((byte)6);
    									break;
    								}
    								if(showAttackKey==2){
    									if(MainRole.rage>=80){
    										showAttackKey=0;
    										showKeyTime=0;
    										MainRole.SetRoleState((byte)4);
    										MainRole.rage-=80;
    										comBoSuccess=1;
    										break;
    									}
    									if(!Message.pay4){
    										GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    									}
    								}
    							}
    							break;
    						case GCanvas.KEY_DOWN:
    						case GCanvas.KEY_8:
    							MainRole.SetRoleState((byte)2);
    							MainRole.Xmove=0;
    							MainRole.Ymove=10;
    							if(ShowKeyDir==1){
    								if(showAttackKey==1){
    									showAttackKey=0;
    									showKeyTime=0;
    									comBoSuccess=1;
    									MainRole.SetRoleState((byte)6);
    								}
    								if(showAttackKey!=3&&showAttackKey!=2){
    									break;
    								}
    								if(MainRole.rage>=80){
    									showAttackKey=0;
    									showKeyTime=0;
    									MainRole.SetRoleState((byte)4);
    									MainRole.rage-=80;
    									comBoSuccess=1;
    									break;
    								}
    								if(!Message.pay4){
    									GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    								}
    							}
    							break;
    						case GCanvas.KEY_UP:
    						case GCanvas.KEY_2:
    							MainRole.SetRoleState((byte)2);
    							MainRole.Xmove=0;
    							MainRole.Ymove=-10;
    							if(ShowKeyDir==0){
    								if(showAttackKey==1){
    									showAttackKey=0;
    									showKeyTime=0;
    									comBoSuccess=1;
    									MainRole.SetRoleState((byte)6);
    								}
    								if(showAttackKey!=3&&showAttackKey!=2){
    									break;
    								}
    								if(MainRole.rage>=80){
    									showAttackKey=0;
    									showKeyTime=0;
    									MainRole.SetRoleState((byte)4);
    									MainRole.rage-=80;
    									comBoSuccess=1;
    									break;
    								}
    								if(!Message.pay4){
    									GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    								}
    							}
    							break;
    						default:
    							canvas.setInfo("\u9a91\u4e58\u72b6\u6001\u4e0b\u4e0d\u80fd\u4f7f\u7528\u8be5\u6280\u80fd");
    							break;
    						}
    					}else{
    						switch(MainRole.state){
    						// In state 4, direction keys only change the facing used at the next
    						// respondKey.
    						case 4:
    							switch(key){
    							case GCanvas.KEY_RIGHT:
    							case GCanvas.KEY_6:
    								MainRole.nextIsLeft=false;
    								break;
    							case GCanvas.KEY_LEFT:
    							case GCanvas.KEY_4:
    								MainRole.nextIsLeft=true;
    								break;
    							default:
    								break;
    							}
    							break;
    						case 5:
    						case 6:
    						case 7:
    						case 10:
    							break;
    						// State 9 allows vertical moves and the POUND special; other keys are
    						// ignored.
    						case 9:
    							switch(key){
    							case GCanvas.KEY_DOWN:
    							case GCanvas.KEY_8:
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=0;
    								MainRole.Ymove=10;
    								break;
    							case GCanvas.KEY_UP:
    							case GCanvas.KEY_2:
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=0;
    								MainRole.Ymove=-10;
    								break;
    							case GCanvas.KEY_POUND:
    								// Costs 160 rage and freezes play for 10 frames. The burst
    								// starts at x-7 plus 32 when facing left or 30 otherwise, so a
    								// role at x 200 facing left gets x 225, 40 px above its feet.
    								if(MainRole.rage>=160){
    									stopGameRun=10;
    									Effect effect=canvas.effect;
    									int effectX=MainRole.x-7;
    									effect.addEffectV(Effect.EFT_BAOQI, (short)((MainRole.isLeft>0?32:30)+effectX),
    											(short)(MainRole.y-40), (short)0, (short)MainRole.isLeft, (short)1000);
    									MainRole.SetRoleState((byte)7);
    									MainRole.rage-=160;
    									break;
    								}
    								if(!Message.pay4){
    									GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    								}
    								break;
    							default:
    								break;
    							}
    							break;
    						default:
    							switch(key){
    							case GCanvas.KEY_OK:
    							case GCanvas.KEY_5:
    								// OK/5 starts or extends the attack chain only after
    								// RunEnterReadyTime has set enterReady and no prompt is
    								// showing.
    								if(showKeyTime<=0&&enterReady){
    									keyEnterstart();
    								}
    								break;
    							case GCanvas.KEY_RIGHT:
    							case GCanvas.KEY_6:
    								// A second right press inside the window keeps walking without
    								// restarting state 2. A first press opens the window only if
    								// the role already faces right.
    								if(lianxuqianOK==1&&!RoleIsDrive){
    									if(lianxuqianOK==1&&!RoleIsDrive){
    										MainRole.nextIsLeft=false;
    										if(MainRole.state!=2){
    											MainRole.SetRoleState((byte)2);
    										}
    										MainRole.Xmove=10;
    										MainRole.Ymove=0;
    									}
    									break;
    								}
    								if(MainRole.isLeft==0){
    									lianxuqianOK=1;
    									lianxuqianTime=4;
    								}
    								MainRole.nextIsLeft=false;
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=10;
    								MainRole.Ymove=0;
    								break;
    							case GCanvas.KEY_LEFT:
    							case GCanvas.KEY_4:
    								if(lianxuqianOK==-1&&!RoleIsDrive){
    									if(lianxuqianOK==-1&&!RoleIsDrive){
    										MainRole.nextIsLeft=true;
    										if(MainRole.state!=2){
    											MainRole.SetRoleState((byte)2);
    										}
    										MainRole.Xmove=-10;
    										MainRole.Ymove=0;
    									}
    									break;
    								}
    								if(MainRole.isLeft==1){
    									lianxuqianOK=-1;
    									lianxuqianTime=4;
    								}
    								MainRole.nextIsLeft=true;
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=-10;
    								MainRole.Ymove=0;
    								break;
    							case GCanvas.KEY_DOWN:
    							case GCanvas.KEY_8:
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=0;
    								MainRole.Ymove=10;
    								break;
    							case GCanvas.KEY_UP:
    							case GCanvas.KEY_2:
    								MainRole.SetRoleState((byte)2);
    								MainRole.Xmove=0;
    								MainRole.Ymove=-10;
    								break;
    							case GCanvas.KEY_POUND:
    								if(MainRole.rage>=160){
    									stopGameRun=10;
    									Effect effect=canvas.effect;
    									int effectX=MainRole.x-7;
    									effect.addEffectV(Effect.EFT_BAOQI, (short)((MainRole.isLeft>0?32:30)+effectX),
    											(short)(MainRole.y-40), (short)0, (short)MainRole.isLeft, (short)1000);
    									MainRole.SetRoleState((byte)7);
    									MainRole.rage-=160;
    									break;
    								}
    								if(!Message.pay4){
    									GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    								}
    								break;
    							case GCanvas.KEY_STAR:
    								// Answers a STAR prompt for 30 rage with combo state 6. With
    								// too little rage it opens the rage screen, unless
    								// Message.pay4 is set.
    								if(ShowKeyDir==1){
    									if(MainRole.rage>=30){
    										MainRole.rage-=30;
    										showAttackKey=0;
    										showKeyTime=0;
    										comBoSuccess=1;
    										MainRole.SetRoleState((byte)6);
    									}else if(!Message.pay4){
    										GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    									}
    								}
    								break;
    							case GCanvas.KEY_0:
    								if(ShowKeyDir==0){
    									// The rage value before the 80 is spent is stored in
    									// temprage, so keyEnterRun can lower the drawn bar 2 per
    									// frame.
    									if(MainRole.rage>=80){
    										MainRole.imgframe=1;
    										MainRole.frameX=(short)MainRole.x;
    										MainRole.frameY=(short)MainRole.y;
    										stopGameRun=10;
    										Effect effect=canvas.effect;
    										int effectX=MainRole.x-7;
    										effect.addEffectV(Effect.EFT_BAOQI, (short)((MainRole.isLeft>0?32:30)+effectX),
    												(short)(MainRole.y-40), (short)0, (short)MainRole.isLeft, (short)1000);
    										showAttackKey=1;
    										showKeyTime=0;
    										comBoSuccess=1;
    										MainRole.SetRoleState((byte)4);
    										temprage=MainRole.rage;
    										MainRole.rage-=80;
    									}else if(!Message.pay4){
    										GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    									}
    								}
    								break;
    							case GCanvas.KEY_1:
    								if(MainRole.state==1){
    									// Cycles the weapon through 0 to 3, only from state 1.
    									// Without Message.pay1 weapon 3 wraps to 0, so 2 goes
    									// straight to 0.
    									RoleWeaponID=(byte)((RoleWeaponID+1)%4);
    									if(!Message.pay1&&RoleWeaponID==3){
    										RoleWeaponID=0;
    									}
    									// Images 108..111 are released after a weapon change.
    									Tools.removeImage(108);
    									Tools.removeImage(109);
    									Tools.removeImage(110);
    									Tools.removeImage(111);
    								}
    								break;
    							default:
    								break;
    							}
    							break;
    						}
    					}
    				}
    			}else if(gameRank==0&&(eventIndex==16||eventIndex==18||eventIndex==24)){
    				if(checkLockKey(key)!=0){
    					short state=MainRole.state;
    					switch(key){
    					case GCanvas.KEY_OK:
    					case GCanvas.KEY_5:
    						if(enterReady){
    							keyEnterstart();
    							if(eventIndex==16){
    								eventIndex++;
    							}
    						}
    						break;
    					default:
    						break;
    					}
    				}
    			}else if(gameRank==0&&(eventIndex==22||eventIndex==27)){
    				if(checkLockKey(key)!=0){
    					switch(key){
    					case GCanvas.KEY_STAR:
    						if(ShowKeyDir==1){
    							if(MainRole.rage>=30){
    								MainRole.rage-=30;
    								showAttackKey=0;
    								showKeyTime=0;
    								comBoSuccess=1;
    								MainRole.SetRoleState((byte)6);
    							}else if(!Message.pay4){
    								GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    							}
    							eventIndex++;
    						}
    						break;
    					case GCanvas.KEY_0:
    						if(ShowKeyDir==0){
    							if(MainRole.rage>=80){
    								MainRole.imgframe=1;
    								MainRole.frameX=(short)MainRole.x;
    								MainRole.frameY=(short)MainRole.y;
    								stopGameRun=10;
    								Effect effect=canvas.effect;
    								int effectX=MainRole.x-7;
    								effect.addEffectV(Effect.EFT_BAOQI, (short)((MainRole.isLeft>0?32:30)+effectX),
    										(short)(MainRole.y-40), (short)0, (short)MainRole.isLeft, (short)1000);
    								showAttackKey=1;
    								showKeyTime=0;
    								comBoSuccess=1;
    								MainRole.SetRoleState((byte)4);
    								temprage=MainRole.rage;
    								MainRole.rage-=80;
    							}else if(!Message.pay4){
    								GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
    							}
    							eventIndex++;
    						}
    						break;
    					default:
    						break;
    					}
    				}
    			}else if(gameRank==0&&eventIndex==36){
    				if(checkLockKey(key)!=0&&key==GCanvas.KEY_1){
    					RoleWeaponID=3;
    					Tools.removeImage(108);
    					Tools.removeImage(109);
    					Tools.removeImage(110);
    					Tools.removeImage(111);
    				}
    			}else if(gameRank==0&&eventIndex==40){
    				if(checkLockKey(key)!=0&&key==GCanvas.KEY_POUND){
    					stopGameRun=10;
    					Effect effect=canvas.effect;
    					int effectX=MainRole.x-7;
    					effect.addEffectV(Effect.EFT_BAOQI, (short)((MainRole.isLeft>0?32:30)+effectX),
    							(short)(MainRole.y-40), (short)0, (short)MainRole.isLeft, (short)1000);
    					MainRole.SetRoleState((byte)7);
    					eventIndex++;
    				}
    			}else{
    				// Any other EventCtrl time: keys drive the open talk box or dismiss narration.
    				switch(nowEvent){
    				case Event_talk:
    					if(talkisWait==1){
    						if(key!=GCanvas.KEY_OK&&key!=GCanvas.KEY_5){
    							break;
    						}
    						freeframetalk();
    						break;
    					}
    					// While text is still appearing, any key reveals 10 more characters. The
    					// box closes only on OK/5 after everything is shown.
    					talkIndex+=10;
    					break;
    				case Event_asideTalk:
    					// Narration can only be dismissed once checkEvent has raised the flag to
    					// 2.
    					if(AsideTalkKeyflag==2&&(key==GCanvas.KEY_OK||key==GCanvas.KEY_5)){
    						AsideTalkKeyflag=0;
    					}
    					break;
    				default:
    					break;
    				}
    			}
    		}
    	}
    }

    /**
     * Opens exactly one key and locks the rest. Callers may open more slots afterwards, as
     * EventRun steps 22 and 27 do.
     */
    public void LockKey(int key){
    	// KEY_UP is the signal to open all 14 slots, so up cannot be made the single open key.
    	if(key==GCanvas.KEY_UP){
    		for(int i=0;i<14;i++){
    			keyLockStatus[i]=1;
    		}
    		return;
    	}
    	for(int i=0;i<14;i++){
    		keyLockStatus[i]=0;
    	}
    	switch(key){
    	case GCanvas.KEY_RS:
    		keyLockStatus[13]=1;
    		break;
    	case GCanvas.KEY_LS:
    		keyLockStatus[12]=1;
    		break;
    	case GCanvas.KEY_OK:
    	case GCanvas.KEY_5:
    		keyLockStatus[4]=1;
    		break;
    	case GCanvas.KEY_RIGHT:
    	case GCanvas.KEY_6:
    		keyLockStatus[5]=1;
    		break;
    	case GCanvas.KEY_LEFT:
    	case GCanvas.KEY_4:
    		keyLockStatus[3]=1;
    		break;
    	case GCanvas.KEY_DOWN:
    	case GCanvas.KEY_8:
    		keyLockStatus[7]=1;
    		break;
    	case GCanvas.KEY_UP:
    	case GCanvas.KEY_2:
    		keyLockStatus[1]=1;
    		break;
    	case GCanvas.KEY_POUND:
    		keyLockStatus[11]=1;
    		break;
    	case GCanvas.KEY_STAR:
    		keyLockStatus[9]=1;
    		break;
    	case GCanvas.KEY_0:
    		keyLockStatus[10]=1;
    		break;
    	case GCanvas.KEY_1:
    		keyLockStatus[0]=1;
    		break;
    	case GCanvas.KEY_3:
    		keyLockStatus[2]=1;
    		break;
    	case GCanvas.KEY_7:
    		keyLockStatus[6]=1;
    		break;
    	case GCanvas.KEY_9:
    		keyLockStatus[8]=1;
    		break;
    	default:
    		break;
    	}
    }

    /**
     * Counts enterReadyTime down one per frame, then sets enterReady, which OK/5 needs before an
     * attack chain can start.
     */
    public void RunEnterReadyTime(){
    	if(!enterReady){
    		if(enterReadyTime>0){
    			enterReadyTime--;
    		}else{
    			enterReady=true;
    		}
    	}
    }

	/**
	 * Advances the simulation one frame. A freeze (stopGameRun) or hit pause (hitAA) skips
	 * everything after it, while a prompt or talk box skips only role and enemy updates.
	 */
	public void RunGame(Canvas can){
		payKeyIndex=0;
			//教学关血量和怒气始终满
			if(gameRank==0)
			{
			// The tutorial refills HP and rage every frame, so neither runs out there.
			MainRole.hp=MainRole.maxhp;
			MainRole.rage=MainRole.maxrage;
			}
		GameRole.NaiJiuDown=false;
		// Keeps the defeated count from passing EnemyLen, since checkPassRank needs the two to be
		// equal.
		GameRole.KOEnemyNum=Math.min(GameRole.KOEnemyNum, EnemyLen);
		if(stopGameRun==0)
		{
		if(showKeyTime == 0&&!talkIsOpen){
			
		// A hit pause returns before keyEnterRun, potions and other timers, so all of them hold
		// still.
		if(canvas.gameRole.hitAA>0)
		{
			canvas.gameRole.hitAA--;
		return ;	
		}
		if(Message.pay4)
		{
			MainRole.rage=(short)Math.min(MainRole.rage, MainRole.maxrage);
		}
		ComboRun();
		MainRole.RunRole(can);
		// Enemies stand still while the role is in state 14.
		if(MainRole.state!=14){
			canvas.gameRole.RunEnemy(can);
		}
		
		// At rank 45, once enemy 0's hp is at or below 0, every other enemy of type 1..8 not in
		// state 0 and still with hp is set to 0 hp and state 13.
		if(gameRank==45){
			if(GameEnemy[0].hp<=0){

				for(int i=1;i<GameEnemy.length;i++){
					if(GameEnemy[i].type>0&&GameEnemy[i].type<9){
						if(GameEnemy[i].state!=0&&GameEnemy[i].hp>0){
							GameEnemy[i].hp=0;
							GameEnemy[i].SetRoleState((byte)13);
						}
					}
				}
			}
		}

		}else{
			drawShowKey();
        }
		// These timers and potion checks still run during prompts and talk, but not during a
		// freeze or hit pause.
		keyEnterRun();
		RunEnterReadyTime();
		runXueLanPing();
		}else
		{
			// stopGameRun 10 freezes exactly ten calls.
			stopGameRun--;
		}
	}

	/**
	 * Each hit adds one and restarts the window. The 100th hit and later get only 10 frames
	 * instead of 25.
	 */
	public void addCombo(){
		comboNumber++;
		if(comboNumber>=100){
			comboTime=10;
		}else{
			comboTime=25;
		}
	}

	/**
	 * roleId 0 moves the main role and a value above 100 moves enemy roleId-100. checkEvent
	 * handles no id in 1..100.
	 */
	public void addEventRuntoXY(short roleId, short x, short y){
		addEventV(Event_runtoxy, roleId, x, y, (short)0, (short)0);
	}

	/**
	 * The string's index is the vector size before the add, so it stays valid until freeAllEvent
	 * clears both vectors. nameId -1 hides the name tab.
	 */
	public void addEventTalk(String str, short nameId){
		short talkId=(short)EventTalk.size();
		EventTalk.addElement(str);
		addEventV(Event_talk, nameId, talkId, (short)0, (short)0, (short)0);
	}

	/**
	 * Layout is {type, param1..param4, step}. checkEvent uses slot 5 as a per-event frame or phase
	 * counter, which starts at the step passed here.
	 */
	public void addEventV(short type, short param1, short param2, short param3, short param4, short step){
		short[] event={type, param1, param2, param3, param4, step};
		EventV.addElement(event);
	}

	/**
	 * Finishes when the counter, incremented before the compare, equals frames. So frames 5 ends
	 * on the fifth frame, and frames must be at least 1 for it ever to finish.
	 */
	public void addEventWait(short frames){
		addEventV(Event_wait, frames, (short)0, (short)0, (short)0, (short)0);
	}

	public void addEventasideTalk(String str){
		short talkId=(short)EventTalk.size();
		EventTalk.addElement(str);
		addEventV(Event_asideTalk, talkId, (short)0, (short)0, (short)0, (short)0);
	}

	/**
	 * Only the head event is processed. Each finished event follows the same rule: set isEvent,
	 * bump eventIndex, and remove itself, so the script resumes on the next frame.
	 */
	public void checkEvent(Vector vector){
		nowEvent=-1;
		if(vector.size()!=0){
			short[] event=(short[])vector.elementAt(0);
			nowEvent=event[0];
			switch(nowEvent){
			case Event_talk:
				// On the first frame the box opens at x 5, y 268, 470 by 50 with layer 2000, and
				// from then on the event waits for talkIsOpen to go false.
				if(event[5]==0){
					String str=(String)EventTalk.elementAt(event[2]);
					if(event[1]==-1){
						AddFrameTalk(str, (short)5, (short)268, (short)470, (short)50, (short)0, (short)2000);
					}else{
						AddFrameTalk(str, (short)5, (short)268, (short)470, (short)50, (short)0, (short)2000);
					}
					event[5]++;
				}else if(!talkIsOpen){
					isEvent=true;
					eventIndex++;
					vector.removeElementAt(0);
				}
				// The frame is drawn as a 54 px strip at the bottom of the screen, with a 27 px
				// name tab just above it unless the name id is -1.
				if(talkIsOpen){
					if(event[1]==-1){
						drawTongyiFrame2((short)Tools.setOffX, (short)(Tools.setOffY+320-54), (short)480, (short)54, (short)1995);
						break;
					}
					drawName((byte)event[1], Tools.setOffX, Tools.setOffY+320-81, 27, 1996);
					drawTongyiFrame2((short)Tools.setOffX, (short)(Tools.setOffY+320-54), (short)480, (short)54, (short)1995);
				}
				break;
			case Event_runtoxy:
			{
				short targetX=event[2];
				short targetY=event[3];
				// The first frame only sets walk state 2. Later frames call RunToPoint until it
				// returns true, then stop the role in state 1.
				if(event[1]==0){
					if(event[5]==0){
						MainRole.SetRoleState((byte)2);
						event[5]++;
						break;
					}
					if(MainRole.RunToPoint(targetX, targetY)){
						isEvent=true;
						eventIndex++;
						MainRole.SetRoleState((byte)1);
						vector.removeElementAt(0);
					}
					break;
				}
				//大于100表示敌人编号+100
				if(event[1]>100){
					if(event[5]==0){
						GameEnemy[event[1]-100].SetRoleState((byte)2);
						event[5]++;
						break;
					}
					if(GameEnemy[event[1]-100].RunToPoint(targetX, targetY)){
						isEvent=true;
						eventIndex++;
						GameEnemy[event[1]-100].SetRoleState((byte)1);
						vector.removeElementAt(0);
					}
				}
				break;
			}
			// Finishes on the sixth frame (counter 1..6), then moves to the next rank and starts
			// the pass effect.
			case Event_GameRankadd:
				event[5]++;
				if(event[5]==6){
					isEvent=true;
					eventIndex++;
					gameRank++;
					initPassEffect();
					vector.removeElementAt(0);
				}
				break;
			// The first frame splits the text and parks the box at x 480.
			case Event_asideTalk:
				if(event[5]==0){
					getChangeString((String)EventTalk.elementAt(event[1]));
					AsideTalkKeyflag=1;
					event[5]++;
					AsideX=480;
					AsideY=160;
					break;
				}
				// The slide-in starts at 400, and because the flag is already 1 the phase moves to
				// 2 after one frame.
				if(event[5]==1){
					if(AsideX>0){
						AsideX-=80;
					}
					drawframetalkAside(AsideX, AsideY, 480, 20, 1000);
					if(AsideTalkKeyflag==1){
						event[5]++;
					}
					break;
				}
				// The key is accepted from the frame the counter reads 5. The counter stops at 10
				// so it cannot overflow while the box waits.
				if(event[5]==5){
					AsideTalkKeyflag=2;
				}
				event[5]++;
				if(event[5]>10){
					event[5]=10;
				}
				// After the key, the box slides out 80 px per frame, and the event ends once x
				// reaches -480.
				if(AsideTalkKeyflag==0){
					if(AsideX>-480){
						AsideX-=80;
						drawframetalkAside(AsideX, AsideY, 480, 20, 1000);
						break;
					}
					isEvent=true;
					eventIndex++;
					vector.removeElementAt(0);
					freeframetalk();
					break;
				}
				// Until the key, the box keeps sliding to x 0 and holds there. From 400 it arrives
				// after five more frames.
				if(AsideX>0){
					AsideX-=80;
					drawframetalkAside(AsideX, AsideY, 480, 20, 1000);
					break;
				}
				AsideX=0;
				drawframetalkAside(AsideX, AsideY, 480, 20, 1000);
				break;
			case Event_wait:
				event[5]++;
				if(event[5]==event[1]){
					isEvent=true;
					eventIndex++;
					vector.removeElementAt(0);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns 1 only for a mapped key whose slot is 1. Keys with no mapping always return 0.
	 */
	public byte checkLockKey(int key){
		switch(key){
		case GCanvas.KEY_RS:
			if(keyLockStatus[13]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_LS:
			if(keyLockStatus[12]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_OK:
		case GCanvas.KEY_5:
			if(keyLockStatus[4]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_RIGHT:
		case GCanvas.KEY_6:
			if(keyLockStatus[5]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_LEFT:
		case GCanvas.KEY_4:
			if(keyLockStatus[3]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_DOWN:
		case GCanvas.KEY_8:
			if(keyLockStatus[7]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_UP:
		case GCanvas.KEY_2:
			if(keyLockStatus[1]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_POUND:
			if(keyLockStatus[11]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_STAR:
			if(keyLockStatus[9]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_0:
			if(keyLockStatus[10]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_1:
			if(keyLockStatus[0]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_3:
			if(keyLockStatus[2]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_7:
			if(keyLockStatus[6]==1){
				return 1;
			}
			break;
		case GCanvas.KEY_9:
			if(keyLockStatus[8]==1){
				return 1;
			}
			break;
		default:
			break;
		}
		return 0;
	}

	/**
	 * Ends the level when no enemy is left, every enemy has been counted as defeated, no script
	 * runs, and the role touches NextRankArea. Rank 60 never ends here; its script does.
	 */
	public void checkPassRank(){
		// Starts from GameEnemyLen and subtracts enemies of type 9 or above and those in state 0,
		// so it reaches 0 when every counted enemy is gone.
		byte aliveNum=(byte)GameEnemyLen;
		if(gameRank!=60){
			for(int i=0;i<GameEnemy.length;i++){
				if(GameEnemy[i].type>=9){
					aliveNum--;
				}else if(GameEnemy[i].state==0){
					aliveNum--;
				}
			}
			// In the tutorial this also waits for step 72 or later.
			if(aliveNum<=0&&EnemyLen==GameRole.KOEnemyNum&&!EventCtrl&&!isEvent
					&&(gameRank!=0||eventIndex>=72)){
				// The exit arrow blinks on even frames at the right edge, halfway between
				// MoveArea[2] and MoveArea[3].
				if(GCanvas.gameTime%2==0){
					Tools.addObject(Tools.IMG_DECK_35, Tools.setOffX+480,
							Tools.setOffY+(canvas.map.MoveArea[2]+canvas.map.MoveArea[3])/2, Tools.RIGHT_VCENTER, Tools.TRANS_NONE, 50);
				}
				// Only the top quarter of the role's box, h/4, is tested against the exit area.
				if(Tools.hit(MainRole.x, MainRole.y, MainRole.w, MainRole.h/4, canvas.map.NextRankArea[0],
						canvas.map.NextRankArea[1]+canvas.map.NextRankArea[3], canvas.map.NextRankArea[2],
						canvas.map.NextRankArea[3])){
					gameRank++;
					byte[] RankState_id={1,6,13,22,33,46};
					for(int i=0;i<RankState_id.length;i++){
						if(gameRank==RankState_id[i]){
							GCanvas.RankState[i]=1;
							break;
						}
					}
					if(Message.pay10){
						GCanvas.RankState[6]=1;
					}
					//100关以后跳过这些关卡
					if(gameRank>100){
						byte[] skipRank={4,11,17,20,26,31,39,44,50,55,59};
						for(int i=0;i<skipRank.length;i++){
							// The stage number here is (gameRank-101)%60+1, as for the map. For
							// gameRank 104 that is 4, which is listed, so gameRank moves on to 105.
							// Only one step is skipped; the new rank is not checked again.
							if((gameRank-101)%60+1==skipRank[i]){
								gameRank++;
								break;
							}
						}
					}
					// Any rank change here hands over to the pass effect, which sets the game
					// status to ST_PASSEFT.
					initPassEffect();
				}
			}
		}
	}

    /**
     * Every key returns at once.
     */
    public void ctrl(int key){
    	switch(key){
    	default:
    		return;
    	}
    }

	/**
	 * Facing changes from key handlers only take effect here, once per frame in DrawGame.
	 */
	public void respondKey()
	{
	MainRole.isLeft=MainRole.nextIsLeft?1:0;
	}
	
	/**
	 * Counts comboTime down. The frame it is already 0 with a running combo, the count resets, one
	 * frame after the window closes.
	 */
	public void ComboRun()
	{
		if(comboNumber>0)
		{
		if(comboTime==0)
		{
			comboNumber=0;
		}else
		{
			if(comboTime>0)
			{
				comboTime--;
			}
		}
		}
	}
	/**
	 * Draws the hit count, a flashing label, a bonus line and a timer bar, all only while the
	 * combo count and its timer are above zero.
	 */
	public void drawCombo(Canvas can)
	{
		int ComboNumX=0;
		// Bonus tiers: 5 per ten hits up to 60, then 50, 60 and 80 for 71..100, and 100 beyond.
		// Counts of 10 or less leave it at 0.
		if(comboNumber>10&&comboNumber<=20)
		{
			ComboNumX=5;
		}else if(comboNumber>20&&comboNumber<=30)
		{
			ComboNumX=10;
		}else if(comboNumber>30&&comboNumber<=40)
		{
			ComboNumX=15;
		}else if(comboNumber>40&&comboNumber<=50)
		{
			ComboNumX=20;
		}else if(comboNumber>50&&comboNumber<=60)
		{
			ComboNumX=25;
		}else if(comboNumber>60&&comboNumber<=70)
		{
			ComboNumX=30;
		}else if(comboNumber>70&&comboNumber<=80)
		{
			ComboNumX=50;
		}else if(comboNumber>80&&comboNumber<=90)
		{
			ComboNumX=60;
		}else if(comboNumber>90&&comboNumber<=100)
		{
			ComboNumX=80;
		}else if(comboNumber>100)
		{
			ComboNumX=100;
		}
		
		if(comboNumber>=1)
		{
	if(comboTime>0){
	int ComboNumXY_frameData1[]=new  int[]{
			0,0,13,14,
			13,0,13,14,
			26,0,13,14,
			39,0,13,14,
			52,0,13,14,
			65,0,13,14,
			78,0,13,14,
			91,0,13,14,
			104,0,13,14,
			117,0,13,14
	};
	
    Tools.drawnum(Tools.IMG_LITTERNUMBER, comboNumber, Tools.setOffX+40+100, Tools.setOffY+65+7, ComboNumXY_frameData1, 0, 0, 0, 500);
    if(comboNumber<100)
    {
    	// Right after a hit (comboTime 25, 24, 23) the label switches rows to flash, and after
    	// that it rests on row 0. From 100 hits the same flash uses 10, 9, 8.
    	switch(comboTime)
		{
		case 23:
		case 25:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 30, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
			break;
		case 24:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 15, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
			break;
		default:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 0, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
    	}
    }else
    {	
    	switch(comboTime)
		{
		case 8:
		case 10:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 15, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
			break;
		case 9:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 30, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
			break;
		default:
		    Tools.addObject(Tools.IMG_COMBO, Tools.setOffX+55+100, Tools.setOffY+72, 0, 0, 40, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
    	}
    }
	}
	
    	// The bonus line is drawn on three of every four frames and only above 10 hits.
    	if(comboNumber>10&&GCanvas.gameTime%4!=0)
    	{
	int ComboNumXY_frameData[]=new  int[]{
			7,0,7,9,
			14,0,7,9,
			21,0,7,9,
			28,0,7,9,
			35,0,7,9,
			42,0,7,9,
			49,0,7,9,
			56,0,7,9,
			63,0,7,9,
			70,0,7,9
	};
	Tools.addObject(Tools.IMG_WORD2, Tools.setOffX+21+100, Tools.setOffY+98, 42,14, 41, 14, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);			//连击:
	Tools.addObject(Tools.IMG_NUM, Tools.setOffX+65+100, Tools.setOffY+101, 77, 0, 7, 9, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
    Tools.drawnum(Tools.IMG_NUM, ComboNumX, Tools.setOffX+87+100, Tools.setOffY+101, ComboNumXY_frameData, 0, 0, 0, 500);
	Tools.addObject(Tools.IMG_NUM, Tools.setOffX+94+100, Tools.setOffY+101, 84, 0, 9, 9, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);
    	}
	Tools.addObject(Tools.IMG_COMBO1, Tools.setOffX+15+100, Tools.setOffY+90, Tools.LEFT_TOP, Tools.TRANS_NONE, 500);

    // The bar shrinks with the window. With comboTime 12 below 100 hits it is 12*71/25 = 34 px
    // wide.
    Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+20+100, Tools.setOffY+92, comboTime*71/((comboNumber>=100)?10:25), 2, true, 0, -688384, 500);
	}
	}

	/**
	 * Draws characters from..to-1 at 23 px spacing, each in the color of its tag in colDat.
	 * Callers pass an x that already includes setOffX.
	 */
	public void drawMyTalk(int x, int y, int from, int to, int lvl){
		for(int i=from;i<to;i++){
			Tools.addObject(Tools.TYPE_STRING, 20, talk[i], (i-from)*23+x, Tools.setOffY+y, 0, getColor(colDat[i]), lvl);
		}
	}

	/**
	 * The tab is 23 px per character plus 3, so a two-character name gets 49 px, with its text
	 * centered in height h. Ids 0, 8 and 9 also show a portrait at layer 2001.
	 */
	public void drawName(byte nameId, int x, int y, int h, int lvl){
		String[] names={"\u739b\u7ef4","\u5339\u683c","\u72d7\u5934","\u9ed1\u8863\u5fcd\u8005","\u5fcd\u8005\u5175",
				"\u957f\u5200\u5fcd\u8005","\u7535\u5b50\u72d7","\u673a\u5668\u72d7","\u94a2\u514b","\u827e\u5c14",
				"\u5fcd\u8005\u7532","\u5fcd\u8005\u4e59"};//对话的名字
		short w=(short)(names[nameId].length()*23+3);
		short offY=(short)((h-16)/2);
		drawTongyiFrame1((short)x, (short)y, w, (short)h, (short)(lvl-1));
		Tools.addObject(Tools.TYPE_STRING, 20, names[nameId], x+8-3, y+offY+15, 0, -65536, lvl);
		if(nameId==9){
			Tools.addObject(Tools.IMG_AIER, Tools.setOffX+480-123, Tools.setOffY+115, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
		}
		if(nameId==0){
			Tools.addObject(Tools.IMG_MAWEI, Tools.setOffX+480-165, Tools.setOffY+120, Tools.LEFT_TOP, Tools.TRANS_HORIZONTAL, 2001);
		}
		if(nameId==8){
			Tools.addObject(Tools.IMG_GANGKE, Tools.setOffX+480-150, Tools.setOffY+105, Tools.LEFT_TOP, Tools.TRANS_NONE, 2001);
		}
	}

	public void drawShadow(int x, int y, int lvl){
		Tools.addObject(Tools.IMG_SHADOW, x, y, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
	}

	/**
	 * Draws the flashing prompt while more than 2 frames remain, then counts it down. At 0 it
	 * clears the prompt, attack counter and combo flag.
	 */
	public void drawShowKey(){
		short[][] keyFrame={
				{10,9,10,8},
				{28,0,10,8},
				{0,9,10,8},
				{18,0,10,8},
				{9,0,9,9},
				{29,9,9,9},
				{0,0,9,9},
				{20,9,9,9}
		};
		int x=MainRole.x;
		int y=MainRole.y-MainRole.h-8;
		// Tutorial steps 35..38 clear any prompt every frame.
		if(eventIndex>=35&&eventIndex<=38&&gameRank==0){
			showKeyTime=0;
			AttackCountTime=0;
			showKeyTime=0;
			showAttackKey=0;
			comBoSuccess=0;
		}
		if(showKeyTime>2){
			if(GCanvas.gameTime%2==0){
				if(ShowKeyDir==1){
					Tools.addObject(Tools.IMG_KEY_07, Tools.setOffX+353, Tools.setOffY+281, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 1500);
				}else{
					Tools.addObject(Tools.IMG_KEY_09, Tools.setOffX+370, Tools.setOffY+217, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 1500);
				}
			}
			if(ShowKeyDir==1){
				if(GCanvas.gameTime%2==0){
					Tools.addObject(Tools.IMG_KEY_07, MainRole.x+10, MainRole.y-71, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1000);
				}else{
					Tools.addObject(Tools.IMG_KEY_07, MainRole.x+10, MainRole.y-69, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1000);
				}
			}
			if(ShowKeyDir==0){
				if(GCanvas.gameTime%2==0){
					Tools.addObject(Tools.IMG_KEY_09, MainRole.x+10, MainRole.y-71, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1000);
				}else{
					Tools.addObject(Tools.IMG_KEY_09, MainRole.x+10, MainRole.y-69, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, 1000);
				}
			}
		}
		// In tutorial steps 19..27 the timer does not run down, so the prompt stays until
		// answered.
		if(showKeyTime>0&&(gameRank!=0||eventIndex!=19&&eventIndex!=20&&eventIndex!=21
				&&eventIndex!=22&&eventIndex!=23&&eventIndex!=24&&eventIndex!=25&&eventIndex!=26
				&&eventIndex!=27)){
			showKeyTime--;
		}
		if(showKeyTime==0){
			AttackCountTime=0;
			showKeyTime=0;
			showAttackKey=0;
			comBoSuccess=0;
		}
	}

	/**
	 * Two filled rectangles, the second inset 2 px, draw a frame with a 2 px border. The next two
	 * methods differ only in colors.
	 */
	public void drawTongyiFrame1(short x, short y, short w, short h, short lvl){
		Tools.addObject(Tools.TYPE_RECT, x, y, w, h, true, 0, -16754504, lvl);
		Tools.addObject(Tools.TYPE_RECT, x+2, y+2, w-4, h-4, true, 0, -16250872, lvl);
	}

	public void drawTongyiFrame2(short x, short y, short w, short h, short lvl){
		Tools.addObject(Tools.TYPE_RECT, x, y, w, h, true, 0, -16723736, lvl);
		Tools.addObject(Tools.TYPE_RECT, x+2, y+2, w-4, h-4, true, 0, -16250872, lvl);
	}

	public void drawTongyiFrame3(short x, short y, short w, short h, short lvl){
		Tools.addObject(Tools.TYPE_RECT, x, y, w, h, true, 0, -15148848, lvl);
		Tools.addObject(Tools.TYPE_RECT, x+2, y+2, w-4, h-4, true, 0, -16573898, lvl);
	}

	/**
	 * Queues the fixed HUD: bars scaled to their maximums, weapon or ride durability, score,
	 * potion counts, the defeated count outside the tutorial, and rage hints.
	 */
	public void drawUI(int lvl){
		int[] UINum_frameData={
				0,0,13,15,
				13,0,13,15,
				26,0,13,15,
				39,0,13,15,
				52,0,13,15,
				65,0,13,15,
				78,0,13,15,
				91,0,13,15,
				104,0,13,15,
				117,0,13,15
		};
		Tools.addObject(Tools.IMG_KEY_23, Tools.setOffX, Tools.setOffY, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
		short barX=(short)(Tools.setOffX+62);
		short barY=(short)(Tools.setOffY+5);
		// Bar widths scale linearly: hp 50 of 200 gives 50*154/200 = 38 px of the 154 px bar.
		short hpW=(short)(MainRole.hp*154/MainRole.maxhp);
		short rageW=(short)(MainRole.rage*168/MainRole.maxrage);
		short expW=(short)(MainRole.exp*86/getlvlupExp(MainRole.level));
		Tools.addObject(Tools.IMG_KEY_24, barX, barY, 0, 0, hpW, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
		Tools.addObject(Tools.IMG_KEY_25, barX, barY+9, 0, 0, rageW, 16, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
		Tools.addObject(Tools.IMG_UI_12, barX+3, barY+29, 0, 6, expW, 6, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
		// On foot the current weapon's durability is shown, and while riding the ride's durability
		// is shown instead.
		if(!RoleIsDrive){
			Tools.addObject(Tools.IMG_KEY_21, Tools.setOffX+299-25-10, Tools.setOffY+3, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
			Tools.addObject(Tools.IMG_KEY_22, Tools.setOffX+299-25-10, Tools.setOffY+28, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
			if(RoleWeaponID!=0){
				Tools.drawnum(Tools.IMG_KEY_105, GameRole.DaoNaiJiu[RoleWeaponID], Tools.setOffX+372-35+13,
						Tools.setOffY+28, UINum_frameData, 0, 3, 0, lvl);
			}else{
				Tools.addObject(Tools.IMG_WORD1, Tools.setOffX+372-50, Tools.setOffY+28, 56, 0, 28, 14, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
			}
		}else{
			Tools.addObject(Tools.IMG_WORD1, Tools.setOffX+260, Tools.setOffY+5, 56, 14, 28, 14, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
			Tools.addObject(Tools.IMG_WORD1, Tools.setOffX+260, Tools.setOffY+28, 0, 14, 56, 14, Tools.LEFT_TOP, Tools.TRANS_NONE, lvl);
			Tools.drawnum(Tools.IMG_KEY_105, GameRole.DfqMotoNaiJiu, Tools.setOffX+372-10, Tools.setOffY+27, UINum_frameData, 0, 3,
					0, lvl);
		}
		Tools.drawnum(Tools.IMG_KEY_105, Jifen, Tools.setOffX+372-37+13, Tools.setOffY+6, UINum_frameData, 0, 0, 0, lvl);
		drawXueLanPingNum();
		// Shows defeated over total, with the box border blinking in step with GCanvas.gameTime%3.
		if(gameRank!=0){
			int[] KONum_frameData={
					7,0,7,9,
					14,0,7,9,
					21,0,7,9,
					28,0,7,9,
					35,0,7,9,
					42,0,7,9,
					49,0,7,9,
					56,0,7,9,
					63,0,7,9,
					70,0,7,9
			};
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+192, Tools.setOffY+58, 44, 13, true, 0,
					GCanvas.gameTime%3>0?-16754504:-16723736, 999);
			Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+193, Tools.setOffY+59, 42, 11, true, 0, -15725997, 999);
			Tools.drawnum(Tools.IMG_NUM, GameRole.KOEnemyNum, Tools.setOffX+202, Tools.setOffY+60, KONum_frameData, 0, 2, 0, 1000);
			Tools.addObject(Tools.IMG_NUM, Tools.setOffX+210, Tools.setOffY+60, 0, 0, 7, 9, Tools.LEFT_TOP, Tools.TRANS_NONE, 1000);
			Tools.drawnum(Tools.IMG_NUM, EnemyLen, Tools.setOffX+226, Tools.setOffY+60, KONum_frameData, 0, 2, 0, 1000);
		}
		// Hints the best special the current rage allows, at thresholds 160, 80 and 30, matching
		// the key handlers' costs.
		if(!RoleIsDrive&&gameRank!=0&&!talkIsOpen&&GCanvas.gameStatus==GCanvas.ST_PLAY&&AsideTalkKeyflag==0
				&&GCanvas.gameTime%3>0){
			if(MainRole.rage>=160){
				Tools.addObject(Tools.IMG_KEY_11, Tools.setOffX+443, Tools.setOffY+191, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 10000);
			}else if(MainRole.rage>=80){
				Tools.addObject(Tools.IMG_KEY_09, Tools.setOffX+370, Tools.setOffY+217, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 10000);
			}else if(MainRole.rage>=30){
				Tools.addObject(Tools.IMG_KEY_07, Tools.setOffX+353, Tools.setOffY+281, Tools.HCENTER_VCENTER, Tools.TRANS_NONE, 10000);
			}
		}
	}

	/**
	 * Draws potion icons with their counts, one row each, 28 px apart.
	 */
	public void drawXueLanPingNum(){
		int[] UINum_frameData={
				0,0,13,15,
				13,0,13,15,
				26,0,13,15,
				39,0,13,15,
				52,0,13,15,
				65,0,13,15,
				78,0,13,15,
				91,0,13,15,
				104,0,13,15,
				117,0,13,15
		};
		Tools.addObject(Tools.IMG_KEY_19, Tools.setOffX+397-10, Tools.setOffY+0, Tools.LEFT_TOP, Tools.TRANS_NONE, 1000);
		Tools.addObject(Tools.IMG_KEY_105, Tools.setOffX+419-10, Tools.setOffY+9, 130, 0, 13, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 1000);
		Tools.drawnum(Tools.IMG_KEY_105, xuepingNum, Tools.setOffX+447-2, Tools.setOffY+4, UINum_frameData, 0, 1, 0, 1000);
		Tools.addObject(Tools.IMG_KEY_20, Tools.setOffX+397-10, Tools.setOffY+0+28, Tools.LEFT_TOP, Tools.TRANS_NONE, 1000);
		Tools.addObject(Tools.IMG_KEY_105, Tools.setOffX+419-10, Tools.setOffY+9+28, 130, 0, 13, 15, Tools.LEFT_TOP, Tools.TRANS_NONE, 1000);
		Tools.drawnum(Tools.IMG_KEY_105, lanpingNum, Tools.setOffX+447-2, Tools.setOffY+4+28, UINum_frameData, 0, 1, 0, 1000);
	}

	public void drawframetalk(){
		if(talkIsOpen){
			switch(talkIsOpen?1:0){
			case 1:
				drawframetalk1();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reveals one more character per frame, wraps at 23 px per character, and scrolls so that only
	 * the last lines that fit are drawn.
	 */
	public void drawframetalk1(){
		// With the 470 px box checkEvent uses, this gives 20 characters per line and a 5 px
		// centering margin.
		int lineChars=talkW/23;
		int startX=Tools.setOffX+talkX+(talkW-lineChars*23)/2;
		if(talkIndex<1000){
			talkIndex++;
		}
		// Once every character is shown, the box waits for OK/5.
		int shown=Math.min(talkIndex, talkLen);
		if(shown==talkLen){
			talkisWait=1;
		}
		int lines;
		// A partly filled last line counts as a line. For example, 45 shown characters give 3
		// lines with 5 on the last.
		if(shown>0&&shown%lineChars==0){
			lines=shown/lineChars;
		}else{
			lines=shown/lineChars+1;
		}
		int totalLines=talkLen/lineChars+1;
		int rest=shown%lineChars;
		// With height 50 and spacing 20, 2 lines fit, so for 45 characters firstLine is 1 and
		// characters 20..44 are drawn.
		int maxLines=talkH/talkIntervalH;
		int firstLine;
		if(maxLines>=lines){
			firstLine=0;
		}else{
			firstLine=lines-maxLines;
		}
		// Vertical centering uses the full text's line count, capped at the lines that fit. For 2
		// lines in 50 px it starts 8 px below talkY.
		int startY=talkY+(talkH+6-Math.min(totalLines, maxLines)*talkIntervalH)/2;
		if(rest>0){
			int line;
			for(line=firstLine;line<lines-1;line++){
				drawMyTalk(startX, (line-firstLine)*talkIntervalH+(startY+15), line*lineChars, (line+1)*lineChars, talkdrawlvl);
			}
			drawMyTalk(startX, (line-firstLine)*talkIntervalH+(startY+15), line*lineChars, line*lineChars+rest, talkdrawlvl);
			return;
		}
		for(int line=firstLine;line<lines;line++){
			drawMyTalk(startX, (line-firstLine)*talkIntervalH+(startY+15), line*lineChars, (line+1)*lineChars, talkdrawlvl);
		}
	}

	/**
	 * Draws all narration text at once, centered in a box that grows with the line count.
	 */
	public void drawframetalkAside(int x, int y, int w, int lineH, int lvl){
		int lineChars=(w-8)/23;
		int startX=Tools.setOffX+x+4+(w-8-Math.min(lineChars, this.talkLen)*23)/2;
		short len=this.talkLen;
		int lines;
		if(len>0&&len%lineChars==0){
			lines=len/lineChars;
		}else{
			lines=len/lineChars+1;
		}
		int rest=len%lineChars;
		// With w 480 a line holds 20 characters. A 30-character text takes 2 lines and starts 20
		// px above y, which puts the frame 6 px higher with a height of 48.
		int startY=y-lines*lineH/2;
		drawTongyiFrame3((short)(Tools.setOffX+x), (short)(Tools.setOffY+startY-2-4), (short)w,
				(short)(lines*lineH+8), (short)(lvl-1));
		if(rest>0){
			int line;
			for(line=0;line<lines-1;line++){
				drawMyTalk(startX, startY+15+line*lineH, line*lineChars, (line+1)*lineChars, lvl);
			}
			drawMyTalk(startX, startY+15+line*lineH, line*lineChars, line*lineChars+rest, lvl);
			return;
		}
		for(int line=0;line<lines;line++){
			drawMyTalk(startX, startY+15+line*lineH, line*lineChars, (line+1)*lineChars, lvl);
		}
	}

	/**
	 * Closes the box and drops the character arrays, which ends a talk event at checkEvent's next
	 * call.
	 */
	public void freeframetalk(){
		talkIsOpen=false;
		if(talk!=null){
			talk=null;
		}
		if(colDat!=null){
			colDat=null;
		}
	}

	//把带#颜色标记的字符串拆成单字和颜色
	public void getChangeString(String str){
		int charCount=0;
		int length=str.length();
		// Each # and the tag after it are removed from the count, so "ab#Bcd#A" (8 chars) yields 4
		// characters colored A, A, B, B. Every # needs a following character.
		int talkCount=length;
		char color='A';
		for(int i=0;i<length;i++){
			if(str.charAt(i)=='#'){
				talkCount-=2;
			}else{
				charCount++;
			}
		}
		talk=new String[talkCount];
		colDat=new char[talkCount];
		talkLen=(short)talkCount;
		int index=0;
		// The color starts at A for each string and stays in force until the next tag.
		for(int i=0;i<length;i++){
			char ch=str.charAt(i);
			if(ch=='#'){
				i++;
				color=str.charAt(i);
			}else{
				talk[index]=String.valueOf(ch);
				colDat[index]=color;
				index++;
			}
		}
	}

	/**
	 * Maps the tag letters A..E to fixed ARGB values, and any other tag falls back to one default.
	 */
	public int getColor(char colorTag){
		int color;
		switch(colorTag){
		case 'A':
			color=-1;
			break;
		case 'B':
			color=-65536;
			break;
		case 'C':
			color=-205;
			break;
		case 'D':
			color=-3056384;
			break;
		case 'E':
			color=-16724958;
			break;
		default:
			color=-4096;
			break;
		}
		return color;
	}

	/**
	 * level*level+level, so level 5 needs 30. The short result holds only up to level 180, since
	 * 181*182 is above 32767.
	 */
	public short getlvlupExp(short level){
		return (short)(level*level+level);
	}

	/**
	 * Run by the caller with rising step numbers. Only the listed steps do work, and step 25
	 * returns true to mark the end of loading.
	 */
	public boolean initGame(int step) throws IOException{
		switch(step){
		// Opens all keys and clears the effect queues left from the last level.
		case 0:
			LockKey(GCanvas.KEY_UP);
			for(int i=0;i<3;i++){
				face[i]=0;
			}
			trap1Clip=null;
			trap1frame=null;
			EventV.removeAllElements();
			Effect.EffectV.removeAllElements();
			Effect.ShotV.removeAllElements();
			Effect.flynumberV.removeAllElements();
			ShanGuangEff1.removeAllElements();
			ShanGuangEff2.removeAllElements();
			ShanGuangEff3.removeAllElements();
			break;
		// Frees the previous level's talk, enemies and events, resets prompt and combo state, and
		// places the figure for ranks 0, 21 and 60.
		case 5:
			freeframetalk();
			freeEnemyData();
			freeAllEvent();
			System.gc();
			payKeyIndex=0;
			canvas.DeadEff=0;
			showAttackKey=0;
			showKeyTime=0;
			AttackCount=0;
			AttackCountTime=0;
			comBoSuccess=0;
			if(gameRank==0){
				NvZhuProp[0]=100;
				NvZhuProp[1]=220;
				NvZhuProp[2]=1;
				GameRole.DaoNaiJiu[1]=20;
			}else if(gameRank==21){
				NvZhuProp[0]=400;
				NvZhuProp[1]=220;
				NvZhuProp[2]=1;
				GameRole.DaoNaiJiu[1]=20;
			}else if(gameRank==60){
				NvZhuProp[0]=400;
				NvZhuProp[1]=220;
				NvZhuProp[2]=1;
				GameRole.DaoNaiJiu[1]=20;
			}
			canvas.DeadEff=0;
			break;
		case 9:
			canvas.gameRole.InitEnemy(gameRank);
			// The stage's decorations, which Map.DrawDeck draws; the tutorial (rank 0) has none.
			if (gameRank != 0) {
				GameRole.deckdata = canvas.map.ReadDeckData_(GameRole.deckfileNAME[gameRank > 100 ? (gameRank - 101) % 60 + 1 : gameRank]);
			}
			break;
		// Maps past rank 100 fold to stage (gameRank-101)%60+1, so rank 161 uses stage 1's pickups
		// and flag.
		case 13:
			canvas.map.InitMap(gameRank);
			if(isInitGold[gameRank>100?(gameRank-101)%60+1:(int)gameRank]==0){
				InitGold((short)(gameRank>100?(gameRank-101)%60+1:(int)gameRank));
				isInitGold[gameRank>100?(gameRank-101)%60+1:(int)gameRank]=1;
			}
			initXueLanPing();
			break;
		// The listed ranks open with their script running: isEvent and EventCtrl are set, so
		// EventRun step 0 runs on the first frame.
		case 17:
			if(gameRank!=0&&gameRank!=4&&gameRank!=5&&gameRank!=6&&gameRank!=12&&gameRank!=13
					&&gameRank!=17&&gameRank!=21&&gameRank!=22&&gameRank!=32&&gameRank!=33
					&&gameRank!=45&&gameRank!=46&&gameRank!=60){
				isEvent=false;
				EventCtrl=false;
			}else{
				isEvent=true;
				EventCtrl=true;
			}
			// Ranks 13 and 22 always start on foot.
			if(gameRank==22||gameRank==13){
				RoleIsDrive=false;
				MainRole.w=48;
			}
			eventIndex=0;
			break;
		// Places the role at the map's start, idle in state 1 and facing right.
		case 21:
			MainRole.x=canvas.map.InitRoleXY[0];
			MainRole.y=canvas.map.InitRoleXY[1];
			MainRole.isLeft=0;
			MainRole.nextIsLeft=false;
			MainRole.state=1;
			MainRole.Xmove=0;
			MainRole.Ymove=0;
			MainRole.actstep=0;
			MainRole.behitpower=0;
			MainRole.index=0;
			break;
		case 25:
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Resets the transition index and switches to ST_PASSEFT; every rank change in this class ends
	 * here.
	 */
	public void initPassEffect(){
		canvas.fangkuaiguoduIndex=0;
		GCanvas.gameStatus=GCanvas.ST_PASSEFT;
	}

	/**
	 * A XuePing restores 30 percent of max HP, so max 500 gives 150. A LanPing always gives 90
	 * rage.
	 */
	public void initXueLanPing(){
		addHpnum=(short)(MainRole.maxhp*30/100);
		addMpnum=90;
	}

	public void keyEnterFree(){
		keyEnterIsOk=0;
		keyEnterTime=0;
		MainRole.SetRoleState((byte)1);
	}

	/**
	 * Per-frame timers: it ends the attack chain, closes the double-tap window, and lowers the
	 * lagging HP and rage by 2, never below the live values.
	 */
	public void keyEnterRun(){
		if(keyEnterIsOk==1){
			if(keyEnterTime>0){
				keyEnterTime--;
			}else{
				keyEnterIsOk=0;
				keyEnterTime=0;
				if(MainRole.state==3){
					MainRole.SetRoleState((byte)1);
				}
			}
		}
		if(lianxuqianOK!=0){
			if(lianxuqianTime>0){
				lianxuqianTime--;
			}else{
				lianxuqianOK=0;
			}
		}
		if(temphp>MainRole.hp){
			temphp-=2;
			if(temphp<MainRole.hp){
				temphp=MainRole.hp;
			}
		}
		if(temprage>MainRole.rage){
			temprage-=2;
			if(temprage<MainRole.rage){
				temprage=MainRole.rage;
			}
		}
	}

	/**
	 * The first press starts attack state 3 for 3 frames. More presses during state 3 add 3 frames
	 * each, while the time is under 40, so the most is 42. A press in any other state cancels the
	 * chain.
	 */
	public void keyEnterstart(){
		if(keyEnterIsOk==0){
			MainRole.SetRoleState((byte)3);
			keyEnterIsOk=1;
			keyEnterTime=3;
		}else if(MainRole.state==3){
			if(keyEnterTime<40){
				keyEnterTime+=3;
			}
		}else{
			keyEnterTime=0;
			keyEnterIsOk=0;
		}
	}

	/**
	 * On foot, potions are used automatically: below half HP and at or under 210 rage.
	 */
	public void runXueLanPing(){
		if(!RoleIsDrive){
			// The first time HP is under half with no XuePing left, and the role is not in state
			// 13, the potion screen opens once.
			if(MainRole.hp<MainRole.maxhp*50/100){
				if(isTiShiYaopin1==0&&xuepingNum==0&&MainRole.state!=13){
					isTiShiYaopin1=1;
					GCanvas.gameStatus=GCanvas.ST_BUYYAOPIN;
					return;
				}
				if(xuepingNum>0){
					// Uses as many as needed to refill. For example, at hp 90 of 300 with 90 per
					// potion it uses three: 180, 270, then 300 capped.
					while(MainRole.hp<MainRole.maxhp&&xuepingNum>0){
						xuepingNum--;
						MainRole.hp+=addHpnum;
						MainRole.hp=(short)Math.min(MainRole.maxhp, MainRole.hp);
					}
					canvas.effect.addEffectV(Effect.EFT_StrFly, (short)(MainRole.x-Tools.setOffX-20),
							(short)(MainRole.y-35-Tools.setOffY), (short)0, (short)3, (short)MainRole.y);
				}else if(MainRole.hp<0&&canvas.DeadEff==0&&xuepingNum==0){
					MainRole.SetRoleState((byte)13);
					canvas.DeadEff=1;
				}
			}
			// The rage hint is shown only once, and not at all when Message.pay4 is set.
			if(MainRole.rage<=210){
				if(isTiShiNuqi1==0&&lanpingNum==0){
					isTiShiNuqi1=1;
					if(!Message.pay4){
						GCanvas.setST(GCanvas.ST_BUYNUQIZHIYUAN);
					}
				}
				if(lanpingNum>0){
					while(MainRole.rage<MainRole.maxrage&&lanpingNum>0){
						lanpingNum--;
						MainRole.rage+=addMpnum;
						MainRole.rage=(short)Math.min(MainRole.maxrage, MainRole.rage);
					}
					canvas.effect.addEffectV(Effect.EFT_StrFly, (short)(MainRole.x-Tools.setOffX-20),
							(short)(MainRole.y-35-Tools.setOffY), (short)0, (short)4, (short)MainRole.y);
				}
			}
		}
	}

	/**
	 * Resumes a parked script when its step's game condition holds, by setting isEvent (and
	 * sometimes eventIndex) for EventRun on the next frame. It also queues the flashing key hints
	 * those steps need.
	 */
	public void checkRunEvent(Canvas can)
	{
		if(!isEvent)
		{
			switch(gameRank){
			case 0:
				// Matches EventRun step 7: once both enemies pass x 170 they stop and the script
				// resumes.
				if(eventIndex==7){
					if(GameEnemy[0].x<170&&GameEnemy[1].x<170){
						GameEnemy[0].SetRoleState((byte)1);
						GameEnemy[1].SetRoleState((byte)1);
						isEvent=true;
					}
				}
				if(eventIndex==16)
				{
					if(GCanvas.gameTime%10<5)
					{
						Tools.addObject(Tools.IMG_KEY_13, Tools.setOffX+433, Tools.setOffY+271,Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10001);
					}
						if(GCanvas.gameTime%2==0)
					Tools.addObject(Tools.IMG_KEY_13, MainRole.x+10, MainRole.y-71,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
						else Tools.addObject(Tools.IMG_KEY_13, MainRole.x+10, MainRole.y-69,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
				}
				// Each matching step breaks out of the switch, so at most one trigger fires per
				// frame.
				if(eventIndex==17){
					if(EventV.size()==0&&MainRole.state==1){
						isEvent=true;
						break;
					}
				}
				if(eventIndex==18)
				{
					if(EventV.size()==0)
					{
						if(showKeyTime>0)
						{
							isEvent=true;
							eventIndex++;
							break;
						}else
						{
							if(GCanvas.gameTime%10<5)
							{
								Tools.addObject(Tools.IMG_KEY_13, Tools.setOffX+433, Tools.setOffY+271,Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10001);
							}
								if(GCanvas.gameTime%2==0)
							Tools.addObject(Tools.IMG_KEY_13, MainRole.x+10, MainRole.y-71,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
								else Tools.addObject(Tools.IMG_KEY_13, MainRole.x+10, MainRole.y-69,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
						}
					}
				}
				if(eventIndex==22)
				{
					if(MainRole.state==1){
						isEvent=true;
						break;
					}
				}
				if(eventIndex==23||eventIndex==28)
				{
					if(EventV.size()==0&&MainRole.state==1){
						isEvent=true;
						if(eventIndex==23){
							eventIndex++;
						}
						break;
					}
				}
				if(eventIndex==24){
					if(EventV.size()==0&&showKeyTime>0){
						isEvent=true;
						eventIndex++;
						break;
					}
				}
				// Stops enemies 5..9 once enemy 5 is within 206 px of the camera and enemy 0 is in
				// state 0.
				if(eventIndex==32&&GameEnemy[5].x<Tools.setOffX+206&&GameEnemy[0].state==0)
				{
					GameEnemy[5].SetRoleState((byte)1);
					GameEnemy[6].SetRoleState((byte)1);
					GameEnemy[7].SetRoleState((byte)1);
					GameEnemy[8].SetRoleState((byte)1);
					GameEnemy[9].SetRoleState((byte)1);
					isEvent=true;
				}
				// Resumes once weapon 1 durability is 0 and the role is idle, which leads to the
				// weapon-change lesson.
				if(eventIndex==34&&GameRole.DaoNaiJiu[1]==0&&MainRole.state==1&&EventV.size()==0)
				{
					isEvent=true;
					break;
				}
				
				// Step 36 goes on by itself once weapon 3 is chosen; until then the KEY_1 hint
				// blinks.
				if(eventIndex==36)
				{
					if(RoleWeaponID==3)
					{
						eventIndex++;
						break;
					}
						if(GCanvas.gameTime%3!=0)
						{
							Tools.addObject(Tools.IMG_KEY_05, Tools.setOffX+4, Tools.setOffY+107, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10000);
						}
							if(GCanvas.gameTime%2==0)
								Tools.addObject(Tools.IMG_KEY_05, MainRole.x+10, MainRole.y-71, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
								else 
									Tools.addObject(Tools.IMG_KEY_05, MainRole.x+10, MainRole.y-69, Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
				}
				// Keeps the role in state 3 until weapon 3 durability drops below 300, then sets
				// enemies 0..4 to state 14 and moves to step 38.
				if(eventIndex==37){
					if(GameRole.DaoNaiJiu[3]<300){
						GameEnemy[0].SetRoleState((byte)14);
						GameEnemy[1].SetRoleState((byte)14);
						GameEnemy[2].SetRoleState((byte)14);
						GameEnemy[3].SetRoleState((byte)14);
						GameEnemy[4].SetRoleState((byte)14);
						eventIndex++;
						break;
					}
					if(MainRole.state!=3){
						MainRole.SetRoleState((byte)3);
					}
				}
				if(eventIndex==38){
					if(EventV.size()==0){
					isEvent=true;
					break;
					}
				}
				if(eventIndex==40)
				{
					if(EventV.size()==0)
					{
						if(GCanvas.gameTime%3!=0)
						{
							Tools.addObject(Tools.IMG_KEY_11, Tools.setOffX+443, Tools.setOffY+191,Tools.HCENTER_VCENTER, Tools.TRANS_NONE,10000);
						}
							if(GCanvas.gameTime%2==0)
								Tools.addObject(Tools.IMG_KEY_11, MainRole.x+10, MainRole.y-71-40,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
								else Tools.addObject(Tools.IMG_KEY_11, MainRole.x+10, MainRole.y-69-40,Tools.LEFT_BOTTOM, Tools.TRANS_NONE,10001);
					}
				}
				if(eventIndex==41)
				{
					if(EventV.size()==0){
					isEvent=true;
					break;
					}
				}
				if(eventIndex==45)
				{
					if(EventV.size()==0)
					{
						isEvent=true;
						break;
					}
				}
				if(eventIndex==51)
				{
					if(EventV.size()==0)
					{
						isEvent=true;
						break;
					}
				}
				if(eventIndex==55)
				{
					if(EventV.size()==0)
					{
						isEvent=true;
						break;
					}
				}if(eventIndex==56)
				{
					if(EventV.size()==0)
					{
						isEvent=true;
						break;
					}
				}
				if(eventIndex==58)
				{
					if(EventV.size()==0)
					{
						isEvent=true;
						break;
					}
				}
				// Enemy 10 cannot fall below 5000 hp in this step, and the script goes on once the
				// role enters state 9.
				if(eventIndex==59)
				{
					if(GameEnemy[10].hp<5000){
						GameEnemy[10].hp=5000;
					}
					if(EventV.size()==0&&MainRole.state==9)
					{
						isEvent=true;
						eventIndex++;
						break;
					}
				}
				// Resumes at 66 once enemy 10 drops below 6000 hp.
				if(eventIndex==65)
				{
					if(GameEnemy[10].hp<6000)
					{
						isEvent=true;
						eventIndex++;
						break;
					}
				}
				if(eventIndex==68)
				{
					if(GameEnemy[10].x>=Tools.setOffX+480+15){
						isEvent=true;
					}
				}
			break;
			// Keeps the opening pan of rank 5 running each frame until it reaches 240.
			case 5:
				if(eventIndex==0)
				{
					if(Tools.setOffX<240)
					{
						isEvent=true;
						EventCtrl=true;
					}
				}
			break;
			// Resumes at step 5 once enemy 0 is in state 13 and the role is idle in state 1.
			case 45:
				if(eventIndex==5){
					if(GameEnemy[0].state==13&&MainRole.state==1){
						if(!EventCtrl)
						{
						isEvent=true;
						EventCtrl=true;
						}
					}
				}
			break;
				// Rank 60 resumes at steps 6 and 9 when enemy 3 is in state 13, and at step 12
				// when enemies 0..3 all are.
				case 60:
					if(eventIndex==6)
					{
						if(!EventCtrl){
							if(GameEnemy[3].state==13&&MainRole.state==1)
							{
								isEvent=true;
								EventCtrl=true;
							}
						}
					}
				 if(eventIndex==9){
					 if(!EventCtrl)
					 {
						 if(GameEnemy[3].state==13&&MainRole.state==1)
						 {
							isEvent=true;
							EventCtrl=true;
						 }
					 }
				 }
				 if(eventIndex==12&&!EventCtrl)
				 {
					 if(GameEnemy[0].state==13&&GameEnemy[1].state==13&&GameEnemy[2].state==13&&GameEnemy[3].state==13&&MainRole.state==1)
					 {
						 isEvent=true;
						 EventCtrl=true;
					 }
				 }
			break;
			default:
			break;
			}
		}
	}
}
