package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Surface view that draws the game screens; most draw methods queue draw calls through
 * Tools.addObject, offset by Tools.setOffX and Tools.setOffY, on a 480 by 320 layout.
 */
public final class GCanvas  extends SurfaceView implements SurfaceHolder.Callback,
	     View.OnTouchListener,GestureDetector.OnGestureListener{
	byte menuIndex;
	String[] KeyInfo;
	String[] keyInfo;
	private Paint paint;
	private String[] info;
	private byte infoIndex;
	static byte gameStatus=-4;
	public  static byte [] RankState;
	static int index=0;
	static int gameTime=0;
	static int g_temptime;
	short g_pages,g_start;
	/**
	 * 选择场景系统
	 * **/
	public void DrawChangeRank(Canvas canvas){		
 		String []rankname={"北区下水道","城市南区","东区大厦","城市西区","中心区下水道","中心大厦"};
 		String[][] RNName={
 			      {"曾经是忍者龟家园，现","在被邪恶忍者占据着。"},
 			      {"混乱的街道，各种邪","恶势力在肆掠。"},
 			      {"曾经的财政大厦，被钢","克占据后作为据点。"},{
 			      "繁华商业街，现在被匹","格怪糟蹋的面目全非。"},{
 			      "通往城市中心区域的近路","，只是其中阻碍重重。"},{
 			      "市政府的所在，钢克","霸占后改为他的老巢。"}															
				};
		drawCleanScreen(canvas, 0xFF000000, paint);		
	    DrawSystemBg();
	    Tools.addObject(188,Tools.setOffX,Tools.setOffY,0,(byte)0,0);
	    Tools.addObject((byte)0, 170, 67, 246-100, 32, 3, 3, true, 0, 0xFF9E6545, 2);
	    // The source x of index*24 picks the column for the selected rank.
	    Tools.addObject(194,Tools.setOffX+240,Tools.setOffY+69,0, index*24, 134, 24, 3, (byte)0, 3);
	    switch (index) {
		case 0:
		case 4:	    	
		    Tools.addObject(214,Tools.setOffX+64+124, Tools.setOffY+104, 0, (byte)0, 1);
			break;
		case 1:
		case 3:
			 Tools.addObject(213,Tools.setOffX+64+124, Tools.setOffY+104, 0, (byte)0, 1);
			break;
		case 2:
		case 5:
			  Tools.addObject(215,Tools.setOffX+64+124, Tools.setOffY+104, 0, (byte)0, 1); 
			break;
		case 6:
			  // Cycles sprites 213, 214 and 215, changing every 3 frames.
			  Tools.addObject(213+(gameTime/3%3),Tools.setOffX+64+124, Tools.setOffY+104, 0, (byte)0, 1); 
			break;
		}
	    if(RankState[index]==0){
	    	 Tools.addObject(164,Tools.setOffX+119+124, Tools.setOffY+152, 4, (byte)0, 2);
	    }
	   
	    Tools.addObject(250,Tools.setOffX+28+124, Tools.setOffY+135, 0, (byte)1, 2);
	    Tools.addObject(250,Tools.setOffX+183+124, Tools.setOffY+135, 0, (byte)0, 2);

		for(int i=0;i<6;i++){
  		 if(i==6){ 			
  			 Tools.addObject((byte)1, Tools.setOffX+85+i*10+124, Tools.setOffY+205, 5, 5, true, 0,  gameTime%2==0?0xFFFF00FF:0xFF770077, 3);
  		  }//已完成的关卡为绿色
    		
  		else{
		  	 Tools.addObject((byte)1, Tools.setOffX+85+i*10+124, Tools.setOffY+205, 5, 5, true, 0, RankState[i]==1?0xFF00FF00:0xFF000000, 3);
  		    } 		    
  	    } 		 
  		// The 8 by 8 outline sits 2 pixels up and left of the 5 by 5 dot at the same 10 pixel
  		// step, so it frames the selected rank.
  		Tools.addObject((byte)1, Tools.setOffX+85+index*10-2+124, Tools.setOffY+205-2,8, 8, false, 0, 0xFFFF0000, 3);
  		//画提示信息框
		DrawUIRect(canvas, 0,Tools.setOffX+27+124, Tools.setOffY+215, 186, 50, (byte)1);
 		// Centres the text assuming 15 pixels per character: 10 characters start at (480-150)/2 =
 		// 165.
 		Tools.addObject((byte)4, 15, RNName[index][0],Tools.setOffX+(480-RNName[index][0].length()*15)/2, Tools.setOffY+222+18, 0, 0xFFC6F039, 3);
 		Tools.addObject((byte)4, 15 ,RNName[index][1],Tools.setOffX+(480-RNName[index][1].length()*15)/2, Tools.setOffY+222+18+20, 0, 0xFFC6F039, 3);
 
 		 // The prompt is hidden one frame in three to make it blink.
 		 if(gameTime%3!=0){
		 // The black copy is drawn one pixel lower and to the right first, so it shows as a shadow
		 // under the yellow text.
		 Tools.addObject((byte)4,20,"点击确认进入！",Tools.setOffX+170+10-20,Tools.setOffY+296,0, 0xFF000000,1000);
		 Tools.addObject((byte)4,20,"点击确认进入！",Tools.setOffX+170-1+10-20,Tools.setOffY+295,0, 0xFFFFFF00,1000);
		 } 
	}
	
	public void DrawHelp(Canvas canvas,String[] strings,Paint paint){
		int []helpNum={
       		7,  0,  7,  9,
    		14, 0,  7,  9,
    		21, 0,  7,  9,
    		28, 0,  7,  9,
    		35, 0,  7,  9,
    		42, 0,  7,  9,
    		49, 0,  7,  9,
    		56, 0,  7,  9,
    		63, 0,  7,  9,
    		70, 0,  7,  9
	}; 
		drawCleanScreen(canvas, 0xFF000000, paint);			
		Tools.addObject(255,Tools.setOffX,Tools.setOffY,0,(byte)0, 0);
		Tools.addObject(249,Tools.setOffX+76+120,Tools.setOffY+91,0,0,40,29,2,(byte)0,2);
		Tools.addObject(249,Tools.setOffX+110+120,Tools.setOffY+91,10,0,20,29,2,(byte)0,2);
		Tools.addObject(249,Tools.setOffX+124+120,Tools.setOffY+91,0,0,40,29,2,(byte)1,2);
		if(gameStatus==28)
			Tools.addObject(187,Tools.setOffX+240,Tools.setOffY+68,0,40,105,20,3,(byte)0,2);
		if(gameStatus==29)
			Tools.addObject(187,Tools.setOffX+240,Tools.setOffY+68,0,80,105,20,3,(byte)0,2);
		DrawUIRect(canvas, 0 ,Tools.setOffX+35,Tools.setOffY+105,400+5,100+25,(byte)2);	
		// Pages of six lines, rounded up: 13 lines give (12)/6+1 = 3 pages, and an empty array
		// still gives 1 page because -1/6 is 0.
		g_pages=(short)((strings.length-1)/6+1);//总页数
		// Wraps the page index by one lap: with 3 pages, -1 becomes 2 and 3 becomes 0. Values
		// below -g_pages stay negative.
		if(g_temptime>=g_pages||g_temptime<0)
			g_temptime=(g_temptime+g_pages)%g_pages;
		
		g_start=(short)(g_temptime*6);
		for (short help = 0; help<6; help++) {			

			if (g_start+help < strings.length&&help<6) { 
				Tools.addObject((byte)4, 20, strings[g_start+help],Tools.setOffX+3+35, Tools.setOffY+105+help*20+6+14, 0, 0xFFC6F039, 3);
			
				
				// In gameStatus 28 only, an icon is drawn beside these fixed line numbers of the
				// list, so reordering those lines moves the icons.
				if(gameStatus==28){  
					if(g_start+help==17)
					Tools.addObject(141,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==19)
					Tools.addObject(137,Tools.setOffX+140+60,Tools.setOffY+110+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==21)
					Tools.addObject(146,Tools.setOffX+140+120,Tools.setOffY+115+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==23)
					Tools.addObject(135,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==25)
					Tools.addObject(148,Tools.setOffX+140+110,Tools.setOffY+110+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==27)
					Tools.addObject(150,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==29)
					Tools.addObject(139,Tools.setOffX+140+40,Tools.setOffY+105+help*20+6+14,2,(byte)0,3);
					 if(g_start+help==31)
					Tools.addObject(144,Tools.setOffX+140+40,Tools.setOffY+115+help*20+6+14,2,(byte)0,3);
					
				}
			}	
		}
		Tools.addObject(248,Tools.setOffX+98+120,Tools.setOffY+235,0,0,30,10+0,0,(byte)0,2);
		Tools.addObject(248,Tools.setOffX+98+120,Tools.setOffY+235+10,0,22,30,10+0,0,(byte)0,2);
		Tools.addObject(248,Tools.setOffX+98+120+13,Tools.setOffY+235,4,0,30,10+0,0,(byte)0,2);
		Tools.addObject(248,Tools.setOffX+98+120+13,Tools.setOffY+235+10,4,22,30,10+0,0,(byte)0,2);
	    
		// The left arrow is hidden on the first page and the right arrow on the last; a single
		// page shows neither.
		if(g_temptime+1!=1)
		Tools.addObject(250,Tools.setOffX+71+120,Tools.setOffY+233,0,(byte)1,2);
		if(g_temptime+1!=g_pages)
		Tools.addObject(250,Tools.setOffX+140+120,Tools.setOffY+233,0,(byte)0,2);
		   
		Tools.addObject(211,Tools.setOffX+116+120, Tools.setOffY+250, 0, 0,7,9,2,(byte)0,3);
		Tools.drawnum(((short)211),g_temptime+1,Tools.setOffX+110+120,Tools.setOffY+241,helpNum,0,2,0,3);//第几页
		Tools.drawnum(((short)211),g_pages,Tools.setOffX+131+120,Tools.setOffY+241,helpNum,0,2,0,3);//总页数
	}
 
	public void DrawInfo(){
		// Band height from the line count, e.g. 2 lines give 2*14+18 = 46.
		int h = info.length*14+18;
		
		// The cases mirror each other around 15, so counting up from 0 or down from 30 draws the
		// same stages: nothing, line stubs, a full line, a thin band, then the full band with
		// text.
		switch (infoIndex){
		case 0:
		case 30:
			break;

		case 1:
		case 29:
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160, Tools.setOffX+80, Tools.setOffY+160, 0, 0xFFFC00, 3000);
			Tools.addObject((byte)3, Tools.setOffX+480-80, Tools.setOffY+160, Tools.setOffX+480, Tools.setOffY+160, 0, 0xFFFC00, 3000);

			break;

		case 2:
		case 28:
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160, Tools.setOffX+480, Tools.setOffY+160, 0, 0xFFFC00, 3000);
			
			break;

		case 3:
		case 27:
			Tools.addObject((byte)1, Tools.setOffX, Tools.setOffY+160-6, 480, 12, true, 0, 0xFF000000, 3000);
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160-6, Tools.setOffX+480, Tools.setOffY+160-6, 0, 0xFFFC00, 3000);
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160+6, Tools.setOffX+480, Tools.setOffY+160+6, 0, 0xFFFC00, 3000);
			
			break;

		default:
			Tools.addObject((byte)1, Tools.setOffX, Tools.setOffY+160-h/2, 480, h, true, 0, 0xFF000000, 3000);
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160-h/2, Tools.setOffX+480, Tools.setOffY+160-h/2, 0, 0xFFFC00, 3000);
			Tools.addObject((byte)3, Tools.setOffX, Tools.setOffY+160+h/2, Tools.setOffX+480, Tools.setOffY+160+h/2, 0, 0xFFFC00, 3000);
		
			// An empty info array draws the band with no text.
			if(info.length>1){
				for(int m=0;m<info.length;m++){
					Tools.addObject((byte)4, 20, info[m], Tools.setOffX+(480-info[m].length()*20)/2, Tools.setOffY+160-h/2+m*20+6+14, 0, 0xFFFFFFFF, 3001);
				}
			}else if(info.length==1){
				Tools.addObject((byte)4, 20, info[0], Tools.setOffX+(480-info[0].length()*20)/2, Tools.setOffY+160-h/2+6+14, 0, 0xFFFFFFFF, 3001);
			}
			
			break;
		}
		
		
	}
 
	void DrawIsSound(Canvas canvas){
		drawCleanScreen(canvas, 0xFF000000, paint);	
		
		Tools.addObject((byte)4, 20, "是否开启声音?", Tools.setOffX+120+50, 170, 0, 0xFFFFFFFF, 10); 
		DrawKeyInfo(canvas,2, 3,0xFFFFFFFF,10 );
	}
 

	/**
	 * A negative index skips that side; there is no upper bound check, so indexes must be inside
	 * keyInfo.
	 */
	public void DrawKeyInfo( int k1, int k2){
		if(k1>=0)
			Tools.addObject((byte)4, 20, keyInfo[k1], Tools.setOffX, Tools.setOffY+320, 0, 0xFFFFFFFF, 1);
		if(k2>=0)
			Tools.addObject((byte)4, 20, keyInfo[k2], Tools.setOffX+480, Tools.setOffY+320, 6, 0xFFFFFFFF, 1);
	}
	
	void DrawKeyInfo(Canvas canvas,  int k1, int k2,int color,int times){
		
		// Indexes outside KeyInfo are skipped.
		if(k1>=0&&k1<KeyInfo.length)
			Tools.addObject((byte)4, 20, KeyInfo[k1], Tools.setOffX, Tools.setOffY+320-20, 0, color, times);
		if(k2>=0&&k2<KeyInfo.length)
			Tools.addObject((byte)4, 20, KeyInfo[k2], Tools.setOffX+480-40-10, Tools.setOffY+320-20, 0, color, times);
		
	}
	
	void DrawKeyInfo(String left, String right,int color, int times){		
		if(left != null)
			 Tools.addObject((byte)4,20,left,Tools.setOffX + 1 ,Tools.setOffY+320 - 1 -20,0, color, times);
		if(right != null)
			 Tools.addObject((byte)4,20,right,Tools.setOffX+480 - right.length()*20 - 1 ,Tools.setOffY+320 - 1 - 20,0,color,times);					
		}
	
	void DrawMenu(Canvas canvas){
		Tools.addObject(175, 0, 0, 0, (byte)0, 0);
		int []ic = {0, 1, 2, 3, 4, 5, 6};
		int h = 30;
		
		for(int i=0; i<ic.length; i++){			
			Tools.addObject(176, 450, 25+i*(h+10), 0, 0+ic[i]*h, 150, h, 6, (byte)0, 2);
		}
		
		// The modulo keeps the sprite row inside ic, but the y position still uses menuIndex as it
		// is.
		Tools.addObject(177, 450, 25+menuIndex*(h+10), 0, 0+ic[menuIndex%ic.length]*h, 150, h, 6, (byte)0, 2);
	}
	
	public void DrawMidMenu(Canvas canvas)
	{
		int []ic = {1, 0, 2, 3, 4};
		drawCleanScreen(canvas, 0xFF000000, paint);	
		Tools.addObject(188,Tools.setOffX, Tools.setOffY, 0, (byte)0, 0);
 		// 画隐藏的余辉
		Tools.addObject(229, Tools.setOffX+14+120, Tools.setOffY+80, 0, (byte)0, 1);
		Tools.addObject(229, Tools.setOffX+14+120, Tools.setOffY+55, 0, (byte)0, 1);
		Tools.addObject(229, Tools.setOffX+14+120, Tools.setOffY+193, 0, (byte)2, 1);

		Tools.addObject(229, Tools.setOffX+14+106+120, Tools.setOffY+80, 0, (byte)1, 1);
		Tools.addObject(229, Tools.setOffX+14+106+120, Tools.setOffY+55, 0, (byte)1, 1);
		Tools.addObject(229, Tools.setOffX+14+106+120, Tools.setOffY+193, 0, (byte)3, 1);
		
		// Buttons start at y 75 and step 45, so the five sit at 75 to 255; ic maps each button to
		// its sprite row.
		for(int i=0, h=75; i<ic.length; i++, h +=45)
		{
			DrawUIRect(canvas, 0,Tools.setOffX+70+120, Tools.setOffY+h, 100, 32, (byte)1);
			
			if(index == i)
			{	
				// 指向选中按钮的动画
				Tools.addObject(250, Tools.setOffX+36+(4-gameTime%2)+120, Tools.setOffY+h+4, 0, (byte)0, 1);
				Tools.addObject(250, Tools.setOffX+204-(4-gameTime%2)+120, Tools.setOffY+h+4, 6, (byte)1, 1);
				
				Tools.addObject(230, Tools.setOffX+240, Tools.setOffY+h+16, 0, ic[i]*22, 76, 22, 4, (byte)0, 1);
			}else
			{
				Tools.addObject(251, Tools.setOffX+240, Tools.setOffY+h+16, 0, ic[i]*22, 76, 22, 4, (byte)0, 1);
			}
			
			

		}
	}
	
	public void DrawPassGame(Canvas canvas){
		
		drawCleanScreen(canvas, 0xFF000000, paint);	
		int endHei=80;
		// index counts frames here: a new line appears every 10 frames, and from 70 the closing
		// screen replaces the text.
		if(index<70){
			if(index>1)
			Tools.addObject((byte)4, 20, "从此以后.......", Tools.setOffX+160, Tools.setOffY+endHei-5, 0, 0xFFFFFFFF, 1); 
			if(index>11)
			Tools.addObject((byte)4, 20, "玛维和美丽性感的女记者",  Tools.setOffX+160, Tools.setOffY+endHei+20, 0, 0xFFFFFFFF, 1); 
			if(index>21)
			Tools.addObject((byte)4, 20, "快乐的生活在一起......", Tools.setOffX+160, Tools.setOffY+endHei+40+5, 0, 0xFFFFFFFF, 1); 
			if(index>31)
			Tools.addObject((byte)4, 20, "", Tools.setOffX+160, Tools.setOffY+endHei+60, 0, 0xFFFFFFFF, 1);  
			if(index>41)
			Tools.addObject((byte)4, 20, "怎么总觉得忘记了点什么...", Tools.setOffX+160, Tools.setOffY+endHei+80, 0, 0xFFFFFFFF, 1);  
		}else{
			if(index>45){
				Tools.addObject(161, Tools.setOffX+240, Tools.setOffY+endHei, 3, (byte)0, 1);
		 		Tools.addObject((byte)4, 20, "恭喜通关！",  Tools.setOffX+190, Tools.setOffY+endHei+90, 0, 0xFFFFFFFF, 1); 
		 		Tools.addObject((byte)4, 20, "跳过",  Tools.setOffX+1,Tools.setOffY+320 - 1 -20, 0, 0xFFFFFFFF, 1);  
			}
		}
		// Held at 100 so the closing screen stays drawn.
		index++; 
		if(index>=100)
			index=100;
	}
	 
	 
}
