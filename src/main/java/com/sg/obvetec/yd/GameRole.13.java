package com.sg.obvetec.yd;

public class GameRole {
	static short[][] RoleDaoProp;
	
	static short DfqMotoNaiJiu;

	public static boolean NaiJiuDown;
	static short[] DaoNaiJiu = new short[4];
	public static int KOEnemyNum;

	short attackpow;
	short behitpower;
	short exp;
	short frameX;
	short frameY;
	int h;
	short hp;
	short index;
	boolean isChangeState;
	int isLeft;
	byte showLife;
	short state;
	short type;
	byte w;
	int x;
	int y;
	short[] hitarray = new short[6];
	byte[] canhit = new byte[5];
	GCanvas canvas;

	/**
	 * 检测点是否掉血
	 * 
	 */
	public void checkhit() {
		// Type 0 is never hit, nor any enemy in state 0, 11 or 13.
		if (type != 0) {
			if (state == 11) {
				return;
			}
			if (state == 13) {
				return;
			}
			if (state == 0) {
				return;
			}
			// In rank 0, enemies cannot be hit while eventIndex is 49 to 51.
			if (canvas.engine.gameRank != 0
					|| (canvas.engine.eventIndex < 49
							|| canvas.engine.eventIndex > 51)) {

				boolean isonScreen = Tools.isDraw(frameX, frameY, w, h, 0);
				if (isonScreen) {

					short hxx = canvas.engine.MainRole.hitarray[2];
					short hyy = canvas.engine.MainRole.hitarray[3];
					// Type 9 loses one point per hit, only in state 1, and gives no damage number,
					// combo or weapon wear.
					if (type == 9) {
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



						// In rank 0, type 1 enemies cannot be hit until event 40.
						if (canvas.engine.gameRank != 0 || type != 1
								|| canvas.engine.eventIndex >= 40) {

							if (Tools.TopLeftHit(x, y - h, w, h,
									canvas.engine.MainRole.hitarray[0],
									canvas.engine.MainRole.hitarray[1],
									canvas.engine.MainRole.hitarray[2],
									canvas.engine.MainRole.hitarray[3])
									&& canvas.engine.MainRole.hitarray[2] != 0
									&& pandingY()) {

								if (canhit[canvas.engine.MainRole.hittype] == 1) {
									// Type 7 in state 2 and any enemy in state 14 ignore the hit.
									if ((type != 7 || state != 2)
											&& state != 14
											) {
										canvas.engine.MainRole.lianhit = 1;
										// weapon durability wears down once per hit
										if(canvas.engine.MainRole.type==0){
											if(canvas.engine.MainRole.state!=4&&canvas.engine.MainRole.state!=7){
												
												// NaiJiuDown stops any further wear once it is set,
												// so later hits cost no durability until it is
												// cleared; weapon 0 never wears.
												if(!NaiJiuDown&&Engine.RoleWeaponID>0){
									     

												DaoNaiJiu[Engine.RoleWeaponID]--;

												
												
												NaiJiuDown=true;
												DaoNaiJiu[Engine.RoleWeaponID]=
													(short)Math.max(DaoNaiJiu[Engine.RoleWeaponID],0);

												// Durability reaching 0, 20 or 50 calls setST(7)
												// once per enemy (isChangeState), and never in rank
												// 0.
												if(DaoNaiJiu[Engine.RoleWeaponID]==0&&
														canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST((byte)7);

														isChangeState = true;
												}
												if(DaoNaiJiu[Engine.RoleWeaponID]==20&&
														canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST((byte)7);
														isChangeState = true;
												}else 
													if(DaoNaiJiu[Engine.RoleWeaponID]==50&&
															canvas.engine.gameRank!=0&&!isChangeState){
													 GCanvas.setST((byte)7);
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

											// Crit threshold is bojishu/20 in integer division;
											// baoji plus weapon column 1 totalling 400 gives 20,
											// and anything below 20 gives 0.
											if (Tools.NextInt(100) < bojishu / 20) {
												isbaoji = 1;
											}

											short hurtpow = canvas.engine.MainRole.attackpow;
											if (Message.pay5) {
												// pay5 triples attack before the combo bonus, so the
												// two bonuses multiply.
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
											
											// For example weapon column 0 at 30 and hurtpow at 120
											// give 150/10 = 15; a crit makes that 15*15/10 = 22.
											int finall = (RoleDaoProp[Engine.RoleWeaponID][0]+hurtpow)/10;
											if (isbaoji != 0) {
												finall = finall * 15 / 10;
											} else {
												finall=(RoleDaoProp[Engine.RoleWeaponID][0]+hurtpow)/10;
											}
											// A weapon with no durability left deals nothing;
											// weapon 0 is exempt from this.
											if(DaoNaiJiu[Engine.RoleWeaponID]<=0 && Engine.RoleWeaponID!=0 )
											{
												finall =0;
											}
											// In rank 0 before event 30 this roll replaces every
											// earlier result, including crits, combo scaling and
											// the zero for a broken weapon, so damage is always 8
											// plus NextInt(5).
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

												// The sixth qualifying light hit in a row
												// (behitpower above 5) switches the main role to hit
												// type 1 and sets hitarray[5] to 2; hitarray[5] of 5
												// or more resets the count.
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

													// The screen shakes only on main role frames where
													// index % 4 is 2.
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
												// Only negative hp ends the enemy; in rank 0 before
												// event 27 it is refilled to 20 instead.
												if (hp < 0) {
													if (canvas.engine.gameRank == 0
															&& canvas.engine.eventIndex < 27) {
														hp = 20;
													} else {
														int dupe=1;

														if(Message.pay6)
														{
															// pay6 doubles the exp given for the kill.
															dupe=2;
														}

														AddExp((short) (dupe*exp));

														SetRoleState((byte) 13);
														RunDropItem();


														KOEnemyNum++;
													}
												} else {

													if (hp > 0) {
														// Against main role state 3, types 5 and 6 roll
														// NextInt(1000) under 80 and type 2 under 150; only
														// a further NextInt(100) under 10 turns the enemy to
														// face the role and counter in state 3.
														if (canvas.engine.MainRole.state == 3
																&& ((type == 5 || type == 6)
																		&& Tools.NextInt(1000) < 80 || (type == 2 && Tools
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
																	// hitarray[5] selects the reaction: 5 or more gives
																	// state 8, 1 gives state 9, 2 gives state 8 from
																	// frame 6; other values leave the state.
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
													// In states 5 and 6 the enemy keeps its facing.
													if (state != 6 && state != 5) {
														isLeft = canvas.engine.MainRole.hitarray[4];
													}

													// When the hit type is flagged to change, this enemy
													// stops taking the current type and every lower type
													// opens again; type 4 is never closed here.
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

		// The main role in state 14 takes no hits from enemies.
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

				// A hit also needs the two within 15 pixels vertically and actstep at 0.
				if (Math.abs(canvas.engine.MainRole.y - y)<15&&canvas.engine.MainRole.actstep==0) {
					// While driving, the motorbike takes 10 durability per hit instead of hp; at 0
					// the role goes to state 14.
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
						// The role is knocked into state 9 only if not already in it and
						// behitpower is 0; it turns only when more than 10 pixels apart
						// horizontally.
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
					// temphp holds hp from before this hit.
					canvas.engine.temphp =canvas.engine.MainRole.hp;
					canvas.engine.MainRole.hp -= attackpow  ;
					
					// Death needs no xuepingNum left, and DeadEff makes it fire only once.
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
}
