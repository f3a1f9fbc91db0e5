package com.sg.obvetec.yd;

import java.io.DataInputStream;
import java.io.IOException;

//角色
public class GameRole
{
	/**
	 * Slot 0 is null, so names start at index 1 and index 0 yields null.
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
	static short[][] deckdata;
	static GameRole me;

	static short[] DaoNaiJiu={0,0,0,0};
	//是否扣除耐久值
	public static boolean NaiJiuDown;
	static short[][] RoleDaoProp={
		{10,0,0},
		{100,160,500},
		{100,160,500},
		{600,1000,300},
	};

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
	 * 15 is one past the largest state and type codes, which are both 14.
	 */
	public final static byte TYPE_MAX = 15;
	// 角色类型
	public final static byte TYPE_BOAR = 1;// 野猪 大
	public final static byte TYPE_CATTLE = 2;// 牛  大
	public final static byte TYPE_DARKWARRIOR = 3;// 黑武士


	public final static byte TYPE_RENZHE = 4;//红人者
	public final static byte TYPE_RENZHE_YELLOW = 5;//黄人者
	public final static byte TYPE_BOLTDOG = 6; // 普通狗
	public final static byte TYPE_BIGBOLTDOG = 7;
	public final static byte TYPE_BOSS = 8;//巨人首领
	public final static byte TYPE_CAN = 9;//灯笼
	public final static byte TYPE_WEAPON = 10;//武器
	public final static byte TYPE_MOTO = 11;//车
	public final static byte TYPE_SAVEROCK = 12;//巨石
	public final static byte TYPE_TRAP1 = 13;//陷阱
	public final static byte TYPE_TRAP2 = 14;//陷阱
	/**
	 * This is a short, unlike the other type codes, and it is 0, below TYPE_BOAR.
	 */
	public final static short TYPE_DFQ = 0;//东风起


	// 角色方向
	public final static byte DIR_RIGHT = 0;
	public final static byte DIR_LEFT = 1;
	public final static byte DIR_UP = 2;
	public final static byte DIR_DOWN = 3;

	// 攻击方向
	public final static byte HIT_DIR_LEFT = 0;
	public final static byte HIT_DIR_RIGHT = 1;
	public final static byte HIT_DIR_CENTER = 2;

	// AI种类：2
	public final static byte AIMAX = 2;
	// 攻击数据下标：x 偏移，y 偏移，w 宽，h 高，dir 方向，pow 攻击力
	public final static byte HIT_X = 0;
	public final static byte HIT_Y = 1;
	public final static byte HIT_W = 2;
	public final static byte HIT_H = 3;
	public final static byte HIT_DIR = 4;
	/** 攻击力 */
	public final static byte HIT_POW = 5;
	/**
	 * This is the length of hitarray, which HIT_X through HIT_POW index.
	 */
	public final static byte HIT_MAX = 6;

	// 0最大停止时间, 1最大跑动时间
	public final static byte MaxStopTime = 0;
	public final static byte MaxRunTime = 1;

	GCanvas canvas;
	Engine engine;
	Map map;
	public GameRole()
	{
		// Every construction overwrites the static me, so it refers to the latest GameRole.
		// GCanvas.me, Engine.me and Map.me are copied here, so they must be set first; later
		// reassignments of them are not seen.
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
			DataInputStream dis = Tools.openFile(filename);
			// The file holds big-endian shorts: a row count, then for each row its length followed
			// by that many values. Example: 0002 0001 0005 0002 0007 0008 reads as {{5},{7,8}}.
			short len=dis.readShort();//行数
			// A negative row count or row length throws NegativeArraySizeException, which the
			// IOException handler does not catch.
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
		// After an IOException this returns null if reading failed before the count was read. If
		// it failed later, it returns a partly filled array whose remaining rows are null, so
		// callers must handle both cases.
		return bmgData;
	}
	//索引值
	short index;
	//血值
	short hp;
	//最大血值
	short maxhp;
	//暴击率
	int baoji;
	//怒气
	short rage;
	//最大怒气
	short maxrage;
	//类型
	short type;
	//经验值
	short exp;
	//等级
	short level;
	//coordinate
	short startX,startY;
	short frameX,frameY;
	//本身攻击力
	short attackpow;

	//状态
	short state;
	//移动量
	short Xmove ;
	short Ymove;
	//左右
	int isLeft;
	byte lianhit;//连击数
	short behitpower;
	//AI阶段
	byte act;
	//行动步骤
	byte actstep;
	//行为等待时间
	int Aiwait;
	//行为时间
	short actTime;
	//停止时间
	byte stoptime;
	//行动停止时间
	byte enterReadyTime;
	//人物是否到达指定位置
	byte enterReady;
	//显示生命条时间
	byte showLife;
	//攻击力范围
	short attRange;
	//攻击感觉范围
	short feelRange;
	//行动走
	byte runtime;
	//宽与高
	byte w;
	int h;
	//坐标
	int x,y;
	//行动ai权重
	byte[]ai=new byte[2];
	//可攻击标记
	byte[]canhit=new byte[5];
	public byte hitAA;
	//攻击范围
	short[]hitarray=new short[HIT_MAX];
	byte hittype;
	byte hittypechageflag;
	//该角色下一次应该朝那个位置扭过去
	boolean nextIsLeft;
	boolean isChangeState;
	boolean AiactCom;
	int lastkey;
	//帧
	byte step;
	//帧图片明确指向
	byte imgframe;
	//击败敌人数
	public static int KOEnemyNum;
	//耐久
	static short DfqMotoNaiJiu;

	public  void AI_BOAR()
	{
		// Aiwait counts calls: while it is positive the method only decrements it, so Xmove and
		// Ymove keep the values from the last decision until it reaches 0.
		if (Aiwait > 0)
		{
			Aiwait--;
		} else
		{
			// Movement is cleared before every decision, so a branch that sets neither leaves the
			// role with no movement in its current state.
			Xmove = 0;
			Ymove = 0;
			// This is a 5% heavy-strike roll, skipped while idle (act 0) and when gameRank is 0.
			// When it fires, the switch is skipped for this decision.
			if (act != 0 && Tools.NextInt(100) < 5
					&& canvas.engine.gameRank != 0) // 随机重击
			{
				this.SetRoleState(GameRole.ROLE_BIGSTAB);
			} else
			{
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
					Aiwait = Tools.NextInt(5) + 5;
					// Closer than 60, the role sidesteps 4 either way for 15 calls; the break
					// skips the attack check below.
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
					// Attack starts only within 240 horizontally and under 15 vertically. Reaching
					// here already implies at least 60 horizontally.
					if (Math.abs(x - canvas.engine.MainRole.x) <= 240)
					{
						if (Math.abs(y - canvas.engine.MainRole.y) < 15)
						{
							act = 2;
							if (state != ROLE_ATTACK)
							{
								// The role faces the main role: isLeft is 1 when it is on the main
								// role's right.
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
				this.Aiwait = Tools.NextInt(5) + 15;
				// The horizontal gap is measured edge to edge: it subtracts MainRole.w when this
				// role is on the right, otherwise its own w. Example: x=300, MainRole.x=200,
				// MainRole.w=40 gives 100 ≥ 40, so this branch runs. A smaller distance means the
				// bodies overlap, and the sidestep below runs instead.
				if ((x > canvas.engine.MainRole.x)? 
						((x - canvas.engine.MainRole.x) >= (canvas.engine.MainRole.w))
						: (canvas.engine.MainRole.x - x) >= (w))
				{
					// 如果在主角的右边
					if ((x - canvas.engine.MainRole.x) > (canvas.engine.MainRole.w
									+ 240))
					{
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
						// From below, the next decision comes after a fixed 10 calls. From above
						// or level, it comes after 15 plus a random amount.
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
					// The attack window is asymmetric: from the right it opens within
					// MainRole.w+240, from the left only within w+120.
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
								// Starting an attack overrides the wait set above, so the next
								// decision comes after 15 plus a random amount of calls.
								this.Aiwait = 15 + Tools.NextInt(8);
							}
						}
					}
				} else
				{
					// 离主角太近时随机左右移动
					this.Aiwait = 15;
					Xmove = (short) (Tools.NextInt(100) >= 50 ? -8 : 8);
					if (Xmove > 0)
					{
						this.isLeft = 0;
					} else if (Xmove <= 0)
					{
						this.isLeft = 1;
					}
					// If the role is already at or past setOffX + 480 minus its width, the
					// sidestep is forced to the left whatever the random pick was.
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
			case 2:// 攻击阶段
					// 计算距离
				if ((((x > canvas.engine.MainRole.x)? 
						((x - canvas.engine.MainRole.x) > (canvas.engine.MainRole.w
								+ 240))
						: ((canvas.engine.MainRole.x - x) > (w + 240)))
						&& ((x > canvas.engine.MainRole.x) ? 
								((x - canvas.engine.MainRole.x) < (canvas.engine.MainRole.w
										+ 40))
								: ((canvas.engine.MainRole.x - x) < (w + 40))))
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
				// This is a 10% heavy-strike roll within 20 vertically, with a short wait. The
				// break skips movement for this decision.
				if (Math.abs(canvas.engine.MainRole.y - y) < 20)
				{
					if (Tools.NextInt(100) < 10)
					{
						this.SetRoleState(ROLE_BIGSTAB);
						Aiwait = Tools.NextInt(5) + 3;
						break;
					}
				}
				// Within 50 horizontally the role attacks if it is also within 15 vertically,
				// otherwise it sidesteps 6 for 15 calls. This method never sets act to 2, so the
				// role stays in case 1 once woken.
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
				// Closer than 60, the role sidesteps 8 for 5 calls; the break skips the attack
				// roll.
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
				// Within 220 horizontally there is a 15% chance per decision to attack, with no
				// vertical alignment required. The wait is then 10 plus a random amount.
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
			// act 2 behaves like idle, returning to approach within 480. This method never sets
			// act to 2 itself.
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

}
