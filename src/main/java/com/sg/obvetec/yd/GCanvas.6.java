package com.sg.obvetec.yd;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class GCanvas extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener,
		GestureDetector.OnGestureListener
{

	//道具菜单按键处理
	public void PropMenuKeyPress(int mykey)
	{
		// Every key press clears all the charIndex counters before it is handled.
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

		switch(index)
		{
			case 0:
				switch(mykey)
				{
					case -6:
					case -5:
					case 53:
						// At level 95 or above no upgrade purchase is sent.
						if(engine.MainRole.level>=95)//等级上限
						{
							setInfo("即将到达等级上限，不需要购买升级！");
						}
						else
						{
							msg.toSendState(7, (byte) 17, (byte) 17);
						}
						break;
					case -4:
					case 54:
						index=1;
						propIndex=0;
						break;
					case -3:
					case 52:
						index=3;
						propIndex=0;
						break;
					case -7:
						setST((byte) 26);
						break;
				}
				break;
			case 1:
				switch(mykey)
				{
					case -6:
					case -5:
					case 53:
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
								// Weapon slot 3 can only be equipped once pay1 is set. Until then,
								// confirm sends purchase request 3.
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
					case -4:
					case 54:
						index=2;
						propIndex=0;
						break;
					case -3:
					case 52:
						index=0;
						propIndex=0;
						break;
					case -1:
					case 50:
						// Page 1 has four entries, 0 to 3. Moving up from 0 wraps to 3 and moving
						// down from 3 wraps to 0.
						if(propIndex==0)
						{
							propIndex=3;
						}
						else
						{
							propIndex--;
						}
						break;
					case -2:
					case 56:
						if(propIndex==3)
						{
							propIndex=0;
						}
						else
						{
							propIndex++;
						}
						break;
					case -7:
						setST((byte) 26);
						break;
				}
				break;
			case 2:
				switch(mykey)
				{
					case -6:
					case -5:
					case 53:
						if(!Message.pay3)
						{
							msg.toSendState(1, (byte) 17, (byte) 17);
						}
						else
						{
							// Even when pay3 is set, a DfqMotoNaiJiu of zero or less sends request
							// 1 again.
							if(GameRole.DfqMotoNaiJiu>0)
							{
								if(engine.RoleIsDrive)
								{
									setInfo("无敌战车已装备");
								}
								else
								{
									// Entering the vehicle sets the role to frame 0 and a 104x64
									// size, then releases images 107 to 111.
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
					case -4:
					case 54:
						propIndex=0;
						index=3;
						break;
					case -3:
					case 52:
						index=1;
						propIndex=0;
						break;
					case -7:
						setST((byte) 26);
						break;
				}
				break;
			case 3:
				switch(mykey)
				{
					case -6:
					case -5:
					case 53:
						switch(propIndex)
						{
							case 0:
								// A purchase is refused only when both counts are above their
								// limits. If either one is at or below 950 or 980, the request is
								// sent.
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
								// Repair is refused only on exact equality with 500, 500 and 300.
								// Entry 0 of DaoNaiJiu is never checked.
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
					case -3:
					case 52:
						charIndex6=0;
						index=2;
						propIndex=0;
						break;
					case -4:
					case 54:
						index=0;
						propIndex=0;
						break;
					case -1:
					case 50:
						// Page 3 has eight entries, 0 to 7, and wraps the same way.
						if(propIndex==0)
						{
							propIndex=7;
						}
						else
						{
							propIndex--;
						}
						break;
					case -2:
					case 56:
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
					case -7:
						setST((byte) 26);
						break;
				}
				break;
		}
	}
	/**
	 * State restored by SetupKeyPress on both confirm and back.
	 */
	static byte lastStatus = -4;
	/**
	 * Settings menu with two entries: index 0 turns music on and index 1 turns it off. Up and down
	 * both toggle the entry, since with two entries they give the same result.
	 */
	public void SetupKeyPress(int mykey)
	{
		switch(mykey)
		{ 
			case 50: 
			case -1:
				index++;
				index %= 2;
			
				break;
			case 56: 
			case -2:
				index++;
				index %= 2;
				
				break;
		    case -6:
		    	if(index==0)
		    	{
		    		// Music is started only when it is off, so confirming twice does not restart
		    		// the track.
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
		    case -7:
		    	setST(lastStatus);
		    	break;
		 }
	}
	 /**
	  * Each character i is placed at x + w*i. w is fixed by the first character matched in
	  * imgName, or is 20 if an unmatched character comes first. For example, with w = 18 the
	  * fourth character sits at x + 54.
	  */
	 void drawImgChar(String keystring, int x, int y,int min) 
	 {
		 int length;
		 length = keystring.length();
		 boolean bln;
		 int w = 0;
		 String[] c = new String[length];
		 for (int i = 0; i < length; i++) 
		 {
			 c[i] = new String();
		     c[i] = keystring.substring(i,i+1);
			 bln = true;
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
				 Tools.addObject((byte)4, 20, c[i], x+(w + 0) * i, y,0,0xffff0000,min);
			 }
		 }
		 for (int i=0;i<length;i++)
		 {
			 c[i] = null;
		 }
	 }
	void bitmapShow(int spritName)
	{
		Tools.addObject((byte)1, Tools.setOffX,Tools.setOffY,480,320,true,0,0x80ff0000,spritName);
	}
	public void download()
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://wapgame.189.cn"));
		getContext().startActivity(intent);
	}
	/**
	 * Draws the frame's queued objects in sorted order, then empties the queue so the next frame
	 * starts at zero. drawMax keeps the count that was drawn.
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
	 * Wipe across 25 columns of 20 px, 500 px in all, which covers the 480 px width. Column col
	 * stays 20 wide until frame reaches col. It then drops to 12 px, shrinks 1 px per frame and
	 * drifts right. For example, at frame 10 column 4 is 6 wide at x offset 86. The method returns
	 * 0 while frame <= 45 and 1 after that.
	 */
	public byte drawFrashScreen(int frame)
	{
		byte columns = 25;
		if (frame <= columns + 20)
		{
			for (int col = 0; col < columns; col++)
			{
				if (frame >= col)
				{
					Tools.addObject((byte)1, Tools.setOffX + (frame - col) * 1 + col * 20, Tools.setOffY,
							Math.max(0, 12 - (frame - col) * 1), 320, true, 0, 0xff000000, 9999);
				}
				else
				{
					Tools.addObject((byte)1, Tools.setOffX + col * 20, Tools.setOffY, 20, 320, true, 0, 0xff000000, 9999);
				}
			}
			return 0;
		}
		return 1;
	}
	void drawKeyRect(int Color)
	{
		Tools.addObject((byte)4, 20, "x:"+krX, Tools.setOffX,Tools.setOffY+25,0,Color,30000);
		Tools.addObject((byte)4, 20, "y:"+krY, Tools.setOffX,Tools.setOffY+50,0,Color,30000);
		Tools.addObject((byte)4, 20, "w:"+krW, Tools.setOffX,Tools.setOffY+75,0,Color,30000);
		Tools.addObject((byte)4, 20, "h:"+krH, Tools.setOffX,Tools.setOffY+100,0,Color,30000);
		// The outline is drawn only for a positive width. The four text lines are always shown.
		if(krW>0)
		{
			Tools.addObject((byte)1, Tools.setOffX+krX,Tools.setOffY+krY,krW,krH,false,2,Color,30000);
		}
	}
	public void drawMidMenu(Canvas g)
	{
		// text row shown for each menu entry
		int[] textRow = {1, 0, 2, 3, 4};
		drawCleanScreen(g, 0xff000000, paint);
		DrawSystemBg();
		Tools.addObject(229, Tools.setOffX + 14, Tools.setOffY + 80, 0, (byte) 0, 1);
		Tools.addObject(229, Tools.setOffX + 14, Tools.setOffY + 55, 0, (byte) 0, 1);
		Tools.addObject(229, Tools.setOffX + 14, Tools.setOffY + 193, 0, (byte) 2, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 106, Tools.setOffY + 80, 0, (byte) 1, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 106, Tools.setOffY + 55, 0, (byte) 1, 1);
		Tools.addObject(229, Tools.setOffX + 14 + 106, Tools.setOffY + 193, 0, (byte) 3, 1);
		for (int i = 0; i < 5; i++)
		{
			DrawUIRect(g, 0, Tools.setOffX + 70, Tools.setOffY + 75 + i * 45, 100, 32, 1);
			if (index == i)
			{
				// The arrows move 1 px on alternate frames, sitting 4 px in on even gameTime and 3
				// px on odd.
				Tools.addObject(250, Tools.setOffX + 36 + (4 - gameTime % 2), Tools.setOffY + 79 + i * 45, 0, (byte) 0, 1);
				Tools.addObject(250, Tools.setOffX + 204 - (4 - gameTime % 2), Tools.setOffY + 79 + i * 45, 6, (byte) 1, 1);
				Tools.addObject(230, Tools.setOffX + 240, Tools.setOffY + 75 + i * 45 + 16, 0, textRow[i] * 22, 76, 22, 4,
						(byte) 0, 1);
			}
			else
			{
				Tools.addObject(251, Tools.setOffX + 240, Tools.setOffY + 75 + i * 45 + 16, 0, textRow[i] * 22, 76, 22, 4,
						(byte) 0, 1);
			}
		}
	}
	
	public void drawYesNo(String left, String right) 
	{
		 // A null label draws nothing on that side.
		 if (left != null) 
		 {
			 Tools.addObject((byte)4, 20, left, Tools.setOffX + 2, Tools.setOffY + 320- 2, 2, 0xFFFFF8A9, 500);
		 }
		 if (right != null) 
		 {
			 Tools.addObject((byte)4, 20, right, Tools.setOffX + 480- 2, Tools.setOffY + 320 - 2, 8, 0xFFFFF8A9, 500);
		 }
	}
	 byte fangkuaiguoduIndex;
	public void drawPassEffect(Canvas g) 
	{
		// A 17x11 grid of 30 px cells (510x330) covers the screen. Each square grows 4 px per step
		// around its cell centre and reaches 32 px at step 8, so neighbours overlap and the screen
		// is fully black after nine steps.
		if(fangkuaiguoduIndex<=8)
		{
			int size = 30 / 2;
			engine.DrawGame(g);
			for (int y = 0; y < 11; y++)
				for (int x = 0; x < 17; x++)
				{
					Tools.addObject((byte)1, Tools.setOffX+x * 30 + size - (fangkuaiguoduIndex*2), Tools.setOffY+y * 30 + size - (fangkuaiguoduIndex*2), fangkuaiguoduIndex*4, fangkuaiguoduIndex*4,true,0,0xff000000,9999);
				}
		}
		else
		{
			Map.setOff(0, 0);
			// Rank 61 frees game data and goes to state 9. Ranks 6, 13, 22, 33 and 46 go to state
			// 15 with index 1 to 5. Every other rank goes to state 16.
			if (engine.gameRank == 61) 
			{

				engine.freeGameData();
				setST((byte) 9);
				
			} 
			else if(engine.gameRank==6||engine.gameRank==13||engine.gameRank==22||engine.gameRank==33||engine.gameRank==46)
			{
				setST((byte) 15);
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
				setST((byte) 16);
			}
		}
		fangkuaiguoduIndex++;
	}
	void drawPassGame(Canvas g, Paint paint)
	{
	}
	public void drawQuit(Canvas g) {
		drawCleanScreen(g, 0xFF000000, paint);
		Tools.addObject((byte)4, 20, "确认退出游戏?", Tools.setOffX + 200,Tools.setOffY + 124, 0, 0xffffffff, 1);
		Tools.addObject((byte)4, 20, "是", Tools.setOffX + 1,Tools.setOffY + 320- 20 - 1, 0, 0xffffffff, 1);
		Tools.addObject((byte)4, 20, "否", Tools.setOffX + 480- 20 - 1, Tools.setOffY + 320- 20 - 1, 0, 0xffffffff, 1);
	}
	void drawShop()
	{
	}
	public void drawTalk(Canvas g, int x, int y)
	{
	}
	 /**
	  * Fills a fixed 480x320 area from the canvas origin, without setOffX or setOffY. The shared
	  * paint is left in FILL style with this color.
	  */
	 public void drawCleanScreen(Canvas g, int color, Paint paint) 
	 {
		 paint.setStyle(Paint.Style.FILL);  
		 paint.setColor(color);     //颜色     
		 g.drawRect(0.0f,0.0f, (float)480,(float)320,paint);
	 }
	 public void drawkey() {
		
		 // DownTouchID picks the pressed or normal image for each button. Buttons 21 and 22 are
		 // hidden while pressed.
		 if (DownTouchID == 28) {
		 Tools.addObject(146, Tools.setOffX+433, Tools.setOffY + 271, 4, (byte) 0,10000);
		 } 
		 else 
		 {
		 Tools.addObject(147,  Tools.setOffX+433, Tools.setOffY + 271, 4, (byte) 0,10000);
		 }
		 
		 if ((DownTouchID != 21)) {
		 Tools.addObject(140, Tools.setOffX+353,Tools.setOffY +  281, 4, (byte) 0,10000);
		 }
		 if ((DownTouchID != 22)) {
		 Tools.addObject(142, Tools.setOffX+370, Tools.setOffY +  217, 4, (byte) 0,10000);					 
		 } 
		 if (DownTouchID == 23) {
			 Tools.addObject(144,Tools.setOffX+443, Tools.setOffY +  191, 4, (byte) 0,10000);
		 } 
		 else 
		 {
		 Tools.addObject(145,Tools.setOffX+443, Tools.setOffY + 191, 4, (byte) 0,10000);
		 }
		 
		 if (DownTouchID == 24) 
		 {
		 Tools.addObject(137, Tools.setOffX+4,Tools.setOffY +  107, 2, (byte) 0,10000);
		 } 
		 else 
		 {
		 Tools.addObject(138,Tools.setOffX+4, Tools.setOffY + 107, 2, (byte) 0,10000);					 
		 }
		 
		 // These three icons switch image every third frame, but only when gameRank is not 0.
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(135, Tools.setOffX+62,Tools.setOffY +  107, 2, (byte) 0,10000);
		 }
		 else
		 {
			 Tools.addObject(136, Tools.setOffX+62, Tools.setOffY + 107, 2, (byte) 0,10000);				 
		 }
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(148, Tools.setOffX+430-9, Tools.setOffY + 91+11, 2, (byte) 0,10000);
		 }
		 else
		 {
			 Tools.addObject(149, Tools.setOffX+430-9, Tools.setOffY + 91+11, 2, (byte) 0,10000);				 
		 }
		 if(((gameTime % 3)==0)&&(engine.gameRank!=0))
		 {
			 Tools.addObject(150, Tools.setOffX+430-9, Tools.setOffY + 156, 2, (byte) 0,10000);
		 }
		 else
		 {
			 Tools.addObject(151, Tools.setOffX+430-9, Tools.setOffY + 156, 2, (byte) 0,10000);				 
		 }
	}
	
	byte propIndex;
	int charIndex;
	int charIndex1;
	int charIndex2;
	int charIndex3;
	int charIndex4;
	int charIndex5;
	int charIndex6;
	int charIndex7;
	int charIndex8;
	int charIndex9;
	/**
	 * index is static and shared by every menu, and each menu reads it within its own range.
	 */
	static int index = 0;
	static int drawMax;
	static int gameTime = 0;
	int krH;
	int krW;
	int krX;
	int krY;
	int[] imgId = new int[0];
	String[] imgName = new String[46];
	int DownTouchID;
	Engine engine;
	Message msg;
	private Paint paint;
}
