package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A role's position, stats and AI. The AI_ methods steer this role relative to
 * canvas.engine.MainRole. AddExp and DrawEnemy work on MainRole and on the GameEnemy array, not on
 * this instance.
 */
public class GameRole {
	Engine engine;
	GCanvas canvas;
	int x, y, h;
	byte w;
	// 方向,0向右,1向左
	int isLeft;
	/**
	 * AI phase: 0 idles until MainRole is within 480 px horizontally, 1 seeks, 2 is engaged.
	 */
	byte act = 0;
	// 血
	short hp;
	short maxhp;
	// 状态
	short state;
	short Xmove, Ymove;
	int Aiwait;
	// 暴击
	int baoji;
	// 经验
	short exp;
	short level;
	// 攻击力
	short attackpow;

	// 简单敌人
	public void AI_Normal() {
		// Aiwait counts calls until the next decision. Xmove and Ymove are cleared only when a
		// decision is made, so a chosen step repeats for the whole wait.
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
				Aiwait = Tools.NextInt(5) + 3;
				// The horizontal gap is measured against the width of whichever role is on the
				// left, plus 10. The vertical distance must also be under 15.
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
					// Leave at once only when switching into state 3. If already in state 3, fall
					// through so the dodge and approach steps below still run.
					if (this.state != 3) {
						SetRoleState((byte) 3);
						Aiwait = Tools.NextInt(8)+3;
						break;
					}
				}
				
				// 判断是不是太近了 需要躲避
				if (x-canvas.engine.MainRole.x<canvas.engine.MainRole.w
						&&canvas.engine.MainRole.x - x<w) {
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

				// Reached unless an earlier step broke out. Move 2 px toward MainRole's y, and
				// this replaces the Aiwait set above.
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
				if ((x>canvas.engine.MainRole.x?(x-canvas.engine.MainRole.x>canvas.engine.MainRole.w + 40):(canvas.engine.MainRole.x - x>w + 40))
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
				// The ranged enemy keeps out of 60 px. Inside that it walks 4 px to a random side
				// for 15 calls.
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
				// The engaged band is strictly between 60 and 240 px horizontally with under 15 px
				// vertical gap. Leaving it returns to act 1.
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
					Aiwait = Tools.NextInt(5) + 5;
					if (this.state != 1)
						SetRoleState((byte) 1);
				}
				break;
			}
		}
	}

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
			// exp is a short and += narrows the sum back to short, so the total must stay within
			// short range.
			canvas.engine.MainRole.exp += addexp;
			// Experience left over after the threshold carries into the next level.
			if (canvas.engine.MainRole.exp >= lvlupxp) {
				// 增加等级
				// 设置血量上限
				// 设置攻击力上限
				canvas.engine.MainRole.exp -= lvlupxp;
				canvas.engine.MainRole.level++;
				// Integer division: level 3 gives +2 max hp, level 4 gives +4.
				canvas.engine.MainRole.maxhp += 2 * (canvas.engine.MainRole.level / 2);
				canvas.engine.MainRole.hp = canvas.engine.MainRole.maxhp;
				// Even levels add 30 attack power, odd levels add 20.
				canvas.engine.MainRole.attackpow += canvas.engine.MainRole.level % 2 == 0 ? 30
						: 20;
				canvas.engine.initXueLanPing();
				canvas.engine.MainRole.baoji++;
				// 升级提示
				if (GCanvas.gameStatus == 26) {
					if (canvas.engine.MainRole.level % 10 == 0
							&& !Message.pay6) {
						if(canvas.engine.MainRole.level!=10){
							GCanvas.lastStatus=GCanvas.gameStatus;
							GCanvas.lastStatus=4;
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
				// One gain can cross several thresholds. Calling again with 0 re-reads the
				// threshold for the new level, and it stops at level 99 or when exp falls below
				// that threshold.
				AddExp((short) 0);
			}
		}
	// 绘制普通敌人
		public void DrawEnemy(Canvas g) {
			for (short i = 0; i < canvas.engine.GameEnemy.length; i++) {
				// Roles in state 0 are never drawn.
				if (canvas.engine.GameEnemy[i].state != 0) {					
					// Skip roles outside the visible area, with 10 px of slack on each side.
					if (Tools.isDraw(canvas.engine.GameEnemy[i].x - 10,
							canvas.engine.GameEnemy[i].y,
							canvas.engine.GameEnemy[i].w + 20,
							canvas.engine.GameEnemy[i].h, 2)
							) {
						canvas.engine.GameEnemy[i].DrawRole(g);
					}
				}
			}
		}
		// 画敌人血条
		public void DrawEnemyLife() {
			// A 36 px black frame centered on x + w / 2, just above the top at y - h. The two bars
			// below are inset by 1 px and are 34 px wide.
			Tools.addObject((byte) 1, x + w / 2 - 18, y - h - 2, 36, 4, true,
					2, Color.BLACK,y);
			Tools.addObject((byte) 1, x + w / 2 - 18 + 1, y - h - 2 - 1, 34, 2,
					true, 2, 0xff200000,y);
			// maxhp must be nonzero. For example, hp 50 of maxhp 100 gives 50 * 34 / 100 = 17 px
			// of red.
			Tools.addObject((byte) 1, x + w / 2 - 18 + 1, y - h - 2 - 1, hp
					* 34 / maxhp, 2, true, 2, 0xffff0000,y);
		}
}
