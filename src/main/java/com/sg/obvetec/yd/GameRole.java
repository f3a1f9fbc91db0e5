package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

//角色
/**
 * A role's position, stats and AI. The AI_ methods steer this role relative to
 * canvas.engine.MainRole. AddExp and DrawEnemy work on MainRole and on the GameEnemy array, not on
 * this instance.
 *
 * One drawable actor in a level; type selects its sprites, effects and AI, and type 0 is the
 * player role.
 *
 * Holds one role's stats and animation state. The loaders fill shared clip and frame tables on
 * Engine and the canvas effect, so the calling instance needs engine and canvas set.
 *
 * One role run as a per-tick state machine. state picks the animation and index counts ticks
 * within it. Each Run method derives imgframe and the draw position frameX/frameY from x, y and
 * isLeft. An imgframe of -1 marks a hidden frame.
 *
 * Each Run method advances one tick. state picks the action, and index counts ticks within it.
 * index is also read as an array position, so it must lie inside the current state's tables when
 * the state is entered.
 *
 * 角色对象
 * 
 *
 * Draws the large-blade overlay for a role from per-action offset tables held inline in the switch
 * below.
 *
 * Holds the canvas and engine references used to draw pieces with the engine's frame and clip
 * data.
 *
 * Drawing helper for a role. engine supplies the blade frame and clip tables, and canvas is used
 * to read the main role's index.
 *
 * Base for drawable roles: position, size and state, plus the shared helpers for blade drawing,
 * movement with collision, rage gain and frame data loading.
 */
public class GameRole
{
	/**
	 * Sixty-one entries. Index 0 is null and the rest name data files in a fixed order, so any
	 * lookup by number must start at 1.
	 */
	public static final String[] deckfileNAME={
		null,
		"1-1.jpg.png.dat",
		"1-2.jpg.png.dat",
		"1-3.jpg.png.dat",
		"1-4.jpg.png.dat",
		"1-5.jpg.png.dat",
		"2-1.jpg.png.dat",
		"2-2.jpg.png.dat",
		"2-3.jpg.png.dat",
		"2-4.jpg.png.dat",
		"2-5.jpg.png.dat",
		"2-6.jpg.png.dat",
		"2-7.jpg.png.dat",
		"3-1.jpg.png.dat",
		"3-2.jpg.png.dat",
		"3-3.jpg.png.dat",
		"3-4.jpg.png.dat",
		"3-5.jpg.png.dat",
		"3-6.jpg.png.dat",
		"3-7.jpg.png.dat",
		"3-8.jpg.png.dat",
		"3-9.jpg.png.dat",
		"4-1.jpg.png.dat",
		"4-2.jpg.png.dat",
		"4-3.jpg.png.dat",
		"4-4.jpg.png.dat",
		"4-5.jpg.png.dat",
		"4-6.jpg.png.dat",
		"4-7.jpg.png.dat",
		"4-8.jpg.png.dat",
		"4-9.jpg.png.dat",
		"4-10.jpg.png.dat",
		"4-11.jpg.png.dat",
		"5-1.jpg.png.dat",
		"5-2.jpg.png.dat",
		"5-3.jpg.png.dat",
		"5-4.jpg.png.dat",
		"5-5.jpg.png.dat",
		"5-6.jpg.png.dat",
		"5-7.jpg.png.dat",
		"5-8.jpg.png.dat",
		"5-9.jpg.png.dat",
		"5-10.jpg.png.dat",
		"5-11.jpg.png.dat",
		"5-12.jpg.png.dat",
		"5-13.jpg.png.dat",
		"6-1.jpg.png.dat",
		"6-2.jpg.png.dat",
		"6-3.jpg.png.dat",
		"6-4.jpg.png.dat",
		"6-5.jpg.png.dat",
		"6-6.jpg.png.dat",
		"6-7.jpg.png.dat",
		"6-8.jpg.png.dat",
		"6-9.jpg.png.dat",
		"6-10.jpg.png.dat",
		"6-11.jpg.png.dat",
		"6-12.jpg.png.dat",
		"6-13.jpg.png.dat",
		"6-14.jpg.png.dat",
		"6-15.jpg.png.dat"
	};
	/**
	 * Static, so one copy is shared by all roles. InitEnemy sets it to null at the start of every
	 * call.
	 */
	static short[][] deckdata;
	/**
	 * Every constructor call overwrites this, so it always refers to the newest GameRole. After
	 * InitEnemy it holds the last enemy built, not the player.
	 */
	static GameRole me;

	// 武器耐久度
	static short[] DaoNaiJiu={0,0,0,0};
	//是否扣除耐久值
	public static boolean NaiJiuDown;
	/**
	 * Rows are indexed by Engine.RoleWeaponID. checkhit adds column 0 to the attack power before
	 * dividing by ten, and adds column 1 to baoji for the crit threshold. InitRoleImgData(0)
	 * copies column 2 into DaoNaiJiu as the starting durability. Example for weapon 3 with
	 * attackpow 20: damage is (600 + 20) / 10 = 62, and the crit threshold is (5 + 1000) / 20 =
	 * 50.
	 */
	static short[][] RoleDaoProp={
		{10,0,0},
		{100,160,500},
		{100,160,500},
		{600,1000,300},
	};

	/**
	 * The Run methods and the AI switch on raw numbers, and each type's Run method decides what a
	 * number does for that type, so these names are only a guide. For example, RunDfq uses 14 for
	 * the vehicle arrival and RunBoss uses 4 for a dash. For enemies, state 0 means out of play:
	 * DrawEnemy and checkhit skip it, and RunEnemy gives it neither AI nor hit tests.
	 */
	public final static byte ROLE_HIDE = 0;// 隐藏
	public final static byte ROLE_STOP = 1;// 站立
	public final static byte ROLE_RUN = 2;// 行走
	public final static byte ROLE_ATTACK = 3;// 攻击
	public final static byte ROLE_WHIRLWIND = 4;// 旋风
	public final static byte ROLE_STAB = 5;// 刺击
	public final static byte ROLE_BIGSTAB = 6;// 重击
	public final static byte ROLE_BISHA = 7;// 必杀
	public final static byte ROLE_AIRHURT = 8;// 空中受击
	public final static byte ROLE_HURT = 9;// 受击
	public final static byte ROLE_RUSH = 10;// 冲刺
	public final static byte ROLE_DEEPHURT = 11;// 受到深度伤害
	public final static byte ROLE_SHOT = 12;// 射击
	public final static byte ROLE_DEAD = 13;// 死亡
	public final static byte ROLE_SWIFTFALL = 14;// 疾速下落

	/**
	 * getRoleWH has one row for each type from 0 to 14. Any type passed to InitRole must stay
	 * below this value, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public final static byte TYPE_MAX = 15;
	// 角色类型
	public final static byte TYPE_BOAR = 1;// 野猪 大
	public final static byte TYPE_CATTLE = 2;// 牛  大
	public final static byte TYPE_DARKWARRIOR = 3;// 黑武士


	/**
	 * Types 4 and 5 share frame and clip slot 4 in both InitRoleImgData and DrawRole, and differ
	 * only in the image drawn. EnemyAI gives type 4 AI_Normal_Yuancheng (with RunRenZhe as its Run
	 * method) and type 5 AI_Normal (with RunBladeRenZhe).
	 */
	public final static byte TYPE_RENZHE = 4;//红人者
	public final static byte TYPE_RENZHE_YELLOW = 5;//黄人者
	/**
	 * DrawRole passes the inverse of isLeft for types 6 and 7, so their flip is the opposite of
	 * every other type facing the same way.
	 */
	public final static byte TYPE_BOLTDOG = 6; // 普通狗
	public final static byte TYPE_BIGBOLTDOG = 7;
	public final static byte TYPE_BOSS = 8;//巨人首领
	/**
	 * Type 9 has no case in EnemyAI. checkhit treats it as a prop that loses one hp per hit, and
	 * its hop and explosion run inside DrawRole, not in a Run method.
	 */
	public final static byte TYPE_CAN = 9;//灯笼
	/**
	 * Types 10 to 12 only show a key prompt in RunRole while the main role stands in front of
	 * them. Types 13 and 14 are traps whose whole logic lives in RunRole.
	 */
	public final static byte TYPE_WEAPON = 10;//武器
	public final static byte TYPE_MOTO = 11;//车
	public final static byte TYPE_SAVEROCK = 12;//巨石
	public final static byte TYPE_TRAP1 = 13;//陷阱
	public final static byte TYPE_TRAP2 = 14;//陷阱
	/**
	 * Declared as a short rather than a byte; it is only ever compared with type, which is also a
	 * short.
	 */
	public final static short TYPE_DFQ = 0;//东风起


	// 角色方向
	public final static byte DIR_RIGHT = 0;
	/**
	 * isLeft follows these two values: 0 faces right and 1 faces left. Where both are set,
	 * nextIsLeft carries the same facing as a boolean.
	 */
	public final static byte DIR_LEFT = 1;
	public final static byte DIR_UP = 2;
	public final static byte DIR_DOWN = 3;

	// 攻击方向
	public final static byte HIT_DIR_LEFT = 0;
	/**
	 * The Run methods store 0 in hitarray[4] when the attacker faces left and 1 when it faces
	 * right, and checkhit copies that value into the victim's isLeft. A left-facing attacker
	 * therefore turns its victim to face right, toward it. The full-screen attack in RunDfq stores
	 * 2.
	 */
	public final static byte HIT_DIR_RIGHT = 1;
	public final static byte HIT_DIR_CENTER = 2;

	// AI种类：2
	public final static byte AIMAX = 2;
	// 攻击数据下标：x 偏移，y 偏移，w 宽，h 高，dir 方向，pow 攻击力
	public final static byte HIT_X = 0;
	/**
	 * Slots of hitarray. HIT_X and HIT_Y are the top-left corner, usually frameY minus the height.
	 * HIT_W and HIT_H are the size, HIT_DIR the direction and HIT_POW the power. checkhit reads
	 * the main role's power to choose the victim's reaction: 5 or more knocks it up (state 8), 1
	 * staggers it (state 9), and 2 knocks it up starting part way through.
	 */
	public final static byte HIT_Y = 1;
	public final static byte HIT_W = 2;
	public final static byte HIT_H = 3;
	public final static byte HIT_DIR = 4;
	/** 攻击力 */
	public final static byte HIT_POW = 5;
	/**
	 * Sets the length of hitarray. RunDarkWarrior clears all six slots when its attacks end.
	 */
	public final static byte HIT_MAX = 6;

	// 0最大停止时间, 1最大跑动时间
	public final static byte MaxStopTime = 0;
	public final static byte MaxRunTime = 1;

	// 画笔
	// 系统引用
	// 画布
	//控制器对象
	/**
	 * This field is shadowed by the Canvas parameter of drawRoleDao_A, so inside that method only
	 * this.canvas reaches it.
	 *
	 * Read through this.canvas below, because the Canvas parameter of drawRoleDao_D has the same
	 * name and hides this field.
	 */
	GCanvas canvas;
	// 引擎
	// 游戏引擎类
	Engine engine;
	// 地图对象
	Map map;
	/**
	 * Captures the static GCanvas, Engine and Map instances, so all three must exist before any
	 * role is built. Every new role also replaces the static me.
	 */
	public GameRole()
	{
		me=this;
		canvas = GCanvas.me;
		engine = Engine.me;
		map = Map.me;
	}

	/**
	 * 读取二维short数据
	 * 
	 * @param filename
	 *            文件名
	 *            格式：行数，随后每行为该行长度及该行数据
	 */
	public static short[][] readFrameData2(String filename)
	{
		short[][]bmgData=null;
		try
		{
			// The file name is opened exactly as given, without the data/roledata/ prefix that
			// readFrameData adds.
			DataInputStream dis = Tools.openFile(filename);
			// Format is a short row count, then for each row a short length followed by that many
			// shorts. On IOException the error is printed and whatever was built so far is
			// returned; that is null if the count was never read.
			short len=dis.readShort();//行数
			bmgData=new short[len][];
			for(int i=0;i<len;i++)
			{
				int jlen=dis.readShort();//该行长度
				bmgData[i]=new short[jlen];
				for(int j=0;j<jlen;j++)
				{
					bmgData[i][j]=dis.readShort();
				}
			}
			dis.close();
		} catch (IOException e)
		{
			System.out.println("readData err " + filename);
			e.printStackTrace();
		}
		return bmgData;
	}
	//索引值
	/**
	 * 角色状态索引
	 */
	/** 动作帧 用来区别具体动作 */
	// 角色索引值
	//帧计数
	short index;
	//血值
	// 血
	// 血量
	short hp;
	//最大血值
	short maxhp;
	//暴击率
	// 暴击
	int baoji;
	//怒气
	// 怒气值
	short rage;
	//最大怒气
	short maxrage;
	//类型
	//0主角
	/** 角色类型 */
	short type;
	//经验值
	// 经验
	short exp;
	//等级
	short level;
	//coordinate
	// 起始x
	// 起始y
	short startX,startY;
	// 显示坐标
	/**
	 * This is the draw position: world x and y plus a per-image offset from the state tables.
	 */
	// 帧坐标
	// 图片绘制坐标
	/** 绘制时左上角X座标 */
	// 角色帧坐标位置
	/** 绘制时左上角Y座标 */
	short frameX,frameY;
	//本身攻击力
	// 攻击力
	// 攻击力
	// 攻击力
	/** 武将攻击攻击力 */
	short attackpow;

	//状态
	// 状态
	/**
	 * 角色主状态
	 */
	// 状态
	// 状态
	/** 人物动作 */
	// 角色状态
	//状态 2移动 14死亡
	/** 角色状态 */
	short state;
	//移动量
	// 移动值
	/** 移动时X轴的增量 */
	// 角色移动量
	//X移动速度
	short Xmove ;
	/** 移动时Y轴的增量 */
	//Y移动速度
	short Ymove;
	//左右
	// 方向,0向右,1向左
	// 方向
	/** 武将向左或向右 */
	// 角色方向
	//左右   人物的左右
	int isLeft;
	// 连打模式
	byte lianhit;//连击数
	// 受击硬直
	short behitpower;
	//AI阶段
	byte act;
	//行动步骤
	// 动作延时
	byte actstep;
	//行为等待时间
	/** AI等待时间 */
	int Aiwait;
	//行为时间
	short actTime;
	//停止时间
	//移动停顿时间
	byte stoptime;
	//行动停止时间
	//入场准备时间
	byte enterReadyTime;
	//人物是否到达指定位置
	//入场准备动画
	byte enterReady;
	//显示生命条时间
	byte showLife;
	//攻击力范围
	// 连击概率计数
	short attRange;
	//攻击感觉范围
	short feelRange;
	//行动走
	byte runtime;
	//宽与高
	// 宽
	/** 武将w宽度 */
	// 角色全宽度
	byte w;
	// 高
	/** 武将h高度 */
	/** 角色宽高 */
	int h;
	//坐标
	// 世界坐标
	// 世界坐标
	// 当前坐标
	/** 武将X座标 */
	// 角色坐标位置
	/** 角色坐标 */
	/** 武将Y座标 */
	int x,y;
	//行动ai权重
	//行动间隔，移动间隔
	byte[]ai=new byte[2];
	//可攻击标记
	// 是否能被攻击
	byte[]canhit=new byte[5];
	public byte hitAA;
	//攻击范围
	/**
	 * 角色绑定的碰撞范围矩形
	 *
	 * hittype 0 with hittypechageflag 0 is written together with this box when an arrow box is set
	 * up.
	 */
	// 被攻击的盒子,用于弓箭发射的碰撞,x,y,w,h,方向,...
	/** 武将攻击的判定数据 */
	// 角色攻击信息
	// x,y,w,h,isleft,attstep
	//打击框数据
	short[]hitarray=new short[HIT_MAX];
	// 被攻击的类型,对于弓箭类,0穿透,1不穿透,2召唤类
	// 角色攻击方式
	byte hittype;
	// 用于标记被攻击的类型是否改变
	// 攻击方式切换标记
	byte hittypechageflag;
	//该角色下一次应该朝那个位置扭过去
	// 下一组动作方向
	//下一次方向转换的时候
	boolean nextIsLeft;
	/** 是否转换状态-AI用 */
	boolean isChangeState;
	// 一序列AI完成
	// AI动作是否完成
	//此帧行动是否完成
	/** AI命令完成 */
	boolean AiactCom;
	// 角色上次按键方向
	int lastkey;
	//帧
	//敌人的移动步伐
	byte step;
	//帧图片明确指向
	// 贴图的帧值（重要）
	// 坐标相关
	// 当前图片帧索引
	// 角色帧号
	//图片帧
	byte imgframe;
	//击败敌人数
	public static int KOEnemyNum;
	//耐久
	/** 大刀侠摩托车耐久度 */
	//耐久值，小于等于0时进入死亡状态
	static short DfqMotoNaiJiu;

	/**
	 * Boar AI; it makes one decision per call once Aiwait has run out. In act 0 it waits until the
	 * main role is within 480 px horizontally. In act 1 it approaches and lines up on y. In act 2
	 * it shoots from 60 to 240 px away on the same row. It only sets Xmove, Ymove, isLeft and the
	 * state; RunBoar applies the movement while the state is 2.
	 */
	public  void AI_BOAR()
	{
		// While Aiwait counts down, nothing is decided and RunBoar keeps applying the last Xmove
		// and Ymove each tick. So Aiwait 5 means five more ticks of the same step.
		if (Aiwait > 0)
		{
			Aiwait--;
		} else
		{
			// Movement is cleared before each decision, so a branch that sets neither axis leaves
			// the boar standing still.
			Xmove = 0;
			Ymove = 0;
			// This check comes before the act switch. Outside gameRank 0 and after the first
			// sighting, a roll of Tools.NextInt(100) below 5 starts state 6. RunBoar plays state 6
			// as a move to the right side of the view followed by an arrow volley.
			if (act != 0 && Tools.NextInt(100) < 5
					&& canvas.engine.gameRank != 0) // 随机重击
			{
				this.SetRoleState(GameRole.ROLE_BIGSTAB);
			} else
			{
				switch (act)
				{
				// Sighting range is 480 px on x only; y is ignored. Setting Aiwait to 0 lets act 1
				// decide on the very next call.
				case 0:// 待机
						// 计算是否见到敌人，见到敌人就行动
					if (Math.abs(x - canvas.engine.MainRole.x) < 480)
					{
						this.act = 1;
						this.Aiwait = 0;
					}
					break;
				case 1:// 靠近主角
					// Default pause before the next decision. The vertical step below replaces it
					// with 2 whenever the approach path runs.
					Aiwait = Tools.NextInt(5) + 5;
					// Closer than 60 px, the boar picks a random side at 4 px a step for 15 ticks
					// and breaks out. This skips the attack check, so it never shoots from
					// point-blank range.
					if (Math.abs(x - canvas.engine.MainRole.x) < 60)
					{
						this.Aiwait = 15;
						Xmove = (short) (Tools.NextInt(100) < 50 ? 4 : -4);
						if (Xmove > 0)
						{
							isLeft = 0;
						} else if (Xmove <= 0)
						{
							isLeft = 1;
						}
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
						break;
					} else
					{
						// 如果在主角的右边
						if (this.x - canvas.engine.MainRole.x > 240)
						{
							// More than 240 px away on either side, it closes in at 4 px. Between
							// 60 and 240 px it keeps its x and only aligns on y.
							Xmove = -4;
							isLeft = 1;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
							}
						} 
						else if (canvas.engine.MainRole.x - this.x > 240)
						{
							Xmove = 4;
							isLeft = 0;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
							}
						}
						// 如果在主角的下方：

						if (this.y > canvas.engine.MainRole.y)
						{
							// Always steps 4 px toward the main role's row with Aiwait 2, so
							// alignment is retried every third call. When the two y values are
							// equal, the else branch still adds 4 to y.
							Aiwait = 2;
							Ymove = -4;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
							}
						} else
						{
							Aiwait = 2;
							Ymove = 4;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
							}
						}
					}
					// Once within 240 px horizontally and under 15 px apart on y, act 2 begins;
					// the boar turns to the main role and shoots at once. Example: dx 200 with dy
					// 10 gives act 2, while dx 200 with dy 20 keeps approaching.
					if (Math.abs(x - canvas.engine.MainRole.x) <= 240)
					{
						if (Math.abs(y - canvas.engine.MainRole.y) < 15)
						{
							act = 2;
							if (state != ROLE_ATTACK)
							{
								if (this.x > canvas.engine.MainRole.x)
								{
									this.isLeft = 1;
								} else
								{
									this.isLeft = 0;
								}
								this.SetRoleState(ROLE_ATTACK);
							}
						}
					}
					break;
				// The attack phase holds only while 60 < dx < 240 and dy < 15; outside that band
				// it returns to act 1 standing. Inside the band, the nearer the target, the more
				// likely an attack. Over 100 px a roll below 40 attacks, from 80 to 100 px a roll
				// below 80 attacks, and from 60 to 80 px it always attacks.
				case 2:// 攻击阶段
						// 计算距离
					if ((Math.abs(x - canvas.engine.MainRole.x) < 240)
							&& (Math.abs(x - canvas.engine.MainRole.x) > 60)
							&& (Math.abs(y - canvas.engine.MainRole.y) < 15))
					{
						if (Math.abs(x - canvas.engine.MainRole.x) > 100)
						{
							if (Tools.NextInt(100) < 40)
							{
								if (this.x > canvas.engine.MainRole.x)
								{
									this.isLeft = 1;
								} else
								{
									this.isLeft = 0;
								}

								if (state != ROLE_ATTACK)
								{
									this.SetRoleState(ROLE_ATTACK);
								}
							} else
							{
								if (this.x > canvas.engine.MainRole.x)
								{
									Xmove = -6;
									this.isLeft = 1;
									if (state != ROLE_RUN)
									{
										this.SetRoleState(ROLE_RUN);
									}

								} else
								{
									Xmove = 6;
									isLeft = 0;
									if (state != ROLE_RUN)
									{
										this.SetRoleState(ROLE_RUN);
									}
								}
							}
						} else if (Math.abs(x - canvas.engine.MainRole.x) > 80)
						{
							// In the 80 to 100 px band, a roll of 80 or more sends it chasing at 6
							// px instead of shooting.
							if (Tools.NextInt(100) < 80)
							{
								if (this.x > canvas.engine.MainRole.x)
								{
									isLeft = 1;
								} else
								{
									isLeft = 0;
								}

								if (state != ROLE_ATTACK)
								{
									this.SetRoleState(ROLE_ATTACK);
								}
							} else
							{

								if (this.x > canvas.engine.MainRole.x)
								{
									Xmove = -6;
									this.isLeft = 1;
									if (state != ROLE_RUN)
									{
										this.SetRoleState(ROLE_RUN);
									}
								} else
								{
									Xmove = 6;
									this.isLeft = 0;
									if (state != ROLE_RUN)
									{
										this.SetRoleState(ROLE_RUN);
									}
								}
							}
						} else
						{
							if (this.x > canvas.engine.MainRole.x)
							{
								isLeft = 1;
							} else
							{
								isLeft = 0;
							}

							if (state != ROLE_ATTACK)
							{
								this.SetRoleState(ROLE_ATTACK);
							}
						}
					} else
					{
						// Leaving range sends it back to approach, standing, with a wait of 5 plus
						// a roll; the act 1 vertical step then realigns it.
						this.act = 1;
						this.Aiwait = Tools.NextInt(5) + 5;
						if (state != ROLE_STOP)
						{
							this.SetRoleState(ROLE_STOP);
						}
					}

					break;
				}
			}
		}
	}

	// AI 大狗：
	public  void AI_BIGBLOTDOG()
	{
		// Big dog AI with the same act 0/1/2 layout as AI_BOAR, but distances are measured from
		// the left role's right edge. When the dog is to the right, x - MainRole.x is compared
		// with MainRole.w plus a margin; otherwise MainRole.x - x is compared with the dog's own w
		// plus a margin. Example: main role at x 100 with w 48 and the dog at x 200 give a gap of
		// 100 against 48, so they do not overlap.
		if (Aiwait > 0)
		{
			Aiwait--;
		} else
		{
			Xmove = 0;
			Ymove = 0;
			switch (act)
			{
			case 0:// 待机
					// 计算是否见到敌人，见到敌人就行动
				if (Math.abs(x - canvas.engine.MainRole.x) < 480)
				{
					this.act = 1;
					this.Aiwait = 0;
				}
				break;
			case 1:// 靠近主角
				// Decisions wait 15 ticks plus a roll, much longer than the boar, so the dog moves
				// in long strides.
				this.Aiwait = Tools.NextInt(5) + 15;
				// True when the two do not overlap on x by the edge rule above. Overlap falls
				// through to the side-step branch at the end.
				if ((x > canvas.engine.MainRole.x)? 
						((x - canvas.engine.MainRole.x) >= (canvas.engine.MainRole.w))
						: (canvas.engine.MainRole.x - x) >= (w))
				{
					// 如果在主角的右边
					if ((x - canvas.engine.MainRole.x) > (canvas.engine.MainRole.w
									+ 240))
					{
						// Further than the partner's width plus 240 px, it runs toward the main
						// role at 8 px a tick.
						Xmove = -8;
						this.isLeft = 1;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else if ((canvas.engine.MainRole.x - x) > (w + 240))
					{
						Xmove = 8;
						this.isLeft = 0;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
					// 如果在主角的下方：

					if (this.y > canvas.engine.MainRole.y)
					{
						// The vertical step replaces the Aiwait set above: 10 ticks when y
						// decreases, 15 plus a roll when it increases.
						Aiwait = 10;
						Ymove = -4;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else
					{
						Aiwait = 15 + Tools.NextInt(8);
						Ymove = 4;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
					// Attack entry is lopsided. From the right, the dog must be within MainRole.w
					// + 240; from the left, within its own w + 120. Example with w 86: a dog at x
					// 100 and a main role at x 280 have a gap of 180, under 206, so it attacks
					// when dy < 15.
					if ((x > canvas.engine.MainRole.x)? 
							((x - canvas.engine.MainRole.x) < (canvas.engine.MainRole.w
									+ 240))
							: ((canvas.engine.MainRole.x - x) < (w + 120)))
					{
						if (Math.abs(y - canvas.engine.MainRole.y) < 15)
						{
							act = 2;
							if (state != ROLE_ATTACK)
							{
								if (this.x > canvas.engine.MainRole.x)
								{
									this.isLeft = 1;
								} else
								{
									this.isLeft = 0;
								}
								this.SetRoleState(ROLE_ATTACK);
								this.Aiwait = 15 + Tools.NextInt(8);
							}
						}
					}
				} else
				{
					// 离主角太近时随机左右移动
					this.Aiwait = 15;
					// While overlapping, it takes a random 8 px side step for 15 ticks.
					Xmove = (short) (Tools.NextInt(100) >= 50 ? -8 : 8);
					if (Xmove > 0)
					{
						this.isLeft = 0;
					} else if (Xmove <= 0)
					{
						this.isLeft = 1;
					}
					// Once x reaches Tools.setOffX + 480 - w, the step is forced toward lower x,
					// so the dog turns back at that edge.
					if (x >= Tools.setOffX + 480
							- w)
					{
						this.isLeft = 1;
						Xmove = (short) -(Math.abs(Xmove));
					}
					if (state != ROLE_RUN)
					{
						this.SetRoleState(ROLE_RUN);
					}
				}
				break;
			// The attack phase holds while the edge gap lies between width + 40 and width + 240,
			// with dy < 15. Between width + 80 and width + 100 it always attacks. Closer than
			// width + 80 a roll below 80 attacks, and beyond width + 100 a roll below 40 attacks.
			// Otherwise it repositions at 6 px.
			case 2:// 攻击阶段
					// 计算距离
				if ((((x > canvas.engine.MainRole.x)? 
						((x - canvas.engine.MainRole.x) > (canvas.engine.MainRole.w
								+ 40))
						: ((canvas.engine.MainRole.x - x) > (w + 40)))
						&& ((x > canvas.engine.MainRole.x) ? 
								((x - canvas.engine.MainRole.x) < (canvas.engine.MainRole.w
										+ 240))
								: ((canvas.engine.MainRole.x - x) < (w + 240))))
						&& (Math.abs(y - canvas.engine.MainRole.y) < 15))
				{
					if ((x > canvas.engine.MainRole.x)? 
							((x - canvas.engine.MainRole.x) <= (canvas.engine.MainRole.w
									+ 100))
							: ((canvas.engine.MainRole.x - x) <= (w + 100)))
					{
						if ((x > canvas.engine.MainRole.x)? 
								((x - canvas.engine.MainRole.x) >= (canvas.engine.MainRole.w
										+ 80))
								: ((canvas.engine.MainRole.x - x) >= (w + 80)))
						{
							if (this.x > canvas.engine.MainRole.x)
							{
								this.isLeft = 1;
							} else
							{
								this.isLeft = 0;
							}

							if (state != ROLE_ATTACK)
							{
								this.SetRoleState(ROLE_ATTACK);
								this.Aiwait = 15 + Tools.NextInt(8);
							}

						} else if (Tools.NextInt(100) < 80)
						{
							if (this.x > canvas.engine.MainRole.x)
							{
								this.isLeft = 1;
							} else
							{
								this.isLeft = 0;
							}

							if (state != ROLE_ATTACK)
							{
								this.SetRoleState(ROLE_ATTACK);
								this.Aiwait = 15 + Tools.NextInt(8);
							}
						} else
						{
							if (this.x > canvas.engine.MainRole.x)
							{
								Xmove = -6;
								this.isLeft = 1;
								if (state != ROLE_RUN)
								{
									this.SetRoleState(ROLE_RUN);
									this.Aiwait = 15 + Tools.NextInt(5);
								}
							} else
							{
								Xmove = 6;
								this.isLeft = 0;
								if (state != ROLE_RUN)
								{
									this.SetRoleState(ROLE_RUN);
									this.Aiwait = 15 + Tools.NextInt(5);
								}
							}
						}
					} else if (Tools.NextInt(100) < 40)
					{
						if (this.x > canvas.engine.MainRole.x)
						{
							this.isLeft = 1;
						} else
						{
							this.isLeft = 0;
						}

						if (state != ROLE_ATTACK)
						{
							this.SetRoleState(ROLE_ATTACK);
							this.Aiwait = 15 + Tools.NextInt(8);
						}
					} else
					{
						if (this.x > canvas.engine.MainRole.x)
						{
							Xmove = -6;
							this.isLeft = 1;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
							}
							this.Aiwait = 15 + Tools.NextInt(5);
						} else
						{
							Xmove = 6;
							this.isLeft = 0;
							if (state != ROLE_RUN)
							{
								this.SetRoleState(ROLE_RUN);
								this.Aiwait = 15 + Tools.NextInt(5);
							}
						}
					}
				} else
				{
					// Outside the band, it returns to act 1 standing, with a wait of 15 plus a
					// roll.
					this.act = 1;// 另外一个状态
					this.Aiwait = 15 + Tools.NextInt(5);
					if (state != ROLE_STOP)
					{
						this.SetRoleState(ROLE_STOP);
					}
				}

				break;
			}
		}
	}

	// AI 牛：横向移动
	public  void AI_CATTLE()
	{
		// Cattle AI with only acts 0 and 1. Once it has seen the main role it stays in act 1,
		// choosing on each decision between a charge, a close attack, a side step and an approach.
		if (Aiwait > 0)
		{
			Aiwait--;
		} else
		{
			Xmove = 0;
			Ymove = 0;
			switch (act)
			{
			case 0:// 待机
					// 计算是否见到敌人，见到敌人就行动
				if (Math.abs(x - canvas.engine.MainRole.x) < 480)
				{
					this.act = 1;
					this.Aiwait = 0;
				}
				break;
			case 1:// 靠近并攻击主角
				// On the same row (dy < 20), a roll of Tools.NextInt(100) below 10 starts state 6,
				// RunCattle's charge. The break skips the rest of the decision.
				if (Math.abs(canvas.engine.MainRole.y - y) < 20)
				{
					if (Tools.NextInt(100) < 10)
					{
						this.SetRoleState(ROLE_BIGSTAB);
						Aiwait = Tools.NextInt(5) + 3;
						break;
					}
				}
				// Within 50 px horizontally, it attacks if also within 15 px on y. Otherwise it
				// steps aside 6 px for 15 ticks so a later decision can realign.
				if (Math.abs(x - canvas.engine.MainRole.x) < 50)
				{
					if (Math.abs(y - canvas.engine.MainRole.y) < 15)
					{
						this.Aiwait = Tools.NextInt(5) + 2;
						if (this.x > canvas.engine.MainRole.x)
						{
							this.isLeft = 1;
						} else
						{
							this.isLeft = 0;
						}
						if (state != ROLE_ATTACK)
						{
							this.SetRoleState(ROLE_ATTACK);
						}
						break;
					} else
					{
						this.Aiwait = 15;
						Xmove = (short) (Tools.NextInt(100) < 50 ? 6 : -6);
						if (Xmove > 0)
						{
							isLeft = 0;
						} else if (Xmove <= 0)
						{
							isLeft = 1;
						}
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
						break;
					}
				} else
				{
					// 如果在主角的右边
					if (this.x - canvas.engine.MainRole.x >= 50)
					{
						// At 50 px or more it closes in at 6 px, and it always adds a 2 px
						// vertical step toward the main role's row with a short random wait.
						Xmove = -6;
						this.isLeft = 1;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else if (canvas.engine.MainRole.x - this.x >= 50)
					{
						Xmove = 6;
						this.isLeft = 0;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
					// 如果在主角的下方：
					if (this.y > canvas.engine.MainRole.y)
					{
						Aiwait = Tools.NextInt(5) + 3;
						Ymove = -2;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else
					{
						Aiwait = Tools.NextInt(5) + 3;
						Ymove = 2;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
				}
				break;
			}
		}
	}

	//BOSS AI
	public  void AI_BOSS()
	{
		// Boss AI. Act 1 never moves on to act 2 by itself. Each decision either steps aside or
		// approaches; then, within 220 px, a roll below 15 starts state 3, which RunBoss plays as
		// a twenty-tick bombardment. Act 2 behaves like act 0.
		if (Aiwait > 0)
		{
			Aiwait--;
		} else
		{
			Xmove = 0;
			Ymove = 0;
			switch (act)
			{
			case 0:// 待机
					// 计算是否见到敌人，见到敌人就行动
				if (Math.abs(x - canvas.engine.MainRole.x) < 480)
				{
					this.act = 1;
					this.Aiwait = 0;
				}
				break;
			case 1:// 靠近并攻击主角
				this.Aiwait = Tools.NextInt(5) + 5;
				// Under 60 px, it takes a random 8 px step for 5 ticks and breaks, so no
				// bombardment can start from this range.
				if (Math.abs(x - canvas.engine.MainRole.x) < 60)
				{
					this.Aiwait = 5;
					Xmove = (short) (Tools.NextInt(100) >= 50 ? -8 : 8);
					if (Xmove > 0)
					{
						this.isLeft = 0;
					} else if (Xmove <= 0)
					{
						this.isLeft = 1;
					}
					if (state != ROLE_RUN)
					{
						this.SetRoleState(ROLE_RUN);
					}
					break;
				} else
				{
					// 如果在主角的右边
					if ((this.x - canvas.engine.MainRole.x) > 200)
					{
						// Beyond 200 px the boss approaches at 8 px. The vertical step after it
						// always runs and sets a 5-tick wait.
						Xmove = -8;
						this.isLeft = 1;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else if ((canvas.engine.MainRole.x - this.x) > 200)
					{
						Xmove = 8;
						this.isLeft = 0;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
					// 如果在主角的下方：

					if (this.y > canvas.engine.MainRole.y)
					{
						Aiwait = 5;
						Ymove = -4;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					} else
					{
						Aiwait = 5;
						Ymove = 4;
						if (state != ROLE_RUN)
						{
							this.SetRoleState(ROLE_RUN);
						}
					}
				}
				// The attack roll runs after movement has been chosen. SetRoleState(3) leaves
				// Xmove and Ymove as set, but RunBoss state 3 never moves.
				if (Math.abs(x - canvas.engine.MainRole.x) <= 220)
				{
					if (Tools.NextInt(100) < 15)
					{
						if (state != ROLE_ATTACK)
						{
							if (this.x > canvas.engine.MainRole.x)
							{
								this.isLeft = 1;
							} else
							{
								this.isLeft = 0;
							}
							this.SetRoleState(ROLE_ATTACK);
							this.Aiwait = 10 + Tools.NextInt(8);
						}
					}
				}
				break;
			case 2:
				if (Math.abs(x - canvas.engine.MainRole.x) < 480)
				{
					this.act = 1;
					this.Aiwait = 0;
				}
				break;
			}
		}
	}


	// 简单敌人
	public void AI_Normal() {
		// Melee AI used by types 5 and 6. Act 1 approaches until the edge gap is under the
		// relevant width plus 10 and dy < 15, then attacks and moves to act 2. Act 2 keeps
		// attacking or repositioning while the gap stays under the width plus 40, and returns to
		// act 1 otherwise.
		if (Aiwait > 0) {
			Aiwait--;
		} else {
			Xmove = 0;
			Ymove = 0;
			switch (act) {
			case 0:
				// 初始身位时要发呆在原地
				if (Math.abs(x
						- canvas.engine.MainRole.x) < 480) {
					// 主角已经在附近了,开始行动
					act = 1;
					Aiwait = 0;
				}
				break;
			case 1:// 没有找到主角
				// Default wait before the next decision; the branches below may replace it.
				Aiwait = Tools.NextInt(5) + 3;
				// Reach test by the edge rule. When the role is right of the main role, x -
				// MainRole.x must be under MainRole.w + 10; otherwise MainRole.x - x must be under
				// w + 10. Example: main role at 100 with w 48 and this role at 140 give 40 < 58,
				// so it attacks when dy < 15.
				if ((x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x<canvas.engine.MainRole.w + 10):(canvas.engine.MainRole.x - x<w + 10))
						&& Math.abs(y -
								canvas.engine.MainRole.y)<15) {
					// 找到主角了,切近攻击
					act = 2;
					Aiwait = Tools.NextInt(5) + 3;
					if (x > canvas.engine.MainRole.x)
						isLeft = 1;
					else
						isLeft = 0;
					// EnemyAI only calls this in states 1 and 2, so this test always passes here;
					// the branch always starts state 3 and breaks.
					if (this.state != 3) {
						SetRoleState((byte) 3);
						Aiwait = Tools.NextInt(8)+3;
						break;
					}
				}
				
				// 判断是不是太近了 需要躲避
				if (x-canvas.engine.MainRole.x<canvas.engine.MainRole.w
						&&canvas.engine.MainRole.x - x<w) {
					// Overlap on x means each left edge lies inside the other's width; the
					// response is a random 6 px step. If the role was already running there is no
					// break, but the approach tests below cannot fire while overlapping. So only
					// the vertical step is added, and its wait replaces the 3 set here.
					Aiwait = 3;
					Xmove = (short) (Tools.NextInt(100) < 50 ? 6 : -6);
					if (Xmove > 0) {
						isLeft = 0;
					} else if (Xmove <= 0) {
						isLeft = 1;
					}
					if (this.state != 2) {
						SetRoleState((byte) 2);
						break;
					}
				}

				// With an edge gap of width + 20 or more, it closes in at 6 px. The break on a
				// state change skips this tick's vertical step.
				if (x-
						canvas.engine.MainRole.x>= canvas.engine.MainRole.w + 20) {
					Xmove = -6;
					isLeft = 1;
					if (this.state != 2) {
						SetRoleState((byte) 2);
						break;
					}
				} else if (canvas.engine.MainRole.x - x>= w + 20) {
					Xmove = 6;
					isLeft = 0;
					if (this.state != 2) {
						SetRoleState((byte) 2);
						break;
					}
				}

				// Steps 2 px toward the main role's row; when the y values are equal it adds 2 to
				// y.
				if (y >
						canvas.engine.MainRole.y) {
					Aiwait = Tools.NextInt(5) + 3;
					Ymove = -2;
					if (this.state != 2)
						SetRoleState((byte) 2);
				} else {
					Aiwait = Tools.NextInt(5) + 3;
					Ymove = 2;
					if (this.state != 2)
						SetRoleState((byte) 2);
				}

				break;
			case 2:
				// 已经找到了主角 判断是否还在可攻击范围内
				boolean inRen = false;
				// In range means an edge gap under the relevant width plus 40 and dy < 15. Leaving
				// that range sends the role back to act 1.
				if ((x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x<canvas.engine.MainRole.w + 40):(canvas.engine.MainRole.x - x<w + 40))
						&& Math.abs(y -
								canvas.engine.MainRole.y)<15) {
					inRen = true;
				}
				if (inRen) {
					// 还在可攻击范围内
					if (x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x>=canvas.engine.MainRole.w + 40):(canvas.engine.MainRole.x - x>=w + 40)) {
						if (x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x>=canvas.engine.MainRole.w + 20):(canvas.engine.MainRole.x - x>=w + 20)) {
							if (x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x<canvas.engine.MainRole.w):(canvas.engine.MainRole.x - x<w)) {
								if (x >
										canvas.engine.MainRole.x)
									isLeft = 1;
								else
									isLeft = 0;
								if (this.state != 3) {
									SetRoleState((byte) 3);
									Aiwait = Tools.NextInt(3) + 5;
								}
							}
							break;
						}
						if (Tools.NextInt(100) < 80) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(3) + 5;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}else {
						if (Tools.NextInt(100) < 40) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(3) + 5;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}
				} else {
					// Back to approach, standing, after a short random wait.
					act = 1;
					Aiwait = Tools.NextInt(3) + 3;
					if (this.state != 1)
						SetRoleState((byte) 1);
				}
				break;
			}
		}
	}
	/**
	 * 远程敌人
	 */
	public void AI_Normal_Yuancheng() {
		// Ranged AI for type 4, laid out like AI_BOAR but without the random heavy attack. It
		// approaches to within 240 px, shoots from 60 to 240 px away, and backs off below 60.
		if (Aiwait > 0) {
			Aiwait--;
		} else {
			Xmove = 0;
			Ymove = 0;
			switch (act) {
			case 0:
				// 初始身位时要发呆在原地
				if (Math.abs(x
						- canvas.engine.MainRole.x) < 480) {
					// 主角已经在附近了,开始行动
					act = 1;
					Aiwait = 0;
				}
				break;
			case 1:// 没有找到主角
				Aiwait = Tools.NextInt(5) + 5;
				// Closer than 60 px it steps aside 4 px for 15 ticks and breaks, so it never
				// shoots from point-blank range.
				if (Math.abs(x - 
						canvas.engine.MainRole.x)<60) {
					Aiwait = 15;
					Xmove = (short) (Tools.NextInt(100) < 50 ? 4 : -4);
					if (Xmove > 0) {
						isLeft = 0;
					} else if (Xmove <= 0) {
						isLeft = 1;
					}
					if (this.state != 2)
						SetRoleState((byte) 2);
					break;
				}

				// Beyond 240 px it closes in at 4 px; between 60 and 240 px it keeps x.
				if (x-
						canvas.engine.MainRole.x>240) {
					Xmove = -4;
					isLeft = 1;
					if (this.state != 2)
						SetRoleState((byte) 2);
				} else if (canvas.engine.MainRole.x - x>240) {
					Xmove = 4;
					isLeft = 0;
					if (this.state != 2)
						SetRoleState((byte) 2);
				}

				// Vertical alignment always runs after the horizontal choice and sets Aiwait to 2.
				if (y >
						canvas.engine.MainRole.y) {
					Aiwait = 2;
					Ymove = -4;
					if (this.state != 2)
						SetRoleState((byte) 2);
				} else {
					Aiwait = 2;
					Ymove = 4;
					if (this.state != 2)
						SetRoleState((byte) 2);
				}

				// 找到主角了,进入攻击
				if (Math.abs(x - 
						canvas.engine.MainRole.x)<=240 &&
						Math.abs(y -
								canvas.engine.MainRole.y)<15) {
					// Within 240 px and with dy < 15, it enters act 2 and shoots immediately,
					// turning to face the main role first.
					act = 2;
					if (this.state != 3) {
						if (x > canvas.engine.MainRole.x)
							isLeft = 1;
						else
							isLeft = 0;
						SetRoleState((byte) 3);
						Aiwait = Tools.NextInt(8)+2;
					}
					break;
				} 
				break;
			case 2:
				// 已经找到了主角 判断是否还在可攻击范围内
				boolean inRen = false;
				// The act 2 band is 60 < dx < 240 with dy < 15.
				if (Math.abs(x - 
						canvas.engine.MainRole.x)<240 && Math.abs(x -
								canvas.engine.MainRole.x)>60
						&& Math.abs(y -
								canvas.engine.MainRole.y)<15) {
					inRen = true;
				}
				if (inRen) {
					// 还在可攻击范围内,离得越远,移动的几率越大
					if (Math.abs(x - 
							canvas.engine.MainRole.x)>100) {
						// Over 100 px, a roll below 40 shoots; otherwise it closes in 6 px. From
						// 80 to 100 px the odds rise to a roll below 80, and from 60 to 80 px it
						// always shoots.
						if (Tools.NextInt(100) < 40) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(8)+2;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}else if(Math.abs(x -
							canvas.engine.MainRole.x)>80) {
						if (Tools.NextInt(100)<80) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(8)+2;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}else {
						//不躲了
						if (x >
								canvas.engine.MainRole.x)
							isLeft = 1;
						else
							isLeft = 0;
						if (this.state != 3) {
							SetRoleState((byte) 3);
							Aiwait = Tools.NextInt(8)+2;
						}
						break;
					}
				} else {
					act = 1;
					// Leaving the band returns it to approach, standing, with a wait of 5 plus a
					// roll.
					Aiwait = Tools.NextInt(5) + 5;
					if (this.state != 1)
						SetRoleState((byte) 1);
				}
				break;
			}
		}
	}

	/**
	 * Dark warrior AI for type 3. Act 1 approaches to within 80 px. As soon as dy < 15, at any x
	 * distance, it starts state 6, its sword wave, and moves to act 2. Act 2 uses the melee state
	 * 3 while within 80 px on the same row and returns to act 1 otherwise.
	 */
	public void AI_DW() {
		if (Aiwait > 0) {
			Aiwait--;
		} else {
			Xmove = 0;
			Ymove = 0;
			switch (act) {
			case 0:
				// 初始身位时要发呆在原地
				if (Math.abs(x -
						canvas.engine.MainRole.x)<480) {
					// 主角已经在附近了,开始行动
					act = 1;
					Aiwait = 0;
				}
				break;
			case 1:// 没有找到主角
				Aiwait = Tools.NextInt(5) + 3;
				// Closer than 40 px, it takes a random 6 px side step for 3 ticks.
				if (Math.abs(x -
						canvas.engine.MainRole.x)<40) {
					Aiwait = 3;
					Xmove = (short) (Tools.NextInt(100) < 50 ? 6 : -6);
					if (Xmove > 0) {
						isLeft = 0;
					} else if (Xmove <= 0) {
						isLeft = 1;
					}
					if (this.state != 2)
						SetRoleState((byte) 2);
					break;
				}
				// At 80 px or more it closes in at 6 px. The vertical step below always follows
				// and sets a new wait.
				if (x-
						canvas.engine.MainRole.x>=80) {
					Xmove = -6;
					isLeft = 1;
					if (this.state != 2)
						SetRoleState((byte) 2);
				} else if (canvas.engine.MainRole.x - x>=80) {
					Xmove = 6;
					isLeft = 0;
					if (this.state != 2)
						SetRoleState((byte) 2);
				}

				if (y >
						canvas.engine.MainRole.y) {
					Aiwait = Tools.NextInt(5) + 3;
					Ymove = -2;
					if (this.state != 2)
						SetRoleState((byte) 2);
				} else {
					Aiwait = Tools.NextInt(5) + 3;
					Ymove = 2;
					if (this.state != 2)
						SetRoleState((byte) 2);
				}
				// 找到主角了,切近攻击
				if (Math.abs(y -
						canvas.engine.MainRole.y)<15) {
					// Row alignment alone triggers the sword wave (state 6) and act 2; the
					// horizontal distance is not checked here.
					act = 2;
					Aiwait = Tools.NextInt(5) + 3;
					if (x > canvas.engine.MainRole.x)
						isLeft = 1;
					else
						isLeft = 0;
					if (this.state != 6) {
						SetRoleState((byte) 6);
					}
					break;
				}
				break;
			case 2:
				// 已经找到了主角 判断是否还在可攻击范围内
				boolean inRen = false;
				// The act 2 range is dx < 80 with dy < 15.
				if (Math.abs(x -
						canvas.engine.MainRole.x)<80 && Math.abs(y -
								canvas.engine.MainRole.y)<15) {
					inRen = true;
				}
				if (inRen) {
					// 还在可攻击范围内,挨得越近,攻击的几率越大
					if (Math.abs(x -
							canvas.engine.MainRole.x)>80) {
						if (Tools.NextInt(100)<30) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 6) {
								SetRoleState((byte) 6);
								Aiwait = Tools.NextInt(8)+10;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					} else if (Math.abs(x -
							canvas.engine.MainRole.x)>70) {
						// From 70 to 80 px, a roll below 40 swings (state 3) and anything else
						// closes in. From 60 to 70 px the roll must be below 80, and under 60 px
						// it always swings.
						if (Tools.NextInt(100)<40) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(8)+10;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}else if (Math.abs(x -
							canvas.engine.MainRole.x)>60) {
						if (Tools.NextInt(100)<80) {
							if (x >
									canvas.engine.MainRole.x)
								isLeft = 1;
							else
								isLeft = 0;
							if (this.state != 3) {
								SetRoleState((byte) 3);
								Aiwait = Tools.NextInt(8)+10;
							}
							break;
						} else {
							if (x >
									canvas.engine.MainRole.x) {
								Xmove = -6;
								isLeft = 1;
								if (this.state != 2)
									SetRoleState((byte) 2);
							} else {
								Xmove = 6;
								isLeft = 0;
								if (this.state != 2)
									SetRoleState((byte) 2);
							}
						}
					}else {
						if (x >
								canvas.engine.MainRole.x)
							isLeft = 1;
						else
							isLeft = 0;
						if (this.state != 3) {
							SetRoleState((byte) 3);
							Aiwait = Tools.NextInt(8)+10;
						}
						break;
					}
				} else {
					act = 1;
					Aiwait = Tools.NextInt(3) + 3;
					if (this.state != 1)
						SetRoleState((byte) 1);
				}
				break;
			}
		}
	}
	// 加经验
		public void AddExp(short addexp) {
			// 判断等级 调用相应的升级经验
			if (canvas.engine.MainRole.level == 99) {
				// 满级不再加经验
				return;
			}
			// 加经验值
			short lvlupxp = getlvlupExp(
					canvas.engine.MainRole.level);
			// Changes the main role, not this role. Any GameRole can call it, and checkhit calls
			// it on the defeated enemy. The threshold comes from the level before the gain:
			// getlvlupExp gives level * level + level, so level 1 needs 2 exp and level 10 needs
			// 110.
			canvas.engine.MainRole.exp += addexp;
			// Only one level is gained per call. The leftover exp carries over, and the check at
			// the end recurses for any further levels.
			if (canvas.engine.MainRole.exp >= lvlupxp) {
				// 增加等级
				// 设置血量上限
				// 设置攻击力上限
				canvas.engine.MainRole.exp -= lvlupxp;
				canvas.engine.MainRole.level++;
				// Max hp grows by 2 * (newLevel / 2) with integer division. Reaching level 2 adds
				// 2, level 3 also adds 2, and level 4 adds 4.
				canvas.engine.MainRole.maxhp += 2 * (canvas.engine.MainRole.level / 2);
				// A level-up fully heals the main role.
				canvas.engine.MainRole.hp = canvas.engine.MainRole.maxhp;
				// Attack grows by 30 on even new levels and by 20 on odd ones.
				canvas.engine.MainRole.attackpow += canvas.engine.MainRole.level % 2 == 0 ? 30
						: 20;
				canvas.engine.initXueLanPing();
				// Adds one point of baoji per level. checkhit divides baoji plus the weapon's
				// bonus by 20 to get the crit threshold.
				canvas.engine.MainRole.baoji++;
				// 升级提示
				if (GCanvas.gameStatus == GCanvas.ST_PLAY) {
					if (canvas.engine.MainRole.level % 10 == 0
							&& !Message.pay6) {
						// On every tenth level except 10, while in ST_PLAY and with Message.pay6
						// false, the status switches to ST_BUYSHUANGBEIJINYAN after the current
						// one is saved in lastStatus.
						if(canvas.engine.MainRole.level!=10){
							GCanvas.lastStatus=GCanvas.gameStatus;
							GCanvas.gameStatus=GCanvas.ST_BUYSHUANGBEIJINYAN;
						}
					}
					// 显示提示
					canvas.effect.addEftlvlup(
							(short) (canvas.engine.MainRole.x - 5),
							(short) (canvas.engine.MainRole.y - 18),
							(short) (canvas.engine.MainRole.y + 3));
					
				}
			}
			// 在判断一遍经验
			if (canvas.engine.MainRole.exp >= lvlupxp) {
				// Recursing with zero repeats the level-up against the next threshold. Example:
				// level 1 with 0 exp gains 10. Threshold 2 leaves 8 exp at level 2; since 8 >= 2
				// it recurses, and threshold 6 leaves 2 exp at level 3. Then 2 < 6 stops it. At
				// level 99 the recursion returns at the top.
				AddExp((short) 0);
			}
		}
	// 绘制普通敌人
		public void DrawEnemy(Canvas g) {
			// Walks the whole enemy array, not this role, and skips enemies in state 0.
			for (short i = 0; i < canvas.engine.GameEnemy.length; i++) {
				if (canvas.engine.GameEnemy[i].state != 0) {					
					// Culls against a box widened by 10 px on each side of the enemy's x span,
					// using its full height.
					if (Tools.isDraw(canvas.engine.GameEnemy[i].x - 10,
							canvas.engine.GameEnemy[i].y,
							canvas.engine.GameEnemy[i].w + 20,
							canvas.engine.GameEnemy[i].h, 2)
							) {
						// DrawRole only queues sprites; drawing happens later, in Tools' order.
						canvas.engine.GameEnemy[i].DrawRole(g);
					}
				}
			}
		}
		// 画敌人血条
		public void DrawEnemyLife() {
			// The bar is centred over the head at x + w / 2. A 36 px black frame sits at y - h -
			// 2, with a 34 px track inside it and a fill of hp * 34 / maxhp. Example: hp 192 of
			// 385 fills 16 px. maxhp must be nonzero here, or the integer division throws. Every
			// rect uses y as its layer value.
			Tools.addObject(Tools.TYPE_RECT, x + w / 2 - 18, y - h - 2, 36, 4, true,
					2, Color.BLACK,y);
			Tools.addObject(Tools.TYPE_RECT, x + w / 2 - 18 + 1, y - h - 2 - 1, 34, 2,
					true, 2, 0xff200000,y);
			Tools.addObject(Tools.TYPE_RECT, x + w / 2 - 18 + 1, y - h - 2 - 1, hp
					* 34 / maxhp, 2, true, 2, 0xffff0000,y);
		}



    /**
     * Queues this role's sprites for the frame computed by the last Run tick, so imgframe, frameX
     * and frameY must already be set. Types 9 and 14 also advance part of their own animation
     * here.
     */
    public void DrawRole(Canvas canvas) {
        switch (type) {
            case 0:
                // While driving, DrawRoleDrive draws the player instead of the body and weapon.
                if (this.canvas.engine.RoleIsDrive) {
                    DrawRoleDrive(canvas);
                } else {
                    // The shadow goes at layer y - 1 and the body at y, so the shadow is queued
                    // beneath the body.
                    drawRoleShadowW(imgframe, x, y, isLeft, y - 1);
                    Tools.AddObject_FRAME_C(Tools.IMG_DFQ, Engine.RoleFrameData[0], Engine.RoleClipData[0], frameX, frameY,
                            imgframe, isLeft, y);
                    // A hidden frame (-1) also hides the weapon overlay.
                    if (imgframe != -1) {
                        // The weapon overlay uses imgframe as the pose index into its tables; a
                        // pose missing from a table simply draws no blade.
                        switch (Engine.RoleWeaponID) {
                            case 0:
                                drawRoleDao_A(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 1:
                                drawRoleDao_B(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 2:
                                drawRoleDao_C(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                            case 3:
                                drawRoleDao_D(canvas, frameX, frameY, (short) imgframe, isLeft, (short) y);
                                break;
                        }

                    }
                }
                break;
            case 1:
                Tools.AddObject_FRAME_C(Tools.IMG_BOAR, Engine.RoleFrameData[1], Engine.RoleClipData[1], frameX, frameY, imgframe, isLeft, y);
                break;
            case 2:
                Tools.AddObject_FRAME_C(Tools.IMG_CATTLE, Engine.RoleFrameData[2], Engine.RoleClipData[2], frameX, frameY, imgframe, isLeft, y);
                break;
            case 3:
                Tools.AddObject_FRAME_C(Tools.IMG_DARKWARRIOR, Engine.RoleFrameData[3], Engine.RoleClipData[3], frameX, frameY, imgframe, isLeft, y);
                break;
            case 4:
                Tools.AddObject_FRAME_C(Tools.IMG_RENZHE, Engine.RoleFrameData[4], Engine.RoleClipData[4], frameX, frameY, imgframe, isLeft, y);
                break;
            case 5:
                // Type 5 reuses slot 4's frames and clips with a different image.
                Tools.AddObject_FRAME_C(Tools.IMG_RENZHE_3, Engine.RoleFrameData[4], Engine.RoleClipData[4], frameX, frameY, imgframe, isLeft, y);
                break;
            case 6:
                // Dogs pass the inverted facing flag to the frame draw.
                Tools.AddObject_FRAME_C(Tools.IMG_BOLTDOG, Engine.RoleFrameData[6], Engine.RoleClipData[6], frameX, frameY, imgframe, isLeft == 0 ? 1 : 0, y);
                break;
            case 7:
                Tools.AddObject_FRAME_C(Tools.IMG_BIGBOLTDOG, Engine.RoleFrameData[7], Engine.RoleClipData[7], frameX, frameY, imgframe, isLeft == 0 ? 1 : 0, y);
                break;
            case 8:
                Tools.AddObject_FRAME_C(Tools.IMG_BOSS, Engine.RoleFrameData[8], Engine.RoleClipData[8], frameX, frameY, imgframe, isLeft, y);
                break;
            case 9:
                // Type 9 animates here rather than in RunRole, so its hop and explosion advance
                // once per draw call.
                switch (state) {
                    case 1:
                        frameX = (short) (x - 4);
                        frameY = (short) (y + 4);
                        break;
                    // State 9 is a three-tick hop. At index 0 it turns to face the main role.
                    // Indices 0 and 1 shift it 3 px and raise it 1 px, index 2 shifts it 1 px, and
                    // then it returns to state 1 with index 0.
                    case 9:
                        // face the main role at the start
                        if (index == 0) {
                            if (x > this.canvas.engine.MainRole.x) {
                                isLeft = 1;
                            } else {
                                isLeft = 0;
                            }
                        }
                        frameX = (short) (x - 4);
                        frameY = (short) (y + 4);
                        switch (index) {
                            case 1:
                            case 0:
                                //跳起
                                frameX += isLeft == 1 ? 3 : -3;
                                frameY -= 1;
                                break;
                            case 2:
                                //落下
                                frameX += isLeft == 1 ? 1 : -1;
                                break;
                        }
                        index++;
                        if (index > 2) {
                            index = 0;
                            state = 1;
                        }
                        break;
                    // State 13 queues one explosion at each of indices 0 to 5, each at a different
                    // height. At index 4 it also drops items: one of each potion when
                    // Tools.NextInt(1000) % 3 is 0, otherwise two gold. After index 6 it sets
                    // state 0, which takes it out of play.
                    case 13:
                        //爆炸
                        switch (index) {
                            case 0:
                                this.canvas.effect.addEftBaoZha(x + 20, y - 6, y + 10);
                                break;
                            case 1:
                                this.canvas.effect.addEftBaoZha(x + 15, y - 18, y + 10);
                                break;
                            case 2:
                                this.canvas.effect.addEftBaoZha(x + 20, y - 26, y + 10);
                                break;
                            case 3:
                                this.canvas.effect.addEftBaoZha(x + 15, y - 36, y + 10);
                                break;
                            case 4:
                                if (Tools.NextInt(1000) % 3 == 0) {
                                    this.canvas.effect.addEffectV(Effect.EFT_XuePing, (short) x, (short) (y - 32), (short) 0, (short) 1, (short) y);
                                    this.canvas.effect.addEffectV(Effect.EFT_LanPing, (short) x, (short) (y - 32), (short) 0, (short) 2, (short) y);
                                } else {
                                    this.canvas.effect.addEffectV(Effect.EFT_GOLD, (short) x, (short) (y - 32), (short) 0, (short) 1, (short) y);
                                    this.canvas.effect.addEffectV(Effect.EFT_GOLD, (short) x, (short) (y - 32), (short) 0, (short) 2, (short) y);
                                }
                                this.canvas.effect.addEftBaoZha(x + 18, y - 12, y + 10);
                                break;
                            case 5:
                                this.canvas.effect.addEftBaoZha(x + 22, y - 24, y + 10);
                                break;
                        }
                        index++;
                        if (index > 6) {
                            state = 0;
                        }
                        break;
                }
                // The body image is queued in every state, including during the explosion.
                Tools.addObject(Tools.IMG_DECK_14, frameX, frameY, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                break;
            case 10:
                // Types 10 to 12 draw a fixed image and a shadow. The shine list on Engine is
                // filled once while empty and then drawn every frame, so all instances of one type
                // share a single list.
                Tools.addObject(Tools.IMG_DECK_36, x, y - 10, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                Tools.addObject(Tools.IMG_SHADOW, x, y, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                if (Engine.ShanGuangEff1.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 42, 105, y, Engine.ShanGuangEff1);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff1);
                break;
            case 11:
                Tools.addObject(Tools.IMG_DECK_37, x, y - 10, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                // The shadow is stretched by queuing strips of IMG_SHADOW: a 27 px left piece, 18
                // px middle strips cut from source x 9, and a wider right piece. For type 11 that
                // spans 27 + 18 + 18 + 18 + 28 = 109 px.
                Tools.addObject(Tools.IMG_SHADOW, x, y, 0, 0, 27, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27, y, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27 + 18, y, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27 + 36, y, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27 + 54, y, 9, 0, 28, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                if (Engine.ShanGuangEff2.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 106, 46, y, Engine.ShanGuangEff2);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff2);
                break;
            case 12:
                Tools.addObject(Tools.IMG_DECK_38, x, y - 10, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                Tools.addObject(Tools.IMG_SHADOW, x, y, 0, 0, 27, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27, y, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27 + 18, y, 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                Tools.addObject(Tools.IMG_SHADOW, x + 27 + 30, y, 9, 0, 28, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y - 1);
                if (Engine.ShanGuangEff3.size() == 0) {
                    this.canvas.map.RunDeckShanGuang(x, y - 10, 84, 76, y, Engine.ShanGuangEff3);
                }
                this.canvas.map.DrawDeckShanGuang(Engine.ShanGuangEff3);
                break;
            case 13:
                // Type 13 builds its clip and frame tables on first use, then draws the frame that
                // RunRole's trap logic chose.
                InitTrap1Data();
                Tools.DrawFrame_B(canvas, Tools.IMG_DECK_XJ, engine.trap1frame, engine.trap1Clip, frameX, frameY, imgframe, 0, y);
                break;
            case 14:
                Tools.addObject(Tools.IMG_DECK_01, x, y, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                // Type 14 in state 3 shows a warning square that blinks on even gameTime for the
                // first five ticks, then stays on. From index 5, while y < 240, it adds one to
                // three vertical lines of length h, whose x offsets shift each tick. h is the gap
                // to the paired trap, set in RunRole.
                if (state == 3) {

                    if (index < 5) {

                        if (GCanvas.gameTime % 2 == 0) {
                            Tools.addObject(Tools.TYPE_RECT, x + 3, (y - 8), 7, 7, true, 2, 0xffff0000, y);
                        }
                    } else {
                        Tools.addObject(Tools.TYPE_RECT, x + 3, (y - 8), 7, 7, true, 2, 0xffff0000, y);
                        if (y < 240)
                            switch (index) {
                                case 5:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 6:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 7:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 8:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 9:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 10:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 11:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 3, y - 8, x + 3, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 12:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 4, y - 8, x + 4, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 13:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 5, y - 8, x + 5, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 14:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 6, y - 8, x + 6, y - 8 + h, 2, 0xffff0000, y);
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 15:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 7, y - 8, x + 7, y - 8 + h, 2, 0xffff0000, y);
                                    break;
                                case 16:
                                    Tools.addObject(Tools.TYPE_T_LINE, x + 8, y - 8, x + 8, y - 8 + h, 2, 0xffff0000, y);
                                    break;


                            }

                    }

                }
                break;
        }
        // Life bars show only for enemies, for as many draw calls as showLife holds; checkhit sets
        // it to 5 on every hit.
        if (type != TYPE_DFQ) {
            if (showLife > 0) {
                DrawEnemyLife();
                showLife--;
            }
        }
    }

    /**
     * Draws the player's vehicle: a stretched shadow, one of three vehicle frames lifted by d, and
     * exhaust puffs. FrameID = gameTime % 3 picks both the frame and its lift, so frame 1 sits 57
     * px up and the others 53 px.
     */
    public void DrawRoleDrive(Canvas canvas) {
        // vertical offsets of the motorbike frames
        byte d[] = {53, 57, 53};

        byte FrameID = (byte) (GCanvas.gameTime % 3);
        // The vehicle is hidden once the dismount passes index 12; RunRoleDrive draws the role on
        // foot from then on.
        if (this.state != 14 || this.index < 12) {
            Tools.addObject(Tools.IMG_SHADOW, frameX, (frameY - 8), 0, 0, 27, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y);
            Tools.addObject(Tools.IMG_SHADOW, frameX + 27, (frameY - 8), 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y);
            Tools.addObject(Tools.IMG_SHADOW, frameX + 27 + 18, (frameY - 8), 9, 0, 18, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y);
            Tools.addObject(Tools.IMG_SHADOW, frameX + 27 + 32, (frameY - 8), 9, 0, 28, 11, Tools.LEFT_TOP, Tools.TRANS_NONE, y);

            // The vehicle uses the engine's moto tables loaded by InitRoleImgData(0), at the layer
            // value y.
            Tools.DrawFrame_B(canvas, Tools.IMG_DFQ_MOTO, engine.DfqMotoFrame, engine.DfqMotoClip, frameX, frameY - d[FrameID], FrameID, isLeft, y);
            // No exhaust is drawn during state 14.
            if (this.state != 14) {
                // Exhaust cycles through three sub-images on gameTime % 4 values 0, 1 and 2, with
                // none on 3. Facing right it sits at x - 20 and x + 42; facing left it is mirrored
                // to x + 103 and x + 48.
                if (isLeft == 0) {
                    if (GCanvas.gameTime % 4 == 0) {
                        Tools.addObject(Tools.IMG_FOGEFT, x - 20, y, 0, 0, 27, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 42, y + 2, 0, 0, 27, 14, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                    } else if (GCanvas.gameTime % 4 == 1) {
                        Tools.addObject(Tools.IMG_FOGEFT, x - 20, y, 0, 14, 22, 12, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 42, y + 2, 0, 14, 22, 12, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                    } else if (GCanvas.gameTime % 4 == 2) {
                        Tools.addObject(Tools.IMG_FOGEFT, x - 20, y, 22, 14, 12, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 42, y + 2, 22, 14, 12, 9, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y);
                    }
                } else {
                    if (GCanvas.gameTime % 4 == 0) {
                        Tools.addObject(Tools.IMG_FOGEFT, x + 103, y, 0, 0, 27, 14, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 48, y + 2, 0, 0, 27, 14, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                    } else if (GCanvas.gameTime % 4 == 1) {
                        Tools.addObject(Tools.IMG_FOGEFT, x + 103, y, 0, 14, 22, 12, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 48, y + 2, 0, 14, 22, 12, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                    } else if (GCanvas.gameTime % 4 == 2) {
                        Tools.addObject(Tools.IMG_FOGEFT, x + 103, y, 22, 14, 12, 9, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                        Tools.addObject(Tools.IMG_FOGEFT, x + 48, y + 2, 22, 14, 12, 9, Tools.RIGHT_BOTTOM, Tools.TRANS_HORIZONTAL, y);
                    }
                }
            }
        }
    }

    /**
     * Runs the type's AI only while the enemy is standing or running (states 1 or 2) and no
     * scripted event has control. So attack, hurt and knock-up animations always finish before the
     * next decision, and types 9 and above have no AI at all.
     */
    public void EnemyAI() {
        if (state != 9 && state != 8 && state != 11 && state != 13) {
            if ((state == 1 || state == 2) && !canvas.engine.EventCtrl && state != 5
                    && state != 6) {
                switch (type) {
                    case 1:
                        AI_BOAR();
                        break;
                    case 2:
                        AI_CATTLE();
                        break;
                    case 3:
                        AI_DW();
                        break;
                    case 4:
                        AI_Normal_Yuancheng();
                        break;
                    case 5:
                    case 6:
                        AI_Normal();
                        break;
                    case 7:
                        AI_BIGBLOTDOG();
                        break;
                    case 8:
                        AI_BOSS();
                        break;
                }
            }
        }
    }

    /**
     * Any nonzero d turns the role left and 0 turns it right; both facing fields change together.
     */
    public void Fsetfacedir(int d) {
        nextIsLeft = (d != 0);
        this.isLeft = (d != 0) ? 1 : 0;
    }


    /**
     * Builds canvas.engine.GameEnemy for stage cs and loads the images for each kind present. cs 0
     * uses a fixed roster; any other cs reads rows of {kind, x, y, attack, hp, exp} through
     * Map.ReadDeckData. Each entry is created with new GameRole(), which also moves the static me.
     */
    public void InitEnemy(short cs) {
        byte[] gamejunid = new byte[10];
        int kindnum = 0;
        deckdata = null;
        // EnemyLen is recounted below and only counts fighting kinds 1 to 8.
        canvas.engine.EnemyLen = 0;
        if (cs == 0) {
            // Fixed roster for cs 0: ten type-5 enemies, then one each of types 1, 2 and 8. All
            // start at (-1, -1) with attack 10, hp 100 and no exp.
            short[][] emydata = new short[][]{new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 5, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 1, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 2, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}, new short[]{(short) 8, (short) -1, (short) -1, (short) 10, (short) 100, (short) 0}};
            canvas.engine.GameEnemyLen = emydata.length;
            canvas.engine.GameEnemy = new GameRole[canvas.engine.GameEnemyLen];
            int k = 0;
            while (k < emydata.length) {
                canvas.engine.GameEnemy[k] = new GameRole();
                short jtmeid = emydata[k][0];
                short posx = emydata[k][1];
                short posy = emydata[k][2];
                short gj = emydata[k][3];
                short sz = emydata[k][4];
                short lj = emydata[k][5];
                canvas.engine.GameEnemy[k].InitRole(jtmeid, posx, posy);
                canvas.engine.GameEnemy[k].x = posx;
                canvas.engine.GameEnemy[k].y = posy;
                canvas.engine.GameEnemy[k].frameX = posx;
                canvas.engine.GameEnemy[k].frameY = posy;
                canvas.engine.GameEnemy[k].attackpow = gj;
                canvas.engine.GameEnemy[k].hp = sz;
                canvas.engine.GameEnemy[k].maxhp = sz;
                canvas.engine.GameEnemy[k].exp = lj;
                // Each roster entry starts in state 0, so it stays out of play until other code
                // sets its state and position.
                canvas.engine.GameEnemy[k].state = (short) 0;
                k++;
            }
            // Images load once per kind, so four loads cover all thirteen roles. On this path
            // EnemyLen stays 0 and KOEnemyNum keeps its previous value.
            InitRoleImgData(5);
            InitRoleImgData(1);
            InitRoleImgData(2);
            InitRoleImgData(8);
            return;
        }
        short gjl;
        // Stages above 100 wrap onto files 1 to 60: cs 101 reads emy1.dat, cs 160 reads emy60.dat,
        // and cs 161 reads emy1.dat again.
        String sfdf = cs > (short) 100 ? "emy" + (((cs - 101) % 60) + 1) + ".dat" : "emy" + cs + ".dat";
        short[][] emydata = canvas.map.ReadDeckData(sfdf);
        canvas.engine.GameEnemyLen = emydata.length;
        // Stage 21 gets one extra slot, which the boss fills at index 12 further down; that index
        // is the extra slot only when the file holds exactly 12 rows.
        if (cs == (short) 21) {
            canvas.engine.GameEnemyLen = emydata.length + 1;
        }
        canvas.engine.GameEnemy = new GameRole[canvas.engine.GameEnemyLen];
        KOEnemyNum = 0;
        int i = 0;
        while (i < emydata.length) {
            canvas.engine.GameEnemy[i] = new GameRole();
            short jtmeid2 = emydata[i][0];
            short posx = emydata[i][1];
            short posy = emydata[i][2];
            short gj = emydata[i][3];
            short sz;
            short lj;
            // Rows with only four values carry no hp or exp, so those roles start with hp 0 and
            // maxhp 0.
            if (emydata[i].length > 4) {
                sz = emydata[i][4];
                lj = emydata[i][5];
            } else {
                sz = (short) 0;
                lj = (short) 0;
            }
            // Attack values from the file are scaled by (gj + 20) * 3 / 2, so 10 becomes 45 and 0
            // becomes 30.
            int gjk = ((gj + 20) * 3) / 2;
            gjl = (short) gjk;
            canvas.engine.GameEnemy[i].InitRole(jtmeid2, posx, posy);
            canvas.engine.GameEnemy[i].x = posx;
            canvas.engine.GameEnemy[i].y = posy;
            canvas.engine.GameEnemy[i].frameX = posx;
            canvas.engine.GameEnemy[i].frameY = posy;
            canvas.engine.GameEnemy[i].attackpow = gjl;
            canvas.engine.GameEnemy[i].hp = sz;
            canvas.engine.GameEnemy[i].maxhp = sz;
            canvas.engine.GameEnemy[i].exp = lj;
            // Enemies read from files start facing left.
            canvas.engine.GameEnemy[i].isLeft = 1;
            canvas.engine.GameEnemy[i].nextIsLeft = true;
            // Above gameRank 100 every enemy gets the same fixed stats, replacing the file's
            // values.
            if (canvas.engine.gameRank > 100) {
                canvas.engine.GameEnemy[i].attackpow = (short) 155;
                canvas.engine.GameEnemy[i].hp = (short) 12000;
                canvas.engine.GameEnemy[i].maxhp = (short) 12000;
                canvas.engine.GameEnemy[i].exp = (short) 61;
            }
            // Only kinds 1 to 8 count toward EnemyLen. Kind 9 gets hp 3, and checkhit removes one
            // point per hit.
            if (jtmeid2 <= (short) 0 || jtmeid2 >= (short) 9) {
                if (jtmeid2 == (short) 9) {
                    canvas.engine.GameEnemy[i].hp = (short) 3;
                    canvas.engine.GameEnemy[i].maxhp = (short) 3;
                }
            } else {
                Engine engine = canvas.engine;
                engine.EnemyLen++;
            }
            // collect each distinct enemy kind once so its image data is loaded once
            if (i != 0) {
                // Records each distinct kind once in gamejunid. The scan stops at a match, and
                // reaching the last recorded kind without one appends the new kind. gamejunid
                // holds 10 entries, so a file may use at most ten distinct kinds, each small
                // enough for a byte.
                int j = 0;
                while (j < kindnum) {
                    if (gamejunid[j] == jtmeid2) {
                        break;
                    }
                    if (j == kindnum - 1) {
                        gamejunid[kindnum] = (byte) jtmeid2;
                        kindnum++;
                        break;
                    }
                    j++;
                }
            } else {
                // The first row seeds the list of kinds.
                kindnum = 1;
                gamejunid[0] = (byte) jtmeid2;
            }
            i++;
        }
        // Loads images once for each recorded kind; kinds without a case in InitRoleImgData load
        // nothing.
        for (i = 0; i < kindnum; i++) {
            InitRoleImgData(gamejunid[i]);
        }
        // The boss in the extra slot gets attack 0, hp 30000 (within short range) and exp 1000.
        // Its images load again even if kind 8 was already in the list.
        if (cs == (short) 21) {
            canvas.engine.GameEnemy[12] = new GameRole();
            canvas.engine.GameEnemy[12].InitRole((short) 8, 360, 224);
            canvas.engine.GameEnemy[12].x = 360;
            canvas.engine.GameEnemy[12].y = 224;
            canvas.engine.GameEnemy[12].frameX = (short) 360;
            canvas.engine.GameEnemy[12].frameY = (short) 224;
            canvas.engine.GameEnemy[12].attackpow = (short) 0;
            canvas.engine.GameEnemy[12].hp = (short) 30000;
            canvas.engine.GameEnemy[12].maxhp = (short) 30000;
            canvas.engine.GameEnemy[12].exp = (short) 1000;
            canvas.engine.GameEnemy[12].isLeft = 1;
            canvas.engine.GameEnemy[12].nextIsLeft = true;
            InitRoleImgData(8);
        }
    }

    /**
     * Reads clip rectangles from the app's assets under data/roledata/: a short count, then four
     * bytes per clip. Returns a count-by-4 byte array, or null after an IOException, which is
     * printed.
     */
    public byte[][] ReadClip(String fname) {
        byte[][] td3 = (byte[][]) null;
        try {
            InputStream fs = GCanvas.res.getAssets().open("data/roledata/" + fname);
            if (fs != null) {
                DataInputStream in = new DataInputStream(fs);
                // Array.newInstance with dimensions {count, 4} allocates byte[count][4] in a
                // single call.
                td3 = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{in.readShort(), 4});
                for (int i = 0; i < td3.length; i++) {
                    td3[i][0] = in.readByte();
                    td3[i][1] = in.readByte();
                    td3[i][2] = in.readByte();
                    td3[i][3] = in.readByte();
                }
                in.close();
                return td3;
            }
            td3 = null;
        } catch (IOException e) {
            System.out.println("readData err " + fname);
            e.printStackTrace();
        }
        return td3;
    }

    /**
     * Reads frame pieces through Tools.openFile under data/roledata/: a byte frame count, then for
     * each frame a byte piece count followed by five bytes per piece. Example: a piece count of 2
     * gives a 10-byte frame, the same shape as InitTrap1Data's frames 4 to 7. Both counts are
     * signed bytes, so each must stay under 128.
     */
    public byte[][] ReadFrame(String fname) {
        byte[][] frame = (byte[][]) null;
        try {
            int i;
            DataInputStream in = Tools.openFile("data/roledata/" + fname);
            byte fcount = in.readByte();
            frame = new byte[fcount][];
            for (i = 0; i < fcount; i++) {
                int flen = in.readByte() * 5;
                frame[i] = new byte[flen];
                for (int j = 0; j < flen; j++) {
                    frame[i][j] = in.readByte();
                }
            }
            in.close();
            return frame;
        } catch (IOException e) {
            System.out.println("readData err " + fname);
            e.printStackTrace();
            return frame;
        }
    }

    /**
     * Resets a role to kind roleKind at (mx, my). It starts in state 1 at index 0, facing right,
     * with its size from getRoleWH, every canhit slot open, rage 100 of 100, level 1, hp 385,
     * attack 20 and baoji 5. InitEnemy overwrites position, attack, hp and exp afterwards.
     */
    public void InitRole(short roleKind, int mx, int my) {
        type = roleKind;
        state = (short) 1;
        index = (short) 0;
        imgframe = (byte) 0;
        isLeft = 0;
        stoptime = (byte) 0;
        runtime = (byte) 0;
        // ai[0] becomes stoptime whenever SetRoleState enters state 1 or 11.
        this.ai[0] = (byte) 20;
        this.ai[1] = (byte) 10;
        // getRoleWH indexes its table by type, so roleKind must be 0 to 14.
        getRoleWH(roleKind);
        this.step = (byte) 6;
        for (int i = 0; i < 5; i++) {
            this.canhit[i] = (byte) 1;
        }
        this.rage = (short) 100;
        this.maxrage = (short) 100;
        this.feelRange = (short) 200;
        this.behitpower = (short) 0;
        this.actstep = (byte) 0;
        this.attRange = (short) 0;
        this.AiactCom = false;
        // For the player, the engine's temprage and temphp are copied here. rage is already 100,
        // but hp is copied before it is set to maxhp below, so temphp gets whatever hp held before
        // this call.
        if (roleKind == (short) 0) {
            this.hitAA = (byte) 0;
            this.canvas.engine.temprage = this.rage;
            this.canvas.engine.temphp = this.hp;
        } else {
            this.Xmove = (short) 0;
            this.Ymove = (short) 0;
        }
        this.showLife = (byte) 0;
        // Every role starts at level 1 with 0 exp, including enemies.
        this.level = (short) 1;
        this.exp = (short) 0;
        this.maxhp = (short) 385;
        this.hp = this.maxhp;
        this.attackpow = (short) 20;
        this.baoji = 5;
        this.x = mx;
        this.y = my;
        // Act 0 is every AI's waiting phase, so a new enemy does nothing until the main role comes
        // within 480 px.
        this.act = (byte) 0;
    }

    /**
     * Each kind writes fixed slots, so loading a kind again replaces the tables that every role of
     * that kind draws with.
     */
    public void InitRoleImgData(int kind) {
        switch (kind) {
            case 0:
                // Kind 0 also restores every weapon's durability to its starting value in
                // RoleDaoProp column 2, so calling it resets all wear.
                DaoNaiJiu[0] = RoleDaoProp[0][2];
                DaoNaiJiu[1] = RoleDaoProp[1][2];
                DaoNaiJiu[2] = RoleDaoProp[2][2];
                DaoNaiJiu[3] = RoleDaoProp[3][2];
                // The player's data mixes two formats: ReadClip/ReadFrame byte tables for the
                // engine's blade, vehicle and eff tables, and readFrameData short tables for the
                // role slot and the canvas effect slots.
                this.engine.DfqEff0Clip = ReadClip("eff0_c.dat");
                this.engine.DfqEff0Frame = ReadFrame("eff0_f.dat");
                this.canvas.effect.DartClip = readFrameData("dart_c.dat");
                this.canvas.effect.DartFrame = readFrameData("dart_f.dat");
                this.engine.DfqEff1Clip = ReadClip("eff1_c.dat");
                this.engine.DfqEff1Frame = ReadFrame("eff1_f.dat");
                Engine.RoleClipData[0] = readFrameData("dfq_c.dat");
                Engine.RoleFrameData[0] = readFrameData("dfq_f.dat");
                // Blade slots 0 to 3 line up with Engine.RoleWeaponID and feed drawRoleDao_A to
                // drawRoleDao_D in that order.
                this.engine.DfqDaDaoClip[0] = ReadClip("dfq1_c.bin");
                this.engine.DfqDaDaoFrame[0] = ReadFrame("dfq1_f.bin");
                this.engine.DfqDaDaoClip[1] = ReadClip("dfq2_c.bin");
                this.engine.DfqDaDaoFrame[1] = ReadFrame("dfq2_f.bin");
                this.engine.DfqDaDaoClip[2] = ReadClip("dfq3_c.bin");
                this.engine.DfqDaDaoFrame[2] = ReadFrame("dfq3_f.bin");
                this.engine.DfqDaDaoClip[3] = ReadClip("dfq4_c.bin");
                this.engine.DfqDaDaoFrame[3] = ReadFrame("dfq4_f.bin");
                this.engine.DfqMotoClip = ReadClip("dfqmoto_c.bin");
                this.engine.DfqMotoFrame = ReadFrame("dfqmoto_f.bin");
                this.canvas.effect.EftClipData[6] = readFrameData("moto_zd_c.dat");
                this.canvas.effect.EftFrameData[6] = readFrameData("moto_zd_f.dat");
                this.canvas.effect.EftClipData[8] = readFrameData("hiteft_c.dat");
                this.canvas.effect.EftFrameData[8] = readFrameData("hiteft_f.dat");
                this.canvas.effect.EftClipData[9] = readFrameData("fogeft_c.dat");
                this.canvas.effect.EftFrameData[9] = readFrameData("fogeft_f.dat");
                this.canvas.effect.EftClipData[17] = readFrameData("shinescreen_c.dat");
                this.canvas.effect.EftFrameData[17] = readFrameData("shinescreen_f.dat");
                this.canvas.effect.EftClipData[22] = readFrameData("baoqi_c.dat");
                this.canvas.effect.EftFrameData[22] = readFrameData("baoqi_f.dat");
                this.canvas.effect.EftClipData[24] = readFrameData("baozha_c.dat");
                this.canvas.effect.EftFrameData[24] = readFrameData("baozha_f.dat");
                this.canvas.effect.EftClipData[25] = readFrameData("lvlup_c.dat");
                this.canvas.effect.EftFrameData[25] = readFrameData("lvlup_f.dat");
                this.canvas.effect.EftClipData[2] = readFrameData("bloodeft_c.dat");
                this.canvas.effect.EftFrameData[2] = readFrameData("bloodeft_f.dat");
                Effect.ShineScreenReady = 1;
                return;
            case 1:
                Engine.RoleClipData[1] = readFrameData("boar_c.dat");
                Engine.RoleFrameData[1] = readFrameData("boar_f.dat");
                this.canvas.effect.EftClipData[3] = readFrameData("shoteft_c.dat");
                this.canvas.effect.EftFrameData[3] = readFrameData("shoteft_f.dat");
                return;
            case 2:
                Engine.RoleClipData[2] = readFrameData("cattle_c.dat");
                Engine.RoleFrameData[2] = readFrameData("cattle_f.dat");
                return;
            case 3:
                Engine.RoleClipData[3] = readFrameData("darkwarrior_c.dat");
                Engine.RoleFrameData[3] = readFrameData("darkwarrior_f.dat");
                this.canvas.effect.EftClipData[0] = readFrameData("swordeft_c.dat");
                this.canvas.effect.EftFrameData[0] = readFrameData("swordeft_f.dat");
                return;
            case 4:
            // Kinds 4 and 5 load the same files into slot 4.
            case 5:
                Engine.RoleClipData[4] = readFrameData("renzhe_c.dat");
                Engine.RoleFrameData[4] = readFrameData("renzhe_f.dat");
                return;
            case 6:
                Engine.RoleClipData[6] = readFrameData("boltdog_c.dat");
                Engine.RoleFrameData[6] = readFrameData("boltdog_f.dat");
                return;
            case 7:
                Engine.RoleClipData[7] = readFrameData("bigboltdog_c.dat");
                Engine.RoleFrameData[7] = readFrameData("bigboltdog_f.dat");
                this.canvas.effect.EftClipData[13] = readFrameData("cannon_c.dat");
                this.canvas.effect.EftFrameData[13] = readFrameData("cannon_f.dat");
                return;
            // The boss also loads the bomb effect that RunBoss state 3 spawns through
            // addEftBossBoom.
            case 8:
                Engine.RoleClipData[8] = readFrameData("boss_c.dat");
                Engine.RoleFrameData[8] = readFrameData("boss_f.dat");
                this.canvas.effect.EftClipData[15] = readFrameData("bossboomeft_c.dat");
                this.canvas.effect.EftFrameData[15] = readFrameData("bossboomeft_f.dat");
                return;
            default:
                return;
        }
    }

    /**
     * Builds the trap's clip and frame tables on the engine the first time a type-13 trap is
     * drawn; after that the tables are non-null and later calls do nothing. Clips are four bytes
     * each, as in ReadClip. Frames hold five bytes per piece, as in ReadFrame: frames 0 to 3 and 8
     * have one piece, and frames 4 to 7 have two.
     */
    public void InitTrap1Data() {
        int i;
        if (this.engine.trap1Clip == null) {
            byte[][] clips = new byte[7][];
            clips[0] = new byte[]{(byte) 0, (byte) 0, (byte) 16, (byte) 12};
            clips[1] = new byte[]{(byte) 16, (byte) 0, (byte) 24, (byte) 15};
            clips[2] = new byte[]{(byte) 12, (byte) 16, (byte) 28, (byte) 15};
            clips[3] = new byte[]{(byte) 12, (byte) 31, (byte) 32, (byte) 16};
            clips[4] = new byte[]{(byte) 0, (byte) 12, (byte) 12, (byte) 40};
            clips[5] = new byte[]{(byte) 4, (byte) 12, (byte) 5, (byte) 8};
            clips[6] = new byte[]{(byte) 1, (byte) 12, (byte) 10, (byte) 24};
            // The clips are copied into a fresh 7-by-4 array instead of being stored directly.
            this.engine.trap1Clip = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{7, 4});
            for (i = 0; i < this.engine.trap1Clip.length; i++) {
                this.engine.trap1Clip[i][0] = clips[i][0];
                this.engine.trap1Clip[i][1] = clips[i][1];
                this.engine.trap1Clip[i][2] = clips[i][2];
                this.engine.trap1Clip[i][3] = clips[i][3];
            }
        }
        // Frame and clip tables are checked separately, so either one can be built without the
        // other.
        if (this.engine.trap1frame == null) {
            byte[] frame0 = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame1 = new byte[]{(byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame2 = new byte[]{(byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame3 = new byte[]{(byte) 3, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            byte[] frame4 = new byte[]{(byte) 0, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 5, (byte) 5, (byte) 0, (byte) 6, (byte) 0};
            byte[] frame5 = new byte[]{(byte) 1, (byte) 0, (byte) 15, (byte) 0, (byte) 0, (byte) 6, (byte) 7, (byte) 0, (byte) 7, (byte) 0};
            byte[] frame6 = new byte[]{(byte) 3, (byte) 0, (byte) 14, (byte) 0, (byte) 0, (byte) 6, (byte) 11, (byte) 0, (byte) 11, (byte) 0};
            byte[] frame7 = new byte[]{(byte) 2, (byte) 0, (byte) 31, (byte) 0, (byte) 0, (byte) 4, (byte) 8, (byte) 0, (byte) 8, (byte) 0};
            byte[] frame8 = new byte[]{(byte) 5, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
            this.engine.trap1frame = new byte[9][];
            this.engine.trap1frame[0] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[0].length; i++) {
                this.engine.trap1frame[0][i] = frame0[i];
            }
            this.engine.trap1frame[1] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[1].length; i++) {
                this.engine.trap1frame[1][i] = frame1[i];
            }
            this.engine.trap1frame[2] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[2].length; i++) {
                this.engine.trap1frame[2][i] = frame2[i];
            }
            this.engine.trap1frame[3] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[3].length; i++) {
                this.engine.trap1frame[3][i] = frame3[i];
            }
            this.engine.trap1frame[4] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[4].length; i++) {
                this.engine.trap1frame[4][i] = frame4[i];
            }
            this.engine.trap1frame[5] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[5].length; i++) {
                this.engine.trap1frame[5][i] = frame5[i];
            }
            this.engine.trap1frame[6] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[6].length; i++) {
                this.engine.trap1frame[6][i] = frame6[i];
            }
            this.engine.trap1frame[7] = new byte[10];
            for (i = 0; i < this.engine.trap1frame[7].length; i++) {
                this.engine.trap1frame[7][i] = frame7[i];
            }
            this.engine.trap1frame[8] = new byte[5];
            for (i = 0; i < this.engine.trap1frame[8].length; i++) {
                this.engine.trap1frame[8][i] = frame8[i];
            }
        }
    }


	/**
	 * One tick of the big dog's state machine: 1 idle, 2 run, 3 cannon attack, 5 stomp, 8 knocked
	 * up, 9 and 11 hurt, 13 death. Each case picks imgframe and a draw offset from per-state
	 * tables indexed by index. Most cases end through SetRoleState, which resets index to 0.
	 */
	public void RunBigBoltDog() {// 闪电大犬
		switch (state) {
		case 1:
			byte[] angryboltdog_standard1 = new byte[] { 0, 1 };// 刷新待机帧
			byte[] angryboltdog_standard = new byte[] { 0, -2 };// 刷新待机帧
			byte[] angryboltdog_standard2 = new byte[] { 0, 1 };// 刷新待机帧
			byte[] angryboltdog_standard3 = new byte[] { 1, 1 };// 刷新待机帧
			// index must be 0 or 1 here. It only advances on even gameTime, so each idle frame
			// lasts two ticks.
			imgframe = angryboltdog_standard1[index];
			if (isLeft == 0) {
				frameX = (short) (x + angryboltdog_standard[index]);
			} else
				frameX = (short) (x + angryboltdog_standard2[index]);
			frameY = (short) (y + angryboltdog_standard3[index]);

			// canhit is reopened on every idle tick, so targets closed by an earlier once-only
			// attack can be hit again.
			if (GCanvas.gameTime % 2 == 0) {// 角色刷新
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		case 2:
			// Frame 4 of the run is -1, a hidden frame, so the dog blinks once per eight-tick
			// cycle.
			byte[] angryboltdog_run1 = new byte[] { 3, 4, 5, 6, -1, 6, 5, 4 };
			byte[] angryboltdog_run = new byte[] { 6, 6, 6, 6, 6, 6, 6, 6 };
			byte[] angryboltdog_run2 = new byte[] { -1, -1, -1, -1, -1, -1, -1,
					-1 };
			byte[] angryboltdog_run3 = new byte[] { 2, 1, 1, 0, -1, 0, 2, 4 };
			// The run applies Xmove and Ymove every tick, including the ticks while the AI is
			// waiting.
			roleMove(Xmove, Ymove);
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
			// The tables have twelve entries but the attack lasts twenty ticks, so index is
			// clamped to 11 for the last frames.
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

			// At index 1 a power-up effect appears ahead of the dog: 2 px from x when facing left,
			// 80 px when facing right.
			if (index == 1) {
				canvas.effect
						.addEffectV(Effect.EFT_BAOQI,
								(short) ((isLeft == 1 ? 2 : 80) + x), 
								(short)(y-16),
								(short) 0,
								(short) 0,
								(short) (y + 1));
			}

			// Indices 11 to 18 fire one cannon effect each, using i = index - 11 into the
			// eight-entry tables and carrying attackpow. The x table depends on the facing.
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

			// At index 2 a stomp fog appears at the dog's feet.
			if (index == 2) {
				// 脚下 烟特效
				canvas.effect.addEftStompFog(
						(short) (frameX+(isLeft > 0 ? 40 : 50)), (short) (frameY + 3),
						(byte) isLeft, (short) (y + 1));
			}
			index++;

			// After twenty ticks the dog stands and sets AiactCom.
			if (index >= 20) {
				// /*--------------------------角色行动完毕--------------------------*/

				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
				AiactCom = true;
			}
			break;
		// State 5 is a six-tick stomp with a shockwave at index 1. Every tick, a main role within
		// 20 px on y that Tools.hit finds inside a 120 by 40 box at (x - 35, y + 15) is hurt
		// (state 9). Only the first tick also pushes it 10 px in the dog's facing direction. The
		// stomp always leads into the cannon attack (state 3).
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
			if (Math.abs(canvas.engine.MainRole.y - y) < 20) {
				// 伤害主角
				if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y,
						canvas.engine.MainRole.w, canvas.engine.MainRole.h,
						x - 35, y + 15, 120, 40)) {
					if (index == 0) {
						// 向前方击飞一点
						canvas.engine.MainRole.x += (isLeft == 1 ? -10 : 10);
					}
					if (canvas.engine.MainRole.state != 9) {
						canvas.engine.MainRole.SetRoleState((byte) 9);
					}

				}
			}
			if (++index > 5) {
				// /*--------------------------角色行动完毕--------------------------*/
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 3);
			}

			break;
		// State 8 is the knock-up. For the first ten ticks the dog drifts 5 px against its facing
		// and its height follows the ten-entry table. After that it blinks on indices 12 and 15
		// with canhit[0] closed, so light hits cannot land. At index 16 it moves on to a stomp.
		case 8:
			byte[] angryboltdog_hunt = new byte[] { -30, -60, -70, -60, -20, 3,
					-10, 3, 1, 3 };
			imgframe = 0;
			if (index > 10 && index % 3 == 0) {
				imgframe = -1;
			}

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

			if (index < 10)
				frameY = (short) (y + angryboltdog_hunt[index]);
			else
				frameY = (short) (y + angryboltdog_hunt[9]);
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
		// States 9 and 11 share a seven-tick hurt. index is clamped to 4 for the tables, the draw
		// jitters 1 px by index % 2, and indices 1 to 5 add light effects. State 11 ends in a
		// stomp (state 5); state 9 ends standing.
		case 9:
		case 11:
			byte[] angryboltdog_movestate1 = new byte[] { 10, -1, 11, 1, 0 };
			byte[] angryboltdog_movestate = new byte[] { 0, 0, 0, 0, 0 };
			byte[] angryboltdog_movestate2 = new byte[] { 0, 0, 0, 0, 0 };
			byte[] angryboltdog_movestate4 = new byte[] { 1, -1, 1, -1, 1 };
			byte[] angryboltdog_movestate3 = new byte[] { 1, 1, 1, 1, 1 };

			byte aaa3;
			if (index <= 4) {
				aaa3 = (byte) index;
			} else
				aaa3 = 4;
			imgframe = angryboltdog_movestate1[aaa3];
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-3, 0);
				}
				// The jitter uses the unclamped index, so it keeps alternating after the frame
				// table stops at entry 4.
				frameX = (short) (x + angryboltdog_movestate[aaa3] - angryboltdog_movestate4[index % 2]);
			} else {
				if (index == 0) {
					roleMove(3, 0);
				}
				frameX = (short) (x + angryboltdog_movestate2[aaa3] + angryboltdog_movestate4[index % 2]);
			}

			frameY = (short) (y + angryboltdog_movestate3[aaa3]);

			// i = index - 1 covers entries 0 to 4 of the five-entry effect tables.
			if (index >= 1 && index <= 5) {
				byte[] randomTeXiao = new byte[] { 1, 2, 1, 2, 1 };
				byte[] addFire = new byte[] { 0, 3, 0, 3, 0 };
				byte[] randomTeXiaoX = new byte[] { 24, 12, 6, 4, 10 };
				byte[] addFireX = new byte[] { 14, 27, 27, 36, 32 };
				byte[] randomTeXiaoY = new byte[] { -19, -16, -17, -8, -15 };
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

				SetRoleState(state == 11 ? (byte) 5 : (byte) 1);
			}
			break;
		// State 13 is a nine-tick death with hidden frames at 4, 6 and 8 for a blink; it ends in
		// state 0.
		case 13:
			byte[] angryboltdog_tuzi_a1 = new byte[] { 11, 12, 13, 14, -1, 14,
					-1, 14, -1 };
			byte[] angryboltdog_tuzi_a = new byte[] { 0, -16, -26, -37, -1,
					-37, -1, -37, 0 };
			byte[] angryboltdog_tuzi_a2 = new byte[] { 0, 15, 27, 39, -1, 39,
					-1, 39, 0 };
			byte[] angryboltdog_tuzi_a3 = new byte[] { 3, 5, 5, 0, -1, 0, -1,
					0, 0 };
			byte aaa2 = (byte) index;
			imgframe = angryboltdog_tuzi_a1[aaa2];
			// For the first four ticks the dog slides 3 px a tick, and the draw offset adds (i +
			// 1) * 3 to cancel the slide. The sprite therefore follows the table relative to where
			// it started, as long as roleMove was not blocked.
			if (isLeft == 0) {
				if (index <= 3) {
					roleMove(-3, 0);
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

			// Effects appear only on visible frames up to index 7. Indices 0 to 3 map to effect
			// entries 0 to 3, and the visible indices 5 and 7 reuse entry 4, so i is always set
			// when an effect is added.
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

	/**
	 * One tick of the blade ninja (type 5): 1 idle, 2 run, 3 slash, 8 knocked up, 9 hurt, 11
	 * knocked back, 13 death, 14 drop-in.
	 */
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

			// index advances before the hit-box switch below, so the box is written on the tick
			// that shows frame 21, when index becomes 2.
			index++;

			// At index 4 the slash ends. SetRoleState resets index to 0 first, so the hit-box
			// switch sees 0 and writes nothing.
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
				hitarray[1] = (short) (frameY - hitarray[3]);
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
				frameX = (short) (x + -15 - bladeswordman_move1[index]);
			} else {

				if (index == 0) {
					roleMove(1, 0);
				}
				frameX = (short) (x + 11 + bladeswordman_move1[index] );
			}

			frameY = (short) (y + 4);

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
				if (index < 4)
					roleMove(-8, 0);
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

	
	// 敌人BOSS状态机
	public void RunBoar() {
		switch (state) {
		// ---------1，站立----------
		case 1:
			byte framearr[] = { 0, 1 };
			byte xarrleft[] = { 0, 1 };
			byte xarrright[] = { 0, 1 };
			byte yarr[] = { 3, 3 };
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
					if (index == 0) {
						// 主角后退
						canvas.engine.MainRole.x += (isLeft == 1) ? -10 : 10;
					}
					if (canvas.engine.MainRole.state != 9)
						canvas.engine.MainRole.SetRoleState((byte) 9);
				}
			}
			index++;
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


    // Boss状态机更新
    public void RunBoss() {
        byte[] frames;
        byte[] xOffsetLeft;
        byte[] xOffsetRight;
        byte[] yOffset;
        
        switch (this.state) {
            case 1: {
                frames = new byte[]{0, 1};
                xOffsetLeft = new byte[]{0, 1};
                xOffsetRight = new byte[]{0, 1};
                yOffset = new byte[]{4, 4};
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + yOffset[this.index]);
                
                if (GCanvas.gameTime % 2 == 0) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.index++;
                    this.index %= 2;
                }
                break;
            }
                
            case 2: {
                frames = new byte[]{2, 3, 4, 5};
                xOffsetLeft = new byte[]{2, 4, 3, 3};
                xOffsetRight = new byte[]{-4, -2, -2, -1};
                yOffset = new byte[]{3, 3, 3, 3};
                
                // 移动
                roleMove(this.Xmove, this.Ymove);
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + yOffset[this.index]);
                
                this.index++;
                this.index %= 4;
                
                for(int i = 0; i < 5; i++) {
                    this.canhit[i] = 1;
                }
                break;
            }
                
            case 3: {
                // 爆炸
                frames = new byte[]{6, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
                xOffsetLeft = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, -5, -5, -5, -5, -5, -5, -5, -5, -5, -5, -5};
                xOffsetRight = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, -3, -3, -3, -3, -3, -3, -3, -3, -3, -3, -3};
                
                this.imgframe = frames[this.index];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + 3);
                
                if (this.index == 0) {
                    this.canvas.effect.addEffectV(Effect.EFT_BAOQI, 
                        (short)(this.x + (this.isLeft > 0 ? 38 : 16)),
                        (short)(this.y - 32), 
                        (short)0, 
                        (short)this.isLeft, 
                        (short)1000);
                }
                
                // index 8-19的爆炸位置
                switch(this.index) {
                    case 9: case 10: case 12: case 13: case 15: case 16: case 18: case 19: {
                        // 随机位置爆炸
                        short bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        short bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                            Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 11: {
                        // 玩家位置爆炸
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 8: {
                        // 玩家位置爆炸
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 14: {
                        // 玩家位置爆炸，Y限制在可移动区域内
                        short bombX = (short)(this.canvas.engine.MainRole.x - 20);
                        short bombY = (short)this.canvas.engine.MainRole.y;
                        bombY = (short)Math.max(this.canvas.map.MoveArea[2], bombY);
                        bombY = (short)Math.min(this.canvas.map.MoveArea[3], bombY);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                    case 17: {
                        // 玩家位置爆炸，Y限制在可移动区域内
                        short bombX = (short)(this.canvas.engine.MainRole.x + 20);
                        short bombY = (short)(this.canvas.engine.MainRole.y + 20);
                        bombY = (short)Math.max(this.canvas.map.MoveArea[2], bombY);
                        bombY = (short)Math.min(this.canvas.map.MoveArea[3], bombY);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        
                        // 再加一个随机爆炸
                        bombX = (short)(Tools.setOffX + Tools.NextInt(20) * 12);
                        bombY = (short)(Tools.setOffY + this.canvas.map.MoveArea[2] + 
                                      Tools.NextInt((this.canvas.map.MoveArea[3] - this.canvas.map.MoveArea[2]) / 4) * 4);
                        this.canvas.effect.addEftBossBoom((short)0, bombX, bombY, this.attackpow);
                        break;
                    }
                }
                
                this.index++;
                if (this.index >= 20) {
                    this.SetRoleState((byte)1);
                    this.AiactCom = true;
                }
                break;
            }
                
            case 4: {
                // 冲刺动作
                frames = new byte[]{8, 9, 10, 11};
                xOffsetLeft = new byte[]{-10, -10, -10, -10};
                xOffsetRight = new byte[]{-10, -10, -10, -10};
                yOffset = new byte[]{3, 3, 3, 3};
                
                // 冲刺移动
                roleMove(this.isLeft == 0 ? 16 : -16, 0);
                
                this.imgframe = frames[this.index % 4];
                
                if (this.isLeft == 0) {
                    this.frameX = (short)(this.x + xOffsetLeft[this.index % 4]);
                } else {
                    this.frameX = (short)(this.x + xOffsetRight[this.index % 4]);
                }
                this.frameY = (short)(this.y + yOffset[this.index % 4]);
                
                this.index++;
                if (this.index == 10) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)1);
                }
                break;
            }
                
            case 9: {
                xOffsetLeft = new byte[]{1, -1, 1, -1, 1};
                xOffsetRight = new byte[]{1, -1, 1, -1, 1};
                
                this.imgframe = 12;
                
                if (this.isLeft == 0) {
                    if (this.index == 0) roleMove(-2, 0);
                    this.frameX = (short)(this.x + 0 - xOffsetLeft[this.index]);
                } else {
                    if (this.index == 0) roleMove(2, 0);
                    this.frameX = (short)(this.x + 0 + xOffsetRight[this.index]);
                }
                this.frameY = (short)(this.y + 3);
                
                if (this.index < 3) {
                    byte[] bloodXOffsetLeft = new byte[]{25, 27, 27};
                    byte[] bloodXOffsetRight = new byte[]{2, -1, 10};
                    byte[] bloodYOffset = new byte[]{-51, -51, -40};
                    this.canvas.effect.addEftBlood(
                        (byte)this.index, 
                        (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight[this.index] : bloodXOffsetLeft[this.index])), 
                        (short)(this.frameY + bloodYOffset[this.index]), 
                        (byte)this.isLeft, 
                        (short)(this.y + 1)
                    );
                }
                
                this.index++;
                if (this.index == 4) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)1);
                }
                break;
            }
                
            case 11:
            case 13: {
                frames = new byte[]{13, 14, 15, 16};
                short[] xOffsetLeft2 = new short[]{-83, -96, -106, -108};
                short[] xOffsetRight2 = new short[]{63, 76, 86, 88};
                byte[] yOffset2 = new byte[]{0, 0, 0, 5};
                
                byte frameIdx = (byte)(this.index < 4 ? this.index : 3);
                this.imgframe = frames[frameIdx];
                
                if (this.isLeft == 0) {
                    if(this.index < 4) {
                        roleMove(-15, 0);
                    }
                    this.frameX = (short)(this.x + xOffsetLeft2[frameIdx] + ((frameIdx + 1) * 15));
                } else {
                    if(this.index < 4) {
                        roleMove(15, 0);
                    }
                    this.frameX = (short)(this.x + xOffsetRight2[frameIdx] - ((frameIdx + 1) * 15));
                }
                this.frameY = (short)(this.y + yOffset2[frameIdx]);
                
                if (this.state == 11) {
                    this.index++;
                    if (this.index > 10) {
                        for(int i = 0; i < 5; i++) {
                            this.canhit[i] = 1;
                        }
                        this.SetRoleState((byte)5);
                    }
                } else {
                    if (this.index < 3) {
                        // 前3帧特效
                        byte[] bloodXOffsetLeft2 = new byte[]{9, 9, 13};
                        byte[] bloodXOffsetRight2 = new byte[]{34, 33, 40};
                        byte[] bloodYOffset2 = new byte[]{-58, -32, -18};
                        this.canvas.effect.addEftBlood(
                            (byte)this.index, 
                            (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight2[this.index] : bloodXOffsetLeft2[this.index])), 
                            (short)(this.frameY + bloodYOffset2[this.index]), 
                            (byte)this.isLeft, 
                            (short)(this.y + 1)
                        );
                    } else if (this.imgframe == 16 && this.index < 9) {
                        // 后续特效
                        byte[] bloodXOffsetLeft2 = new byte[]{-8, 20, 41};
                        byte[] bloodXOffsetRight2 = new byte[]{44, 16, -5};
                        byte[] bloodYOffset2 = new byte[]{-3, 1, -11};
                        byte[] flip = new byte[]{0, 1, 0};
                        
                        for(byte i = 0; i < 3; i++) {
                            this.canvas.effect.addEftBlood(
                                frameIdx, 
                                (short)(this.frameX + (this.isLeft > 0 ? bloodXOffsetRight2[i] : bloodXOffsetLeft2[i])), 
                                (short)(this.frameY + bloodYOffset2[i]), 
                                (byte)(this.isLeft ^ flip[i]), 
                                (short)(this.y - 1)
                            );
                        }
                    }
                    
                    this.index++;
                    if (this.index >= 10) {
                        if (this.canvas.engine.gameRank != 60) {
                            this.SetRoleState((byte)0);
                        }
                    }
                }
                break;
            }
                
            case 5: {
                // 震动
                this.imgframe = 0;
                this.frameX = (short)this.x;
                this.frameY = (short)(this.y + 3);
                
                if (this.index == 1) {
                    this.canvas.effect.addEftShockHit(
                        (byte)0, 
                        (short)(this.frameX + (this.isLeft > 0 ? -9 : -4)), 
                        (short)(this.frameY - 13), 
                        (short)0, 
                        (short)0, 
                        (short)(this.y - 1)
                    );
                }
                
                // 碰撞判断
                if (Math.abs(this.canvas.engine.MainRole.y - this.y) < 20) {
                    if (Tools.hit(this.canvas.engine.MainRole.x, this.canvas.engine.MainRole.y, 
                                 this.canvas.engine.MainRole.w, this.canvas.engine.MainRole.h, 
                                 this.x - 35, this.y + 15, 120, 40)) {
                        if(this.index == 0) {
                            this.canvas.engine.MainRole.x += (this.isLeft == 1 ? -10 : 10);
                        }
                        if (this.canvas.engine.MainRole.state != 9) {
                            this.canvas.engine.MainRole.SetRoleState((byte)9);
                        }
                    }
                }
                
                this.index++;
                if (this.index > 5) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)3);
                }
                break;
            }
                
            case 8: {
                byte[] yOffset3 = new byte[]{-30, -60, -70, -60, -20, 3, -10, 3, 1, 3};
                
                if (this.index == 6) {
                    this.imgframe = 16;
                } else if (this.index == 7) {
                    this.imgframe = 16;
                } else {
                    this.imgframe = 16;
                }
                
                if (this.isLeft == 0) {
                    if(this.index < 10) {
                        roleMove(-5, 0);
                    }
                    this.frameX = (short)(this.x - 5);
                } else {
                    if(this.index < 10) {
                        roleMove(5, 0);
                    }
                    this.frameX = (short)(this.x + 0);
                }
                
                if(this.index < 10) {
                    this.frameY = (short)(this.y + yOffset3[this.index]);
                } else {
                    this.frameY = (short)(this.y + yOffset3[9]);
                }
                
                if (this.index > 9) {
                    this.canhit[0] = 0;
                }
                
                this.index++;
                if (this.index >= 16) {
                    for(int i = 0; i < 5; i++) {
                        this.canhit[i] = 1;
                    }
                    this.SetRoleState((byte)5);
                }
                break;
            }
        }
    }

	
	/** 牛 */
	public void RunCattle(Canvas g) {
		switch (state) {
		case 1:
			byte[] fm7 = { 0, 1 };
			byte[] xx7 = { 0, 2 };
			byte[] yy7 = { 0, 1 };
			byte[] ys7 = { 3, 3 };
			
			imgframe = fm7[index];
			if (isLeft == 0) {
				frameX = (short) (x + xx7[index]);
			} else {
				frameX = (short) (x + yy7[index]);
			}
			frameY = (short) (y + ys7[index]);
			if (GCanvas.gameTime % 2 == 0) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				index++;
				index %= 2;
			}
			break;
		case 2:
			byte[] fm8 = { 2, 3, 4, 5 };
			byte[] xx8 = { 0, 4, 1, 3 };
			byte[] yy8 = { 0, 0, 0, 0 };
			byte[] ys8 = { 3, 3, 3, 3 };
			
			roleMove(Xmove, Ymove);
			
			imgframe = fm8[index];
			if (isLeft == 0) {
				frameX = (short) (x + xx8[index]);
			} else {
				frameX = (short) (x + yy8[index]);
			}
			frameY = (short) (y + ys8[index]);
			index++;
			index %= 4;
			for (int i = 0; i < 5; i++) {
				canhit[i] = 1;
			}
			break;
		case 3:// 攻击
			byte[] jt10 = { 10, 11 };
			byte[] xx10 = { -4, 8 };
			byte[] yy10 = { 2, -25 };
			byte[] ys10 = { 3, 3 };
			byte jtindex10;
			if (index < 2) {
				jtindex10 = (byte) index;
			} else {
				jtindex10 = 1;
			}
			imgframe = jt10[jtindex10];
			if (isLeft == 0) {
				frameX = (short) (x + xx10[jtindex10]);
			} else {
				frameX = (short) (x + yy10[jtindex10]);
			}
			frameY = (short) (y + ys10[jtindex10]);
			if (index >= 1 && index <= 2) {
			
				byte[] eftposX10 = { 29, 30 };
				byte[] eftposY10 = { -14, -14 };
				byte[] eftposZ10 = { -21, -27 };
				byte effindex10 = (byte) (index - 1);
				if (isLeft > 0) {
					canvas.effect.addEftHit(effindex10, (short) (frameX + eftposY10[effindex10]),
							(short) (frameY + eftposZ10[effindex10]), (byte) isLeft, (short) (y + 1));
				} else {
					canvas.effect.addEftHit(effindex10, (short) (frameX + eftposX10[effindex10]),
							(short) (frameY + eftposZ10[effindex10]), (byte) isLeft, (short) (y + 1));
				}
			}
			index++;
			if (index == 4) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				AiactCom = true;
				SetRoleState((byte) 1);
			}
			switch (index) {
			case 1:
				hitarray[2] = 20 * 2;
				hitarray[3] = 1 * 20;
				short posX10 = 0;
				if (isLeft > 0) {
					posX10 = -25;
				} else {
					posX10 = 16;
				}
				hitarray[0] = (short) (frameX + posX10);
				hitarray[1] = (short) (frameY - hitarray[3]);
				if (isLeft > 0) {
					hitarray[4] = 0;
				} else {
					hitarray[4] = 1;
				}
				hitarray[5] = 1;
				hittype = 0;
				hittypechageflag = 0;
				break;
			default:
				break;
			}
			
			break;
		case 5:
			imgframe = 9;
			frameX = (short) x;
			frameY = (short) (y + 4);
			if (index == 1) {
				int effflag = 0;
				if (isLeft > 0) {
					canvas.effect.addEftShockHit((byte) effflag, (short) (frameX - 9), (short) (frameY - 13),
							(short) 0, (short) 0, (short) (y - 1));
				} else {
					canvas.effect.addEftShockHit((byte) effflag, (short) (frameX - 4), (short) (frameY - 13),
							(short) 0, (short) 0, (short) (y - 1));
				}
			}
			if (Math.abs(canvas.engine.MainRole.y - y) < 20) {
				if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w,
						canvas.engine.MainRole.h, x - 35, y + 15, 60 * 2, 40)) {
					if (index == 0) {
						if (isLeft == 1) {
							canvas.engine.MainRole.x += -10;
						} else {
							canvas.engine.MainRole.x += 10;
						}
					}
					if (canvas.engine.MainRole.state != 9) {
						
						canvas.engine.MainRole.SetRoleState((byte) 9);
					}
				}
			}
			index++;
			if (index > 5) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 6);
			}
			break;
		case 6:// 冲撞，帧11时攻击
			byte[] jt11 = { 2, 3, 2, 3, 2, 3, 2, 3, 2, 3, //
				11, 11, 11, 11, 11, 11, 11, 11 };
			byte[] xx11 = { 0, 4, 0, 4, 0, 4, 0, 4, 0, 4, //
				8, 8, 8, 8, 8, 8, 8, 8 };
			byte[] yy11 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, //
				-25, -25, -25, -25, -25, -25, -25, -25 };
			byte[] ys11 = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 };
			imgframe = jt11[index];
			
			if (index > 9) {
				roleMove(isLeft == 1 ? -14 : 14, 0);
			}
			if (index % 4 == 0) {
				Tools.addObject(Tools.IMG_FOGEFT, x + (isLeft == 1 ? w + 8 : -8), y - 3, 0, 0, 27, 14, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
			} else if (GCanvas.gameTime % 4 == 1) {
				Tools.addObject(Tools.IMG_FOGEFT, x + (isLeft == 1 ? w + 8 : -8), y - 3, 0, 14, 22, 12, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
				
			} else if (GCanvas.gameTime % 4 == 2) {
				Tools.addObject(Tools.IMG_FOGEFT, x + (isLeft == 1 ? w + 8 : -8), y - 3, 22, 14, 12, 9, //
					isLeft == 1 ? 8 : 2, isLeft == 1 ? (byte) 1 : (byte) 0, 1);
			}
			
			int atx = 20;
			if (isLeft == 0) {
				frameX = (short) (x + xx11[index]);
			} else {
				frameX = (short) (x + yy11[index]);
			}
			frameY = (short) (y + ys11[index] + 0);
			if (imgframe == 11) {
				if (canvas.engine.MainRole.state != 7 && canvas.engine.MainRole.state != 9
						&& canvas.engine.MainRole.state != 8 && canvas.engine.MainRole.state != 11) {
					
					if (Math.abs(y - canvas.engine.MainRole.y) < 20) {
						if (Tools.hit(canvas.engine.MainRole.x, canvas.engine.MainRole.y, canvas.engine.MainRole.w,
								canvas.engine.MainRole.h, frameX + (isLeft > 0 ? -atx - 35 : atx - 4), frameY - 2,
								70, 40)) {
							byte fateffindex11 = 0;
							if (isLeft > 0) {
								canvas.effect.addEftHit(fateffindex11, (short) (frameX - 14),
										(short) (frameY - 27), (byte) isLeft, (short) (y + 1));
							} else {
								canvas.effect.addEftHit(fateffindex11, (short) (frameX + 30),
										(short) (frameY - 27), (byte) isLeft, (short) (y + 1));
							}
							canvas.engine.MainRole.SetRoleState((byte) 11);
						}
					}
				}
			}
			
			index++;
			if (index >= 18) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
			}
			break;
		case 8:// 角色倒地
			byte[] ys23 = { -30, -60, -70, -60, -20, 7, -13, 7, 5, 7 };
			
			if (index == 6) {
				imgframe = 8;
			} else if (index == 7) {
				imgframe = 8;
			} else {
				imgframe = 8;
			}
			if (index == 5) {
				canvas.effect.addEftStompFog((short) (x + (isLeft > 0 ? 35 : 16)), (short) (y + 7), (byte) 0,
						(short) (y + 1));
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
			if (index < 10) {
				frameY = (short) (y + ys23[index]);
			} else {
				frameY = (short) (y + ys23[9]);
			}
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
		case 9:// 受击
			byte[] xx3 = { 1, -1, 1, -1 };
			byte[] yy3 = { 1, -1, 1, -1 };
			
			imgframe = 9;
			
			if (isLeft == 0) {
				if (index == 0) {
					roleMove(-1, 0);
				}
				frameX = (short) (x + xx3[index]);
			} else {
				if (index == 0) {
					roleMove(1, 0);
				}
				frameX = (short) (x + yy3[index]);
			}
			frameY = (short) (y + 4);
			if (index < 3) {
				byte[] eftposX3 = { 31, 34, 36 };
				byte[] eftposY3 = { -6, -9, -2 };
				byte[] eftposZ3 = { -48, -47, -38 };
				
				if (isLeft > 0) {
					canvas.effect.addEftBlood((byte) index, (short) (frameX + eftposY3[index]),
							(short) (frameY + eftposZ3[index]), (byte) isLeft, (short) (y + 1));
				} else {
					canvas.effect.addEftBlood((byte) index, (short) (frameX + eftposX3[index]),
							(short) (frameY + eftposZ3[index]), (byte) isLeft, (short) (y + 1));
				}
			}
			index++;
			if (index == 4) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 1);
			}
			break;
		case 11:// 受击后退
			byte[] jt62 = { 6, 7, 8, 8 };
			byte[] xx62 = { 0, 0, 0, 0 };
			byte[] yy62 = { 0, 0, 0, 0 };
			byte[] ys62 = { 3, 3, 3, 10 };
			byte jtindex62;
			if (index < 4) {
				jtindex62 = (byte) index;
			} else {
				jtindex62 = 3;
			}
			imgframe = jt62[jtindex62];
			if (isLeft == 0) {
				if (index < 4) {
					roleMove(-10, 0);
				}
				frameX = (short) (x + xx62[jtindex62]);
			} else {
				if (index < 4) {
					roleMove(10, 0);
				}
				frameX = (short) (x + yy62[jtindex62]);
			}
			frameY = (short) (y + ys62[jtindex62]);
			index++;
			if (index > 6) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
				SetRoleState((byte) 5);
			}
			break;
		case 13:// 击退并闪烁
			byte[] jt13 = { 6, 7, 8, 8 };
			byte[] xx13 = { -36, -53, -66, -68 };
			byte[] yy13 = { 25, 41, 54, 57 };
			byte[] ys13 = { 3, 3, 3, 10 };
			byte jtindex13;
			if (index < 4) {
				jtindex13 = (byte) index;
			} else {
				jtindex13 = 3;
			}
			imgframe = jt13[jtindex13];
			if (isLeft == 0) {
				if (index < 4) {
					roleMove(-13, 0);
				}
				frameX = (short) (x + xx13[jtindex13] + 13 * (jtindex13 + 1));
			} else {
				if (index < 4) {
					roleMove(13, 0);
				}
				frameX = (short) (x + yy13[jtindex13] - 13 * (jtindex13 + 1));
			}
			frameY = (short) (y + ys13[jtindex13]);
			if (index == 6 || index == 8) {// 闪烁时不绘制
				imgframe = -1;
			}
			index++;
			if (index > 10) {
				SetRoleState((byte) 0);
			}
			if (imgframe != -1 && state != 0) {
				byte[] eftposX13 = { 12, 12, 13, -4, 20 };
				byte[] eftposY13 = { 19, 18, 28, 28, 4 };
				byte[] eftposZ13 = { -54, -33, -16, -1, -2 };
				byte effindex6;
				if (index - 1 < 3) {
					effindex6 = (byte) (index - 1);
				} else {
					effindex6 = 3;
				}
				if (effindex6 < 3) {
					if (isLeft > 0) {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y + 1));
					} else {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y + 1));
					}
				} else {

					if (isLeft > 0) {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y - 1));
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposY13[effindex6 + 1]),
								(short) (frameY + eftposZ13[effindex6 + 1]), (byte) isLeft, (short) (y - 1));
					} else {
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6]),
								(short) (frameY + eftposZ13[effindex6]), (byte) isLeft, (short) (y - 1));
						canvas.effect.addEftBlood((byte) effindex6,
								(short) (frameX + eftposX13[effindex6 + 1]),
								(short) (frameY + eftposZ13[effindex6 + 1]), (byte) isLeft, (short) (y - 1));
					}
				}
			}
			break;
		default:
			break;
		}
	}


	/** 暗黑武士每帧按动作状态更新帧、座标、判定范围和特效 */
	public void RunDarkWarrior(Canvas g) {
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
			if (Math.abs(canvas.engine.MainRole.y - y) < 20
					&& Tools.hit(canvas.engine.MainRole.x,
							canvas.engine.MainRole.y, canvas.engine.MainRole.w,
							canvas.engine.MainRole.h, x - 35, y + 15, 120, 40)) {
				if (index == 0) {
					canvas.engine.MainRole.x = canvas.engine.MainRole.x + (isLeft == 1 ? -10
							: 10);
				}
				if (canvas.engine.MainRole.state != 9) {
					canvas.engine.MainRole.SetRoleState((byte) 9);
				}
			}
			index++;
			if (index > 5) {
				for (int i = 0; i < 5; i++) {
					canhit[i] = 1;
				}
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

			if (index > 1 && index < 13) {
				Tools.AddObject_FRAME_C(
						Tools.IMG_SWORDEFT,
						canvas.effect.EftFrameData[0],
						canvas.effect.EftClipData[0],
						(short) (x + (isLeft == 1 ? -42 : 34)),
						(short) (y - 15),
						0,
						isLeft, y - 1);
			}
			if (index > 3 && index < 13) {
				Tools.AddObject_FRAME_C(
						Tools.IMG_SWORDEFT,
						canvas.effect.EftFrameData[0],
						canvas.effect.EftClipData[0],
						(short) (x + (isLeft == 1 ? -32 : 36)),
						(short) (y - 4),
						1, isLeft, y - 1);
			}
			int power = attackpow * 1;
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
			if (index < 5) {
				pos_index = (byte) index;
			} else {
				pos_index = 4;
			}
			imgframe = roleIndex_11[pos_index];
			if (isLeft == 0) {
				if (index < 5) {
					roleMove(-10, 0);
				}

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
			if (index > 10 && canvas.engine.gameRank != 45) {
				SetRoleState((byte) 0);
			}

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


	public void RunDfq(Canvas c) {
		// 攻击帧延时控制
		if (actstep > 0) {
			actstep--;
		}

		// 主角血量判定
		if (hp < 0 && state != 13 && canvas.engine.xuepingNum == 0) {

			this.SetRoleState((byte) 13);
		}

		if (canvas.engine.MainRole.behitpower > 0
				&& canvas.engine.MainRole.state != 9) {
			canvas.engine.MainRole.behitpower--;
		}

		hitarray[2] = 0;
		hitarray[3] = 0;
		if (canvas.engine.MainRole.level == 99) {
			canvas.engine.MainRole.exp = getlvlupExp((short) 99);
		}
		// 连击判定
		if (canvas.engine.AttackCountTime > 0) {
			canvas.engine.AttackCountTime--;
		} else {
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
			if (isLeft == 0 && Xmove < 0) {
				isLeft = 1;
			}
			roleMove(Xmove, Ymove);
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
				if (Engine.RoleWeaponID != 0
						&& DaoNaiJiu[Engine.RoleWeaponID] <= 0
						&& (canvas.engine.gameRank != 0 || canvas.engine.eventIndex >= 35)) {
					lianhit = 0;
				}
				if (lianhit == 2) {
					lianhit = 0;
					canvas.engine.AttackCount++;
					canvas.engine.AttackCountTime = 18;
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

			switch (index) {
			case 2:
			case 5:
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

			if (imgframe == 11) {
				Tools.DrawFrame_A(
						c,
						Tools.IMG_EFT0,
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
						Tools.IMG_EFT0, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-20+20, 
						y+1-40, 
						(byte)2, 
						(byte) 0, 
						(short) (y-1));
				Tools.DrawFrame_A(
						c, 
						Tools.IMG_EFT0, 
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
						Tools.IMG_EFT0, 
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
						Tools.IMG_EFT0, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-20+20, 
						y+1-40, 
						(byte)2, 
						(byte) 1, 
						(short) (y-1));
				Tools.DrawFrame_A(
						c, 
						Tools.IMG_EFT0, 
						engine.DfqEff0Frame, 
						engine.DfqEff0Clip, 
						x-57+20, 
						y+23-40, 
						(byte)1, 
						(byte) 1, 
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
			byte[] other = { -20, -55, -60, -55, 0, 0, 0, 0, 0, 0 };

			imgframe = animFrame[index];

			frameX = (short) (x + (isLeft > 0 ? del2[index] : del1[index]));
			frameY = (short) (y + other[index]);

			if (index == 3) {
				canvas.engine.stopGameRun = 10;
				canvas.effect.addEffectV(Effect.EFT_BAOQI,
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

			if (index >= 10) {

				GCanvas.gameStatus = GCanvas.ST_DEAD;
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
				Tools.addObject((byte) 113, x + 7, y, 0, 0, 17, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_NONE, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 17, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_HORIZONTAL, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 19, y - i * 29, 32, 0, 5,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 2);
					Tools.addObject((byte) 113, x + 24, y - i * 29, 32, 0, 5,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 2);
				}

				break;
			case 1:
				imgframe = 0;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x + 2, y, 0, 0, 22, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_NONE, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 22, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_HORIZONTAL, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 14, y - i * 29, 32, 0, 10,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 2);
					Tools.addObject((byte) 113, x + 24, y - i * 29, 32, 0, 10,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 2);
				}
				break;
			case 2:
				imgframe = 0;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_NONE, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_HORIZONTAL, y + 2);
				Tools.addObject(Tools.TYPE_RECT, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 2);
				}

				break;
			case 3:
				imgframe = -1;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_NONE, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_HORIZONTAL, y + 2);
				Tools.addObject(Tools.TYPE_RECT, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 2);
				}

				break;
			default:
				imgframe = -1;
				this.frameX = (short) x;
				this.frameY = (short) y;
				Tools.addObject((byte) 113, x - 8, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_NONE, y + 2);
				Tools.addObject((byte) 113, x + 24, y, 0, 0, 32, 29, Tools.LEFT_BOTTOM,
						Tools.TRANS_HORIZONTAL, y + 2);
				Tools.addObject(Tools.TYPE_RECT, x + 20, y - 1 * 29, 8, 8 * 29, true,
						2, -986896, y + 2);
				for (int i = 1; i < 8; i++) {
					Tools.addObject((byte) 113, x + 4, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 2);
					Tools.addObject((byte) 113, x + 27, y - i * 29, 32, 0, 17,
							29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 2);
				}
				
				Tools.DrawFrame_B(
					c,
					Tools.IMG_DFQ_MOTO,
					engine.DfqMotoFrame, 
					engine.DfqMotoClip, 
					x-15, 
					y-53-(232-(index-4)*29), 
					0, 
					isLeft, 
					y+2);
				break;
			}
			index++;
			if (index >= 13) {
				canvas.effect.addEftShakeScreen(2, 2);
				canvas.engine.RoleIsDrive = true;

				
				SetRoleState((byte) 1);
				w=86;
			}
			break;
		}
		default:
			break;
		}
	}

  /** 掉落物品特效 */
  public void RunDropItem() {
    if(type==TYPE_BOAR||type==TYPE_CATTLE||type==TYPE_BOSS||type==TYPE_DARKWARRIOR||type==TYPE_BIGBOLTDOG)
    {
      canvas.effect.addEffectV(Effect.EFT_XuePing, (short)(x),
          (short)(y-20), (short)0, (short)1,(short)y);
      canvas.effect.addEffectV(Effect.EFT_LanPing, (short)(x),
          (short)(y-20), (short)0, (short)2,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)3,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)4,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)5,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)6,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)7,(short)y);
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)8,(short)y);
    }
    else
    {
      canvas.effect.addEffectV(Effect.EFT_GOLD, (short)(x),
          (short)(y-20), (short)0, (short)2,(short)y);
    }
  }
  /** 所有敌人的主循环 */
  public void RunEnemy(Canvas canvas) {
    isChangeState=false;
    if (GCanvas.gameStatus == GCanvas.ST_PLAY||GCanvas.gameStatus == GCanvas.ST_DEAD) {
      for (int i = 0; i < this.canvas.engine.GameEnemy.length&&!isChangeState; i++) {
        if (this.canvas.engine.GameEnemy[i].state != 0
            &&this.canvas.engine.GameEnemy[i].type<=9) {
          if (GCanvas.gameStatus == GCanvas.ST_DEAD
              &&this.canvas.engine.GameEnemy[i].state!=2&&this.canvas.engine.GameEnemy[i].state!=1) {
            this.canvas.engine.GameEnemy[i].SetRoleState((byte)1);
          }
          this.canvas.engine.GameEnemy[i].RunRole(canvas);
          this.canvas.engine.GameEnemy[i].checkhit();
          if(this.canvas.engine.GameEnemy[i].type<9) {
            this.canvas.engine.GameEnemy[i].EnemyAI();
            if(this.canvas.engine.MainRole.state==1||this.canvas.engine.MainRole.state==2
                ||this.canvas.engine.MainRole.state==3) {
              this.canvas.engine.GameEnemy[i].checkhitRole();
            }
          }

          // 部分关卡事件中不限制敌人的活动范围
          if((this.canvas.engine.gameRank!=0||(this.canvas.engine.eventIndex!=54&&this.canvas.engine.eventIndex!=68))
              &&(this.canvas.engine.gameRank!=21||this.canvas.engine.eventIndex!=1)
              ) {
            if (this.canvas.engine.GameEnemy[i].y <this.canvas.map.MoveArea[2]) {
              this.canvas.engine.GameEnemy[i].y =this.canvas.map.MoveArea[2];
            }
            if (this.canvas.engine.GameEnemy[i].y >this.canvas.map.MoveArea[3]) {
              this.canvas.engine.GameEnemy[i].y =this.canvas.map.MoveArea[3];
            }
            if (this.canvas.engine.GameEnemy[i].x <this.canvas.map.MoveArea[0]) {
              this.canvas.engine.GameEnemy[i].x =this.canvas.map.MoveArea[0];
            }
            if (this.canvas.engine.GameEnemy[i].x >this.canvas.map.MoveArea[1]-this.canvas.engine.GameEnemy[i].w) {
              this.canvas.engine.GameEnemy[i].x =this.canvas.map.MoveArea[1]-this.canvas.engine.GameEnemy[i].w;
            }
          }
        }
        else if(this.canvas.engine.GameEnemy[i].type!=TYPE_TRAP2
            ||this.canvas.engine.GameEnemy[i].y<=240) {
          this.canvas.engine.GameEnemy[i].RunRole(canvas);
        }
      }
    }
  }
  public void RunRenZhe() {
    if (state== 1) {
      byte[] STAND_FRAME ={ 1, 0, };
      byte[] STAND_FRAME_X ={0,-2,};
      byte[] STAND_FRAME_X2 ={0,-2,};
      short[] STAND_FRAME_Y ={3,3,};
      imgframe=STAND_FRAME[index];
      if(isLeft==0)
        frameX=(short)(x+STAND_FRAME_X[index]);
      else
        frameX=(short)(x+STAND_FRAME_X2[index]);
      frameY=(short)(y+STAND_FRAME_Y[index]);
      if(GCanvas.gameTime%2==0) {
        for(int i=0;i<5;i++) {
          canhit[i]=1;
        }
        index++;
        index %= STAND_FRAME.length;
      }
    }
    else if (state== 2) {
      byte[] WALK_FRAME ={ 2,3,4,5, };
      byte[] WALK_FRAME_X ={0,-1,0,-1,};
      byte[] WALK_FRAME_X2 ={0,-1,0,-1,};
      short[] WALK_FRAME_Y ={4,4,4,4,};
      roleMove(Xmove,Ymove);
      imgframe=WALK_FRAME[index];
      if(isLeft==0)
        frameX=(short)(x+WALK_FRAME_X[index]);
      else
        frameX=(short)(x+WALK_FRAME_X2[index]);
      frameY=(short)(y+WALK_FRAME_Y[index]);
      index++;
      index %= WALK_FRAME.length;
      for(int i=0;i<5;i++) {
        canhit[i]=1;
      }
    }
    else if (state== 3) {
      byte[] WALK_FRAME ={ 6,7,8, };
      byte[] WALK_FRAME_X ={-1,5,5,};
      short[] WALK_FRAME_X2 ={1,-24,-9,};
      short[] WALK_FRAME_Y ={3,3,3,};
      imgframe=WALK_FRAME[index];
      if(isLeft==0)
        frameX=(short)(x+WALK_FRAME_X[index]);
      else
        frameX=(short)(x+WALK_FRAME_X2[index]);
      frameY=(short)(y+WALK_FRAME_Y[index]);
      if(index==1) {
        canvas.effect.addEffectV(Effect.EFT_SHOTFLY_RENZHE, (short)(frameX+(isLeft>0?-10:35)),(short)(frameY-38), (short)0, (short)isLeft, attackpow);
      }
      index++;
      if(index>=WALK_FRAME.length) {
        for(int i=0;i<5;i++) {
          canhit[i]=1;
        }
        SetRoleState((byte)1);
        AiactCom=true;
      }
    }
    else if (state== 8) {
      short WALK_FRAME[] ={ -30,-60,-70,-60,-20,3,-10,3,1,3, };
      if(index==6){
        imgframe=12;
      }
      else if(index==7){
        imgframe=12;
      }
      else {
        imgframe=12;
      }
      if(isLeft==0) {
        if(index<10)
          roleMove(-5,0);
        frameX=(short)(x-5);
      }
      else {
        if(index<10)
          roleMove(5,0);
        frameX=(short)(x+0);
      }

      if(index<10)
        frameY=(short)(y+WALK_FRAME[index]);
      else {
        frameY=(short)(y+WALK_FRAME[9]);
      }

      if(index>9)
        canhit[0]=0;
      index++;
      if(index>=16) {
        for(int i=0;i<5;i++) {
          canhit[i]=1;
        }
        SetRoleState((byte)1);
      }
    }
    else if (state== 9) {
      byte WALK_FRAME[] ={ 1,-1,1,-1,};
      imgframe=13;
      if(isLeft==0) {
        if(index==0)
          roleMove(-1,0);
        frameX=(short)(x-10-WALK_FRAME[index]);
      }
      else {
        if(index==0)
          roleMove(1,0);
        frameX=(short)(x+11+WALK_FRAME[index]);
      }
      frameY=(short)(y+4);
      if(index<=2) {
        byte EffectType[]={28,30,27,};
        byte EffectType2[]={-6,-10,1,};
        short EffectX[]={-57,-58,-47,};
        canvas.effect.addEftBlood((byte)index,(short)(frameX+(isLeft>0?EffectType2[index]:EffectType[index])), (short)(frameY+EffectX[index]),(byte)isLeft,(short)(y+1));
      }
      index++;
      if(index==4) {
        SetRoleState((byte)1);
      }
    }
    else if (state== 11) {
      byte[] WALK_FRAME ={ 9,10,11,12,};
      short[] WALK_FRAME_X ={ -40,-73,-86,-92,};
      short[] WALK_FRAME_X2 ={ 19,48,61,66,};
      short[] WALK_FRAME_Y ={3,3,3,1,};
      byte i;
      if(index<WALK_FRAME.length)
        i=(byte)index;
      else
        i=3;
      imgframe=WALK_FRAME[i];
      if(isLeft==0) {
        if(index<WALK_FRAME.length)
          roleMove(-15,0);
        frameX=(short)(x+WALK_FRAME_X[i]+(i+1)*15);
      }
      else {
        if(index<WALK_FRAME.length)
          roleMove(15,0);
        frameX=(short)(x+WALK_FRAME_X2[i]-(i+1)*15);
      }
      frameY=(short)(y+WALK_FRAME_Y[i]);
      index++;
      if(index>7){
        for(int k=0;k<5;k++) {
          canhit[k]=1;
        }
        SetRoleState((byte)1);
      }
    }
    else if (state== 13) {
      byte[] WALK_FRAME ={ 9,10,11,12,};
      short[] WALK_FRAME_X ={ -40,-73,-86,-92,};
      short[] WALK_FRAME_X2 ={ 19,48,61,66,};
      short[] WALK_FRAME_Y ={3,3,3,1,};
      byte i;
      if(index<WALK_FRAME.length)
        i=(byte)index;
      else
        i=3;
      imgframe=WALK_FRAME[i];
      if(index==5||index==7)
        imgframe=-1;
      if(isLeft==0) {
        if(index<WALK_FRAME.length)
          roleMove(-15,0);
        frameX=(short)(x+WALK_FRAME_X[i]+(i+1)*15);
      }
      else {
        if(index<WALK_FRAME.length)
          roleMove(15,0);
        frameX=(short)(x+WALK_FRAME_X2[i]-(i+1)*15);
      }
      frameY=(short)(y+WALK_FRAME_Y[i]);

      if(imgframe>=0&&index<9) {
        byte EftType[]={31,4,6,-6,21,};
        byte EftType2[]={6,30,39,36,9,};
        short EftY[]={-67,-48,-20,0,-1,};
        if(i<=2){
          canvas.effect.addEftBlood((byte)i,(short)(frameX+(isLeft>0?EftType2[i]:EftType[i])), (short)(frameY+EftY[i]),(byte)isLeft,(short)(y+1));
        }
        else if(i==3){
          canvas.effect.addEftBlood((byte)i,(short)(frameX+(isLeft>0?EftType2[i]:EftType[i])), (short)(frameY+EftY[i]),(byte)isLeft,(short)(y-1));
          canvas.effect.addEftBlood((byte)i,(short)(frameX+(isLeft>0?EftType2[i+1]:EftType[i+1])), (short)(frameY+EftY[i+1]),(byte)isLeft,(short)(y-1));
        }
      }
      index++;
      if(index>=10) {
        SetRoleState((byte)0);
      }
    }
    else if (state== 14) {
      short WALK_FRAME[] ={ -150,3,3,3,3,};
      byte i=(byte)(index-5);
      if(i<0) {
        canvas.engine.drawShadow(x,y-6,y);
        imgframe=-1;
      }
      else {
        imgframe=0;
        frameX=(short)(x);
        frameY=(short)(y+WALK_FRAME[i]);
      }
      index++;
      if(i==4) {
        SetRoleState((byte)1);
      }
    }
  }
  /** 主循环 */
  public void RunRole(Canvas canvas) {
    hitarray[2]=0;
    hitarray[4]=0;
    frameX=0;
    frameY=0;
    switch(type)
    {
      case 0:
        if(this.canvas.engine.RoleIsDrive) {
          RunRoleDrive(canvas);
        }
        else {
          RunDfq(canvas);
        }
        break;
      case 1:
        RunBoar();
        break;
      case 2:
        RunCattle(canvas);
        break;
      case 3:
        RunDarkWarrior(canvas);
        break;
      case 4:
        RunRenZhe();
        break;
      case 5:
        RunBladeRenZhe();
        break;
      case 6:
        RunBoltDog();
        break;
      case 7:
        RunBigBoltDog();
        break;
      case 8:
        RunBoss();
        break;
      case 9:{
        frameX=(short)(x-4);
        frameY=(short)(y+4);
      }
        break;
      case 10:
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+42){
          this.canvas.engine.payKeyIndex=2;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(Tools.IMG_KEY,x, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
          else
            Tools.addObject(Tools.IMG_KEY1,x, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
        }
        break;
      case 11:
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+100){
          this.canvas.engine.payKeyIndex=1;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(Tools.IMG_KEY,x+32, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
          else
            Tools.addObject(Tools.IMG_KEY1,x+32, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
        }
        break;
      case 12:
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+75){
          this.canvas.engine.payKeyIndex=3;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(Tools.IMG_KEY,x+21, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
          else
            Tools.addObject(Tools.IMG_KEY1,x+21, y-56,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,1000);
        }
        break;
      case 13:
        // 主角靠近时触发攻击
        if(Math.abs(this.canvas.engine.MainRole.y-y)<40&&Math.abs(this.canvas.engine.MainRole.x-x)<80
            &&state==1) {
          index=0;
          state=3;
        }
        switch(state) {
          case 1:
            imgframe=-1;
            break;
          case 2:
            imgframe=-1;
            if(++index>=Aiwait) {
              index=0;
              state=1;
            }
            break;
          case 3: {
            byte[] ATTACK_FRAME ={ 0,1,2,3,-1,0,1,2,3,-1,4,5,6,7,8,-1, };
            byte[] ATTACK_FRAME_X ={ -8,-12,-14,-16,0,-8,-12,-14,-16,0,-8,-12,-16,-14,-2,0, };
            byte[] ATTACK_FRAME_Y ={ -6,-7,-7,-8,0,-6,-7,-7,-8,0,-8,-22,-22,-38,-8,0, };
            imgframe=ATTACK_FRAME[index];
            frameX=(short)(x+ATTACK_FRAME_X[index]);
            frameY=(short)(y+ATTACK_FRAME_Y[index]);
            if(index==13&&Math.abs(this.canvas.engine.MainRole.y-y)<15
                &&Math.abs(this.canvas.engine.MainRole.x-x)<50) {
              if(this.canvas.engine.RoleIsDrive) {
                DfqMotoNaiJiu-=50;
                if(DfqMotoNaiJiu<=0) {
                  DfqMotoNaiJiu=0;
                  this.canvas.engine.MainRole.SetRoleState((byte)14);
                }
              }
              else {
                this.canvas.engine.MainRole.hp-=this.canvas.engine.MainRole.maxhp*10/100;
                if(this.canvas.engine.MainRole.hp<=0&&this.canvas.engine.xuepingNum==0
                    &&this.canvas.DeadEff==0) {
                  this.canvas.engine.MainRole.SetRoleState((byte)13);
                  this.canvas.DeadEff=1;
                }
              }
              addEftHurtRedFrame();
            }
            if(++index>=16) {
              index=0;
              state=2;
              Aiwait=Tools.NextInt(10)+3;
            }
            break;
          }
          default:
            break;
        }
        break;
      case 14:
        if(Math.abs(this.canvas.engine.MainRole.x-x)<120&&state==1) {
          index=0;
          state=3;
        }
        switch(state) {
          case 1:
            for(byte b=0;b<this.canvas.engine.GameEnemy.length;b++) {
              if(this.canvas.engine.GameEnemy[b].x==x&&this.canvas.engine.GameEnemy[b].y!=y
                  &&this.canvas.engine.GameEnemy[b].type==TYPE_TRAP2) {
                imgframe=b;
                h=this.canvas.engine.GameEnemy[b].y-y-7;
                this.canvas.engine.GameEnemy[b].state=1;
                this.canvas.engine.GameEnemy[b].index=index;
                break;
              }
            }
            break;
          case 2:
            for(byte b=0;b<this.canvas.engine.GameEnemy.length;b++) {
              if(this.canvas.engine.GameEnemy[b].x==x&&this.canvas.engine.GameEnemy[b].y!=y
                  &&this.canvas.engine.GameEnemy[b].type==TYPE_TRAP2) {
                imgframe=b;
                this.canvas.engine.GameEnemy[b].state=2;
                this.canvas.engine.GameEnemy[b].index=index;
                break;
              }
            }
            if(++index>=Aiwait) {
              index=0;
              state=1;
            }
            break;
          case 3: {
            for(byte b=0;b<this.canvas.engine.GameEnemy.length;b++) {
              if(this.canvas.engine.GameEnemy[b].x==x&&this.canvas.engine.GameEnemy[b].y!=y
                  &&this.canvas.engine.GameEnemy[b].type==TYPE_TRAP2) {
                imgframe=b;
                this.canvas.engine.GameEnemy[b].state=3;
                this.canvas.engine.GameEnemy[b].index=index;
                h=this.canvas.engine.GameEnemy[b].y-y-7;
                break;
              }
            }
            // 主角位于上下两端之间时受到伤害
            if(index>5&&this.canvas.engine.MainRole.y>y
                &&this.canvas.engine.MainRole.y<this.canvas.engine.GameEnemy[imgframe].y
                &&this.canvas.engine.MainRole.x>x-this.canvas.engine.MainRole.w
                &&this.canvas.engine.MainRole.x<x+10) {
              if(this.canvas.engine.RoleIsDrive) {
                DfqMotoNaiJiu-=20;
                if(DfqMotoNaiJiu<=0) {
                  DfqMotoNaiJiu=0;
                }
              }
              else {
                this.canvas.engine.MainRole.hp-=this.canvas.engine.MainRole.maxhp*2/100;
                if(this.canvas.engine.MainRole.hp<=0&&this.canvas.engine.xuepingNum==0
                    &&this.canvas.DeadEff==0) {
                  this.canvas.engine.MainRole.SetRoleState((byte)13);
                  this.canvas.DeadEff=1;
                }
              }
              addEftHurtRedFrame();
            }
            if(++index>=18) {
              index=0;
              state=2;
              Aiwait=Tools.NextInt(10)+3;
            }
            break;
          }
          default:
            break;
        }
        break;
      default:
        break;
    }
    if (type != TYPE_DFQ && type < 9&&state==8
        &&this.canvas.engine.MainRole.hitarray[4]==2) {
      frameY-=GCanvas.gameTime%2*2;
    }
  }

	
	public void RunRoleDrive(Canvas g) {//驾驶状态下的角色行动与绘制
		
		frameX = (short) x;
		frameY = (short) y;
// 如果角色死亡,开始死亡动作
        if(DfqMotoNaiJiu <= 0&&state!=14)
        {
        	index=0;
        	state = 14;
        }		
		switch (state) {
	
		case 2://角色移动
			roleMove(Xmove, Ymove);

			frameX = (short) x;
			frameY = (short) y;
			break;
			
		case 14: //死亡动画
			switch(index)
			{
			case 0:
				frameX = (short) (x-15);
				frameY = (short) y;
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+7, y,0,0,17, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,17, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+19, y-i*29, 32,0,5, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y-i*29, 32,0,5, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				}
				break;
			case 1:
				frameX = (short) (x-15);
				frameY = (short) y;
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+2, y,0,0,22, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,22, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+14, y-i*29, 32,0,10, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y-i*29, 32,0,10, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				
				}
				break;
			case 2:
				frameX = (short) (x-15);
				frameY = (short) y;
				Tools.addObject(Tools.IMG_DRIVE_EFF, x-8, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				Tools.addObject(Tools.TYPE_RECT, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+4, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+27, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				}
				break;
			case 3:	
			case 4:	
			case 5:	
			case 6:	
			case 7:	
			case 8:	
			case 9:	
			case 10:
				frameX = (short) (x-15);
				frameY = (short) (y-(index-3)*29);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x-8, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				Tools.addObject(Tools.TYPE_RECT, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+4, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+27, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				}
				break;
			case 11:	
				Tools.addObject(Tools.IMG_DRIVE_EFF, x-8, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				Tools.addObject(Tools.TYPE_RECT, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+4, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+27, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				}
				break;
			case 12:
				frameX = (short) x;
				frameY = (short) y;
				drawRoleShadowW(imgframe, x, y, isLeft,y-1);
				Tools.AddObject_FRAME_C(Tools.IMG_DFQ,
				Engine.RoleFrameData[0], Engine.RoleClipData[0], frameX,frameY, 0, isLeft, y);
				switch (Engine.RoleWeaponID) {
				case 0:
					this.drawRoleDao_A(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
				case 1:
					this.drawRoleDao_B(g, frameX, frameY, 0, isLeft, (short)y);
					break;
				case 2:
					this.drawRoleDao_C(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
				case 3:
					this.drawRoleDao_D(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
	
				}
				Tools.addObject(Tools.IMG_DRIVE_EFF, x-8, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_NONE,y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+24, y,0,0,32, 29,Tools.LEFT_BOTTOM,Tools.TRANS_HORIZONTAL,y + 1);
				Tools.addObject(Tools.TYPE_RECT, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+4, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, y + 1);
				Tools.addObject(Tools.IMG_DRIVE_EFF, x+27, y-i*29, 32,0,17, 29, Tools.LEFT_BOTTOM, Tools.TRANS_HORIZONTAL, y + 1);
				}
				break;
			case 13:
				frameX = (short) x;
				frameY = (short) y;
				drawRoleShadowW(imgframe, x, y, isLeft,y-1);


				Tools.AddObject_FRAME_C(Tools.IMG_DFQ,
				Engine.RoleFrameData[0], Engine.RoleClipData[0], frameX,frameY, 0, isLeft, y);
				System.out.println("y2=============="+y);
				switch (Engine.RoleWeaponID) {
				case 0:
					this.drawRoleDao_A(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
				case 1:
					this.drawRoleDao_B(g, frameX, frameY, 0, isLeft, (short)y);
					break;
				case 2:
					this.drawRoleDao_C(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
				case 3:
					this.drawRoleDao_D(g, frameX, frameY, (short) 0, isLeft, (short)y);
					break;
	
				}
			
				canvas.engine.RoleIsDrive=false;
				this.SetRoleState((byte) 1);
				canvas.effect.addEftShakeScreen(3, 4);
				canvas.engine.MainRole.w=48;
				break;
			}
			break;
		}

		index++;
		if(index>=20){index=0;}
				// 周期性添加效果
		if (((canvas.engine.gameRank == 0 && canvas.engine.eventIndex >= 51 && canvas.engine.isEvent) 
		        || state == 14 //角色死亡
				|| ((canvas.engine.gameRank == 0 && canvas.engine.eventIndex >= 66))
				|| GCanvas.gameStatus != GCanvas.ST_PLAY || canvas.engine.EventCtrl)==false && 
				(index % 20 == 0 || index % 20 == 6)) {
			canvas.effect.addEffectV(Effect.EFT_SHOTFLY_DRIVE,
					(short) (x + (isLeft == 1 ? -10 : 76)),
					(short) (y - 32), (short) 0, (short) (isLeft == 1 ? 1 : 0),
					(short) (Message.pay5 ? 3000 : 1000));
		}
	}
	
	

	public boolean RunToPoint(int X, int Y) {
		if (Math.abs(X - x) == 0) {
			Ymove = Xmove = 0;
			AiactCom = true;
			return true;
		}
		if (Math.abs(x - X) > step / 2) {
			if (Math.abs((Y - y) / (X - x)) > 2) {
				Xmove = 0;
				Ymove = (short) (((Y - y) / Math.abs(Y - y)) * (step));

			} else {
				Xmove = (short) (((X - x) < 0) ? -step : step);
				// In proportion to the gaps, so y reaches Y as x reaches X: with Y - y = 15, |X - x| =
				// 10 and step 10 this gives 15.
				Ymove = (short) ((Y - y) * step / Math.abs(X - x));
				if ((X - x) >= 0) {
					isLeft = 0;
					nextIsLeft = false;
				} else {
					isLeft = 1;
					nextIsLeft = true;
				}

			}

			return false;
		} else {
			Ymove = Xmove = 0;
			AiactCom = true;
			return true;

		}
	}
	
	public void SetEnterReadyFalse() {//入场准备
		enterReady = 0;
		enterReadyTime = 3;
	}
	
	public void SetHitArray(short x1, short y1, short w1, short h1,
			byte wudilei, byte moudlleixng)//结构设置    无敌类型   模型类型
	{
		hitarray[2] = w1;
		hitarray[3] = h1;
		hitarray[0] = x1;
		hitarray[1] = y1;
		hitarray[4] = wudilei;
		hitarray[5] = moudlleixng;
	}

	
	//设置角色状态
	public void SetRoleState(byte state1) {
	
		if (state1 == 1 || state1 == 11) {
			stoptime = ai[0];//停顿时间    角色行动帧长==  ai0  &  ai1
			Xmove = 0;
			Ymove = 0;
		}

		state = state1;

		// 主角驾驶时不重置帧计数
		if (!(type == TYPE_DFQ && canvas.engine.RoleIsDrive)) {
			index = 0;
		}
	}


	// 红血的闪光
	public void addEftHurtRedFrame() {
		canvas.effect.addEffectV(Effect.EFT_HURTREDFRAME, (short) 0,
				(short) 0, (short) 0, (short) 0, (short) 1000);
	}

	public void attacktype2Secess(){

		if(Message.pay4){
			canvas.engine.MainRole.rage+=10;
		    canvas.engine.temprage+=10;
		}else{
			canvas.engine.MainRole.rage+=2;
		    canvas.engine.temprage+=2;
		}
		if(canvas.engine.MainRole.rage>canvas.engine.MainRole.maxrage){
			canvas.engine.MainRole.rage=canvas.engine.MainRole.maxrage;
			canvas.engine.temprage=canvas.engine.MainRole.maxrage;
		}
	}


	/**
	 * 检测点是否掉血
	 * 
	 */
	public void checkhit() {
		if (type != TYPE_DFQ) {
			if (state == 11) {
				return;
			}
			if (state == 13) {
				return;
			}
			if (state == 0) {
				return;
			}
			if (canvas.engine.gameRank != 0
					|| (canvas.engine.eventIndex < 49
							|| canvas.engine.eventIndex > 51)) {

				boolean isonScreen = Tools.isDraw(frameX, frameY, w, h, 0);
				if (isonScreen) {

					short hxx = canvas.engine.MainRole.hitarray[2];
					short hyy = canvas.engine.MainRole.hitarray[3];
					if (type == TYPE_CAN) {
						if (Tools.TopLeftHit(x, y - h, w, h,
								canvas.engine.MainRole.hitarray[0],
								canvas.engine.MainRole.hitarray[1],
								canvas.engine.MainRole.hitarray[2],
								canvas.engine.MainRole.hitarray[3])
								&& canvas.engine.MainRole.hitarray[2] != 0) {
							if (pandingY()) {
								if (state == 1) {
									if (hp > 0) { 
										hp--;
										SetRoleState((byte) 9);
										canvas.effect
												.addEFFECT_HIT(
														(short) (x + w / 2),
														(short) (y - h / 2),
														(short) isLeft,
														(short) (y + 1));
										if (hp <= 0) {
											SetRoleState((byte) 13);
										}
									}
								}
							}
						}

					} else {



						if (canvas.engine.gameRank != 0 || type != TYPE_BOAR
								|| canvas.engine.eventIndex >= 40) {

							if (Tools.TopLeftHit(x, y - h, w, h,
									canvas.engine.MainRole.hitarray[0],
									canvas.engine.MainRole.hitarray[1],
									canvas.engine.MainRole.hitarray[2],
									canvas.engine.MainRole.hitarray[3])
									&& canvas.engine.MainRole.hitarray[2] != 0
									&& pandingY()) {

								if (canhit[canvas.engine.MainRole.hittype] == 1) {
									if ((type != TYPE_BIGBOLTDOG || state != 2)
											&& state != 14
											) {
										canvas.engine.MainRole.lianhit = 1;
										// weapon durability wears down once per hit
										if(canvas.engine.MainRole.type==TYPE_DFQ){
											if(canvas.engine.MainRole.state!=4&&canvas.engine.MainRole.state!=7){
												
												if(!NaiJiuDown&&Engine.RoleWeaponID>0){
									     

												DaoNaiJiu[Engine.RoleWeaponID]--;

												
												
												NaiJiuDown=true;
												DaoNaiJiu[Engine.RoleWeaponID]=
													(short)Math.max(DaoNaiJiu[Engine.RoleWeaponID],0);

												if(DaoNaiJiu[Engine.RoleWeaponID]==0&&
														canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST(GCanvas.ST_BUYDAONAIJIU);

														isChangeState = true;
												}
												if(DaoNaiJiu[Engine.RoleWeaponID]==20&&
														canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST(GCanvas.ST_BUYDAONAIJIU);
														isChangeState = true;
												}else 
													if(DaoNaiJiu[Engine.RoleWeaponID]==50&&
															canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST(GCanvas.ST_BUYDAONAIJIU);
														isChangeState = true;
												}
												
												}
											}
										}
										boolean moveflag = true;
										if (canvas.engine.MainRole.hittype == 1) {

											if (canhit[canvas.engine.MainRole.hittype] == 1) {
												moveflag = true;
											} else {
												moveflag = false;
											}
										}

										if (moveflag) {
											int randDir = Tools.NextInt(4) - 2;
											int randYY = Tools.NextInt(1) - 1;
											int isbaoji = 0;
											int bojishu = canvas.engine.MainRole.baoji
													+ RoleDaoProp[Engine.RoleWeaponID][1];

											if (Tools.NextInt(100) < bojishu / 20) {
												isbaoji = 1;
											}

											short hurtpow = canvas.engine.MainRole.attackpow;
											if (Message.pay5) {
												hurtpow *= 3;
											}
											// damage grows with the combo count
											if (canvas.engine.comboNumber>10&&canvas.engine.comboNumber<=20) {
												hurtpow = (short) (hurtpow * 105 / 100);
											}else
												if (canvas.engine.comboNumber>20&&canvas.engine.comboNumber<=30) {
													hurtpow = (short) (hurtpow * 110 / 100);
												}else
													if (canvas.engine.comboNumber>30&&canvas.engine.comboNumber<=40) {
														hurtpow = (short) (hurtpow * 115 / 100);
													}else
														if (canvas.engine.comboNumber>40&&canvas.engine.comboNumber<=50) {
															hurtpow = (short) (hurtpow * 120 / 100);
														}else
															if (canvas.engine.comboNumber>50&&canvas.engine.comboNumber<=60) {
																hurtpow = (short) (hurtpow * 135 / 100);
															}else
																if (canvas.engine.comboNumber>60&&canvas.engine.comboNumber<=70) {
																	hurtpow = (short) (hurtpow * 140 / 100);
																}else
																	if (canvas.engine.comboNumber>70&&canvas.engine.comboNumber<=80) {
																		hurtpow = (short) (hurtpow * 150 / 100);
																	}else
																		if (canvas.engine.comboNumber>80&&canvas.engine.comboNumber<=90) {
																			hurtpow = (short) (hurtpow * 160 / 100);
																		}else
																			if (canvas.engine.comboNumber>90&&canvas.engine.comboNumber<=100) {
																				hurtpow = (short) (hurtpow * 180 / 100);
																			}
																			else
																				if (canvas.engine.comboNumber>100) {
																					hurtpow = (short) (hurtpow * 200 / 100);
																				}
											
											int finall = (RoleDaoProp[Engine.RoleWeaponID][0]+hurtpow)/10;
											if (isbaoji != 0) {
												finall = finall * 15 / 10;
											} else {
												finall=(RoleDaoProp[Engine.RoleWeaponID][0]+hurtpow)/10;
											}
											if(DaoNaiJiu[Engine.RoleWeaponID]<=0 && Engine.RoleWeaponID!=0 )
											{
												finall =0;
											}
											if (canvas.engine.gameRank == 0
													&& canvas.engine.eventIndex < 30) {
												finall = 8 + Tools.NextInt(5);
											} 

											if (isbaoji != 0) {
												canvas.effect
														.addEftShakeScreen(2, 2);
											}
											if (canhit[canvas.engine.MainRole.hittype] == 1) {
												canvas.engine.addCombo();
											}
											showLife = 5;

											if (canhit[canvas.engine.MainRole.hittype] == 1) {

												if (canvas.engine.MainRole.hittype == 0) {
													putonggongjiSecess();
												}
												if (canvas.engine.MainRole.hittype == 1) {
													attacktype2Secess();
												}

												if (canvas.engine.MainRole.hittype == 0) {
													if (canvas.engine.MainRole.hitarray[5] < 5) {
														behitpower++;
														if (behitpower > 5) {
															canvas.engine.MainRole.hittype = 1;
															canvas.engine.MainRole.hitarray[5] = 2;
															behitpower = 0;
														}
													} else {

														behitpower = 0;
													}
												}
												if (canvas.engine.MainRole.hittype == 0) {
													if (index == 7
															|| index == 8) {

														canvas.effect
																.addEFFECT_HIT(
																		(short) (x + w / 2),
																		(short) (y - h / 2),
																		(short) isLeft,
																		(short) (y + 1));
													} else if (index == 10) {

														canvas.effect
																.addEFFECT_HIT(
																		(short) (x + w / 2),
																		(short) (y - h / 2),
																		(short) isLeft,
																		(short) (y + 1));
													} else if (index == 11) {

														canvas.effect
																.addEFFECT_HIT(
																		(short) (x + w / 2),
																		(short) (y - h / 2),
																		(short) isLeft,
																		(short) (y + 1));
													} else {
														canvas.effect
																.addEFFECT_HIT2(
																		(short) (x + w / 2),
																		(short) (y - h / 2),
																		(short) isLeft,
																		(short) (y + 1));
													}
												}
												if (canvas.engine.MainRole.hittype == 2) {

													canvas.effect
															.addEFFECT_HIT(
																	(short) (x + w / 2),
																	(short) (y - h / 2),
																	(short) isLeft,
																	(short) (y + 1));

													if (canvas.engine.MainRole.index % 4 == 2) {
														canvas.effect
																.addEftShakeScreen(
																		3, 2);
													}
												}
												if (canvas.engine.MainRole.hittype == 1
														|| canvas.engine.MainRole.hittype == 3) {

													canvas.effect
															.addEFFECT_HIT(
																	(short) (x + w / 2),
																	(short) (y - h / 2),
																	(short) isLeft,
																	(short) (y + 1));
												}
 
												if (canvas.engine.MainRole.hittype == 2) {
													if (isbaoji == 0) {
														canvas.effect
																.addNormalnumber(
																		(short) (x
																				+ 20 + randDir
																				* 10
																				* 2
																				/ 2),
																		(short) (y
																				- 25 + randYY * 10),
																		(short) (finall),
																		(short) 999);
													} else {

														canvas.effect
																.addCritnumber(
																		(short) (x
																				+ 20
																				+ (17
																						* (Tools.NextInt(2) - 1)
																						* 2 / 2) + (canvas.engine.MainRole.isLeft > 0 ? -20
																						: 20)),
																		(short) (y
																				- 25 + randYY * 10),
																		(short) (finall),
																		(short) 1000);
													}
													hp -= finall;
												} else if (canvas.engine.MainRole.hittype == 3
														|| canvas.engine.MainRole.hittype == 4) {
													canvas.effect
															.addEftShineScreen2((short) 9999);
													canvas.effect
															.addNormalnumber(
																	(short) (x
																			+ 20
																			+ (17
																					* (Tools.NextInt(2) - 1)
																					* 2 / 2) + (canvas.engine.MainRole.isLeft > 0 ? -20
																					: 20)),
																	(short) (y
																			- 30 + (Tools.NextInt(2) - 1) * 10),
																	(short) (finall),
																	(short) 1000);
													hp -= finall;
												} else {
													if (isbaoji == 0) {
														canvas.effect
																.addNormalnumber(
																		(short) (x
																				+ 20 + randDir
																				* 10
																				* 2
																				/ 2),
																		(short) (y
																				- 30 + randYY * 10),
																		(short) (finall),
																		(short) 999);
													} else {
														if (canvas.engine.MainRole.hittype != 2) {
															canvas.effect
																	.addEftShineScreen2((short) 9999);
														}
														canvas.effect
																.addCritnumber(
																		(short) (x
																				+ 20
																				+ (17
																						* randDir * 2 / 2) + (canvas.engine.MainRole.isLeft > 0 ? -20
																						: 20)),
																		(short) (y
																				- 30 + randYY * 10),
																		(short) (finall),
																		(short) 1000);
													} 
													hp -= finall;
												}
												if (hp < 0) {
													if (canvas.engine.gameRank == 0
															&& canvas.engine.eventIndex < 27) {
														hp = 20;
													} else {
														int dupe=1;

														if(Message.pay6)
														{
															dupe=2;
														}

														AddExp((short) (dupe*exp));

														SetRoleState((byte) 13);
														RunDropItem();


														KOEnemyNum++;
													}
												} else {

													if (hp > 0) {
														if (canvas.engine.MainRole.state == 3
																&& ((type == TYPE_RENZHE_YELLOW || type == TYPE_BOLTDOG)
																		&& Tools.NextInt(1000) < 80 || (type == TYPE_CATTLE && Tools
																		.NextInt(1000) < 150))) {
															if (Tools.NextInt(100) < 10) {
																if (canvas.engine.MainRole.x > x) {
																	isLeft = 0;
																} else {
																	isLeft = 1;
																}
																SetRoleState((byte) 3);
															} else {

																if (state != 6
																		&& state != 5) {
																	if (canvas.engine.MainRole.hitarray[5] >= 5) {
																		SetRoleState((byte) 8);
																	} else if (canvas.engine.MainRole.hitarray[5] == 1) {
																		SetRoleState((byte) 9);
																	} else if (canvas.engine.MainRole.hitarray[5] == 2) {
																		SetRoleState((byte) 8);
																		index = 6;
																	}
																}
															}
														} else {
															if (state != 6
																	&& state != 5) {
																if (canvas.engine.MainRole.hitarray[5] >= 5) {
																	SetRoleState((byte) 8);
																} else if (canvas.engine.MainRole.hitarray[5] == 1) {
																	SetRoleState((byte) 9);
																} else if (canvas.engine.MainRole.hitarray[5] == 2) {
																	SetRoleState((byte) 8);
																	index = 6;
																}
															}
														}
													}
													if (state != 6 && state != 5) {
														isLeft = canvas.engine.MainRole.hitarray[4];
													}

													if (canvas.engine.MainRole.hittypechageflag == 1) {
														if (canvas.engine.MainRole.hittype < 4) {
															canhit[canvas.engine.MainRole.hittype] = 0;
														}

														for (int i = 0; i < canvas.engine.MainRole.hittype; i++) {
															canhit[i] = 1;
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 检测点是否作用于主角
	 */
	public void checkhitRole() {

		byte BhxX1 = canvas.engine.MainRole.w;
		int BhxY1 = canvas.engine.MainRole.h;
		int Bhx3 = canvas.engine.MainRole.x;
		int Bhy4 = canvas.engine.MainRole.y - BhxY1;

		if (canvas.engine.MainRole.state != 14) {
			if (hitarray[2] != 0
					&& Tools.TopLeftHit(Bhx3, Bhy4,
							BhxX1, BhxY1,

							hitarray[0], hitarray[1], hitarray[2],
							hitarray[3])
					&& canvas.engine.MainRole.state != 13&&canvas.engine.MainRole.state != 10&&
			canvas.engine.MainRole.state != 5&&canvas.engine.MainRole.state != 4&&
			canvas.engine.MainRole.state != 6&&canvas.engine.MainRole.state != 7
			&&canvas.engine.MainRole.state != 11) {

				if (Math.abs(canvas.engine.MainRole.y - y)<15&&canvas.engine.MainRole.actstep==0) {
					if(canvas.engine.RoleIsDrive)
					{
						canvas.engine.temphp=canvas.engine.MainRole.hp;
						
						DfqMotoNaiJiu-=10;
						if(DfqMotoNaiJiu<=0)
						{
							DfqMotoNaiJiu=0;
							canvas.engine.MainRole.SetRoleState((byte)14);
						}
						
					}else{
					//hp状态 1:hp减去敌人攻击力 
					
					//不是受击状态 且behit判定为0 再是
					if (canvas.engine.MainRole.state != 9) {
						if (canvas.engine.MainRole.behitpower == 0) {
							canvas.engine.MainRole.AiactCom = true;
							if (Math.abs(x
									- canvas.engine.MainRole.x) > 10) {
								if (isLeft == 1) {
									canvas.engine.MainRole.Fsetfacedir(0);
								} else {
									canvas.engine.MainRole.Fsetfacedir(1);
								}
							}
							canvas.engine.MainRole.SetRoleState((byte) 9);
						} 
					
					}
					addEftHurtRedFrame();
					canvas.engine.temphp =canvas.engine.MainRole.hp;
					canvas.engine.MainRole.hp -= attackpow  ;
					
					if (canvas.engine.MainRole.hp <= 0
							&& canvas.engine.xuepingNum == 0
							&& canvas.DeadEff == 0) {
						canvas.engine.MainRole.SetRoleState((byte) 13);
						canvas.DeadEff = 1;
					}
					
				}
				}
			}

		}

	}

	
	/**
	*绘制角色大刀
	*参数：画布，角色屏幕X，角色屏幕Y，动作编号，方向类型，基准值
	*/
	public void drawRoleDao_A(Canvas canvas, int x, int y, short dir, int dirtype, short baseValue) {
		// 每项依次为：帧索引，X偏移，Y偏移，标志；帧索引小于0时不绘制
		byte[][] daoParts = new byte[4][];
		daoParts[0] = new byte[4];
		daoParts[0][0] = -1;
		daoParts[1] = new byte[4];
		daoParts[1][0] = -1;
		daoParts[2] = new byte[4];
		daoParts[2][0] = -1;
		daoParts[3] = new byte[4];
		daoParts[3][0] = -1;
		switch (dir) {
		case 0:
			daoParts[0][0] = 9;
			daoParts[0][1] = -1;
			daoParts[0][2] = -17;
			daoParts[0][3] = 1;
			daoParts[1][0] = 8;
			daoParts[1][1] = -3;
			daoParts[1][2] = -22;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 41;
			daoParts[2][2] = -23;
			daoParts[2][3] = 1;
			daoParts[3][0] = 15;
			daoParts[3][1] = -8;
			daoParts[3][2] = -20;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 39;
				daoParts[0][3] = 0;
				daoParts[1][1] = 24;
				daoParts[1][3] = 1;
				daoParts[2][1] = -1;
				daoParts[2][3] = 0;
				daoParts[3][1] = 11;
				daoParts[3][3] = 0;
			}
			break;
		case 1:
			daoParts[0][0] = 9;
			daoParts[0][1] = -1;
			daoParts[0][2] = -15;
			daoParts[0][3] = 1;
			daoParts[1][0] = 8;
			daoParts[1][1] = -2;
			daoParts[1][2] = -18;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 43;
			daoParts[2][2] = -21;
			daoParts[2][3] = 1;
			daoParts[3][0] = 15;
			daoParts[3][1] = -6;
			daoParts[3][2] = -18;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 40;
				daoParts[0][3] = 0;
				daoParts[1][1] = 24;
				daoParts[1][3] = 1;
				daoParts[2][1] = -2;
				daoParts[2][3] = 0;
				daoParts[3][1] = 10;
				daoParts[3][3] = 0;
			}
			break;
		case 2:
			daoParts[1][0] = 13;
			daoParts[1][1] = -20;
			daoParts[1][2] = -16;
			daoParts[1][3] = 1;
			daoParts[2][0] = 14;
			daoParts[2][1] = 14;
			daoParts[2][2] = -39;
			daoParts[2][3] = 1;
			daoParts[3][0] = 13;
			daoParts[3][1] = -43;
			daoParts[3][2] = -23;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[1][1] = 20;
				daoParts[1][3] = 0;
				daoParts[2][1] = 31;
				daoParts[2][3] = 0;
				daoParts[3][1] = 43;
				daoParts[3][3] = 0;
			}
			break;
		case 5:
			daoParts[0][0] = 7;
			daoParts[0][1] = 3;
			daoParts[0][2] = -52;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 10;
			daoParts[1][2] = -57;
			daoParts[1][3] = 0;
			daoParts[2][0] = 7;
			daoParts[2][1] = -5;
			daoParts[2][2] = -52;
			daoParts[2][3] = 0;
			daoParts[3][0] = 6;
			daoParts[3][1] = 2;
			daoParts[3][2] = -57;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 38;
				daoParts[0][3] = 1;
				daoParts[1][1] = 8;
				daoParts[1][3] = 1;
				daoParts[2][1] = 46;
				daoParts[2][3] = 1;
				daoParts[3][1] = 16;
				daoParts[3][3] = 1;
			}
			break;
		case 6:
			daoParts[2][0] = 0;
			daoParts[2][1] = 23;
			daoParts[2][2] = -32;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[2][1] = -10;
				daoParts[2][3] = 1;
			}
			break;
		case 7:
			daoParts[0][0] = 4;
			daoParts[0][1] = 42;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 5;
			daoParts[1][1] = 37;
			daoParts[1][2] = 17;
			daoParts[1][3] = 0;
			daoParts[2][0] = 4;
			daoParts[2][1] = 36;
			daoParts[2][2] = -31;
			daoParts[2][3] = 0;
			daoParts[3][0] = 5;
			daoParts[3][1] = 31;
			daoParts[3][2] = 18;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = -2;
				daoParts[0][3] = 1;
				daoParts[1][1] = -9;
				daoParts[1][3] = 1;
				daoParts[2][1] = 4;
				daoParts[2][3] = 1;
				daoParts[3][1] = -3;
				daoParts[3][3] = 1;
			}
			break;
		case 8:
			daoParts[1][0] = 8;
			daoParts[1][1] = 20;
			daoParts[1][2] = -44;
			daoParts[1][3] = 1;
			daoParts[2][0] = 7;
			daoParts[2][1] = 19;
			daoParts[2][2] = -30;
			daoParts[2][3] = 1;
			daoParts[3][0] = 6;
			daoParts[3][1] = -9;
			daoParts[3][2] = -36;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[1][1] = 36;
				daoParts[1][3] = 0;
				daoParts[2][1] = 55;
				daoParts[2][3] = 0;
				daoParts[3][1] = 60;
				daoParts[3][3] = 0;
			}
			break;
		case 9:
			daoParts[0][0] = 9;
			daoParts[0][1] = 1;
			daoParts[0][2] = -30;
			daoParts[0][3] = 0;
			daoParts[1][0] = 8;
			daoParts[1][1] = 0;
			daoParts[1][2] = -33;
			daoParts[1][3] = 0;
			daoParts[2][0] = 9;
			daoParts[2][1] = 38;
			daoParts[2][2] = -33;
			daoParts[2][3] = 1;
			daoParts[3][0] = 8;
			daoParts[3][1] = 22;
			daoParts[3][2] = -43;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 36;
				daoParts[0][3] = 1;
				daoParts[1][1] = 20;
				daoParts[1][3] = 1;
				daoParts[2][1] = -1;
				daoParts[2][3] = 0;
				daoParts[3][1] = -2;
				daoParts[3][3] = 0;
			}
			break;
		case 10:
			daoParts[0][0] = 9;
			daoParts[0][1] = 1;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 8;
			daoParts[1][1] = 0;
			daoParts[1][2] = -34;
			daoParts[1][3] = 0;
			daoParts[2][0] = 9;
			daoParts[2][1] = 38;
			daoParts[2][2] = -35;
			daoParts[2][3] = 1;
			daoParts[3][0] = 8;
			daoParts[3][1] = 22;
			daoParts[3][2] = -45;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 65;
				daoParts[0][3] = 1;
				daoParts[1][1] = 49;
				daoParts[1][3] = 1;
				daoParts[2][1] = 28;
				daoParts[2][3] = 0;
				daoParts[3][1] = 27;
				daoParts[3][3] = 0;
			}
			break;
		case 13:
			daoParts[0][0] = 7;
			daoParts[0][1] = 39;
			daoParts[0][2] = -22;
			daoParts[0][3] = 1;
			daoParts[1][0] = 6;
			daoParts[1][1] = 7;
			daoParts[1][2] = -27;
			daoParts[1][3] = 1;
			daoParts[2][0] = 7;
			daoParts[2][1] = 7;
			daoParts[2][2] = -21;
			daoParts[2][3] = 0;
			daoParts[3][0] = 6;
			daoParts[3][1] = 14;
			daoParts[3][2] = -26;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 1;
				daoParts[0][3] = 1;
				daoParts[1][1] = 10;
				daoParts[1][3] = 1;
				daoParts[2][1] = 33;
				daoParts[2][3] = 0;
				daoParts[3][1] = 3;
				daoParts[3][3] = 0;
			}
			break;
		case 16:
			daoParts[0][0] = 7;
			daoParts[0][1] = 28;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 35;
			daoParts[1][2] = -23;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 2;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 14;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 5;
				daoParts[0][3] = 1;
				daoParts[1][1] = -25;
				daoParts[1][3] = 1;
				daoParts[2][1] = 32;
				daoParts[2][3] = 1;
				daoParts[3][1] = -17;
				daoParts[3][3] = 1;
			}
			break;
		case 17:
			daoParts[1][0] = 6;
			daoParts[1][1] = 22;
			daoParts[1][2] = -27;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 0;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 12;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -23;
				daoParts[1][3] = 1;
				daoParts[2][1] = 23;
				daoParts[2][3] = 1;
				daoParts[3][1] = -26;
				daoParts[3][3] = 1;
			}
			break;
		case 18:
			daoParts[1][0] = 6;
			daoParts[1][1] = 17;
			daoParts[1][2] = -21;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 12;
			daoParts[2][2] = -23;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 23;
			daoParts[3][2] = -20;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -13;
				daoParts[1][3] = 1;
				daoParts[2][1] = 16;
				daoParts[2][3] = 1;
				daoParts[3][1] = -32;
				daoParts[3][3] = 1;
			}
			break;
		case 19:
			daoParts[1][0] = 6;
			daoParts[1][1] = 22;
			daoParts[1][2] = -26;
			daoParts[1][3] = 0;
			daoParts[2][0] = 16;
			daoParts[2][1] = 0;
			daoParts[2][2] = -22;
			daoParts[2][3] = 0;
			daoParts[3][0] = 15;
			daoParts[3][1] = 13;
			daoParts[3][2] = -19;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -23;
				daoParts[1][3] = 1;
				daoParts[2][1] = 23;
				daoParts[2][3] = 1;
				daoParts[3][1] = -26;
				daoParts[3][3] = 1;
			}
			break;
		case 20:
			daoParts[0][0] = 7;
			daoParts[0][1] = -1;
			daoParts[0][2] = -21;
			daoParts[0][3] = 0;
			daoParts[1][0] = 6;
			daoParts[1][1] = 6;
			daoParts[1][2] = -26;
			daoParts[1][3] = 0;
			daoParts[2][0] = 14;
			daoParts[2][1] = 40;
			daoParts[2][2] = -41;
			daoParts[2][3] = 1;
			daoParts[3][0] = 13;
			daoParts[3][1] = -16;
			daoParts[3][2] = -24;
			daoParts[3][3] = 1;
			if (dirtype == 1) {
				daoParts[0][1] = 40;
				daoParts[0][3] = 1;
				daoParts[1][1] = 10;
				daoParts[1][3] = 1;
				daoParts[2][1] = 0;
				daoParts[2][3] = 0;
				daoParts[3][1] = 11;
				daoParts[3][3] = 0;
			}
			break;
		case 21:
			daoParts[1][0] = 3;
			daoParts[1][1] = 9;
			daoParts[1][2] = -10;
			daoParts[1][3] = 0;
			daoParts[2][0] = 14;
			daoParts[2][1] = -3;
			daoParts[2][2] = -31;
			daoParts[2][3] = 0;
			daoParts[3][0] = 13;
			daoParts[3][1] = 7;
			daoParts[3][2] = -14;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[1][1] = -18;
				daoParts[1][3] = 1;
				daoParts[2][1] = 45;
				daoParts[2][3] = 1;
				daoParts[3][1] = -10;
				daoParts[3][3] = 1;
			}
			break;
		case 22:
			daoParts[0][0] = 14;
			daoParts[0][1] = -3;
			daoParts[0][2] = -31;
			daoParts[0][3] = 0;
			daoParts[1][0] = 10;
			daoParts[1][1] = 43;
			daoParts[1][2] = -62;
			daoParts[1][3] = 0;
			daoParts[2][0] = 13;
			daoParts[2][1] = 7;
			daoParts[2][2] = -14;
			daoParts[2][3] = 0;
			daoParts[3][0] = 2;
			daoParts[3][1] = 54;
			daoParts[3][2] = -50;
			daoParts[3][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 48;
				daoParts[0][3] = 1;
				daoParts[1][1] = -13;
				daoParts[1][3] = 1;
				daoParts[2][1] = -7;
				daoParts[2][3] = 1;
				daoParts[3][1] = -35;
				daoParts[3][3] = 1;
			}
			if (this.canvas.engine.MainRole.index == 4) {
				daoParts[3][0] = -1;
			}
			break;
		case 23:
			daoParts[0][0] = 11;
			daoParts[0][1] = 37;
			daoParts[0][2] = -38;
			daoParts[0][3] = 0;
			daoParts[1][0] = 17;
			daoParts[1][1] = -27;
			daoParts[1][2] = -46;
			daoParts[1][3] = 0;
			daoParts[2][0] = 18;
			daoParts[2][1] = 23;
			daoParts[2][2] = -65;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = -7;
				daoParts[0][3] = 1;
				daoParts[1][1] = 26;
				daoParts[1][3] = 1;
				daoParts[2][1] = 13;
				daoParts[2][3] = 1;
			}
			break;
		case 24:
			daoParts[0][0] = 12;
			daoParts[0][1] = 2;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 13;
			daoParts[1][1] = 61;
			daoParts[1][2] = -2;
			daoParts[1][3] = 0;
			daoParts[2][0] = 1;
			daoParts[2][1] = 68;
			daoParts[2][2] = -6;
			daoParts[2][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 43;
				daoParts[0][3] = 1;
				daoParts[1][1] = -47;
				daoParts[1][3] = 1;
				daoParts[2][1] = -47;
				daoParts[2][3] = 1;
			}
			break;
		case 25:
			daoParts[0][0] = 12;
			daoParts[0][1] = 2;
			daoParts[0][2] = -24;
			daoParts[0][3] = 0;
			daoParts[1][0] = 13;
			daoParts[1][1] = 61;
			daoParts[1][2] = -2;
			daoParts[1][3] = 0;
			if (dirtype == 1) {
				daoParts[0][1] = 43;
				daoParts[0][3] = 1;
				daoParts[1][1] = -47;
				daoParts[1][3] = 1;
			}
			break;
		case 3:
		case 4:
		case 11:
		case 12:
		case 14:
		case 15:
		default:
			break;
		}
		for (int i = 0; i < 4; i++)
			if (daoParts[i][0] >= 0) {
				short j = baseValue;
				if (dir != 13 && dir != 21 && dir != 24 && dir != 25) {
					if (i < 2)
						j = (short)(baseValue - 1);
					else
						j = (short)(baseValue + 1);
				}
				Tools.DrawFrame_A(canvas, Tools.IMG_DFQ_A, engine.DfqDaDaoFrame[0], engine.DfqDaDaoClip[0], x + daoParts[i][1], y + daoParts[i][2], daoParts[i][0], daoParts[i][3], j);
			}
	}


	public void drawRoleDao_B(Canvas g, short x, short y, int State, int Frame, short layer) {

		Engine e = this.engine;
		short fid = 1;
		// each row: { frame index (-1 = not drawn), x offset, y offset, flip }
		byte[][] drawData = { { -1, 0, 0, 0 }, { -1, 0, 0, 0 }, { -1, 0, 0, 0 }, { -1, 0, 0, 0 } };
		switch (State) {
		case 0:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 0;
			drawData[0][2] = -20;
			drawData[0][3] = 1;

			drawData[1][0] = 9;
			drawData[1][1] = 1;
			drawData[1][2] = -24;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 40;
			drawData[2][2] = -26;
			drawData[2][3] = 1;

			drawData[3][0] = 15;
			drawData[3][1] = -9;
			drawData[3][2] = -17;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 41;
				drawData[0][3] = 0;

				drawData[1][1] = 13;
				drawData[1][3] = 1;

				drawData[2][1] = 0;
				drawData[2][3] = 0;

				drawData[3][1] = 11;
				drawData[3][3] = 0;
			}
		}
			break;
		case 1:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 0;
			drawData[0][2] = -18;
			drawData[0][3] = 1;

			drawData[1][0] = 9;
			drawData[1][1] = 1;
			drawData[1][2] = -22;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 42;
			drawData[2][2] = -24;
			drawData[2][3] = 1;

			drawData[3][0] = 15;
			drawData[3][1] = -7;
			drawData[3][2] = -15;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 42;
				drawData[0][3] = 0;

				drawData[1][1] = 14;
				drawData[1][3] = 1;

				drawData[2][1] = -1;
				drawData[2][3] = 0;

				drawData[3][1] = 10;
				drawData[3][3] = 0;
			}
		}
			break;
		case 2:
		{
			drawData[1][0] = 13;
			drawData[1][1] = -14;
			drawData[1][2] = -15;
			drawData[1][3] = 1;

			drawData[2][0] = 14;
			drawData[2][1] = 15;
			drawData[2][2] = -40;
			drawData[2][3] = 1;

			drawData[3][0] = 13;
			drawData[3][1] = -38;
			drawData[3][2] = -22;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[1][1] = 20;
				drawData[1][3] = 0;

				drawData[2][1] = 31;
				drawData[2][3] = 0;

				drawData[3][1] = 43;
				drawData[3][3] = 0;
			}
		}
			break;
		case 5:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 5;
			drawData[0][2] = -52;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 8;
			drawData[1][2] = -61;
			drawData[1][3] = 0;

			drawData[2][0] = 6;
			drawData[2][1] = -3;
			drawData[2][2] = -52;
			drawData[2][3] = 0;

			drawData[3][0] = 7;
			drawData[3][1] = 0;
			drawData[3][2] = -61;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 38;
				drawData[0][3] = 1;

				drawData[1][1] = 16;
				drawData[1][3] = 1;

				drawData[2][1] = 46;
				drawData[2][3] = 1;

				drawData[3][1] = 24;
				drawData[3][3] = 1;
			}
		}
			break;
		case 6:
		{
			drawData[2][0] = 0;
			drawData[2][1] = 23;
			drawData[2][2] = -32;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[2][1] = -10;
				drawData[2][3] = 1;
			}
		}
			break;
		case 7:
		{
			drawData[0][0] = 4;
			drawData[0][1] = 44;
			drawData[0][2] = -31;
			drawData[0][3] = 0;

			drawData[1][0] = 5;
			drawData[1][1] = 35;
			drawData[1][2] = 17;
			drawData[1][3] = 0;

			drawData[2][0] = 4;
			drawData[2][1] = 38;
			drawData[2][2] = -31;
			drawData[2][3] = 0;

			drawData[3][0] = 5;
			drawData[3][1] = 29;
			drawData[3][2] = 18;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 0;
				drawData[0][3] = 1;

				drawData[1][1] = -7;
				drawData[1][3] = 1;

				drawData[2][1] = 6;
				drawData[2][3] = 1;

				drawData[3][1] = -1;
				drawData[3][3] = 1;
			}
		}
			break;
		case 8:
		{
			drawData[1][0] = 9;
			drawData[1][1] = 10;
			drawData[1][2] = -44;
			drawData[1][3] = 1;

			drawData[2][0] = 6;
			drawData[2][1] = 19;
			drawData[2][2] = -34;
			drawData[2][3] = 1;

			drawData[3][0] = 7;
			drawData[3][1] = 0;
			drawData[3][2] = -42;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[1][1] = 38;
				drawData[1][3] = 0;

				drawData[2][1] = 55;
				drawData[2][3] = 0;

				drawData[3][1] = 58;
				drawData[3][3] = 0;
			}
		}
			break;
		case 9:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 3;
			drawData[0][2] = -33;
			drawData[0][3] = 0;

			drawData[1][0] = 9;
			drawData[1][1] = 5;
			drawData[1][2] = -37;
			drawData[1][3] = 0;

			drawData[2][0] = 8;
			drawData[2][1] = 40;
			drawData[2][2] = -37;
			drawData[2][3] = 1;

			drawData[3][0] = 9;
			drawData[3][1] = 12;
			drawData[3][2] = -41;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 38;
				drawData[0][3] = 1;

				drawData[1][1] = 10;
				drawData[1][3] = 1;

				drawData[2][1] = 0;
				drawData[2][3] = 0;

				drawData[3][1] = 2;
				drawData[3][3] = 0;
			}
		}
			break;
		case 10:
		{
			drawData[0][0] = 8;
			drawData[0][1] = 1;
			drawData[0][2] = -35;
			drawData[0][3] = 0;

			drawData[1][0] = 9;
			drawData[1][1] = 4;
			drawData[1][2] = -39;
			drawData[1][3] = 0;

			drawData[2][0] = 8;
			drawData[2][1] = 37;
			drawData[2][2] = -37;
			drawData[2][3] = 1;

			drawData[3][0] = 9;
			drawData[3][1] = 8;
			drawData[3][2] = -41;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 69;
				drawData[0][3] = 1;

				drawData[1][1] = 40;
				drawData[1][3] = 1;

				drawData[2][1] = 32;
				drawData[2][3] = 0;

				drawData[3][1] = 33;
				drawData[3][3] = 0;
			}
		}
			break;
		case 13:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 37;
			drawData[0][2] = -23;
			drawData[0][3] = 1;

			drawData[1][0] = 7;
			drawData[1][1] = 19;
			drawData[1][2] = -32;
			drawData[1][3] = 1;

			drawData[2][0] = 6;
			drawData[2][1] = 10;
			drawData[2][2] = -21;
			drawData[2][3] = 0;

			drawData[3][0] = 7;
			drawData[3][1] = 12;
			drawData[3][2] = -30;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 3;
				drawData[0][3] = 0;

				drawData[1][1] = 6;
				drawData[1][3] = 0;

				drawData[2][1] = 32;
				drawData[2][3] = 1;

				drawData[3][1] = 14;
				drawData[3][3] = 1;
			}
		}
			break;
		case 16:
		{
			drawData[0][0] = 6;
			drawData[0][1] = 32;
			drawData[0][2] = -26;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 30;
			drawData[1][2] = -31;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 3;
			drawData[2][2] = -24;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 15;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 2;
				drawData[0][3] = 1;

				drawData[1][1] = -15;
				drawData[1][3] = 1;

				drawData[2][1] = 32;
				drawData[2][3] = 1;

				drawData[3][1] = -19;
				drawData[3][3] = 1;
			}
		}
			break;
		case 17:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 22;
			drawData[1][2] = -30;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 0;
			drawData[2][2] = -27;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 12;
			drawData[3][2] = -18;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -14;
				drawData[1][3] = 1;

				drawData[2][1] = 23;
				drawData[2][3] = 1;

				drawData[3][1] = -26;
				drawData[3][3] = 1;
			}
		}
			break;
		case 18:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 21;
			drawData[1][2] = -29;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 11;
			drawData[2][2] = -25;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 22;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -9;
				drawData[1][3] = 1;

				drawData[2][1] = 16;
				drawData[2][3] = 1;

				drawData[3][1] = -32;
				drawData[3][3] = 1;
			}
		}
			break;
		case 19:
		{
			drawData[1][0] = 7;
			drawData[1][1] = 23;
			drawData[1][2] = -29;
			drawData[1][3] = 0;

			drawData[2][0] = 16;
			drawData[2][1] = 0;
			drawData[2][2] = -26;
			drawData[2][3] = 0;

			drawData[3][0] = 15;
			drawData[3][1] = 12;
			drawData[3][2] = -16;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -15;
				drawData[1][3] = 1;

				drawData[2][1] = 23;
				drawData[2][3] = 1;

				drawData[3][1] = -26;
				drawData[3][3] = 1;
			}
		}
			break;
		case 20:
		{
			drawData[0][0] = 6;
			drawData[0][1] = -1;
			drawData[0][2] = -21;
			drawData[0][3] = 0;

			drawData[1][0] = 7;
			drawData[1][1] = 4;
			drawData[1][2] = -28;
			drawData[1][3] = 0;

			drawData[2][0] = 14;
			drawData[2][1] = 38;
			drawData[2][2] = -43;
			drawData[2][3] = 1;

			drawData[3][0] = 13;
			drawData[3][1] = -12;
			drawData[3][2] = -22;
			drawData[3][3] = 1;

			if (Frame == 1) {
				drawData[0][1] = 42;
				drawData[0][3] = 1;

				drawData[1][1] = 20;
				drawData[1][3] = 1;

				drawData[2][1] = 4;
				drawData[2][3] = 0;

				drawData[3][1] = 11;
				drawData[3][3] = 0;
			}
		}
			break;
		case 21:
		{
			drawData[1][0] = 3;
			drawData[1][1] = 9;
			drawData[1][2] = -10;
			drawData[1][3] = 0;

			drawData[2][0] = 14;
			drawData[2][1] = -1;
			drawData[2][2] = -33;
			drawData[2][3] = 0;

			drawData[3][0] = 13;
			drawData[3][1] = 9;
			drawData[3][2] = -14;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[1][1] = -18;
				drawData[1][3] = 1;

				drawData[2][1] = 43;
				drawData[2][3] = 1;

				drawData[3][1] = -7;
				drawData[3][3] = 1;
			}
		}
			break;
		case 22:
		{
			drawData[0][0] = 14;
			drawData[0][1] = -1;
			drawData[0][2] = -33;
			drawData[0][3] = 0;

			drawData[1][0] = 12;
			drawData[1][1] = 43;
			drawData[1][2] = -62;
			drawData[1][3] = 0;

			drawData[2][0] = 13;
			drawData[2][1] = 9;
			drawData[2][2] = -14;
			drawData[2][3] = 0;

			drawData[3][0] = 2;
			drawData[3][1] = 54;
			drawData[3][2] = -50;
			drawData[3][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 46;
				drawData[0][3] = 1;

				drawData[1][1] = -13;
				drawData[1][3] = 1;

				drawData[2][1] = -4;
				drawData[2][3] = 1;

				drawData[3][1] = -35;
				drawData[3][3] = 1;
			}
			// the fourth piece is hidden for main role index 4
			if (this.canvas.engine.MainRole.index == 4) {
				drawData[3][0] = -1;
			}
		}
			break;
		case 23:
		{
			drawData[0][0] = 11;
			drawData[0][1] = 34;
			drawData[0][2] = -39;
			drawData[0][3] = 0;

			drawData[1][0] = 17;
			drawData[1][1] = -26;
			drawData[1][2] = -50;
			drawData[1][3] = 0;

			drawData[2][0] = 18;
			drawData[2][1] = 23;
			drawData[2][2] = -65;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = -5;
				drawData[0][3] = 1;

				drawData[1][1] = 24;
				drawData[1][3] = 1;

				drawData[2][1] = 14;
				drawData[2][3] = 1;
			}
		}
			break;
		case 24:
		{
			drawData[0][0] = 10;
			drawData[0][1] = 2;
			drawData[0][2] = -24;
			drawData[0][3] = 0;

			drawData[1][0] = 13;
			drawData[1][1] = 61;
			drawData[1][2] = -2;
			drawData[1][3] = 0;

			drawData[2][0] = 1;
			drawData[2][1] = 68;
			drawData[2][2] = -6;
			drawData[2][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 43;
				drawData[0][3] = 1;

				drawData[1][1] = -43;
				drawData[1][3] = 1;

				drawData[2][1] = -47;
				drawData[2][3] = 1;
			}
		}
			break;
		case 25:
		{
			drawData[0][0] = 10;
			drawData[0][1] = 2;
			drawData[0][2] = -24;
			drawData[0][3] = 0;

			drawData[1][0] = 13;
			drawData[1][1] = 61;
			drawData[1][2] = -2;
			drawData[1][3] = 0;

			if (Frame == 1) {
				drawData[0][1] = 43;
				drawData[0][3] = 1;

				drawData[1][1] = -43;
				drawData[1][3] = 1;
			}
		}
			break;
		default:
			break;
		}// end switch

		for (int i = 0; i < 4; i++) {
			if (drawData[i][0] >= 0) {
				// first two pieces go one layer below, the others one layer above, except for these states
				short fms = (short) (layer - 1);
				if (i >= 2) {
					fms = (short) (layer + 1);
				}
				if (State == 13 || State == 21 || State == 24 || State == 25) {
					fms = layer;
				}
				Tools.DrawFrame_A(g, Tools.IMG_DFQ_B, e.DfqDaDaoFrame[fid], e.DfqDaDaoClip[fid], x + drawData[i][1], y + drawData[i][2],
						drawData[i][0], drawData[i][3], fms);
			}
		}

	}


	/**
	 * Draws up to four blade frame parts for the given pose. Each entry holds
	 * the frame index (-1 skips the entry), x offset, y offset and transform.
	 */
	public void drawRoleDao_C(Canvas c, short x, short y, short t, int id,
			short layer) {
		byte[][] dao = new byte[4][4];
		dao[0][0] = -1;
		dao[1][0] = -1;
		dao[2][0] = -1;
		dao[3][0] = -1;
		switch (t) {
		case 0:
			dao[0][0] = 6;
			dao[0][1] = 0;
			dao[0][2] = -19;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = -3;
			dao[1][2] = -25;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 41;
			dao[2][2] = -25;
			dao[2][3] = 1;
			dao[3][0] = 11;
			dao[3][1] = -18;
			dao[3][2] = -22;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 0;
				dao[1][1] = 18;
				dao[1][3] = 1;
				dao[2][1] = 3;
				dao[2][3] = 0;
				dao[3][1] = 8;
				dao[3][3] = 0;
			}
			break;
		case 1:
			dao[0][0] = 6;
			dao[0][1] = 0;
			dao[0][2] = -17;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = -2;
			dao[1][2] = -24;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 43;
			dao[2][2] = -23;
			dao[2][3] = 1;
			dao[3][0] = 11;
			dao[3][1] = -16;
			dao[3][2] = -21;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 41;
				dao[0][3] = 0;
				dao[1][1] = 20;
				dao[1][3] = 1;
				dao[2][1] = 2;
				dao[2][3] = 0;
				dao[3][1] = 7;
				dao[3][3] = 0;
			}
			break;
		case 2:
			dao[1][0] = 13;
			dao[1][1] = -22;
			dao[1][2] = -12;
			dao[1][3] = 1;
			dao[2][0] = 12;
			dao[2][1] = 14;
			dao[2][2] = -39;
			dao[2][3] = 1;
			dao[3][0] = 13;
			dao[3][1] = -45;
			dao[3][2] = -19;
			dao[3][3] = 1;
			if (id == 1) {
				dao[1][1] = 18;
				dao[1][3] = 0;
				dao[2][1] = 32;
				dao[2][3] = 0;
				dao[3][1] = 41;
				dao[3][3] = 0;
			}
			break;
		case 5:
			dao[0][0] = 6;
			dao[0][1] = 5;
			dao[0][2] = -52;
			dao[0][3] = 0;
			dao[1][0] = 7;
			dao[1][1] = 2;
			dao[1][2] = -59;
			dao[1][3] = 0;
			dao[2][0] = 6;
			dao[2][1] = -3;
			dao[2][2] = -52;
			dao[2][3] = 0;
			dao[3][0] = 7;
			dao[3][1] = -6;
			dao[3][2] = -59;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 38;
				dao[0][3] = 1;
				dao[1][1] = 8;
				dao[1][3] = 1;
				dao[2][1] = 46;
				dao[2][3] = 1;
				dao[3][1] = 16;
				dao[3][3] = 1;
			}
			break;
		case 6:
			dao[2][0] = 0;
			dao[2][1] = 23;
			dao[2][2] = -32;
			dao[2][3] = 0;
			if (id == 1) {
				dao[2][1] = -10;
				dao[2][3] = 1;
			}
			break;
		case 7:
			dao[0][0] = 4;
			dao[0][1] = 42;
			dao[0][2] = -31;
			dao[0][3] = 0;
			dao[1][0] = 5;
			dao[1][1] = 35;
			dao[1][2] = 29;
			dao[1][3] = 0;
			dao[2][0] = 4;
			dao[2][1] = 36;
			dao[2][2] = -31;
			dao[2][3] = 0;
			dao[3][0] = 5;
			dao[3][1] = 29;
			dao[3][2] = 30;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = -2;
				dao[0][3] = 1;
				dao[1][1] = -8;
				dao[1][3] = 1;
				dao[2][1] = 4;
				dao[2][3] = 1;
				dao[3][1] = -2;
				dao[3][3] = 1;
			}
			break;
		case 8:
			dao[1][0] = 9;
			dao[1][1] = 8;
			dao[1][2] = -46;
			dao[1][3] = 1;
			dao[2][0] = 6;
			dao[2][1] = 19;
			dao[2][2] = -34;
			dao[2][3] = 1;
			dao[3][0] = 7;
			dao[3][1] = -3;
			dao[3][2] = -41;
			dao[3][3] = 1;
			if (id == 1) {
				dao[1][1] = 32;
				dao[1][3] = 0;
				dao[2][1] = 56;
				dao[2][3] = 0;
				dao[3][1] = 54;
				dao[3][3] = 0;
			}
			break;
		case 9:
			dao[0][0] = 8;
			dao[0][1] = 1;
			dao[0][2] = -33;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 4;
			dao[1][2] = -41;
			dao[1][3] = 0;
			dao[2][0] = 8;
			dao[2][1] = 38;
			dao[2][2] = -33;
			dao[2][3] = 1;
			dao[3][0] = 9;
			dao[3][1] = 6;
			dao[3][2] = -44;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 1;
				dao[1][1] = 0;
				dao[1][3] = 1;
				dao[2][1] = 1;
				dao[2][3] = 0;
				dao[3][1] = -1;
				dao[3][3] = 0;
			}
			break;
		case 10:
			dao[0][0] = 8;
			dao[0][1] = 1;
			dao[0][2] = -35;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 3;
			dao[1][2] = -42;
			dao[1][3] = 0;
			dao[2][0] = 8;
			dao[2][1] = 38;
			dao[2][2] = -35;
			dao[2][3] = 1;
			dao[3][0] = 9;
			dao[3][1] = 4;
			dao[3][2] = -45;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 67;
				dao[0][3] = 1;
				dao[1][1] = 31;
				dao[1][3] = 1;
				dao[2][1] = 30;
				dao[2][3] = 0;
				dao[3][1] = 27;
				dao[3][3] = 0;
			}
			break;
		case 13:
			dao[0][0] = 6;
			dao[0][1] = 37;
			dao[0][2] = -24;
			dao[0][3] = 1;
			dao[1][0] = 7;
			dao[1][1] = 17;
			dao[1][2] = -31;
			dao[1][3] = 1;
			dao[2][0] = 6;
			dao[2][1] = 9;
			dao[2][2] = -22;
			dao[2][3] = 0;
			dao[3][0] = 7;
			dao[3][1] = 5;
			dao[3][2] = -29;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 3;
				dao[0][3] = 0;
				dao[1][1] = -1;
				dao[1][3] = 0;
				dao[2][1] = 31;
				dao[2][3] = 1;
				dao[3][1] = 13;
				dao[3][3] = 1;
			}
			break;
		case 16:
			dao[0][0] = 8;
			dao[0][1] = 31;
			dao[0][2] = -22;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = 29;
			dao[1][2] = -30;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 7;
			dao[2][2] = -24;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 10;
			dao[3][2] = -22;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 2;
				dao[0][3] = 1;
				dao[1][1] = -31;
				dao[1][3] = 1;
				dao[2][1] = 32;
				dao[2][3] = 1;
				dao[3][1] = -25;
				dao[3][3] = 1;
			}
			break;
		case 17:
			dao[1][0] = 9;
			dao[1][1] = 20;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 2;
			dao[2][2] = -25;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 6;
			dao[3][2] = -24;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -29;
				dao[1][3] = 1;
				dao[2][1] = 23;
				dao[2][3] = 1;
				dao[3][1] = -36;
				dao[3][3] = 1;
			}
			break;
		case 18:
			dao[1][0] = 9;
			dao[1][1] = 23;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 14;
			dao[2][2] = -26;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 17;
			dao[3][2] = -25;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -25;
				dao[1][3] = 1;
				dao[2][1] = 18;
				dao[2][3] = 1;
				dao[3][1] = -40;
				dao[3][3] = 1;
			}
			break;
		case 19:
			dao[1][0] = 9;
			dao[1][1] = 16;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 10;
			dao[2][1] = 2;
			dao[2][2] = -24;
			dao[2][3] = 0;
			dao[3][0] = 11;
			dao[3][1] = 7;
			dao[3][2] = -23;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -25;
				dao[1][3] = 1;
				dao[2][1] = 23;
				dao[2][3] = 1;
				dao[3][1] = -34;
				dao[3][3] = 1;
			}
			break;
		case 20:
			dao[0][0] = 8;
			dao[0][1] = -1;
			dao[0][2] = -21;
			dao[0][3] = 0;
			dao[1][0] = 9;
			dao[1][1] = -4;
			dao[1][2] = -26;
			dao[1][3] = 0;
			dao[2][0] = 12;
			dao[2][1] = 40;
			dao[2][2] = -41;
			dao[2][3] = 1;
			dao[3][0] = 13;
			dao[3][1] = -21;
			dao[3][2] = -22;
			dao[3][3] = 1;
			if (id == 1) {
				dao[0][1] = 40;
				dao[0][3] = 1;
				dao[1][1] = 10;
				dao[1][3] = 1;
				dao[2][1] = 0;
				dao[2][3] = 0;
				dao[3][1] = 12;
				dao[3][3] = 0;
			}
			break;
		case 21:
			dao[1][0] = 3;
			dao[1][1] = 9;
			dao[1][2] = -10;
			dao[1][3] = 0;
			dao[2][0] = 12;
			dao[2][1] = 1;
			dao[2][2] = -31;
			dao[2][3] = 0;
			dao[3][0] = 13;
			dao[3][1] = 9;
			dao[3][2] = -12;
			dao[3][3] = 0;
			if (id == 1) {
				dao[1][1] = -18;
				dao[1][3] = 1;
				dao[2][1] = 43;
				dao[2][3] = 1;
				dao[3][1] = -16;
				dao[3][3] = 1;
			}
			break;
		case 22:
			dao[0][0] = 12;
			dao[0][1] = 1;
			dao[0][2] = -31;
			dao[0][3] = 0;
			dao[1][0] = 15;
			dao[1][1] = 45;
			dao[1][2] = -66;
			dao[1][3] = 0;
			dao[2][0] = 13;
			dao[2][1] = 9;
			dao[2][2] = -12;
			dao[2][3] = 0;
			dao[3][0] = 2;
			dao[3][1] = 54;
			dao[3][2] = -50;
			dao[3][3] = 0;
			if (id == 1) {
				dao[0][1] = 46;
				dao[0][3] = 1;
				dao[1][1] = -11;
				dao[1][3] = 1;
				dao[2][1] = -13;
				dao[2][3] = 1;
				dao[3][1] = -35;
				dao[3][3] = 1;
			}
			if (canvas.engine.MainRole.index == 4)
				dao[3][0] = -1;
			break;
		case 23:
			dao[0][0] = 14;
			dao[0][1] = 37;
			dao[0][2] = -40;
			dao[0][3] = 0;
			dao[1][0] = 17;
			dao[1][1] = -35;
			dao[1][2] = -46;
			dao[1][3] = 0;
			dao[2][0] = 18;
			dao[2][1] = 23;
			dao[2][2] = -65;
			dao[2][3] = 0;
			if (id == 1) {
				dao[0][1] = -7;
				dao[0][3] = 1;
				dao[1][1] = 22;
				dao[1][3] = 1;
				dao[2][1] = 14;
				dao[2][3] = 1;
			}
			break;
		case 24:
			dao[0][0] = 16;
			dao[0][1] = 2;
			dao[0][2] = -24;
			dao[0][3] = 0;
			dao[1][0] = 13;
			dao[1][1] = 56;
			dao[1][2] = -2;
			dao[1][3] = 0;
			dao[2][0] = 1;
			dao[2][1] = 68;
			dao[2][2] = -6;
			dao[2][3] = 0;
			if (id == 1) {
				dao[0][1] = 43;
				dao[0][3] = 1;
				dao[1][1] = -47;
				dao[1][3] = 1;
				dao[2][1] = -47;
				dao[2][3] = 1;
			}
			break;
		case 25:
			dao[0][0] = 16;
			dao[0][1] = 2;
			dao[0][2] = -24;
			dao[0][3] = 0;
			dao[1][0] = 13;
			dao[1][1] = 56;
			dao[1][2] = -2;
			dao[1][3] = 0;
			if (id == 1) {
				dao[0][1] = 43;
				dao[0][3] = 1;
				dao[1][1] = -47;
				dao[1][3] = 1;
			}
			break;
		}
		for (int i = 0; i < 4; i++)
			if (dao[i][0] >= 0) {
				short d = layer;
				if (t != 13 && t != 21 && t != 22 && t != 24 && t != 25) {
					if (i < 2) {
						d = (short) (layer - 1);
					} else {
						d = (short) (layer + 1);
					}
				}
				Tools.DrawFrame_A(c, Tools.IMG_DFQ_C,
						engine.DfqDaDaoFrame[2], engine.DfqDaDaoClip[2], x +
								dao[i][1], y + dao[i][2], dao[i][0], dao[i][3],
						d);
			}
	}

	
    public void drawRoleDao_D(Canvas canvas, int x, int y, short status, boolean is2 , short fCount) {
	    byte[][] s = {{-1,0,0,0},{-1,0,0,0},{-1,0,0,0},{-1,0,0,0}};
        switch(status) {
        case 0:
            int m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -20; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = -5; s[m][2] = -27; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 40; s[m][2] = -24; s[m][3] = 1; m++;
            s[m][0] = 7; s[m][1] = -33; s[m][2] = -18; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 41; s[m][3] = 0; m++;
                s[m][1] = 10; s[m][3] = 1; m++;
                s[m][1] = 1; s[m][3] = 0; m++;
                s[m][1] = 14; s[m][3] = 0;
            }
            break;
        case 1:
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -18; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = -6; s[m][2] = -25; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 40; s[m][2] = -23; s[m][3] = 1; m++;
            s[m][0] = 7; s[m][1] = -31; s[m][2] = -16; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 42; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 1; m++;
                s[m][1] = 2; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 0;
           }
            break;
        case 2:
            m = 1;
            s[m][0] = 5; s[m][1] = -34; s[m][2] = -6; s[m][3] = 1; m++;
            s[m][0] = 4; s[m][1] = 14; s[m][2] = -39; s[m][3] = 1; m++;
            s[m][0] = 5; s[m][1] = -57; s[m][2] = -13; s[m][3] = 1;
            if(is2) {
                m = 1;
                s[m][1] = 20; s[m][3] = 0; m++;
                s[m][1] = 32; s[m][3] = 0; m++;
                s[m][1] = 43; s[m][3] = 0;
            }
            break;
        case 5:
            m = 0;
            s[m][0] = 10; s[m][1] = 7; s[m][2] = -52; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = -2; s[m][2] = -62; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = -1; s[m][2] = -52; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = -10; s[m][2] = -62; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 38; s[m][3] = 1; m++;
                s[m][1] = 8; s[m][3] = 1; m++;
                s[m][1] = 46; s[m][3] = 1; m++;
                s[m][1] = 16; s[m][3] = 1;
            }
            break;
        case 6:
            m = 2;
            s[m][0] = 0; s[m][1] = 23; s[m][2] = -32; s[m][3] = 0;
            if(is2) {
                m = 2;
                s[m][1] = -10; s[m][3] = 1;
            }
            break;
        case 7:
            m = 0;
            s[m][0] = 8; s[m][1] = 42; s[m][2] = -31; s[m][3] = 0; m++;
            s[m][0] = 9; s[m][1] = 29; s[m][2] = 41; s[m][3] = 0; m++;
            s[m][0] = 8; s[m][1] = 36; s[m][2] = -31; s[m][3] = 0; m++;
            s[m][0] = 9; s[m][1] = 23; s[m][2] = 42; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = -1; s[m][3] = 1; m++;
                s[m][1] = -12; s[m][3] = 1; m++;
                s[m][1] = 5; s[m][3] = 1; m++;
                s[m][1] = -6; s[m][3] = 1;
            }
            break;
        case 8:
            m = 1;
            s[m][0] = 11; s[m][1] = 12; s[m][2] = -46; s[m][3] = 1; m++;
            s[m][0] = 12; s[m][1] = 20; s[m][2] = -33; s[m][3] = 1; m++;
            s[m][0] = 13; s[m][1] = -32; s[m][2] = -39; s[m][3] = 1;
            if(is2) {
                m = 1;
                s[m][1] = 28; s[m][3] = 0; m++;
                s[m][1] = 54; s[m][3] = 0; m++;
                s[m][1] = 58; s[m][3] = 0;
            }
            break;
        case 9:
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -34; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = 4; s[m][2] = -39; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = 38; s[m][2] = -34; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = 10; s[m][2] = -44; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 40; s[m][3] = 1; m++;
                s[m][1] = 1; s[m][3] = 1; m++;
                s[m][1] = 5; s[m][3] = 0; m++;
                s[m][1] = -5; s[m][3] = 0;
            }
            break;
        case 10:
            m = 0;
            s[m][0] = 10; s[m][1] = 1; s[m][2] = -35; s[m][3] = 0; m++;
            s[m][0] = 11; s[m][1] = 3; s[m][2] = -42; s[m][3] = 0; m++;
            s[m][0] = 10; s[m][1] = 36; s[m][2] = -35; s[m][3] = 1; m++;
            s[m][0] = 11; s[m][1] = 10; s[m][2] = -46; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 69; s[m][3] = 1; m++;
                s[m][1] = 29; s[m][3] = 1; m++;
                s[m][1] = 32; s[m][3] = 0; m++;
                s[m][1] = 23; s[m][3] = 0;
            }
            break;
        case 13:
            m = 0;
            s[m][0] = 12; s[m][1] = 39; s[m][2] = -24; s[m][3] = 1; m++;
            s[m][0] = 13; s[m][1] = -11; s[m][2] = -28; s[m][3] = 1; m++;
            s[m][0] = 12; s[m][1] = 8; s[m][2] = -23; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 11; s[m][2] = -28; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 1; s[m][3] = 0; m++;
                s[m][1] = 4; s[m][3] = 0; m++;
                s[m][1] = 33; s[m][3] = 1; m++;
                s[m][1] = -19; s[m][3] = 1;
            }
            break;
        case 16:
            m = 0;
            s[m][0] = 12; s[m][1] = 31; s[m][2] = -27; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 33; s[m][2] = -32; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 5; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 14; s[m][2] = -20; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 3; s[m][3] = 1; m++;
                s[m][1] = -46; s[m][3] = 1; m++;
                s[m][1] = 32; s[m][3] = 1; m++;
                s[m][1] = -39; s[m][3] = 1;
            }
            break;
        case 17:
            m = 1;
            s[m][0] = 13; s[m][1] = 20; s[m][2] = -26; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 2; s[m][2] = -25; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 10; s[m][2] = -20; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -41; s[m][3] = 1; m++;
                s[m][1] = 23; s[m][3] = 1; m++;
                s[m][1] = -48; s[m][3] = 1;
            }
            break;
        case 18:
            m = 1;
            s[m][0] = 13; s[m][1] = 18; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 12; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 21; s[m][2] = -19; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -39; s[m][3] = 1; m++;
                s[m][1] = 18; s[m][3] = 1; m++;
                s[m][1] = -54; s[m][3] = 1;
            }
            break;
        case 19:
            m = 1;
            s[m][0] = 13; s[m][1] = 16; s[m][2] = -26; s[m][3] = 0; m++;
            s[m][0] = 6; s[m][1] = 2; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 7; s[m][1] = 11; s[m][2] = -17; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -39; s[m][3] = 1; m++;
                s[m][1] = 23; s[m][3] = 1; m++;
                s[m][1] = -48; s[m][3] = 1;
            }
            break;
        case 20:
            m = 0;
            s[m][0] = 12; s[m][1] = -1; s[m][2] = -23; s[m][3] = 0; m++;
            s[m][0] = 13; s[m][1] = 4; s[m][2] = -28; s[m][3] = 0; m++;
            s[m][0] = 4; s[m][1] = 40; s[m][2] = -41; s[m][3] = 1; m++;
            s[m][0] = 5; s[m][1] = -33; s[m][2] = -14; s[m][3] = 1;
            if(is2) {
                m = 0;
                s[m][1] = 42; s[m][3] = 1; m++;
                s[m][1] = -10; s[m][3] = 1; m++;
                s[m][1] = 2; s[m][3] = 0; m++;
                s[m][1] = 12; s[m][3] = 0;
            }
            break;
        case 21:
            m = 1;
            s[m][0] = 3; s[m][1] = 9; s[m][2] = -10; s[m][3] = 0; m++;
            s[m][0] = 4; s[m][1] = -1; s[m][2] = -33; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 9; s[m][2] = -4; s[m][3] = 0;
            if(is2) {
                m = 1;
                s[m][1] = -18; s[m][3] = 1; m++;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -26; s[m][3] = 1;
            }
            break;
        case 22:
            m = 0;
            s[m][0] = 4; s[m][1] = -1; s[m][2] = -33; s[m][3] = 0; m++;
            s[m][0] = 14; s[m][1] = 41; s[m][2] = -64; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 9; s[m][2] = -4; s[m][3] = 0; m++;
            s[m][0] = 2; s[m][1] = 54; s[m][2] = -48; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 46; s[m][3] = 1; m++;
                s[m][1] = -15; s[m][3] = 1; m++;
                s[m][1] = -23; s[m][3] = 1; m++;
                s[m][1] = -41; s[m][3] = 1;
            }
            if(this.canvas.engine.MainRole.index == 4) s[3][0] = -1; //第四层不绘制。
            break;
        case 23:
            m = 0;
            s[m][0] = 16; s[m][1] = 37; s[m][2] = -40; s[m][3] = 0; m++;
            s[m][0] = 18; s[m][1] = -47; s[m][2] = -42; s[m][3] = 0; m++;
            s[m][0] = 17; s[m][1] = 23; s[m][2] = -67; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = -9; s[m][3] = 1; m++;
                s[m][1] = 22; s[m][3] = 1; m++;
                s[m][1] = 16; s[m][3] = 1;
            }
            break;
        case 24:
            m = 0;
            s[m][0] = 15; s[m][1] = -2; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 62; s[m][2] = 8; s[m][3] = 0; m++;
            s[m][0] = 1; s[m][1] = 76; s[m][2] = 4; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1;
            }
            break;
        case 25:
            m = 0;
            s[m][0] = 15; s[m][1] = -2; s[m][2] = -24; s[m][3] = 0; m++;
            s[m][0] = 5; s[m][1] = 62; s[m][2] = 8; s[m][3] = 0;
            if(is2) {
                m = 0;
                s[m][1] = 43; s[m][3] = 1; m++;
                s[m][1] = -61; s[m][3] = 1;
            }
            break;
        }
        //绘制角色部分，一共四层。
        for(short i = 0; i < 4; i++) {
            if(s[i][0] >= 0) {
                short fi = fCount;
                switch(status) {
                case 13:
                case 21:
                case 22:
                case 24:
                case 25:
                    break;
                default:
                    //前两层帧号减一，后两层帧号加一。
                    if(i < 2) fi--; else fi++;
                }
                Tools.DrawFrame_A(canvas, Tools.IMG_DFQ_D, engine.DfqDaDaoFrame[3], engine.DfqDaDaoClip[3], 
                        x + s[i][1], y + s[i][2], s[i][0], s[i][3], fi);
            }
        }
    }


    /**
     * 绘制角色刀
     * 
     * @param right
     *            向右:0 向左:1
     * @param state
     *            当前帧序
     */
    public void drawRoleDao_D(Canvas g, short px, short py, short type,
            int right, short state) {
        byte[][] daoData = new byte[4][4];
        for (int i = 0; i < daoData.length; i++) {
            daoData[i][0] = -1;
        }
        switch (type) {// 刀[层次][0刀ID(-1为无刀),1偏移x,2偏移y,3翻转]
        case 0:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -20;
            daoData[0][3] = 1;
            daoData[1][0] = 11;
            daoData[1][1] = -5;
            daoData[1][2] = -27;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 40;
            daoData[2][2] = -24;
            daoData[2][3] = 1;
            daoData[3][0] = 7;
            daoData[3][1] = -33;
            daoData[3][2] = -18;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 41;
                daoData[0][3] = 0;
                daoData[1][1] = 10;
                daoData[1][3] = 1;
                daoData[2][1] = 1;
                daoData[2][3] = 0;
                daoData[3][1] = 14;
                daoData[3][3] = 0;
            }
            break;
        case 1:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -18;
            daoData[0][3] = 1;
            daoData[1][0] = 11;
            daoData[1][1] = -6;
            daoData[1][2] = -25;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 40;
            daoData[2][2] = -23;
            daoData[2][3] = 1;
            daoData[3][0] = 7;
            daoData[3][1] = -31;
            daoData[3][2] = -16;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 42;
                daoData[0][3] = 0;
                daoData[1][1] = 12;
                daoData[1][3] = 1;
                daoData[2][1] = 2;
                daoData[2][3] = 0;
                daoData[3][1] = 12;
                daoData[3][3] = 0;
            }
            break;
        case 2:
            daoData[1][0] = 5;
            daoData[1][1] = -34;
            daoData[1][2] = -6;
            daoData[1][3] = 1;
            daoData[2][0] = 4;
            daoData[2][1] = 14;
            daoData[2][2] = -39;
            daoData[2][3] = 1;
            daoData[3][0] = 5;
            daoData[3][1] = -57;
            daoData[3][2] = -13;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[1][1] = 20;
                daoData[1][3] = 0;
                daoData[2][1] = 32;
                daoData[2][3] = 0;
                daoData[3][1] = 43;
                daoData[3][3] = 0;
            }
            break;
        case 5:
            daoData[0][0] = 10;
            daoData[0][1] = 7;
            daoData[0][2] = -52;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = -2;
            daoData[1][2] = -62;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = -1;
            daoData[2][2] = -52;
            daoData[2][3] = 0;
            daoData[3][0] = 11;
            daoData[3][1] = -10;
            daoData[3][2] = -62;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 38;
                daoData[0][3] = 1;
                daoData[1][1] = 8;
                daoData[1][3] = 1;
                daoData[2][1] = 46;
                daoData[2][3] = 1;
                daoData[3][1] = 16;
                daoData[3][3] = 1;
            }
            break;
        case 6:
            daoData[2][0] = 0;
            daoData[2][1] = 23;
            daoData[2][2] = -32;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[2][1] = -10;
                daoData[2][3] = 1;
            }
            break;
        case 7:
            daoData[0][0] = 8;
            daoData[0][1] = 42;
            daoData[0][2] = -31;
            daoData[0][3] = 0;
            daoData[1][0] = 9;
            daoData[1][1] = 29;
            daoData[1][2] = 41;
            daoData[1][3] = 0;
            daoData[2][0] = 8;
            daoData[2][1] = 36;
            daoData[2][2] = -31;
            daoData[2][3] = 0;
            daoData[3][0] = 9;
            daoData[3][1] = 23;
            daoData[3][2] = 42;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = -1;
                daoData[0][3] = 1;
                daoData[1][1] = -12;
                daoData[1][3] = 1;
                daoData[2][1] = 5;
                daoData[2][3] = 1;
                daoData[3][1] = -6;
                daoData[3][3] = 1;
            }
            break;
        case 8:
            daoData[1][0] = 11;
            daoData[1][1] = 12;
            daoData[1][2] = -46;
            daoData[1][3] = 1;
            daoData[2][0] = 12;
            daoData[2][1] = 20;
            daoData[2][2] = -33;
            daoData[2][3] = 1;
            daoData[3][0] = 13;
            daoData[3][1] = -32;
            daoData[3][2] = -39;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[1][1] = 28;
                daoData[1][3] = 0;
                daoData[2][1] = 54;
                daoData[2][3] = 0;
                daoData[3][1] = 58;
                daoData[3][3] = 0;
            }
            break;
        case 9:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -34;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = 4;
            daoData[1][2] = -39;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = 38;
            daoData[2][2] = -34;
            daoData[2][3] = 1;
            daoData[3][0] = 11;
            daoData[3][1] = 10;
            daoData[3][2] = -44;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 40;
                daoData[0][3] = 1;
                daoData[1][1] = 1;
                daoData[1][3] = 1;
                daoData[2][1] = 5;
                daoData[2][3] = 0;
                daoData[3][1] = -5;
                daoData[3][3] = 0;
            }
            break;
        case 10:
            daoData[0][0] = 10;
            daoData[0][1] = 1;
            daoData[0][2] = -35;
            daoData[0][3] = 0;
            daoData[1][0] = 11;
            daoData[1][1] = 3;
            daoData[1][2] = -42;
            daoData[1][3] = 0;
            daoData[2][0] = 10;
            daoData[2][1] = 36;
            daoData[2][2] = -35;
            daoData[2][3] = 1;
            daoData[3][0] = 11;
            daoData[3][1] = 10;
            daoData[3][2] = -46;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 69;
                daoData[0][3] = 1;
                daoData[1][1] = 29;
                daoData[1][3] = 1;
                daoData[2][1] = 32;
                daoData[2][3] = 0;
                daoData[3][1] = 23;
                daoData[3][3] = 0;
            }
            break;
        case 13:
            daoData[0][0] = 12;
            daoData[0][1] = 39;
            daoData[0][2] = -24;
            daoData[0][3] = 1;
            daoData[1][0] = 13;
            daoData[1][1] = -11;
            daoData[1][2] = -28;
            daoData[1][3] = 1;
            daoData[2][0] = 12;
            daoData[2][1] = 8;
            daoData[2][2] = -23;
            daoData[2][3] = 0;
            daoData[3][0] = 13;
            daoData[3][1] = 11;
            daoData[3][2] = -28;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 1;
                daoData[0][3] = 0;
                daoData[1][1] = 4;
                daoData[1][3] = 0;
                daoData[2][1] = 33;
                daoData[2][3] = 1;
                daoData[3][1] = -19;
                daoData[3][3] = 1;
            }
            break;
        case 16:
            daoData[0][0] = 12;
            daoData[0][1] = 31;
            daoData[0][2] = -27;
            daoData[0][3] = 0;
            daoData[1][0] = 13;
            daoData[1][1] = 33;
            daoData[1][2] = -32;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 5;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 14;
            daoData[3][2] = -20;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 3;
                daoData[0][3] = 1;
                daoData[1][1] = -46;
                daoData[1][3] = 1;
                daoData[2][1] = 32;
                daoData[2][3] = 1;
                daoData[3][1] = -39;
                daoData[3][3] = 1;
            }
            break;
        case 17:
            daoData[1][0] = 13;
            daoData[1][1] = 20;
            daoData[1][2] = -26;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 2;
            daoData[2][2] = -25;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 10;
            daoData[3][2] = -20;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -41;
                daoData[1][3] = 1;
                daoData[2][1] = 23;
                daoData[2][3] = 1;
                daoData[3][1] = -48;
                daoData[3][3] = 1;
            }
            break;
        case 18:
            daoData[1][0] = 13;
            daoData[1][1] = 18;
            daoData[1][2] = -24;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 12;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 21;
            daoData[3][2] = -19;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -39;
                daoData[1][3] = 1;
                daoData[2][1] = 18;
                daoData[2][3] = 1;
                daoData[3][1] = -54;
                daoData[3][3] = 1;
            }
            break;
        case 19:
            daoData[1][0] = 13;
            daoData[1][1] = 16;
            daoData[1][2] = -26;
            daoData[1][3] = 0;
            daoData[2][0] = 6;
            daoData[2][1] = 2;
            daoData[2][2] = -24;
            daoData[2][3] = 0;
            daoData[3][0] = 7;
            daoData[3][1] = 11;
            daoData[3][2] = -17;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -39;
                daoData[1][3] = 1;
                daoData[2][1] = 23;
                daoData[2][3] = 1;
                daoData[3][1] = -48;
                daoData[3][3] = 1;
            }
            break;
        case 20:
            daoData[0][0] = 12;
            daoData[0][1] = -1;
            daoData[0][2] = -23;
            daoData[0][3] = 0;
            daoData[1][0] = 13;
            daoData[1][1] = 4;
            daoData[1][2] = -28;
            daoData[1][3] = 0;
            daoData[2][0] = 4;
            daoData[2][1] = 40;
            daoData[2][2] = -41;
            daoData[2][3] = 1;
            daoData[3][0] = 5;
            daoData[3][1] = -33;
            daoData[3][2] = -14;
            daoData[3][3] = 1;
            if (right == 1) {
                daoData[0][1] = 42;
                daoData[0][3] = 1;
                daoData[1][1] = -10;
                daoData[1][3] = 1;
                daoData[2][1] = 2;
                daoData[2][3] = 0;
                daoData[3][1] = 12;
                daoData[3][3] = 0;
            }
            break;
        case 21:
            daoData[1][0] = 3;
            daoData[1][1] = 9;
            daoData[1][2] = -10;
            daoData[1][3] = 0;
            daoData[2][0] = 4;
            daoData[2][1] = -1;
            daoData[2][2] = -33;
            daoData[2][3] = 0;
            daoData[3][0] = 5;
            daoData[3][1] = 9;
            daoData[3][2] = -4;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[1][1] = -18;
                daoData[1][3] = 1;
                daoData[2][1] = 43;
                daoData[2][3] = 1;
                daoData[3][1] = -26;
                daoData[3][3] = 1;
            }
            break;
        case 22:
            daoData[0][0] = 4;
            daoData[0][1] = -1;
            daoData[0][2] = -33;
            daoData[0][3] = 0;
            daoData[1][0] = 14;
            daoData[1][1] = 41;
            daoData[1][2] = -64;
            daoData[1][3] = 0;
            daoData[2][0] = 5;
            daoData[2][1] = 9;
            daoData[2][2] = -4;
            daoData[2][3] = 0;
            daoData[3][0] = 2;
            daoData[3][1] = 54;
            daoData[3][2] = -48;
            daoData[3][3] = 0;
            if (right == 1) {
                daoData[0][1] = 46;
                daoData[0][3] = 1;
                daoData[1][1] = -15;
                daoData[1][3] = 1;
                daoData[2][1] = -23;
                daoData[2][3] = 1;
                daoData[3][1] = -41;
                daoData[3][3] = 1;
            }
            if (canvas.engine.MainRole.index == 4) {
                daoData[3][0] = -1;
            }
            break;
        case 23:
            daoData[0][0] = 16;
            daoData[0][1] = 37;
            daoData[0][2] = -40;
            daoData[0][3] = 0;
            daoData[1][0] = 18;
            daoData[1][1] = -47;
            daoData[1][2] = -42;
            daoData[1][3] = 0;
            daoData[2][0] = 17;
            daoData[2][1] = 23;
            daoData[2][2] = -67;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[0][1] = -9;
                daoData[0][3] = 1;
                daoData[1][1] = 22;
                daoData[1][3] = 1;
                daoData[2][1] = 16;
                daoData[2][3] = 1;
            }
            break;
        case 24:
            daoData[0][0] = 15;
            daoData[0][1] = -2;
            daoData[0][2] = -24;
            daoData[0][3] = 0;
            daoData[1][0] = 5;
            daoData[1][1] = 62;
            daoData[1][2] = 8;
            daoData[1][3] = 0;
            daoData[2][0] = 1;
            daoData[2][1] = 76;
            daoData[2][2] = 4;
            daoData[2][3] = 0;
            if (right == 1) {
                daoData[0][1] = 43;
                daoData[0][3] = 1;
                daoData[1][1] = -61;
                daoData[1][3] = 1;
                daoData[2][1] = -61;
                daoData[2][3] = 1;
            }
            break;
        case 25:
            daoData[0][0] = 15;
            daoData[0][1] = -2;
            daoData[0][2] = -24;
            daoData[0][3] = 0;
            daoData[1][0] = 5;
            daoData[1][1] = 62;
            daoData[1][2] = 8;
            daoData[1][3] = 0;
            if (right == 1) {
                daoData[0][1] = 43;
                daoData[0][3] = 1;
                daoData[1][1] = -61;
                daoData[1][3] = 1;
            }
            break;
        }
        for (int i = 0; i < daoData.length; i++) {
            if (daoData[i][0] >= 0) {
                short index = 0;
                if (type == 13 || type == 21 || type == 22 || type == 24
                        || type == 25) {// 这些类型不偏移帧序
                    index = state;
                } else {
                    if (i < 2) {
                        index = (short) (state - 1);
                    } else {
                        index = (short) (state + 1);
                    }
                }
                Tools.DrawFrame_A(g, Tools.IMG_DFQ_D,
                        engine.DfqDaDaoFrame[3],
                        engine.DfqDaDaoClip[3], px + daoData[i][1], py
                                + daoData[i][2], daoData[i][0], daoData[i][3],
                        index);
            }
        }
    }

    /**
     * 绘制角色影子
     * 
     * @param right
     *            向右:0 向左:1
     */
    public void drawRoleShadowW(byte type, int px, int py, int right, int index) {
        int xx = 0;
        if (right == 1) {
            xx = 10;
        }
        Tools.addObject(Tools.IMG_SHADOW, px + xx, py + 1, Tools.LEFT_BOTTOM, Tools.TRANS_NONE, index);
    }

    /**
     * 按角色类型设置宽高
     */
    public void getRoleWH(short type) {
        byte[][] data = { { 48, 55 }, { 45, 58 }, { 47, 59 }, { 37, 69 },
                { 43, 59 }, { 43, 59 }, { 68, 48 }, { 86, 58 }, { 48, 71 },
                { 26, 42 }, { 31, 88 }, { 99, 42 }, { 72, 65 }, { 0, 0 },
                { 0, 0 } };
        this.w = data[type][0];
        this.h = data[type][1];
    }

    /**
     * 角色移动(含碰撞与边界处理)
     */
    public void roleMove(int x_off, int y_off) {
        int[] data = { 48, 33, 20, 11, 11, 11, 9, 14, 34 };
        if (x_off != 0) {
            if (canvas.engine.gameRank == 0 && canvas.engine.eventIndex == 68 && type == TYPE_BOAR) {
                x += x_off;
            } else if (canvas.engine.gameRank == 21 && canvas.engine.eventIndex == 1
                    && type == TYPE_BOSS) {
                x += x_off;
            } else if (x + x_off >= 0
                    && x + w + x_off <= canvas.map.MoveArea[1]) {// 角色不出界
                if (type == TYPE_DFQ) {
                    if (state != 10) {
                        if (canvas.engine.GameEnemy.length != 0) {
                            for (int i = 0; i < canvas.engine.GameEnemy.length; i++) {
                                if (canvas.engine.GameEnemy[i].state != 13
                                        && canvas.engine.GameEnemy[i].state != 0
                                        && canvas.engine.GameEnemy[i].type <= 12
                                        && Tools
                                            .hit(
                                                    x + x_off,
                                                    y,
                                                    w,
                                                    h / 4,
                                                    canvas.engine.GameEnemy[i].x,
                                                    canvas.engine.GameEnemy[i].y,
                                                    canvas.engine.GameEnemy[i].w,
                                                    canvas.engine.GameEnemy[i].h / 4)) {
                                    if (x > canvas.engine.GameEnemy[i].x) {
                                        x = canvas.engine.GameEnemy[i].x
                                                + canvas.engine.GameEnemy[i].w;
                                    } else {
                                        x = canvas.engine.GameEnemy[i].x - w;
                                    }
                                    break;
                                } else if (i == canvas.engine.GameEnemy.length - 1) {// 遍历完无碰撞:移动
                                    x += x_off;
                                }
                            }
                        } else {
                            x += x_off;
                        }
                    } else {
                        x += x_off;
                    }
                } else {// 非玩家控制物体:与主角碰撞
                    if (Tools.hit(x + x_off, y, w, h / 2,
                            canvas.engine.MainRole.x, canvas.engine.MainRole.y,
                            canvas.engine.MainRole.w, canvas.engine.MainRole.h / 2)) {// 中断AI
                        Aiwait = 0;
                    } else {
                        x += x_off;
                    }
                }
            } else {// 角色出界
                if (x + x_off < 0) {// 出左界
                    AiactCom = true;
                    if (canvas.engine.eventIndex == 54) {
                        x += x_off;
                    } else {
                        x = 0;
                    }
                } else if (x + w + x_off > canvas.map.MoveArea[1]) {// 出右界
                    AiactCom = true;
                    x = canvas.map.MoveArea[1] - w;
                }
            }
        }

        if (y_off != 0) {
            if (y + y_off >= canvas.map.MoveArea[2]
                    && y + y_off <= canvas.map.MoveArea[3]) {// 角色不出界
                if (type == TYPE_DFQ) {
                    if (canvas.engine.GameEnemy.length != 0) {
                        for (int i = 0; i < canvas.engine.GameEnemy.length; i++) {
                            if (canvas.engine.GameEnemy[i].state != 13
                                    && canvas.engine.GameEnemy[i].state != 0
                                    && canvas.engine.GameEnemy[i].type <= 12
                                    && Tools
                                        .hit(
                                                x,
                                                y + y_off,
                                                w,
                                                h / 4,
                                                canvas.engine.GameEnemy[i].x,
                                                canvas.engine.GameEnemy[i].y,
                                                canvas.engine.GameEnemy[i].w,
                                                canvas.engine.GameEnemy[i].h / 4)) {
                                if (y > canvas.engine.GameEnemy[i].y) {
                                    y = canvas.engine.GameEnemy[i].y + h / 4;
                                } else {
                                    y = canvas.engine.GameEnemy[i].y
                                            - canvas.engine.GameEnemy[i].h / 4;
                                }
                                break;
                            } else if (i == canvas.engine.GameEnemy.length - 1) {// 遍历完无碰撞:移动
                                y += y_off;
                            }
                        }
                    } else {
                        y += y_off;
                    }
                } else {// 非玩家控制物体:与主角碰撞
                    if (Tools.hit(x, y + y_off, w, h / 2,
                            canvas.engine.MainRole.x, canvas.engine.MainRole.y,
                            canvas.engine.MainRole.w, canvas.engine.MainRole.h / 2)) {// 中断AI
                        AiactCom = true;
                    } else {
                        y += y_off;
                    }
                }
            } else {// 角色出界
                if (y + y_off < canvas.map.MoveArea[2]) {// 出上界
                    AiactCom = true;
                    y = canvas.map.MoveArea[2];
                } else if (y + y_off > canvas.map.MoveArea[3]) {// 出下界
                    AiactCom = true;
                    y = canvas.map.MoveArea[3];
                }
            }
        }

        if (GCanvas.gameStatus == GCanvas.ST_PLAY && !canvas.engine.EventCtrl) {// 场景边界碰撞
            if (canvas.engine.gameRank == 0 && canvas.engine.eventIndex == 68 && type == TYPE_BOAR) {
                // 此情形不受场景边界限制
            } else if (x < canvas.map.sceen_minX
                    || x + w > canvas.map.sceen_maxX) {
                x = (short) Math.max(canvas.map.sceen_minX, x);
                x = (short) Math.min(x, canvas.map.sceen_maxX - w);
                AiactCom = true;
            }
        }
    }

    /**
     * 升级所需经验值
     * 
     * @param qe
     *            当前等级
     * @return 所需经验值
     */
    public short getlvlupExp(short qe) {
        return (short) (qe * qe + qe);
    }

    /**
     * 判断与主角Y方向是否对齐
     */
    public boolean pandingY() {
        if (canvas.engine.MainRole.hitarray[3] > 120
                || Math.abs(canvas.engine.MainRole.y - y) < (canvas.engine.MainRole.state == 4 ? 40
                        : 25)) {// 物体y位置一致
            return true;
        }
        return false;
    }

    /**
     * 普通攻击成功:增加怒气
     */
    public void putonggongjiSecess() {
        if (Message.pay4) {
            canvas.engine.MainRole.rage += 10;
            canvas.engine.temprage += 10;
        } else {
            canvas.engine.MainRole.rage += 2;
            canvas.engine.temprage += 2;
        }
        if (canvas.engine.MainRole.rage > canvas.engine.MainRole.maxrage) {
            canvas.engine.MainRole.rage = canvas.engine.MainRole.maxrage;
            canvas.engine.temprage = canvas.engine.MainRole.maxrage;
        }
    }

    /**
     * 读出帧的数据块
     */
    public short[][] readFrameData(String s) {
        short[][] data = null;
        try {
            DataInputStream is = Tools.openFile("data/roledata/" + s);
            int blockNum = is.readShort(); // 数据块的个数
            data = new short[blockNum][];
            int dataLen; // 每个数据块的数据个数
            for (int i = 0; i < blockNum; i++) {
                dataLen = is.readShort();
                data[i] = new short[dataLen];
                for (int j = 0; j < dataLen; j++) {
                    data[i][j] = is.readShort();
                }
            }
            is.close();
        } catch (IOException e) {
            System.out.println("readData err " + s);
            e.printStackTrace();
        }
        return data;
    }

    public short[][] readFrameData1(String s) {
        short[][] data = null;
        try {
            DataInputStream is = Tools.openFile(s);
            int blockNum = is.readShort(); // 数据块的个数
            data = new short[blockNum][];
            int dataLen; // 每个数据块的数据个数
            for (int i = 0; i < blockNum; i++) {
                dataLen = is.readShort();
                data[i] = new short[dataLen];
                for (int j = 0; j < dataLen; j++) {
                    data[i][j] = is.readShort();
                }
            }
            is.close();
        } catch (IOException e) {
            System.out.println("readData err " + s);
            e.printStackTrace();
        }
        return data;
    }
}
