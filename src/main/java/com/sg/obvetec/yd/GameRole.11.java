package com.sg.obvetec.yd;

import android.graphics.Canvas;

public class GameRole {
  /** 大刀侠摩托车耐久度 */
  static short DfqMotoNaiJiu;
  boolean AiactCom;
  int Aiwait;
  short Xmove;
  short Ymove;
  short attackpow;
  short frameX;
  short frameY;
  int h;
  byte imgframe;
  short index;
  int isLeft;
  short state;
  short type;
  int x;
  int y;
  short[] hitarray = new short[6];
  byte[] canhit = new byte[5];

  GCanvas canvas;
  /** 掉落物品特效 */
  public void RunDropItem() {
    // Types 1, 2, 3, 7 and 8 drop eight effects, numbered 1 to 8, from one point 20 above the
    // feet; all other types drop a single one.
    if(type==1||type==2||type==8||type==3||type==7)
    {
      canvas.effect.addEffectV((short)27, (short)(x),
          (short)(y-20), (short)0, (short)1,(short)y);
      canvas.effect.addEffectV((short)28, (short)(x),
          (short)(y-20), (short)0, (short)2,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)3,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)4,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)5,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)6,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)7,(short)y);
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)8,(short)y);
    }
    else
    {
      canvas.effect.addEffectV((short)26, (short)(x),
          (short)(y-20), (short)0, (short)2,(short)y);
    }
  }
  /** 是否转换状态-AI用 */
  boolean isChangeState;
  /** 所有敌人的主循环 */
  public void RunEnemy(Canvas canvas) {
    isChangeState=false;
    // Enemies only update in game status 26 or 3; any other status leaves every enemy frozen for
    // this tick.
    if (GCanvas.gameStatus == 26||GCanvas.gameStatus == 3) {
      // The scan stops early once isChangeState on this object turns true, so later enemies skip
      // this tick.
      for (int i = 0; i < this.canvas.engine.GameEnemy.length&&!isChangeState; i++) {
        if (this.canvas.engine.GameEnemy[i].state != 0
            &&this.canvas.engine.GameEnemy[i].type<=9) {
          // In status 3, every active enemy not already in state 1 or 2 is forced into state 1
          // before it runs.
          if (GCanvas.gameStatus == 3
              &&this.canvas.engine.GameEnemy[i].state!=2&&this.canvas.engine.GameEnemy[i].state!=1) {
            this.canvas.engine.GameEnemy[i].SetRoleState((byte)1);
          }
          this.canvas.engine.GameEnemy[i].RunRole(canvas);
          this.canvas.engine.GameEnemy[i].checkhit();
          // Type 9 still animates and checks hits but gets no AI and never checks hits on the main
          // role.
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
            // MoveArea holds left, right, top and bottom bounds; the right bound subtracts w so
            // the whole body stays inside.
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
        else if(this.canvas.engine.GameEnemy[i].type!=14
            ||this.canvas.engine.GameEnemy[i].y<=240) {
          this.canvas.engine.GameEnemy[i].RunRole(canvas);
        }
      }
    }
  }
  public void RunRenZhe() {
    if (state== 1) {
      // index must be inside the current state's table when the state is entered, or the lookups
      // overrun.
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
      // Stand frames advance only on even game ticks, so each frame shows for two ticks.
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
      // The strike effect spawns once, on the second frame, 10 pixels left when isLeft is set,
      // otherwise 35 pixels right.
      if(index==1) {
        canvas.effect.addEffectV((short)5, (short)(frameX+(isLeft>0?-10:35)),(short)(frameY-38), (short)0, (short)isLeft, attackpow);
      }
      index++;
      if(index>=WALK_FRAME.length) {
        for(int i=0;i<5;i++) {
          canhit[i]=1;
        }
        SetRoleState((byte)1);
        // AiactCom marks the attack as finished once all three frames have played.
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
      // The knock-back moves 5 per tick for the first 10 ticks, opposite to the facing when isLeft
      // is 0.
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
        // After the 10-step height table runs out, the last height, 3, is held until the state
        // ends at 16 ticks.
        frameY=(short)(y+WALK_FRAME[9]);
      }

      // canhit[0] stays cleared from tick 10 until the state ends, when all five slots are
      // restored.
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
      // Past the fourth frame the index is clamped to 3, so the last pose is held while the state
      // keeps counting.
      if(index<WALK_FRAME.length)
        i=(byte)index;
      else
        i=3;
      imgframe=WALK_FRAME[i];
      if(isLeft==0) {
        if(index<WALK_FRAME.length)
          roleMove(-15,0);
        // The (i+1)*15 term follows the 15-per-tick slide; on the first frame facing left, x-40+15
        // gives x-25.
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
      // Ticks 5 and 7 hide the sprite, giving a blink on the held last pose.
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
          // The last pose spawns two blood effects, using table slots 3 and 4, with depth y-1
          // instead of y+1.
          canvas.effect.addEftBlood((byte)i,(short)(frameX+(isLeft>0?EftType2[i]:EftType[i])), (short)(frameY+EftY[i]),(byte)isLeft,(short)(y-1));
          canvas.effect.addEftBlood((byte)i,(short)(frameX+(isLeft>0?EftType2[i+1]:EftType[i+1])), (short)(frameY+EftY[i+1]),(byte)isLeft,(short)(y-1));
        }
      }
      index++;
      if(index>=10) {
        // Unlike states 11 and 8, this sequence ends in state 0 after 10 ticks.
        SetRoleState((byte)0);
      }
    }
    else if (state== 14) {
      short WALK_FRAME[] ={ -150,3,3,3,3,};
      // For the first five ticks only a shadow is drawn; then the sprite appears 150 above and
      // lands at y+3, returning to state 1 on the fifth visible tick.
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
    // Hit flags and frame offsets are cleared every tick so each type's handler starts from zero.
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
        // Types 10 to 12 differ only in trigger width, payKeyIndex and marker offset; the marker
        // alternates between objects 131 and 132 on each tick.
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+42){
          this.canvas.engine.payKeyIndex=2;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(131,x, y-56,2,(byte)0,1000);
          else
            Tools.addObject(132,x, y-56,2,(byte)0,1000);
        }
        break;
      case 11:
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+100){
          this.canvas.engine.payKeyIndex=1;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(131,x+32, y-56,2,(byte)0,1000);
          else
            Tools.addObject(132,x+32, y-56,2,(byte)0,1000);
        }
        break;
      case 12:
        if(this.canvas.engine.MainRole.x>x-10&&this.canvas.engine.MainRole.x<x+75){
          this.canvas.engine.payKeyIndex=3;
          if(GCanvas.gameTime%2==0)
            Tools.addObject(131,x+21, y-56,2,(byte)0,1000);
          else
            Tools.addObject(132,x+21, y-56,2,(byte)0,1000);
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
            // Damage lands only on frame 13 of the 16, and within a tighter box than the trigger.
            if(index==13&&Math.abs(this.canvas.engine.MainRole.y-y)<15
                &&Math.abs(this.canvas.engine.MainRole.x-x)<50) {
              if(this.canvas.engine.RoleIsDrive) {
                // DfqMotoNaiJiu is static, so every role shares one durability value.
                DfqMotoNaiJiu-=50;
                if(DfqMotoNaiJiu<=0) {
                  DfqMotoNaiJiu=0;
                  SetRoleState((byte)14);
                }
              }
              else {
                // Integer percent of maxhp: maxhp 200 loses 20; maxhp 9 loses 0.
                this.canvas.engine.MainRole.hp-=this.canvas.engine.MainRole.maxhp*10/100;
                if(this.canvas.engine.MainRole.hp<=0&&this.canvas.engine.xuepingNum==0
                    &&this.canvas.DeadEff==0) {
                  SetRoleState((byte)13);
                  // DeadEff set to 1 keeps the death sequence from starting more than once.
                  this.canvas.DeadEff=1;
                }
              }
              addEftHurtRedFrame();
            }
            if(++index>=16) {
              index=0;
              state=2;
              // The pause before the trap re-arms is 3 plus Tools.NextInt(10) ticks.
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
            // The partner is another type 14 with the same x and a different y; imgframe stores
            // its array index and h the gap between them, minus 7.
            for(byte b=0;b<this.canvas.engine.GameEnemy.length;b++) {
              if(this.canvas.engine.GameEnemy[b].x==x&&this.canvas.engine.GameEnemy[b].y!=y
                  &&this.canvas.engine.GameEnemy[b].type==14) {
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
                  &&this.canvas.engine.GameEnemy[b].type==14) {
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
                  &&this.canvas.engine.GameEnemy[b].type==14) {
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
                  SetRoleState((byte)13);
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
    // While the main role's hitarray[4] is 2, enemy types 1 to 8 in state 8 shake by lifting 2
    // pixels on odd ticks.
    if (type != 0 && type < 9&&state==8
        &&this.canvas.engine.MainRole.hitarray[4]==2) {
      frameY-=GCanvas.gameTime%2*2;
    }
  }

}
