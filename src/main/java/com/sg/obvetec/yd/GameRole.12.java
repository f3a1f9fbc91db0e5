package com.sg.obvetec.yd;

import android.graphics.Canvas;

/**
 * 角色对象
 * 
 */
public class GameRole {
	byte step;//敌人的移动步伐
	short state;                //状态 2移动 14死亡
	byte[] ai = new byte[2];					//行动间隔，移动间隔
	short type;						 	//0主角
	static short DfqMotoNaiJiu;			//耐久值，小于等于0时进入死亡状态
	short index;//帧计数
	int isLeft; //左右   人物的左右
    
	GCanvas canvas;//控制器对象   
	boolean nextIsLeft;   //下一次方向转换的时候
	short[] hitarray = new short[6];			//打击框数据
	int x;
	int y;
	
    short Xmove;//X移动速度
    short Ymove;//Y移动速度
 
	boolean AiactCom;//此帧行动是否完成
	
	byte stoptime;//移动停顿时间
	byte enterReadyTime;//入场准备时间
	byte enterReady;//入场准备动画
	byte imgframe;//图片帧
	
	short frameX;
	short frameY;
	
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
				Tools.addObject(113, x+7, y,0,0,17, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,17, 29,2,(byte)1,y + 1);
				// Stacks seven segments 29 px apart, from y - 29 up to y - 203.
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+19, y-i*29, 32,0,5, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+24, y-i*29, 32,0,5, 29, 2, (byte)1, y + 1);
				}
				break;
			case 1:
				frameX = (short) (x-15);
				frameY = (short) y;
				Tools.addObject(113, x+2, y,0,0,22, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,22, 29,2,(byte)1,y + 1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+14, y-i*29, 32,0,10, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+24, y-i*29, 32,0,10, 29, 2, (byte)1, y + 1);
				
				}
				break;
			case 2:
				frameX = (short) (x-15);
				frameY = (short) y;
				Tools.addObject(113, x-8, y,0,0,32, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,32, 29,2,(byte)1,y + 1);
				Tools.addObject((byte)1, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+4, y-i*29, 32,0,17, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+27, y-i*29, 32,0,17, 29, 2, (byte)1, y + 1);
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
				// Raises the frame 29 px per step, from y at index 3 to y - 203 at index 10.
				frameY = (short) (y-(index-3)*29);
				Tools.addObject(113, x-8, y,0,0,32, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,32, 29,2,(byte)1,y + 1);
				Tools.addObject((byte)1, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+4, y-i*29, 32,0,17, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+27, y-i*29, 32,0,17, 29, 2, (byte)1, y + 1);
				}
				break;
			case 11:	
				Tools.addObject(113, x-8, y,0,0,32, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,32, 29,2,(byte)1,y + 1);
				Tools.addObject((byte)1, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+4, y-i*29, 32,0,17, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+27, y-i*29, 32,0,17, 29, 2, (byte)1, y + 1);
				}
				break;
			case 12:
				frameX = (short) x;
				frameY = (short) y;
				drawRoleShadowW(imgframe, x, y, isLeft,y-1);
				Tools.AddObject_FRAME_C((short) 107,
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
				Tools.addObject(113, x-8, y,0,0,32, 29,2,(byte)0,y + 1);
				Tools.addObject(113, x+24, y,0,0,32, 29,2,(byte)1,y + 1);
				Tools.addObject((byte)1, x+20,y-29, 8, 232,true, 2,0xfff0f0f0,y+1);
				for (int i=1 ; i<8 ; i++)
				{
				Tools.addObject(113, x+4, y-i*29, 32,0,17, 29, 2, (byte)0, y + 1);
				Tools.addObject(113, x+27, y-i*29, 32,0,17, 29, 2, (byte)1, y + 1);
				}
				break;
			case 13:
				frameX = (short) x;
				frameY = (short) y;
				drawRoleShadowW(imgframe, x, y, isLeft,y-1);


				Tools.AddObject_FRAME_C((short) 107,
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
			
				// Clears RoleIsDrive before SetRoleState so that the call resets index, since a
				// driving main role keeps its counter.
				canvas.engine.RoleIsDrive=false;
				this.SetRoleState((byte) 1);
				canvas.effect.addEftShakeScreen(3, 4);
				canvas.engine.MainRole.w=48;
				break;
			}
			break;
		}

		// Wraps the frame counter at 20, so the death animation (indices 0 to 13) always finishes
		// before a wrap. The check below sees the value after the increment.
		index++;
		if(index>=20){index=0;}
				// 周期性添加效果
		if (((canvas.engine.gameRank == 0 && canvas.engine.eventIndex >= 51 && canvas.engine.isEvent) 
		        || state == 14 //角色死亡
				|| ((canvas.engine.gameRank == 0 && canvas.engine.eventIndex >= 66))
				|| GCanvas.gameStatus != 26 || canvas.engine.EventCtrl)==false && 
				(index % 20 == 0 || index % 20 == 6)) {
			// Offsets the effect -10 when facing left and +76 otherwise. It lasts 3000 with pay5
			// set and 1000 without.
			canvas.effect.addEffectV((short) 6,
					(short) (x + (isLeft == 1 ? -10 : 76)),
					(short) (y - 32), (short) 0, (short) (isLeft == 1 ? 1 : 0),
					(short) (Message.pay5 ? 3000 : 1000));
		}
	}
	
	

	public boolean RunToPoint(int X, int Y) {
		// Returns early when X equals x, which also keeps X - x nonzero for the divisions below.
		if (Math.abs(X - x) == 0) {
			Ymove = Xmove = 0;
			AiactCom = true;
			return true;
		}
		// Within step / 2 counts as arrived, using integer halving (step 5 gives 2).
		if (Math.abs(x - X) > step / 2) {
			// Integer division: with Y - y = 30 and X - x = 10 the ratio is 3, so the move is
			// vertical only.
			if (Math.abs((Y - y) / (X - x)) > 2) {
				Xmove = 0;
				Ymove = (short) (((Y - y) / Math.abs(Y - y)) * (step));

			} else {
				Xmove = (short) (((X - x) < 0) ? -step : step);
				// Truncates toward zero: with Y - y = 15 and |X - x| = 10 this gives 1, so Ymove =
				// step. A gap smaller than |X - x| gives 0.
				Ymove = (short) (((Y - y) / Math.abs(X - x)) * (step));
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
		// hitarray layout: 0 = x, 1 = y, 2 = w, 3 = h, 4 = wudilei, 5 = moudlleixng.
		hitarray[2] = w1;
		hitarray[3] = h1;
		hitarray[0] = x1;
		hitarray[1] = y1;
		hitarray[4] = wudilei;
		hitarray[5] = moudlleixng;
	}

	
	//设置角色状态
	public void SetRoleState(byte state1) {
	
		if (state1 ==1&&state1 == 11) {
			stoptime = ai[0];//停顿时间    角色行动帧长==  ai0  &  ai1
			Xmove = 0;
			Ymove = 0;
		}

		state = state1;

		// 主角驾驶时不重置帧计数
		if (!(type == 0 && canvas.engine.RoleIsDrive)) {
			index = 0;
		}
	}


	// 红血的闪光
	public void addEftHurtRedFrame() {
		canvas.effect.addEffectV((short) 19, (short) 0,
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
		// Caps rage at maxrage and sets temprage to the same cap.
		if(canvas.engine.MainRole.rage>canvas.engine.MainRole.maxrage){
			canvas.engine.MainRole. rage=canvas.engine.MainRole. maxrage;
			canvas.engine.temprage=canvas.engine.MainRole. maxrage;
		}
	}
}
