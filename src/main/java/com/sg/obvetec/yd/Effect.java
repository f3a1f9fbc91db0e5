/*
 * Queues and plays short-lived game effects. Spawn methods push six-short records (type, x, y,
 * counter or frame, direction or value, draw level) onto shared static Vectors. Every frame,
 * drawEffectV and drawflynumberV walk those Vectors, queue sprites through Tools, advance each
 * record's counter and remove finished records. Projectile, blast and pickup records also test
 * overlap with the main role or the enemies, then change hp, vehicle durability, facing, role
 * state, score and potion counts through Engine and GameRole fields. Darts are separate Dart
 * objects that move along a 16-direction fixed-point step table built by initDart. The constructor
 * caches GCanvas.me and Engine.me, so both must be set before an Effect is created.
 */
package com.sg.obvetec.yd;

import android.graphics.Canvas;

import java.util.Vector;

/**
 * The constructor stores the newest instance in the static field me, and the effect lists are
 * static, so every instance reads and writes the same queues.
 */
public final class Effect{

	static Vector  ShotV	   = new Vector();
	/**
	 * Each element is a short[6] indexed by EFT_TYPE..EFT_DrawLevel. Some types reuse slot 3 as a
	 * frame counter, slot 4 as a direction flag and slot 5 as damage instead of a draw level.
	 */
	static Vector  EffectV     = new Vector(); 		//各种特效Vector
	/**
	 * Records use the same six-slot layout as EffectV, except slot 4 holds the number to display
	 * and slot 3 is the age counter.
	 */
	static Vector  flynumberV  = new Vector(); 		//飘数字
	/**
	 * Type codes for flynumberV records, dispatched by the switch in drawflynumberV.
	 */
	public final static byte  FLYNUM_NORMAL  	      = 0;
	public final static byte  FLYNUM_CRIT    	      = 1; 		    //暴击
	public final static short FLYNUM_COMBOSUCCESS     = 2;			//连斩
	public final static byte  FLYNUM_addExp           = 3; 			//加经验
	/**
	 * Gates the shine effect: it must be 1 for addEftShineScreen to queue anything, that call sets
	 * it to 0, and drawEffectV sets it back to 1 when the shine record ends. As a static byte it
	 * starts at 0.
	 */
	public static byte ShineScreenReady; //是否准备好闪屏幕
	/**
	 * Type codes stored in slot 0 of an EffectV record and dispatched by drawEffectV. They share
	 * numeric values with the slot-index constants below but belong to a separate set.
	 */
	public final static byte EFT_SWORD = 0;
    public final static short EFT_SWORDFLY = 1;
	/**
	 * Slot indices into an effect record. EFT_INDEX is the per-record frame counter for most
	 * types.
	 */
	public final static byte EFT_TYPE = 0;
	public final static byte EFT_X = 1;
	public final static byte EFT_Y = 2;
	public final static byte EFT_INDEX = 3;
	public final static byte EFT_STATUS = 4;
	public final static byte EFT_DrawLevel = 5;
	public final static byte EFT_BLOOD = 2;
	public final static byte EFT_SHOT = 3;
	public final static short EFT_SHOTFLY = 4;
	public final static short EFT_SHOTFLY_DRIVE = 6;       //轮胎
	public final static short EFT_SHOTFLY_RENZHE = 5;      //忍者手里剑
	public final static byte EFT_SHOTBOOM = 7;
	public final static byte EFT_HIT = 8;
	public final static byte EFT_FOG = 9;
	public final static byte EFT_STOMPFOG = 10;
	public final static short EFT_MOVEFOG = 11;
	public final static short EFT_LIGHT = 12;
	public final static byte EFT_CANNON = 13;
	public final static byte EFT_FISTHIT = 14;
	public final static byte EFT_BOSSBOOM = 15;
	public final static byte EFT_SHOCKHIT = 16;
	public final static short EFT_SHINESCREEN = 17;
	public final static byte EFT_SHAKESCREEN = 18;
	public final static short EFT_HURTREDFRAME = 19;
	public final static short EFFECT_HIT = 20;
	public final static byte EFFECT_HIT_2 = 21;
	public final static short EFT_BAOQI = 22;
	public final static short EFT_DART = 23;
	public final static short EFT_BAOZHA = 24;
	public final static short EFT_LVLUP = 25;
	public final static short EFT_GOLD = 26;
	public final static short EFT_XuePing = 27;
	public final static short EFT_LanPing = 28;
	public final static short EFT_StrFly = 29;
	/**
	 * EFT_MAX sizes the per-type sprite tables. Draw methods index those tables by type code,
	 * literally or by constant (2 = EFT_BLOOD, 3 = EFT_SHOT, 6 = EFT_SHOTFLY_DRIVE, 8 = EFT_HIT, 9
	 * = EFT_FOG, 13 = EFT_CANNON, 15 = EFT_BOSSBOOM).
	 */
	public final static short EFT_MAX = 30;
    /**
     * Only the outer arrays are created here. Each per-type entry starts null and is handed as-is
     * to the Tools draw calls for that type.
     */
    public short[][][] EftClipData = new short[EFT_MAX][][]; 
	public short[][][] EftFrameData = new short[EFT_MAX][][];
	/**
	 * While nonzero, addEFFECT_HIT and addEFFECT_HIT2 queue nothing. drawEffectV sets it back to 0
	 * when a generic hit record finishes its fifth frame.
	 */
	byte hiteftopen;
	public short[][] DartClip;
	public short[][] DartFrame;
	/**
	 * Fixed-point scale for darts: Dart.x/y and dirStep hold pixels times 1024, and drawEftDart
	 * divides by it.
	 */
	public final static int Multiple = 1024;
	/**
	 * Per-direction step added to a dart each frame: [dir][0] is the x step and [dir][1] the y
	 * step, both in 1/1024-pixel units, filled by initDart.
	 */
	int [][] dirStep = new int[16][2];
	int DartSpeed;
	Vector DartV = new Vector();
	/**
	 * Offsets and switch written by the EFT_SHAKESCREEN branch of drawEffectV and reset to 0
	 * together when that record ends.
	 */
	byte ShakeX;
	byte ShakeY;
	byte ShakeOpen;
	/**
	 * Remaining shake time and strength. They are set only through addEftShakeScreen, which
	 * ignores new requests while ShakeTime is still positive.
	 */
	int ShakeTime;
	int shakePower;
	/**
	 * Cleared to 0 by the combo-number record once its counter passes 11.
	 */
	byte comBoSuccess;
	/**
	 * Origin for all darts: each Dart stores a fixed-point offset from this point, so moving the
	 * center moves every live dart.
	 */
	short centerX;
	short centerY;
	static Effect me;
    /**
     * Builds dirStep for 16 directions 22.5 degrees apart, using sines scaled by 65536 and a speed
     * of 20*1024. For direction 2 (45 degrees): 20480*46340/65536 = 14481 in both x and y, about
     * 14.1 pixels per frame on each axis after dividing by Multiple.
     */
    public void initDart()
    {
    	long[] sinfu = new long[16];
    	long[] cosfu = new long[16];
    	int v;
    	int time = 1;
    	v = 20*Multiple;	
    	DartSpeed = time*v;
       // 计算正弦表
    	sinfu[0] = 0;       //sin(0)*65536
    	sinfu[1] = 25079;   //sin(22.5)*65536
    	sinfu[2] = 46340;   //sin(45)*65536
    	sinfu[3] = 60547;   //sin(67.5)*65536
    	sinfu[4] = 65536;   //sin(90)*65536

    	// Fills cosines for 0..90 degrees from the sines, since cos(i*22.5) equals
    	// sin((4-i)*22.5).
    	for(int i=0;i<5;i++)
    	{
    		cosfu[i] = sinfu[4-i];
    	}
    	
    	// Second quadrant: sine mirrors about 90 degrees and cosine changes sign. At i=4 it
    	// rewrites the same values (cos 90 stays 0).
    	for(int i=4;i<9;i++)
    	{
    		sinfu[i]= sinfu[8-i];
    		cosfu[i] = -cosfu[8-i];
    	}
    	
    	// Third quadrant: adding 180 degrees negates both. For example, index 12 gets sin = -65536
    	// and cos = 0.
    	for(int i = 8;i<13;i++)
    	{
    		sinfu[i] = -sinfu[i-8];
    		cosfu[i] = -cosfu[i-8];
    	}
    	
    	// Fourth quadrant: sin(360-a) = -sin(a) and cos(360-a) = cos(a). Index 16-i stays in 1..4,
    	// so no read goes past the filled range.
    	for(int i = 12;i<16;i++)
    	{
    		sinfu[i] = -sinfu[16-i];
    		cosfu[i] = cosfu[16-i];
    	}
    	// Multiplies before dividing, in long arithmetic, so no precision is lost first. Direction
    	// 0 gives (20480, 0) and direction 4 gives (0, 20480), a step of 20 pixels along positive
    	// y.
    	for(int i=0;i<16;i++)
    	{
    		dirStep[i][0] = (int) (DartSpeed*cosfu[i]/65536L);
    		dirStep[i][1] = (int) (DartSpeed*sinfu[i]/65536L);
    	}	
    }

	/**
	 * Publishes this instance as me and caches the canvas and engine singletons that the hit tests
	 * read through canvas.engine.
	 */
	public Effect()
	{
		me = this;
		canvas = GCanvas.me;
		engine = Engine.me;
	}
	GCanvas canvas;
	Engine engine;

	/**
	 * state becomes the sprite frame in slot 3 and dir the flip flag in slot 4. The record is
	 * drawn once and dropped.
	 */
	public void addEftSword(byte state,short x,short y,byte dir,short drawLevel){
		addEffectV(EFT_SWORD, x, y, state, dir, drawLevel);
	}
	
	/**
	 * Slot 3 starts at 0 as the flight counter. drawEffectV draws this type at layer y+15 and
	 * subtracts slot 5 from the role's hp on contact, so the value passed as drawLevel acts as
	 * damage.
	 */
	public void addEftSwordFly(short x,short y,byte dir,short drawLevel){
		addEffectV(EFT_SWORDFLY, x, y, (byte)0, dir, drawLevel);
	}
	
	/**
	 * Queues a one-frame blood sprite, with type as the frame and status as the flip flag.
	 */
	public void addEftBlood(byte type,short x, short y,byte status,short drawLevel){
		addEffectV(EFT_BLOOD,x, y, type, status, drawLevel);
	}
	/**
	 * Coordinates are stored but ignored when drawn: each frame the level-up record takes its
	 * position from MainRole.
	 */
	public void addEftlvlup(short x, short y,short drawLevel){
		addEffectV(EFT_LVLUP,x, y, (byte)0, (byte)0, drawLevel);
	}
	/**
	 * Takes ints and narrows them to short, so values outside the short range wrap.
	 */
	public void addEftBaoZha(int x, int y,int drawLevel){
		addEffectV(EFT_BAOZHA,(short)x, (short)y, (byte)0, (byte)0, (short)drawLevel);
	}
	
	/**
	 * type goes to slot 4 as direction: a value above 0 flies left 16 pixels per frame, otherwise
	 * right. Slot 5 is used as damage.
	 */
	public void addEftShotFly(short x, short y,short type,short drawLevel){
		addEffectV(EFT_SHOTFLY,x, y, (byte)0,type, drawLevel);
	}
	
	/**
	 * type goes to slot 4 as the flip flag. Slot 3 counts frames 0..2 and also picks the explosion
	 * frame.
	 */
	public void addEftShotBoom(short x, short y,byte type,short drawLevel){
		addEffectV(EFT_SHOTBOOM,x, y, (byte)0,type, drawLevel);
	}
	
	public void addEftHit(byte type,short x, short y,byte status,short drawLevel){
		addEffectV(EFT_HIT,x, y, type, status, drawLevel);
	}
	/**
	 * Queues nothing while hiteftopen is nonzero. A type of 1 in slot 4 draws the sprite mirrored.
	 */
	public void addEFFECT_HIT(short x, short y,short type,short drawLevel){//通用打击特效
		if(hiteftopen==0)
			addEffectV(EFFECT_HIT,x, y, (byte)0, type, drawLevel);
	}
	public void addEFFECT_HIT2(short x, short y, short type, short drawLevel)
	{
		if (hiteftopen==0)
			addEffectV(EFFECT_HIT_2, x, y, (byte)0, type, drawLevel);
	}
	
	/**
	 * Queues a one-frame fog sprite, with type as the frame.
	 */
	public void addEftFog(byte type,short x, short y,byte status,short drawLevel){
		addEffectV(EFT_FOG,x, y, type, status, drawLevel);
	}
	
	/**
	 * Slot 3 starts at 0 and doubles as the stomp pattern index for three frames.
	 */
	public void addEftStompFog(short x, short y,byte status,short drawLevel){
		addEffectV(EFT_STOMPFOG,x, y, (byte)0, status, drawLevel);
	}
	
	/**
	 * A byte type argument selects this overload and a short selects the one below. Both queue
	 * identical records.
	 */
	public void addEftMoveFog(byte type,short x, short y,short status,short drawLevel){
		addEffectV(EFT_MOVEFOG,x, y, type, status, drawLevel);
	}
	/**
	 * type is the value displayed, not a style. The record rises and is removed by drawflynumberV.
	 */
	public void addCritnumber(short x, short y,short type,short drawLevel)
	{
		addflynumberV(FLYNUM_CRIT, x, y, (byte)0, type, drawLevel);
	}
	public void addEftMoveFog(short type,short x, short y,short status,short drawLevel){
		addEffectV(EFT_MOVEFOG,x, y, type, status, drawLevel);
	}
	public void addNormalnumber(short x, short y,short type,short drawLevel)
	{
		addflynumberV(FLYNUM_NORMAL, x, y, (byte)0, type, drawLevel);
	}
	/**
	 * Queues a one-frame light sprite, with type as the image frame.
	 */
	public void addEftLight(byte type,short x, short y,short drawLevel){
		addEffectV(EFT_LIGHT,x, y, type, (byte)0, drawLevel);
	}
	
	/**
	 * The record lives one frame. Its hit test runs only for frames 2..5, and slot 5 is used as
	 * damage.
	 */
	public void addEftCannon(byte type,short x, short y,byte status,short drawLevel){
		addEffectV(EFT_CANNON,x, y, type, status, drawLevel);
	}
	
	/**
	 * type is the starting counter. The blast plays up to 7 frames from counter 0, with a single
	 * hit check on the frame where the counter equals 5.
	 */
	public void addEftBossBoom(short type,short x, short y,short drawLevel){
		addEffectV(EFT_BOSSBOOM,x, y, type, (byte)0, drawLevel);
	}
	
	/**
	 * Builds the record directly. The type argument is not stored, and index must lie in 0..3
	 * because it indexes four-entry offset tables when drawn.
	 */
	public void addEftShockHit(byte type,short x, short y,short index,short status,short drawLevel){
		short[] effect = new short[]{EFT_SHOCKHIT, x, y, index, status, drawLevel};
		EffectV.addElement(effect);
	}
	
	/**
	 * At most one shine record is pending at a time, because queuing clears ShineScreenReady.
	 */
	public void addEftShineScreen(short drawLevel){
		if(ShineScreenReady == 1){
		addEffectV(EFT_SHINESCREEN, (short)0, (short)0, (byte)0, (byte)0,  drawLevel);
		ShineScreenReady = 0;
		}
	}
	/**
	 * Behaves exactly like addEftShineScreen.
	 */
	public void addEftShineScreen2(short drawLevel){
		if(ShineScreenReady == 1){
		addEffectV(EFT_SHINESCREEN, (short)0, (short)0, (byte)0, (byte)0,  drawLevel);
		ShineScreenReady = 0;
		}
	}
	
	/**
	 * i is the duration and j the strength. A call while a shake is still running changes nothing.
	 */
	public void addEftShakeScreen(int i,int j){
		if(ShakeTime<=0){
			ShakeTime = i;
			shakePower = j;
		}
	}
	
	/**
	 * Drawn at draw level 1000 for two frames.
	 */
	public void addEftHurtRedFrame(){
		addEffectV(EFT_HURTREDFRAME,(short)0, (short)0, (byte)0, (byte)0, (short)1000); 
	}
	/**
	 * x and y are fixed-point offsets from centerX/centerY, and dir must be 0..15 to index
	 * dirStep. The dart is removed when index reaches 12, so a start of 0..2 gives 10 to 12
	 * frames.
	 */
	public void addDartV(int x,int y,short dir,byte index)
	{
		Dart tmp = new Dart();
		tmp.x = x;
		tmp.y = y;
		tmp.dir = dir;
		tmp.index = index;
		DartV.addElement(tmp);
	}
	/**
	 * Moves the shared dart origin, queues the burst record with i as its draw level, and rebuilds
	 * dirStep on every call.
	 */
	public void addEftDart(int x,int y,int i)
	{
		centerX = (short) x;
		centerY = (short) y;
		addEffectV(EFT_DART,(short)0, (short)0, (byte)0, (byte)0, (short)i); 
		initDart();
	}
	/**
	 * 按照顺序来添加，type,x,y,state,status,drawLevel
	 */
	public void addEffectV(short type, short x, short y, short state, short status, short drawLevel){
		short[] effect = new short[]{type, x, y, state, status, drawLevel};
		EffectV.addElement(effect);
	}
	
	/**
	 * Same layout as addEffectV, appended to the floating-number list.
	 */
	public void addflynumberV(short type, short x, short y, short state, short value, short drawLevel)
	{
		short[] flynum = new short[]{type, x, y, state, value, drawLevel};
		flynumberV.addElement(flynum);
	}

	/**
	 * Frame tables at index 0 belong to EFT_SWORD and are shared by the flying sword.
	 */
	public void drawEftSword(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_SWORDEFT, EftFrameData[0], EftClipData[0], x, y, type, tt, drawLevel);
	}
	
	/**
	 * Draws two sword frames: frame 0 raised 13 pixels, and frame 1 at y, shifted 13 pixels right
	 * when facing tt is positive.
	 */
	public void drawEftSwordFly(Canvas g,short x, short y,byte tt,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_SWORDEFT, EftFrameData[0], EftClipData[0], x, (short)(y-13), 0, tt, drawLevel);
		Tools.AddObject_FRAME_C(Tools.IMG_SWORDEFT, EftFrameData[0], EftClipData[0], (short)(x + (tt>0?13:0)), y, 1, tt, drawLevel);
	}
	
	public void drawEftBlood(Canvas g,byte type, short x,short y,byte status,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_BLOODEFT, EftFrameData[2], EftClipData[2], x, y, type, status, drawLevel);
	}
	
	public void drawEftShot(Canvas g,byte type, short x, short y,byte tt,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_SHOTEFT, EftFrameData[3], EftClipData[3], x, y, type, tt, drawLevel);
	}
	
	/**
	 * type 0..2 picks frame 2, 3 or 4 with its own offset, taking x from g2 when tt>0 and from g1
	 * otherwise. For example, type 2 with tt=1 draws frame 4 at (x-7, y+6).
	 */
	public void drawEftShotBoom(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		byte f[] = new byte[]{2,3,4};
		byte g1[] = new byte[]{0,-1,-4};
		byte g2[] = new byte[]{0,-3,-7};
		byte h[] = new byte[]{0,5,6};
		Tools.AddObject_FRAME_C(Tools.IMG_SHOTEFT, EftFrameData[3], EftClipData[3], (short)((tt>0?g2[type]:g1[type])+x), (short)(h[type]+y), f[type], tt, drawLevel);
	}
	
	public void drawEftHit(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_HITEFT, EftFrameData[8], EftClipData[8], x, y, type, tt, drawLevel);
	}
	
	public void drawEftFog(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_FOGEFT, EftFrameData[9], EftClipData[9], x, y, type, tt, drawLevel);
	}
	
	/**
	 * Each type 0..2 draws a pair of fog frames from consecutive table slots. For type 1, frames 2
	 * and 3 go at (x-30, y-3) and (x+8, y-2). Type 0 adds a third frame whose side depends on tt.
	 */
	public void drawEftStompFog(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		byte frame[] = new byte[]{0,1,2,3,4,5};
		byte g1[] = new byte[]{-28,1,-30,8,-24,11};
		byte g2[] = new byte[]{0,0,-3,-2,-5,-7};
		drawEftFog(g, frame[type*2], (short)(g1[type*2]+x), (short)(g2[type*2]+y), (byte)0, drawLevel);
		drawEftFog(g, frame[type*2+1], (short)(g1[type*2+1]+x), (short)(g2[type*2+1]+y), (byte)0, drawLevel);
		if(type == 0){
			if(tt>0){
				drawEftFog(g, (byte)2, (short)(x-11), (short)(y-3), (byte)0, drawLevel);
			}else {
				drawEftFog(g, (byte)3, (short)(x-1), (short)(y-3), (byte)0, drawLevel);
			}
		}
	}
	
	/**
	 * Picks fog frame 2*type when tt<=0 and 2*type+1 when tt>0. For type 2 with tt=1 that is frame
	 * 5 at (x+3, y-6).
	 */
	public void drawEftMoveFog(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		byte g1[] = new byte[]{0,2,11};
		byte g2[] = new byte[]{0,2,3};
		byte h[] = new byte[]{0,0,-6};
		byte f = 0;
		if(tt<=0){
			f = (byte)(type*2);
		}else if(tt>0){
			f = (byte)(type*2+1);
		}
		drawEftFog(g, f, (short)((tt>0?g2[type]:g1[type])+x), (short)(h[type]+y), (byte)0, drawLevel);
	}
	
	/**
	 * Places a light image anchored at its left-bottom corner, with type as the frame.
	 */
	public void drawEftLight(byte type, short x,short y,short drawLevel){
		Tools.addObject(Tools.IMG_LIGHT, x, y, Tools.LEFT_BOTTOM, type, drawLevel);
	}
	
	public void drawEftCannon(Canvas g,byte type, short x,short y,byte status,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_CANNON, EftFrameData[13], EftClipData[13], x, y, type, status, drawLevel);
	}
	
	/**
	 * Reuses the EFT_HIT sprite tables. type 0..1 selects both the frame and its offset, for
	 * example type 1 facing right at (x-17, y+17).
	 */
	public void drawEftFistHit(Canvas g,byte type, short x,short y,byte tt,short drawLevel){
		byte g1[] = new byte[]{-17,-17};
		byte g2[] = new byte[]{-17,-16};
		byte h[] = new byte[]{22,17};
		Tools.AddObject_FRAME_C(Tools.IMG_HITEFT, EftFrameData[8], EftClipData[8], (short)((tt>0?g2[type]:g1[type])+x), (short)(h[type]+y), type, tt, drawLevel);
	}
	
	/**
	 * type 0..6 maps through f to a frame with its offset. The draw level is y and the drawLevel
	 * argument goes unused.
	 */
	public void drawEftBossBoom(Canvas g,byte type, short x,short y,short drawLevel){
		byte g1[] = new byte[]{0,-4,0,-4,-1,3,3};
		byte h[] = new byte[]{0,0,0,0,0,-1,-1};
		byte f[] = new byte[]{0,1,0,1,3,4,2};
		Tools.AddObject_FRAME_C(Tools.IMG_BOSSBOOMEFT, EftFrameData[15], EftClipData[15], (short)(g1[type]+x), (short)(h[type]+y), f[type], (byte)0, y);
	}
	/**
	 * Draws each dart at its fixed-point offset divided by 1024 plus the center, then advances it.
	 * For example, a direction-0 dart starting at offset 0 is 60 pixels right of centerX after
	 * three steps. The animation frame is index%3 and darts draw at level 2000.
	 */
	public void drawEftDart(Canvas g)
	{
		Dart tempDart;
		if(DartV.size() != 0){
			for (int i = 0; i < DartV.size(); i++) {
				tempDart = (Dart)DartV.elementAt(i);
				short X = (short) (tempDart.x/Multiple+centerX);
				short Y = (short) (tempDart.y/Multiple+centerY);
				drawDart(g, X, Y, (byte)(tempDart.index%3), (short)2000);
				byte dir = (byte) tempDart.dir;
				tempDart.x += dirStep[dir][0];
				tempDart.y += dirStep[dir][1];
				tempDart.index++;
				// Stepping i back after a removal keeps the forward loop from skipping the element
				// that shifts into slot i.
				if(tempDart.index == 12)
				{
					DartV.removeElementAt(i);
					i--;
				}
			}
		}
    }
	public void drawDart(Canvas g,short x,short y,byte status,short drawLevel){
		Tools.AddObject_FRAME_C(Tools.IMG_DART, DartFrame, DartClip, x, y, status, (byte)0,drawLevel);
	}
	/**
	 * Walks the list forward and steps i back after each removal so no record is skipped.
	 */
	public void drawflynumberV()
	{if(flynumberV.size() != 0){
		for(int i = 0; i < flynumberV.size(); i++){
			short[] flynumTmp = (short[])flynumberV.elementAt(i);
			short type = flynumTmp[EFT_TYPE];
			short x = flynumTmp[EFT_X];
			short y = flynumTmp[EFT_Y];
			short statue = flynumTmp[EFT_INDEX];
			short value = flynumTmp[EFT_STATUS];
			short drawLevel = flynumTmp[EFT_DrawLevel];
			switch(type)
			{
			// A plain number rises 14 pixels on each of its first three frames, holds for one
			// frame, and is removed on its fifth frame: 42 pixels of total rise. It always draws
			// at level 500.
			case FLYNUM_NORMAL:
			{
				// Digit table rebuilt on every frame and passed to Tools.drawnum. Entries repeat
				// in groups of four, one of which grows by 13 per group.
				int num[] = new int[40];
				 num[2] = 13;
				 num[3] = 14;
				 num[4] = 13;

				 num[6] = 13;
				 num[7] = 14;
				 num[8] =26;

				 num[10] = 13;
				 num[11] = 14;
				 num[12] =39;

				 num[14] = 13;
				 num[15] = 14;
				 num[16] =52;

				 num[18] = 13;
				 num[19] = 14;
				 num[20] =65;

				 num[22] = 13;
				 num[23] = 14;
				 num[24] =78;

				 num[26] = 13;
				 num[27] = 14;
				 num[28] =91;

				 num[30] = 13;
				 num[31] = 14;
				 num[32] =104;

				 num[34] = 13;
				 num[35] = 14;
				 num[36] =117;

				 num[38] = 13;
				 num[39] = 14;
				Tools.drawnum(Tools.IMG_LITTERNUMBER, value, x, y, num, 0, 0, 0, 500);
				// Slot 3 counts frames and slot 2 is the y position. The draw above already used
				// this frame's y, so the move shows next frame.
				if(flynumTmp[3] < 3)
				{
					flynumTmp[3]++;
					flynumTmp[2] -= 14;
					break;
				}
				if(flynumTmp[3] < 4)
				{
					flynumTmp[3]++;
					break;
				}
				flynumberV.removeElementAt(i);
				i--;
				break;
			}
			// A crit number moves before drawing but paints with the y read at the top of the
			// loop. Per counter 0..3 it moves -20, -40, +6 and -2, then stays still. It lives 7
			// frames, counters 0..6.
			case FLYNUM_CRIT:
			{
				if(statue == 0)flynumTmp[2] -= 20;
				else if(statue == 1)flynumTmp[2] -= 40;
				else if(statue == 2)flynumTmp[2] += 6;
				else if(statue == 3)flynumTmp[2] -= 2;
				// Both branches build the same table and make the same call, so counters below and
				// above 2 look identical.
				if(statue < 2)
				{
					 int num[] =new int[40];
					 num[2] = 19;
					 num[3] = 21;
					 num[4] =19;

					 num[6] = 19;
					 num[7] = 21;
					 num[8] =38;

					 num[10] = 19;
					 num[11] = 21;
					 num[12] =57;

					 num[14] = 19;
					 num[15] = 21;
					 num[16] =76;

					 num[18] = 19;
					 num[19] = 21;
					 num[20] =95;

					 num[22] = 19;
					 num[23] = 21;
					 num[24] =114;

					 num[26] = 19;
					 num[27] = 21;
					 num[28] =133;

					 num[30] = 19;
					 num[31] = 21;
					 num[32] =152;

					 num[34] = 19;
					 num[35] = 21;
					 num[36] =171;

					 num[38] = 19;
					 num[39] = 21;
					Tools.drawnum(Tools.IMG_BIGNUMBER, value, x, y, num, 0, 0, 0, drawLevel);
				}
				else
				{
					 int num[] =new int[40];
					 num[2] = 19;
					 num[3] = 21;
					 num[4] =19;

					 num[6] = 19;
					 num[7] = 21;
					 num[8] =38;

					 num[10] = 19;
					 num[11] = 21;
					 num[12] =57;

					 num[14] = 19;
					 num[15] = 21;
					 num[16] =76;

					 num[18] = 19;
					 num[19] = 21;
					 num[20] =95;

					 num[22] = 19;
					 num[23] = 21;
					 num[24] =114;

					 num[26] = 19;
					 num[27] = 21;
					 num[28] =133;

					 num[30] = 19;
					 num[31] = 21;
					 num[32] =152;

					 num[34] = 19;
					 num[35] = 21;
					 num[36] =171;

					 num[38] = 19;
					 num[39] = 21;
					Tools.drawnum(Tools.IMG_BIGNUMBER, value, x, y, num, 0, 0, 0, drawLevel);
				}
				// Counter 6 is the last drawn frame. That frame removes the record instead of
				// incrementing.
				if(flynumTmp[3] < 6)
				{
					flynumTmp[3]++;
					break;
				}
				flynumberV.removeElementAt(i);
				i--;
				break;
			}
			// The combo banner shows one of four image cells from frame. Value 4 shares the cell
			// of value 3.
			case FLYNUM_COMBOSUCCESS:
			{
				short frame[][] = new short[4][];
				frame[0] = new short[]{0,0,28,14};
				frame[1] = new short[]{0,14,42,14};
				frame[2] = new short[]{28,0,28,14};
				frame[3] = new short[]{56,0,28,14};
				if(value == 4)
					value = 3;
				// Before the counter reaches 7, the banner is skipped whenever gameTime is a
				// multiple of 3, which makes it blink.
				if(flynumTmp[3] >= 7 || GCanvas.gameTime % 3 != 0)
					Tools.addObject(Tools.IMG_WORD2, x, y, frame[value][0], frame[value][1], frame[value][2], frame[value][3], Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
				flynumTmp[3]++;
				// Once the counter passes 11 the banner rises 8 pixels per frame and clears
				// comBoSuccess. It is removed when the counter reaches 15.
				if(flynumTmp[3] > 11)
				{
					comBoSuccess = 0;
					flynumTmp[2] -= 8;
				}
				if(flynumTmp[3] >= 15)
				{
					flynumberV.removeElementAt(i);
					i--;
				}
				break;
			}
			default:
				break;
			}
		}
	}
}
	
	/**
	 * Walks the list from the end, so removing element i never shifts records still to be visited.
	 * Records appended during the loop sit beyond the starting index and are first handled next
	 * frame.
	 */
	public void drawEffectV(Canvas g){
		if(EffectV.size() != 0){
			for (int i = EffectV.size()-1; i >= 0 ; i--) {
				short []effectTmp = (short[])EffectV.elementAt(i);
				short type = effectTmp[EFT_TYPE];
				short x = effectTmp[EFT_X];
				short y = effectTmp[EFT_Y];
				short state = effectTmp[EFT_INDEX];
				short tt = effectTmp[EFT_STATUS];
				short drawLevel = effectTmp[EFT_DrawLevel];
				switch(type){
				// One-frame effects such as this are drawn once and removed immediately.
				case EFT_SWORD:
					drawEftSword(g,(byte)state,x,y,(byte)tt,drawLevel);
					EffectV.removeElementAt(i);
					break;
				// Flying sword: draws at layer y+15, then tests a 45x40 box above (x, y) against
				// the role's box. The role must also be within 20 pixels vertically, have actstep
				// 0, and not be in any of the excluded states.
				case EFT_SWORDFLY:
				{
					drawEftSwordFly(g, x, y, (byte)tt, (short)(y+15));
					int w = canvas.engine.MainRole.w;
					int h = canvas.engine.MainRole.h;
					if(Tools.TopLeftHit(x, y-40, 45, 40, canvas.engine.MainRole.x, canvas.engine.MainRole.y-h, w, h)
							&& Math.abs(y+6-canvas.engine.MainRole.y)<20
							&& canvas.engine.MainRole.actstep == 0
							&& canvas.engine.MainRole.state != 13
							&& canvas.engine.MainRole.state != 10
							&& canvas.engine.MainRole.state != 14 && canvas.engine.MainRole.state != 5
							&& canvas.engine.MainRole.state != 4 && canvas.engine.MainRole.state != 6
							&& canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 11){
						// While driving, a hit costs 10 vehicle durability instead of hp, and
						// reaching 0 clamps it and sets role state 14.
						if(canvas.engine.RoleIsDrive)
						{
							canvas.engine.temphp = canvas.engine.MainRole.hp;
							GameRole.DfqMotoNaiJiu -= 10;
							effectTmp[3] = 16;
							if(GameRole.DfqMotoNaiJiu <= 0)
							{
								GameRole.DfqMotoNaiJiu = 0;
								canvas.engine.MainRole.SetRoleState((byte)14);
							}
						}
						else{
							// Hurt state 9 is entered only if not already in it and behitpower is
							// 0. temphp keeps the hp from before the damage.
							if(canvas.engine.MainRole.state != 9 && canvas.engine.MainRole.behitpower ==0){
								canvas.engine.MainRole.SetRoleState((byte)9);
							}
							addEftHurtRedFrame();
							canvas.engine.temphp = canvas.engine.MainRole.hp;
							// Slot 5 of the record is the damage amount.
							canvas.engine.MainRole.hp -= effectTmp[5];
							effectTmp[3] = 16;
							// The role turns to face the projectile only when they are more than
							// 10 pixels apart horizontally.
							if(Math.abs(effectTmp[1]-canvas.engine.MainRole.x)>10){
								if(effectTmp[1]>canvas.engine.MainRole.x){
									canvas.engine.MainRole.nextIsLeft = false;
									canvas.engine.MainRole.isLeft = 0;
								}else {
									canvas.engine.MainRole.nextIsLeft = true;
									canvas.engine.MainRole.isLeft = 1;
								}
							}
							// Death (state 13) needs hp at or below 0, no spare potions
							// (xuepingNum 0), and DeadEff still 0. Setting DeadEff stops later
							// hits from repeating it.
							if(canvas.engine.MainRole.hp <= 0 && canvas.engine.xuepingNum == 0 && canvas.DeadEff == 0){
								canvas.engine.MainRole.SetRoleState((byte)13);
								canvas.DeadEff = 1;
							}
						}
					}
					
					// A hit sets the counter to 16, so this increment ends the flight at once.
					// Without a hit the sword travels 16 pixels per frame for 16 frames, 256
					// pixels in all, then leaves a fist-hit 32 pixels ahead.
					effectTmp[3]++;
					if(effectTmp[3]>=16){
						addEffectV(EFT_FISTHIT,(short)(((tt==0)?32:-32)+x), (short)(y-20), (short)0, (short)0, (short)(y + 40));
						EffectV.removeElementAt(i);
						break;
					}
					if(tt==1){
						effectTmp[1] -= 16;
						break;
					}
					effectTmp[1] += 16;
					break;
				}
				case EFT_BLOOD:
					drawEftBlood(g,(byte)state,x,y,(byte)tt,drawLevel);
					EffectV.removeElementAt(i);
					break;
				case EFT_SHOTFLY:
				{
					int w = canvas.engine.MainRole.w;
					int h = canvas.engine.MainRole.h;
					int dex = canvas.engine.MainRole.x;
					int dey = canvas.engine.MainRole.y - h;
					if(state<1)
						drawEftShot(g,(byte)state,x,(short)(y+2),(byte)tt,(short)(y+10));
					else
						drawEftShot(g,(byte)1,x,y,(byte)tt,(short)(y+10));
					// Shot: frame 0 (2 pixels lower) on the first frame, then frame 1, at layer
					// y+10. The hit box is 15x4 above (x, y), and the vertical test compares y+13
					// with the role's middle.
					if (canvas.engine.MainRole.state != 13 && canvas.engine.MainRole.state != 10
							&& canvas.engine.MainRole.state != 14 && canvas.engine.MainRole.state != 5
							&& canvas.engine.MainRole.state != 4 && canvas.engine.MainRole.state != 6
							&& canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 11
							&& Tools.TopLeftHit(x, y-4, 15, 4, dex, dey, w, h)
							&& Math.abs(y+13-(canvas.engine.MainRole.y - canvas.engine.MainRole.h/2))<20
							&& canvas.engine.MainRole.actstep==0)
					{
						if(canvas.engine.RoleIsDrive)
						{
							canvas.engine.temphp = canvas.engine.MainRole.hp;
							GameRole.DfqMotoNaiJiu -= 10;
							effectTmp[3] = 16;
							if(GameRole.DfqMotoNaiJiu <= 0)
							{
								GameRole.DfqMotoNaiJiu = 0;
								canvas.engine.MainRole.SetRoleState((byte)14);
							}
						}
						else
						{
							if(canvas.engine.MainRole.state != 9 && canvas.engine.MainRole.behitpower ==0){
								canvas.engine.MainRole.SetRoleState((byte)9);
							}
							addEftHurtRedFrame();
							canvas.engine.temphp = canvas.engine.MainRole.hp;
							canvas.engine.MainRole.hp -= effectTmp[5];
							effectTmp[3] = 16;
							if(Math.abs(effectTmp[1]-canvas.engine.MainRole.x)>10){
								if(effectTmp[1]>canvas.engine.MainRole.x)
								{
									canvas.engine.MainRole.nextIsLeft = false ;
									canvas.engine.MainRole.isLeft = 0;
								}else {
									canvas.engine.MainRole.nextIsLeft = true ;
									canvas.engine.MainRole.isLeft = 1;
								}
							}
							if(canvas.engine.MainRole.hp <= 0 && canvas.engine.xuepingNum == 0 && canvas.DeadEff == 0){
								canvas.engine.MainRole.SetRoleState((byte)13);
								canvas.DeadEff = 1;
							}
						}
					}
					// Moves 16 pixels per frame against tt. The explosion is placed from the x
					// read before this move: 5 pixels left when flying left, 9 pixels lower.
					effectTmp[3]++;
					effectTmp[1]+= tt>0?-16:16;
					if(effectTmp[3]>=16){
						addEftShotBoom((short)((tt>0?-5:0)+x), (short)(y+9), (byte)tt, (short)(y+10));
						EffectV.removeElementAt(i);
					}
					break;
				}
				// Thrown star: the sprite frame cycles with gameTime%4 and slot 3 is never
				// advanced. The star lives until it hits the role or leaves the horizontal window.
				case EFT_SHOTFLY_RENZHE:
				{
					Tools.AddObject_FRAME_C(Tools.IMG_DART, DartFrame, DartClip,
							effectTmp[1], effectTmp[2], 
							GCanvas.gameTime%4, 0, effectTmp[2]+10);
					if(tt == 0)
						effectTmp[1]+=16;
					else
						effectTmp[1]-=16;
					int w = canvas.engine.MainRole.w;
					int h = canvas.engine.MainRole.h;
					int dex = canvas.engine.MainRole.x;
					int dey = canvas.engine.MainRole.y - h;
					// The hit test uses the position after this frame's move, with a 20x15 box
					// centered on x. The vertical test uses the y read before moving.
					if (Tools.TopLeftHit(effectTmp[1]-10, effectTmp[2]-15, 20, 15, dex, dey, w, h)
							&& Math.abs(y-(canvas.engine.MainRole.y - canvas.engine.MainRole.h/2))<20
							&& canvas.engine.MainRole.state != 13
							&& canvas.engine.MainRole.state != 10
							&& canvas.engine.MainRole.state != 14 && canvas.engine.MainRole.state != 5
							&& canvas.engine.MainRole.actstep==0
							&& canvas.engine.MainRole.state != 4 && canvas.engine.MainRole.state != 6
							&& canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 11){
						// While driving, the star is removed without a fist-hit sprite. Break
						// leaves the switch before the window test can touch the removed record.
						if(canvas.engine.RoleIsDrive)
						{
							canvas.engine.temphp = canvas.engine.MainRole.hp;
							GameRole.DfqMotoNaiJiu -= 10;
							EffectV.removeElementAt(i);
							if(GameRole.DfqMotoNaiJiu <= 0)
							{
								GameRole.DfqMotoNaiJiu = 0;
								canvas.engine.MainRole.SetRoleState((byte)14);
							}
							break;
						}
						if(canvas.engine.MainRole.state != 9 && canvas.engine.MainRole.behitpower ==0){
							canvas.engine.MainRole.SetRoleState((byte)9);
						}
						addEftHurtRedFrame();
						if(Math.abs(effectTmp[1]-canvas.engine.MainRole.x)>10){
							if(effectTmp[1]>canvas.engine.MainRole.x)
							{
								canvas.engine.MainRole.nextIsLeft = false ;
								canvas.engine.MainRole.isLeft = 0;
							}else {
								canvas.engine.MainRole.nextIsLeft = true ;
								canvas.engine.MainRole.isLeft = 1;
							}
						}
						canvas.engine.temphp = canvas.engine.MainRole.hp;
						canvas.engine.MainRole.hp -= effectTmp[5];
						EffectV.removeElementAt(i);
						// The fist-hit spawns 32 pixels ahead of the start-of-frame x on the side
						// the star was moving toward.
						addEffectV(EFT_FISTHIT, (short)((tt==0?32:-32)+x), y,(short)0,(short)0,  (short)(y + 40));
						if(canvas.engine.MainRole.hp <= 0 && canvas.engine.xuepingNum == 0 && canvas.DeadEff == 0){
							canvas.engine.MainRole.SetRoleState((byte)13);
							canvas.DeadEff = 1;
						}
						break;
					}
					// Removed once x is more than 50 pixels outside setOffX..setOffX+480.
					if (!(effectTmp[1] >= Tools.setOffX - 50 && effectTmp[1] <= Tools.setOffX + 480 + 50))
					{EffectV.removeElementAt(i);}
					break;
				}
				// Vehicle attack: counter 0 draws frame 3 and counter 1 frame 2, both standing
				// still. From counter 2 the frame alternates 0/1 with gameTime, and the attack
				// moves 24 pixels per frame, leftward when slot 4 is 1.
				case EFT_SHOTFLY_DRIVE:
				{
					if(effectTmp[3] == 0)
						Tools.DrawFrame_D(g, Tools.IMG_MOTO_ATT, EftFrameData[6], EftClipData[6], effectTmp[1], effectTmp[2], (short)3, effectTmp[4], effectTmp[2]+36);
					if(effectTmp[3] == 1)
						Tools.DrawFrame_D(g, Tools.IMG_MOTO_ATT, EftFrameData[6], EftClipData[6], effectTmp[1], effectTmp[2], (short)2, effectTmp[4], effectTmp[2]+36);
					else if(effectTmp[3]>1){
						// With slot 4 equal to 1 the sprite is shifted left 48 or 37 pixels
						// depending on the frame shown.
						byte e = (byte)((GCanvas.gameTime%2 == 0)? 0:1);
						byte move[] = new byte[]{-48,-37};
						Tools.DrawFrame_D(g, Tools.IMG_MOTO_ATT, EftFrameData[6], EftClipData[6], (short)(effectTmp[1]+(effectTmp[4]==1?move[e]:0)), effectTmp[2], e, effectTmp[4], effectTmp[2]+36);
						effectTmp[1] += effectTmp[4]==1?-24:24;
						// Every enemy of type 1..9 that is outside the excluded states and near
						// the camera window is tested. No hit is remembered, so an enemy
						// overlapping on several frames is hit on each of them.
						for(int index = 0; index < canvas.engine.GameEnemy.length; index++){
							if(canvas.engine.GameEnemy[index].type > 0 && canvas.engine.GameEnemy[index].type <= 9
									&& canvas.engine.GameEnemy[index].state != 9
									&& canvas.engine.GameEnemy[index].state != 11
									&& canvas.engine.GameEnemy[index].state != 8
									&& canvas.engine.GameEnemy[index].state != 13
									&& canvas.engine.GameEnemy[index].state != 0
									&& canvas.engine.GameEnemy[index].x > Tools.setOffX - 60
									&& canvas.engine.GameEnemy[index].x < Tools.setOffX + 480 + 15
									&& Math.abs(effectTmp[2]+32 - canvas.engine.GameEnemy[index].y)<15
									&& Tools.TopLeftHit(canvas.engine.GameEnemy[index].x,
									canvas.engine.GameEnemy[index].y - canvas.engine.GameEnemy[index].h, 
									canvas.engine.GameEnemy[index].w,
									canvas.engine.GameEnemy[index].h, 
									effectTmp[1], 
									effectTmp[2], 61, 13)){
								// This enemy type loses exactly 1 hp per hit, plays a generic hit
								// effect at its center, and enters state 13 once hp reaches 0.
								if(canvas.engine.GameEnemy[index].type == GameRole.TYPE_CAN)
								{
									canvas.engine.GameEnemy[index].hp--;
									canvas.engine.GameEnemy[index].SetRoleState((byte)9);
									addEFFECT_HIT((short)(canvas.engine.GameEnemy[index].x+canvas.engine.GameEnemy[index].w/2), 
											(short)(canvas.engine.GameEnemy[index].y-canvas.engine.GameEnemy[index].h/2), (short)canvas.engine.GameEnemy[index].isLeft, (short)(canvas.engine.GameEnemy[index].y+1));
									if(canvas.engine.GameEnemy[index].hp <= 0)
										canvas.engine.GameEnemy[index].SetRoleState((byte)13);
								}
								else
								{
									// Damage is slot 5 adjusted by a percentage. For example, base
									// 100 with NextInt returning 5 gives 100 + 100*5/100 = 105,
									// and NextInt returning 15 gives 95.
									int damage = effectTmp[5] + effectTmp[5]*(10- Tools.NextInt(20))/100;
									canvas.engine.GameEnemy[index].hp -= damage;
									canvas.engine.GameEnemy[index].showLife = 5;//显示血量
									// Only a negative hp counts as a kill here, and hp of exactly
									// 0 leads to state 9. The experience reward is doubled when
									// Message.pay6 is set.
									if(canvas.engine.GameEnemy[index].hp < 0)
									{
										//获得经验值
										canvas.gameRole.AddExp((short)((Message.pay6?2:1)*canvas.engine.GameEnemy[index].exp));
										canvas.engine.GameEnemy[index].hp = 0;
										canvas.engine.GameEnemy[index].SetRoleState((byte)13);
										canvas.engine.GameEnemy[index].RunDropItem();
										GameRole.KOEnemyNum++;
									}
									else
									{
										canvas.engine.GameEnemy[index].SetRoleState((byte)9);
									}
									// The crit number's x side follows the main role's facing: 17
									// or 57 pixels right of the enemy's x.
									addCritnumber((short)(canvas.engine.GameEnemy[index].x + 37 + (canvas.engine.MainRole.isLeft>0?-20:20)),
											(short)(canvas.engine.GameEnemy[index].y - 35), (short)damage,(short)1000);
								}
							}
						}
					}
					// The attack ends after 16 frames, or earlier if x moves more than 100 pixels
					// outside setOffX..setOffX+480.
					effectTmp[3]++;
					if (effectTmp[3] < 16 && effectTmp[1] <= Tools.setOffX + 480 + 100 && effectTmp[1] >= Tools.setOffX - 100)
						break;
					EffectV.removeElementAt(i);
					break;
				}
				// Three frames: the counter in slot 3 also picks which explosion frame is drawn.
				case EFT_SHOTBOOM:
					drawEftShotBoom(g,(byte)state,x,y,(byte)tt,drawLevel);
					effectTmp[3]++;
					if(effectTmp[3]>=3){
						EffectV.removeElementAt(i);
					}
					break;
				case EFT_HIT:
					drawEftHit(g,(byte)state,x,y,(byte)tt,drawLevel);
					EffectV.removeElementAt(i);
					break;
				case EFT_FOG:
					drawEftFog(g,(byte)state,x,y,(byte)tt,drawLevel);
		    		EffectV.removeElementAt(i);
		    		break;
				case EFT_STOMPFOG:
					drawEftStompFog(g,(byte)state,x,y,(byte)tt,drawLevel);
					effectTmp[3]++;
					if(effectTmp[3]>=3){
						EffectV.removeElementAt(i);
					}
					break;
				// Drawn shifted by state*tt pixels, so with tt=1 the fog drifts 0, 1 and 2 pixels
				// over its three frames.
				case EFT_MOVEFOG:
					drawEftMoveFog(g,(byte)state,(short)(x+(state*tt)),y,(byte)tt,drawLevel);
					effectTmp[3]++;
					if(effectTmp[3]>=3){
						EffectV.removeElementAt(i);
					}
					break;
				case EFT_LIGHT:
					drawEftLight((byte)state,x,y,drawLevel);
					EffectV.removeElementAt(i);
					break;
				// Cannon blast, drawn at layer y for a single frame. Only blast frames 2..5 can
				// hurt, using a 30-pixel-tall box whose width comes from w1: frame 3 is 160 pixels
				// wide, starting 2 pixels left of x.
				case EFT_CANNON:
				{
					drawEftCannon(g,(byte)state,x,y,(byte)tt,y);
		    		if(state>1 && state<6){
		                short w1[] = new short[]{0,0,100,160,160,140,0};
		                int w = canvas.engine.MainRole.w;
		                int h = canvas.engine.MainRole.h;
		    			int dex = canvas.engine.MainRole.x;
		                int dey = canvas.engine.MainRole.y - h;
		                if(Tools.TopLeftHit(effectTmp[1]-2, effectTmp[2]-30, w1[state], 30, dex, dey, w, h)
		                		&& Math.abs(y-canvas.engine.MainRole.y)<20
		                		&& canvas.engine.MainRole.actstep == 0
		                		&& canvas.engine.MainRole.state != 13
		                		&& canvas.engine.MainRole.state != 10
		                		&& canvas.engine.MainRole.state != 14 && canvas.engine.MainRole.state != 5
		                		&& canvas.engine.MainRole.state != 4 && canvas.engine.MainRole.state != 6
		                		&& canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 11){
		                	if(canvas.engine.RoleIsDrive)
		                	{
		                		canvas.engine.temphp = canvas.engine.MainRole.hp;
		          	    	    GameRole.DfqMotoNaiJiu -= 10;
		          	    	   if(GameRole.DfqMotoNaiJiu <= 0)
		          	    	   {
		          	    		   GameRole.DfqMotoNaiJiu = 0;
		          	    		   canvas.engine.MainRole.SetRoleState((byte)14);
		          	    	   }
		                	}
		                	else{
		                	if(canvas.engine.MainRole.state != 9 && canvas.engine.MainRole.behitpower ==0){
		                	    canvas.engine.MainRole.SetRoleState((byte)9);
		                	}
		                	addEftHurtRedFrame();
		                	// When tt is 1 the far end of the blast, x+w1[state], is the point the
		                	// role turns toward.
		                	if(Math.abs(((tt==1)?w1[state]:0)+effectTmp[1]-canvas.engine.MainRole.x)>10){
		                		if(((tt==1)?w1[state]:0)+effectTmp[1]>canvas.engine.MainRole.x)
		                		{
		                			canvas.engine.MainRole.nextIsLeft = false ;
		                			canvas.engine.MainRole.isLeft = 0;
		                		}else {
		                			canvas.engine.MainRole.nextIsLeft = true ;
		                			canvas.engine.MainRole.isLeft = 1;
		                		}
		                	}
		                	canvas.engine.temphp = canvas.engine.MainRole.hp;
		                	canvas.engine.MainRole.hp -= effectTmp[5];
		                	effectTmp[3] = 16;
		                	if(canvas.engine.MainRole.hp <= 0 && canvas.engine.xuepingNum == 0 && canvas.DeadEff == 0){
		                	   	canvas.engine.MainRole.SetRoleState((byte)13);
		                	    canvas.DeadEff = 1;
		                	}
		                	}
		                }
		              }
		    		EffectV.removeElementAt(i);
					break;
				}
				// Two frames, counters 0 and 1, which also index the fist-hit offset tables.
				case EFT_FISTHIT:
					drawEftFistHit(g,(byte)state,x,y,(byte)tt,drawLevel);
					effectTmp[3]++;
					if(effectTmp[3]>=2){
						EffectV.removeElementAt(i);
					}
					break;
				// Boss explosion: the role can only be hit on the frame whose counter equals 5,
				// tested with a 32x22 box.
				case EFT_BOSSBOOM:
				{
					drawEftBossBoom(g,(byte)state,x,y,drawLevel);
					if(effectTmp[3] == 5){
						int w = canvas.engine.MainRole.w;
			            int h = canvas.engine.MainRole.h;
			            int dex = canvas.engine.MainRole.x;
			            int dey = canvas.engine.MainRole.y - h;
						if(Tools.TopLeftHit(effectTmp[1], effectTmp[2]-22, 32, 22, dex, dey, w, h)
								&& Math.abs(y-canvas.engine.MainRole.y)<20
								&& canvas.engine.MainRole.state != 13
								&& canvas.engine.MainRole.state != 10
								&& canvas.engine.MainRole.actstep == 0
								&& canvas.engine.MainRole.state != 4 && canvas.engine.MainRole.state != 6
								&& canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 11)
						{
	      	              if(canvas.engine.RoleIsDrive)
						  {
							   canvas.engine.temphp = canvas.engine.MainRole.hp;
							   GameRole.DfqMotoNaiJiu -= 10;
							   if(GameRole.DfqMotoNaiJiu <= 0)
						    	   {
						    		   GameRole.DfqMotoNaiJiu = 0;
						    		   canvas.engine.MainRole.SetRoleState((byte)14);
						    	   }
						  }
	      	              else{
	      	            // On foot the blast forces state 11 and takes a fixed 420 hp. The counter
	      	            // is set to 16 so the record ends this frame.
	      	            canvas.engine.MainRole.SetRoleState((byte)11);
	            		  canvas.engine.temphp = canvas.engine.MainRole.hp;
	            	      canvas.engine.MainRole.hp -= 420;
	            	      effectTmp[3] = 16;
	            	     if(canvas.engine.MainRole.hp <= 0 && canvas.engine.xuepingNum == 0 && canvas.DeadEff == 0){
	            	   	canvas.engine.MainRole.SetRoleState((byte)13);
	            	    canvas.DeadEff = 1;
	                  }
	      	              }
						}
					}
					effectTmp[3]++;
					if(effectTmp[3]>=7){
						EffectV.removeElementAt(i);
					}
					break;
				}
				// Four frames using the engine's own sprite tables, with the per-frame offsets
				// here indexed by the counter.
				case EFT_SHOCKHIT:
				{
					byte g1[] = new byte[]{0,-23,-35,-34};
					byte h[] = new byte[]{0,-6,-20,-23};
					Tools.DrawFrame_B(g, Tools.IMG_EFT1, canvas.engine.DfqEff1Frame, canvas.engine.DfqEff1Clip,
							x+g1[effectTmp[3]], y+h[effectTmp[3]], effectTmp[3], 0, drawLevel);
					effectTmp[3]++;
					if(effectTmp[3]>=4){
						EffectV.removeElementAt(i);
					}
					break;
				}
			    // Draws nothing. It only counts three frames, then re-arms ShineScreenReady.
			    case EFT_SHINESCREEN:
			    {
			    	byte[] ss = new byte[]{1,1,1};
					effectTmp[3]++;
					if(effectTmp[3]>=3){
						EffectV.removeElementAt(i);
						ShineScreenReady = 1;
					}
					break;
			    }
				case EFT_SHAKESCREEN:
				{
					byte[] movey = new byte[]{1,-1};
					// ShakeY is +1 for counter 0 and -1 for counter 1. After the third frame all
					// shake fields return to 0.
					if(state < 2)
			    	 ShakeY = movey[state];
			        effectTmp[3]++;
			    	if(effectTmp[3]>=3){
			    		EffectV.removeElementAt(i);
			    		ShakeX = ShakeY = ShakeOpen = 0;
			    	}
			    	break;
				}
				case EFT_HURTREDFRAME:
				{
					// Three colors indexed by the counter, of which only the first two are reached
					// before removal.
					int C[] = new int[]{0xFFFF6D6D, 0xFFFF0000, 0xFFFF6D6D};
					// Two one-pixel outlines, the second inset by 1 pixel, both placed at the
					// camera offset and drawn at level 1000.
					Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+0, Tools.setOffY+0, 479, 319, false, 0, C[state], 1000);
					Tools.addObject(Tools.TYPE_RECT, Tools.setOffX+1, Tools.setOffY+1, 477, 317, false, 0, C[state], 1000);
			        effectTmp[3]++;
			    	if(effectTmp[3]>=2){
			    		EffectV.removeElementAt(i);
			    	}
			    	break;
				}
				case EFFECT_HIT:
				case EFFECT_HIT_2:
				{
					// 每帧的切图区域 {x, y, w, h}
					byte clip[][] = new byte[][]{
							{0, 0, 18, 19},
							{18, 0, 37, 37},
							{55, 0, 47, 47},
							{1, 37, 54, 53},
							{55, 47, 49, 47}
					};
					// Per-frame offsets for the five clip cells, drifting left and down as the
					// counter rises.
					byte g5[] = new byte[]{ 0, -8, -13, -20, -19};
					byte g6[] = new byte[]{ 0, 12, 18, 22, 18};
					// Slot 4 equal to 1 passes transform 1 (mirrored) and slot 5 supplies the draw
					// level.
					Tools.addObject(Tools.IMG_HITEFF, effectTmp[1]+g5[effectTmp[3]], effectTmp[2]+g6[effectTmp[3]], clip[effectTmp[3]][0], clip[effectTmp[3]][1], clip[effectTmp[3]][2], clip[effectTmp[3]][3], Tools.LEFT_BOTTOM, effectTmp[4]==1?(byte)1:(byte)0, effectTmp[5]);
					effectTmp[3]++;
					// After the fifth frame the record is removed and hiteftopen is cleared so new
					// hit effects can queue.
					if(effectTmp[3] == 5)
					{
						EffectV.removeElementAt(i);
						hiteftopen = 0;
					}
					break;
				}
				case EFT_BAOQI:
				{
					// Nine counters map onto four frames. For example, counter 2 gives frame 0,
					// drawn at (x-29, y-41).
					byte f1[] = new byte[]{3, 2, 0, 1, 0, 3, 2, 0, 1};
					byte c1[] = new byte[]{ -29,-35,-18,-36};
					byte c2[] = new byte[]{-41,-12,-43,-54};
					byte i1 = f1[effectTmp[3]];
					Tools.DrawFrame_D(g, Tools.IMG_BAOQI, EftFrameData[EFT_BAOQI], EftClipData[EFT_BAOQI], (short)(c1[i1]+x), (short)(c2[i1]+y), (short)i1, (short)0, drawLevel);
					effectTmp[3]++;
					if(effectTmp[3] == 9)
						EffectV.removeElementAt(i);
		    		break;
				}
				case EFT_DART:
		    	 // On counters 0, 4, 8, 12, 16 and 20 this spawns 16 darts, one per direction, all
		    	 // starting at the dart center with a random start frame. The record lasts 24
		    	 // frames, so 6 bursts.
		    	 if(state%4 == 0)
		    	 {
		    		 for(short iii = 0; iii < 16; iii++)
		    		   addDartV(dirStep[i > 15?15:i][0]*0, dirStep[i > 15?15:i][1]*0, 
		   		    iii, (byte)(Tools.NextInt(1000)%3));
		    	 }
		    	 effectTmp[3]++;
		    	 if (effectTmp[3] == 24){
		    		 EffectV.removeElementAt(i);
		    	 }
		    	 break;
				case EFT_BAOZHA:
				{
					 // Offsets for the five explosion frames, indexed by the counter.
					 byte []baoX={-9,-15,-14,-15,-16};
					 byte []baoY={10,15,14,16,15};
					 Tools.AddObject_FRAME_C(Tools.IMG_EFT_BAOZHA, EftFrameData[EFT_BAOZHA], 
					 EftClipData[EFT_BAOZHA], (short)(baoX[state]+x), (short)(baoY[state]+y), 
					 state, 0, drawLevel);
					 effectTmp[3]++;
					 if (effectTmp[3] == 5)
					 EffectV.removeElementAt(i);
					 break;
				}
				case EFT_LVLUP:
				{
					byte f2[] = new byte[]{0, 0, 1, 1, 2, 2, 3, 3, 2};
					byte px[] = new byte[]{0, 8, 4, 8};
					byte py[] = new byte[]{-1,-16,-89,-89};
					// Nine counters map onto four sprite frames through f2, each frame with its
					// own offset.
					byte frame = f2[state];
					// Position is recomputed from MainRole every frame, so the effect follows the
					// role.
					x = (short)(canvas.engine.MainRole.x-5);
					y = (short)(canvas.engine.MainRole.y-18);
					// The burst sprite shows for counters 0..7 at layer y. The text image
					// continues alone on the last frame.
					if(state<8)
					Tools.DrawFrame_D(g, Tools.IMG_LVLUPEFT, EftFrameData[EFT_LVLUP], EftClipData[EFT_LVLUP], (short)(px[frame]+x), (short)(py[frame]+y), frame, (short)0, y);
					// The text sits at y-25 on counter 5 and y-33 on counter 6. Using py[f2[7]] =
					// -89, it then sits at y-54 on counter 7 and y-60 on counter 8.
					if((state == 5 || state == 6)){
						Tools.addObject(Tools.IMG_LVLUPCHAR, Tools.setOffX + (x+12), Tools.setOffY + (y - 25 - (state - 5)* 8), Tools.LEFT_BOTTOM, Tools.TRANS_NONE,  y);
					}
					if(state == 7){
						Tools.addObject(Tools.IMG_LVLUPCHAR, Tools.setOffX + (x+12), Tools.setOffY + (py[f2[7]] + y + 35), Tools.LEFT_BOTTOM, Tools.TRANS_NONE,  y+1);
					}
					if(state >= 8){
						Tools.addObject(Tools.IMG_LVLUPCHAR, Tools.setOffX + (x+12), Tools.setOffY + (py[f2[7]] + y + 29), Tools.LEFT_BOTTOM, Tools.TRANS_NONE,  y+1);
					}
					effectTmp[3]++;
					if(effectTmp[3] == 9)
						EffectV.removeElementAt(i);
					break;
				}
				case EFT_GOLD:
				{
					 // Coin image cells. The sparkle frame index3 runs 0,1,2,3,2,1 with
					 // gameTime%6, so only the first four cells of each table are reached.
					 short s1[][] = new short[][]{
							{0, 0, 15, 13},
							{0, 13,15, 13},
							{15,13, 9, 13},
							{17,0,  4, 13}
					        };
			         short s2[][] = new short[][]{
							{0, 0, 12, 11},
							{0,11, 12, 14},
							{12,0, 18, 14},
							{14,14,14, 12},
							{30,0, 15, 19},
							{34,21, 5, 5}
			           };
			     final byte f3[] = new byte[]{0, 1, 2, 3, 2, 1};
			    byte index3 = f3[GCanvas.gameTime%6];
				// tt selects a ten-frame toss path, and 0 means resting. On path 1 the y steps sum
				// to +19 and the x steps to -41, so a coin ends 41 pixels left and 19 pixels lower
				// unless clamped.
				switch(tt){			
				case 0:
					break;
				case 1:
					byte g3[] = new byte[]{-5, -5, -5, -5, -4, -4, -4, -4, -3, -2};
					byte h3[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
					effectTmp[1]+=g3[state];
					effectTmp[2]+=h3[state];
					
					// Path 1 keeps x between 16 and MoveArea[1]-32. The other paths use 5 and
					// MoveArea[1]-16.
					if(effectTmp[1] < 16)
					{
						effectTmp[1] = 16;
					}
					if(effectTmp[1] > canvas.map.MoveArea[1]-32)
					{
						effectTmp[1] = (short) (canvas.map.MoveArea[1]-32);
					}
					// Counter 6 is the landing frame, where y is held no higher than
					// MoveArea[2]+5.
					if(state == 6)
					{
						if(effectTmp[2] < canvas.map.MoveArea[2]+5)
						{
							effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
						}
					}
					break;
					
				case 2:
					byte g4[] = new byte[]{5, 5, 5, 5, 4, 4, 4, 4, 3, 2};
					byte h4[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
					effectTmp[1]+=g4[state];
					effectTmp[2]+=h4[state];
					if(effectTmp[1] < 5)
					{
						effectTmp[1] = 5;
					}
					if(effectTmp[1] > canvas.map.MoveArea[1]-16)
					{
						effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
					}
					if(state == 6)
					{
						if(effectTmp[2] < canvas.map.MoveArea[2]+5)
						{
							effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
						}
					}
					break;
					
				// Paths 3 and 4 use a shorter fall. Paths 5 and 8 move only vertically.
				case 3:
					 byte g5[] = new byte[]{-5, -5, -5, -5, -4, -4, -4, -4, -3, -2};
					 byte h5[] = new byte[]{-20,-15,-6,  2,  12, 14, -5,  7,-4, -1};
					 effectTmp[1]+=g5[state];
					 effectTmp[2]+=h5[state];
					 if(effectTmp[1] < 5)
					 {
						 effectTmp[1] = 5;
					 }
					 if(effectTmp[1] > canvas.map.MoveArea[1]-16)
					 {
						 effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
					 }
					 if(state == 6)
					 {
			             if(effectTmp[2] < (short)(canvas.map.MoveArea[2]+5))
			             {
			            	 effectTmp[2] = (short)(canvas.map.MoveArea[2]+5);
			             }
					 }
						break;
					case 4:
						byte g6[] = new byte[]{ 5,  5,  5,  5, 4, 4, 4, 4, 3, 2};
						byte h6[] = new byte[]{-20,-15,-6,  2, 12,14,-5, 7, -4,-1};
						effectTmp[1]+=g6[state];
						effectTmp[2]+=h6[state];
						if(effectTmp[1] < 5)
						{
							effectTmp[1] = 5;
						}
						if(effectTmp[1] > canvas.map.MoveArea[1]-16)
						{
							effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
						}
						if(state == 6)
						{
							if(effectTmp[2] < canvas.map.MoveArea[2]+5)
							{
								effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
							}
						}
						break;
					case 5:
						byte h7[] = new byte[]{-20,-15,-6,  2, 12,14,-5, 7, -4,-1};
						effectTmp[2]+=h7[state];
						if(effectTmp[1] < 5)
						{
							effectTmp[1] = 5;
						}
						if(effectTmp[1] > canvas.map.MoveArea[1]-16)
						{
							effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
						}
						if(state == 6)
						{
							if(effectTmp[2] < canvas.map.MoveArea[2]+5)
							{
								effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
							}
						}
						break;
					case 6:
						byte g8[] = new byte[]{-5, -5, -5, -5, -4, -4, -4, -4, -3, -2};
						byte h8[] = new byte[]{-20,-15,-6,  10, 18, 26, 40, -5,  7, -3};
						effectTmp[1]+=g8[state];
						effectTmp[2]+=h8[state];
						if(effectTmp[1] < 5)
						{
							effectTmp[1] = 5;
						}
						if(effectTmp[1] > canvas.map.MoveArea[1]-16)
						{
							effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
						}
						// Paths 6..8 fall further, so on the landing frame y is capped at
						// MoveArea[3] from below instead.
						if(state == 6)
						{
                           if(effectTmp[2] > canvas.map.MoveArea[3])
                           {
                        	   effectTmp[2] = (short) (canvas.map.MoveArea[3]);
                           }
						}
						break;
					case 7:
						byte g9[] = new byte[]{ 5,  5,  5,  5,  4,  4,  4,  4, 3, 2};
						byte h9[] = new byte[]{-20,-15,-6,  10,  18, 26, 40, -5, 7, -3};
						effectTmp[1]+=g9[state];
						effectTmp[2]+=h9[state];
						if(effectTmp[1] < 5)
						{
							effectTmp[1] = 5;
						}
						if(effectTmp[1] > canvas.map.MoveArea[1]-16)
						{
							effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
						}
						if(state == 6)
						{
							if(effectTmp[2] > canvas.map.MoveArea[3])
							{
								effectTmp[2] = (short) (canvas.map.MoveArea[3]);
							}
						}
						break;
					case 8:
						byte h10[] = new byte[]{-20,-15,-6,  10,  18, 26, 40, -5, 7, -3};
						effectTmp[2]+=h10[state];
						if(effectTmp[1] < 5)
						{
							effectTmp[1] = 5;
						}
						if(effectTmp[1] > canvas.map.MoveArea[1]-16)
						{
							effectTmp[1] = (short) (canvas.map.MoveArea[1]-16);
						}
						if(state == 6)
						{
							if(effectTmp[2] > canvas.map.MoveArea[3])
							{
								effectTmp[2] = (short) (canvas.map.MoveArea[3]);
							}
						}
						break;
					// Any other path value makes the coin rest immediately.
					default:
						effectTmp[3] = 0;
						effectTmp[4] = 0;
						break;
					}
				  // Re-reads the record, so tt now reflects a reset done by the default branch.
				  x = effectTmp[1];
				  y = effectTmp[2];
				  state = effectTmp[3];
				  tt= effectTmp[4];
				  short otgt = effectTmp[5];
				  Tools.addObject(Tools.IMG_GOLD, x, y, s1[index3][0], s1[index3][1], s1[index3][2], s1[index3][3], Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
				  // After ten frames the toss ends: the counter and path reset to 0. The pickup
				  // test below still uses this frame's tt, so it starts next frame.
				  effectTmp[3]++;
				  if(effectTmp[3] == 10)
				  {
					   effectTmp[3] = 0;
					   effectTmp[4] = 0;
				  }
				  if(tt == 0)
				  {
					  Tools.addObject(Tools.IMG_GOLD1, x, y, s2[index3][0], s2[index3][1], s2[index3][2], s2[index3][3], Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
				      // A resting coin is collected when the role's box overlaps a 15x13 box at
				      // the coin. It becomes a score label in screen coordinates, 25 pixels left
				      // and 15 up.
				      if(Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w, canvas.engine.MainRole.h,
						x, y, 15, 13))
				      {
				    	  short xx = (short) (x - Tools.setOffX - 25);
				    	  short yy = (short) (y - Tools.setOffY - 15);
				    	  addEffectV(EFT_StrFly, xx, yy, (short)0, (short)0, y);
				    	  EffectV.removeElementAt(i);
				    	  break;
				      }
				     }
				   break;
				}
				// Blood potion: same toss paths 1 and 2 as coins, always clamped to
				// 16..MoveArea[1]-32, and drawn from the left icon cell.
				case EFT_XuePing:
				{
					short s2[][] =new short[][]{
							{0, 0, 12, 11},
							{0,11, 12, 14},
							{12,0, 18, 14},
							{14,14,14, 12},
							{30,0, 15, 19},
							{34,21, 5, 5}
						};
					     final byte f3[] = new byte[]{0,1,2,3,2,1};
						 byte index3 = f3[GCanvas.gameTime%6];
						switch(tt){
						case 0: 
							break;
						case 1:
							byte g3[] = new byte[]{-5, -5, -5, -5, -4, -4, -4, -4, -3, -2};
							byte h3[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
							effectTmp[1]+=g3[state];
							effectTmp[2]+=h3[state];
							if(effectTmp[1] < 16)
							{
								effectTmp[1] = 16;
							}
							if(effectTmp[1] > canvas.map.MoveArea[1]-32)
							{
								effectTmp[1] = (short) (canvas.map.MoveArea[1]-32);
							}
							if(state == 6)
							{
								if(effectTmp[2] <canvas.map.MoveArea[2]+5)
								{
									effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
								}
							}
							break;
							
						case 2:
							byte g4[] = new byte[]{5, 5, 5, 5, 4, 4, 4, 4, 3, 2};
							byte h4[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
							effectTmp[1]+=g4[state];
							effectTmp[2]+=h4[state];
							if(effectTmp[1] < 16)
							{
								effectTmp[1] = 16;
							}
							if(effectTmp[1] > canvas.map.MoveArea[1]-32)
							{
								effectTmp[1] = (short) (canvas.map.MoveArea[1]-32);
							}
							if(state == 6)
							{
								if(effectTmp[2] < canvas.map.MoveArea[2]+5)
								{
									effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
								}
							}
							break;
							
							default:
								effectTmp[3] = 0;
								effectTmp[4] = 0;
								break;
							}
						  x = effectTmp[1];
						  y = effectTmp[2];
						  state = effectTmp[3];
						  tt= effectTmp[4];
						  short otgt = effectTmp[5];
						  Tools.addObject(Tools.IMG_UI_21, x, y, 0, 0, 14, 16, Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
						  effectTmp[3]++;
						  if(effectTmp[3] == 10){
							   effectTmp[3] = 0;
							   effectTmp[4] = 0;
						  }
						  if(tt == 0){
							  Tools.addObject(Tools.IMG_GOLD1, x, y, s2[index3][0], s2[index3][1], s2[index3][2],
									  s2[index3][3], Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
						      if(Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w, canvas.engine.MainRole.h,
								 			   x, y, 15, 13)){
						    	   short xx = (short) (x - Tools.setOffX - 52);
						    	   short yy = (short) (y - Tools.setOffY - 15);
						           // Collecting spawns a flying label with tt 1, which later adds
						           // one to xuepingNum.
						           addEffectV(EFT_StrFly, xx, yy, (short)0, (short)1, y);
						           EffectV.removeElementAt(i);
						      }
						    }
						   break;
				}
					// Mana potion: same motion as the blood potion, drawn from the icon cell 14
					// pixels to the right.
					case EFT_LanPing:
				     {
					   short s2[][] =new short[][]{
						{0, 0, 12, 11},
						{0,11, 12, 14},
						{12,0, 18, 14},
						{14,14,14, 12},
						{30,0, 15, 19},
						{34,21, 5, 5}
					    };
					     final byte f3[] = new byte[]{0,1,2,3,2,1};
	  					 byte index3 = f3[GCanvas.gameTime%6];
						switch(tt){
						case 0: 
							break;
						case 1:
							byte g3[] = new byte[]{-5, -5, -5, -5, -4, -4, -4, -4, -3, -2};
							byte h3[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
							effectTmp[1]+=g3[state];
							effectTmp[2]+=h3[state];
							if(effectTmp[1] < 16)
							{
								effectTmp[1] = 16;
							}
							if(effectTmp[1] > canvas.map.MoveArea[1]-32)
							{
								effectTmp[1] = (short) (canvas.map.MoveArea[1]-32);
							}
							if(state == 6)
							{
								if(effectTmp[2] < canvas.map.MoveArea[2]+5)
								{
									effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
								}
							}
							break;
							
						case 2:
							byte g4[] = new byte[]{5, 5, 5, 5, 4, 4, 4, 4, 3, 2};
							byte h4[] = new byte[]{-20,-15,-6,  6,  15, 20, 20,-5 ,  7, -3};
							effectTmp[1]+=g4[state];
							effectTmp[2]+=h4[state];
							if(effectTmp[1] < 16)
							{
								effectTmp[1] = 16;
							}
							if(effectTmp[1] > canvas.map.MoveArea[1]-32)
							{
								effectTmp[1] = (short) (canvas.map.MoveArea[1]-32);
							}
							if(state == 6)
							{
								if(effectTmp[2] < canvas.map.MoveArea[2]+5)
								{
									effectTmp[2] = (short) (canvas.map.MoveArea[2]+5);
								}
							}
							break;
							
							default:
								effectTmp[3] = 0;
								effectTmp[4] = 0;
								break;
							}
						  x = effectTmp[1];
						  y = effectTmp[2];
						  state = effectTmp[3];
						  tt= effectTmp[4];
						  short otgt = effectTmp[5];
						  Tools.addObject(Tools.IMG_UI_21, x, y, 14, 0, 14, 16, Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
						  effectTmp[3]++;
						  if(effectTmp[3] == 10){
							   effectTmp[3] = 0;
							   effectTmp[4] = 0;
						  }
						  if(tt == 0){
							  Tools.addObject(Tools.IMG_GOLD1, x, y, s2[index3][0], s2[index3][1], s2[index3][2],
									  s2[index3][3], Tools.HCENTER_BOTTOM, Tools.TRANS_NONE, otgt);
						      if(Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w, canvas.engine.MainRole.h,
								 			   x, y, 15, 13)){
						           // Collecting spawns a flying label with tt 2, which later adds
						           // one to lanpingNum.
						           addEffectV(EFT_StrFly, (short)(x - Tools.setOffX - 52), (short)(y - Tools.setOffY - 15), (short)0, (short)2, y);
						           EffectV.removeElementAt(i);
						      }
						    }
						   break;
					   }
					   // Flying label: once converted to map coordinates, it steers each frame
					   // toward a fixed spot relative to the camera and pays its reward on
					   // arrival. tt picks the label and reward.
					   case EFT_StrFly:
					   {
						    final int num[] = new int[40]; 
						    num[0] = 7;
	      					num[2] = 7;
						    num[3] = 9;
						    num[4] =14;

						    num[6] = 7;
						    num[7] = 9;
						    num[8] =21;

						    num[10] = 7;
						    num[11] = 9;
						    num[12] =28;

						    num[14] = 7;
						    num[15] = 9;
						    num[16] =35;

						    num[18] = 7;
						    num[19] = 9;
						    num[20] =42;

						    num[22] = 7;
						    num[23] = 9;
						    num[24] =49;

						    num[26] = 7;
						    num[27] = 9;
						    num[28] =56;

						    num[30] = 7;
						    num[31] = 9;
						    num[32] =63;

						    num[34] = 7;
						    num[35] = 9;
						    num[36] =70;

						    num[38] = 7;
						    num[39] = 9;
						    
						    // 首帧把屏幕坐标换成地图坐标
						    if(effectTmp[3] == 0)
						    {
						    	effectTmp[1] += Tools.setOffX;
						    	effectTmp[2] += Tools.setOffY;	
						    }
					      switch(tt)
	 					  {
						   case 0:
						   {
							   // Each coin is worth 50 points when Message.PAY7 is set, otherwise
							   // 10.
							   byte inte = (byte)(Message.PAY7 ? 50 : 10);// 加分
							   Tools.addObject(Tools.IMG_WORD1, effectTmp[1], effectTmp[2], 56, 14, 28, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							   Tools.addObject(Tools.IMG_NUM, effectTmp[1]+27, effectTmp[2]-2, 77, 0, 7, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							   Tools.drawnum(Tools.IMG_NUM, inte, effectTmp[1]+42, effectTmp[2]-2, num, 0, 0, 2, drawLevel);
							   // x approaches the band setOffX+170..194 at 12 pixels per frame for
							   // counters 0..5, then 20, and snaps to 182 inside the band.
							   // Starting at relative 50, it reaches 182 after nine frames.
							   if(effectTmp[1] < Tools.setOffX+170)
						            effectTmp[1] += (effectTmp[3]>5)?20:12;
						       else if(effectTmp[1] > Tools.setOffX+194)
						            effectTmp[1] -= (effectTmp[3]>5)?20:12;
						       else 
						            effectTmp[1] = (short)(Tools.setOffX+182);
						       // y climbs 12, then 24, pixels per frame until it is within 33 of
						       // the camera top.
						       if(effectTmp[2] > Tools.setOffY+33)
						            effectTmp[2] -= (effectTmp[3]>5)?24:12;
						       effectTmp[3]++;
						       // On arrival the score Jifen grows by the reward, capped at
						       // 9999999, and the label is removed.
						       if(effectTmp[1]>=Tools.setOffX+170 && effectTmp[1]<=Tools.setOffX+194 && effectTmp[2]<=Tools.setOffY+33){
						    	   canvas.engine.Jifen += inte;
						    	   canvas.engine.Jifen = Math.min(9999999, canvas.engine.Jifen);
						    	   if(canvas.TiShiJifen5 == 0 && !Message.PAY7){
						    		   short gameRank = canvas.engine.gameRank;
						    	   }
						    	   EffectV.removeElementAt(i);
						       }
						     break;
						   }
							// Blood-potion label: its target band is setOffX+124..148 with y at
							// most setOffY+40. Arrival adds one potion, capped at 999.
							case 1://药水
							   Tools.addObject(Tools.IMG_WORD3, effectTmp[1], effectTmp[2], 0, 14, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							   Tools.addObject(Tools.IMG_NUM, effectTmp[1]+58, effectTmp[2]-2, 77, 0, 7, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							   Tools.drawnum(Tools.IMG_NUM, 1, effectTmp[1]+69, effectTmp[2]-2, num, 0, 0, 2, drawLevel);
							  if(effectTmp[1] < Tools.setOffX+124)
				            effectTmp[1] += (effectTmp[3]>5)?20:12;
				         else if(effectTmp[1] > Tools.setOffX+148)
				            effectTmp[1] -= (effectTmp[3]>5)?20:12;
				         else 
				            effectTmp[1] = (short)(Tools.setOffX+136);
				         if(effectTmp[2] > Tools.setOffY+40)
				            effectTmp[2] -= (effectTmp[3]>5)?24:12;
				          effectTmp[3]++;
				          if(effectTmp[1]>=Tools.setOffX+124 && effectTmp[1]<=Tools.setOffX+148 && effectTmp[2]<=Tools.setOffY+40){
							canvas.engine.xuepingNum++;
							canvas.engine.xuepingNum = (short)Math.min(999, canvas.engine.xuepingNum);
							EffectV.removeElementAt(i);
						}
							 break;
							// Mana-potion label: its band is setOffX+176..190 and it snaps to 176.
							// Arrival adds one to lanpingNum, capped at 999.
							case 2:
							    Tools.addObject(Tools.IMG_WORD3, effectTmp[1], effectTmp[2], 0, 28, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							    Tools.addObject(Tools.IMG_NUM, effectTmp[1]+58, effectTmp[2]-2, 77, 0, 7, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
							    Tools.drawnum(Tools.IMG_NUM, 1, effectTmp[1]+69, effectTmp[2]-2, num, 0, 0, 2, drawLevel);
							    if(effectTmp[1] < Tools.setOffX+176)
						            effectTmp[1] += (effectTmp[3]>5)?20:12;
						         else if(effectTmp[1] > Tools.setOffX+190)
						            effectTmp[1] -= (effectTmp[3]>5)?24:12;
						         else 
						            effectTmp[1] = (short)(Tools.setOffX+176);
						         if(effectTmp[2] > Tools.setOffY+40)
						            effectTmp[2] -= (effectTmp[3]>5)?24:12;
							    effectTmp[3]++;
						         if(effectTmp[1]>=Tools.setOffX+176 && effectTmp[1]<=Tools.setOffX+190 && effectTmp[2]<=Tools.setOffY+40){
									canvas.engine.lanpingNum++;
									canvas.engine.lanpingNum = (short)Math.min(999, canvas.engine.lanpingNum);
								    EffectV.removeElementAt(i);
								}
							     break;
							// Two stacked labels rise faster each frame, 4 times the counter: 0,
							// 4, ..., 36, 180 pixels over ten frames, then removed.
							case 3:
								Tools.addObject(Tools.IMG_WORD3, effectTmp[1], effectTmp[2], 0, 0, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
								Tools.addObject(Tools.IMG_WORD3, effectTmp[1]+12, effectTmp[2]+15, 0, 14, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
								effectTmp[2] -= effectTmp[3]*4;
								effectTmp[3]++;
						        if(effectTmp[3] >= 10) 
						          EffectV.removeElementAt(i);
						       break;
							case 4:
								Tools.addObject(Tools.IMG_WORD3, effectTmp[1], effectTmp[2], 0, 0, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
								Tools.addObject(Tools.IMG_WORD3, effectTmp[1]+12, effectTmp[2]+15, 0, 28, 56, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, drawLevel);
								effectTmp[2] -= effectTmp[3]*4;
								effectTmp[3]++;
						           if(effectTmp[3] >= 10) 
						        	  EffectV.removeElementAt(i);
						       break;
							default:
								   EffectV.removeElementAt(i);
							       i--;
								break;
  					  }
					      break;
					}
					default:
						break;
				}
			}
		}
	}
	
}
