/*
 * Loads a table of pay points from the asset payPoint.txt into parallel static arrays, then runs a
 * purchase prompt as a small state machine held in sendState (0 prompt, 1 sending, 2 success, 3
 * fail). toSendState records which point is being bought and hands its billing code to
 * GMIDlet.doBilling through send. paint draws the screen for the current state, and ctrl turns
 * input events into state changes. Outcomes are reported back through GCanvas.sendSucess or
 * sendfail. The constructor must run before any static member that reads the pay-point arrays,
 * because only it fills them.
 */
package com.sg.obvetec.yd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class Message {
	
	/**
	 * Set by the constructor, so it refers to the most recently built instance.
	 */
	static Message me;
	 
		GCanvas canvas;
		 public final static byte PP_耐久修复=0;
		 public final static byte PP_无敌战车=1;
		 public final static byte PP_怒气之源=2;
		 public final static byte PP_神之惩戒=3;
		 public final static byte PP_三倍攻击=4;
		 public final static byte PP_救命礼包=5;
		 public final static byte PP_原地复活=6;
		 public final static byte PP_连升5级=7;
		 public final static byte PP_开启后续关卡=8;
		 public final static byte PP_双倍经验=9;
		 /**
		  * Indexed by PPIndex in paint, so its order follows the PP_ constants from 0 to 9.
		  */
		 public static String[] smsInfo={
			"全部武器耐久值恢复到耐久上限。需支付信息费4元（不含通信费）",		
			"开启战车模式，秒杀敌人。需支付信息费4元（不含通信费）",		
			"5倍速度回蓝。开通成功后，重新开始游戏，此功能无需再付费。需支付信息费4元（不含通信费）",		
			"超强的攻击，超高暴击。开通成功后，重新开始游戏，此功能无需再付费。需支付信息费4元（不含通信费）",	
			"杀人不眨眼。开通成功后，重新开始游戏，此功能无需再付费。需支付信息费4元（不含通信费）",
			"50血瓶，20蓝瓶,关键时刻救你性命。需支付信息费4元（不含通信费）",	
			"继续复仇的征程。需支付信息费4元（不含通信费）",
			"实力暴涨。需支付信息费4元（不含通信费）",
			"开通后续完整精彩剧情！开通成功后，重新开始游戏，此功能无需再付费。需支付信息费4元（不含通信费）",
			"经验翻倍，升级飞快。开通成功后，重新开始游戏，此功能无需再付费。需支付信息费4元（不含通信费）",
		};
		 /**
		  * PPContext, reBuy, PPName and PPInfo are parallel arrays that initPPData fills with one
		  * entry per data line of payPoint.txt.
		  */
		 static String[] PPContext;
		 static String[] PPNumber;
		 static byte[] PPid;
		 static byte[] reBuy;
		 static String[] PPName;
		 static String[] PPInfo;
		 public  static  int PPIndex;
		 /**
		  * Per-point counter that load sets to 1; canSendAgian tests it for being above zero, and
		  * reSetPP puts it back to 1 for repeatable points.
		  */
		 static  byte[] PPData;
		 static byte[] PPPrice;
		 static byte[] perMsgPirce;
		 public static final byte FORMAT_TYPE = 0;
		 public static final byte FORMAT_CONTEXT = 1;
		 public static final byte FORMAT_NUMBER = 2;
		 public static final byte FORMAT_ID = 3;
		 public static final byte FORMAT_PRICE = 4;
		 public static final byte FORMAT_CANBUY = 5;

		 public static final byte FORMAT_NAME = 6;
		 public static final byte FORMAT_INFO = 7;

		 public static final byte PP_CONTEXT = 0;
		 public static final byte PP_REBUY = 1;
		 public static final byte PP_NAME = 2;
		 public static final byte PP_INFO = 3;

		 static boolean PAY1;
		 static boolean PAY2;
		 static boolean PAY3;
		 static boolean PAY4;
		 static boolean PAY5;
		 static boolean PAY6;
		 static boolean PAY7;
		 static boolean PAY8;
		 static boolean PAY9;
		 static boolean pay1;
		 static boolean pay2;
		 static boolean pay3;
		 static boolean pay4;
		 static boolean pay5;
		 static boolean pay6;
		 static boolean pay7;
		 static boolean pay8;
		 static boolean pay9;
		 static boolean pay10;
		 static boolean pay11;
		 
			static final byte SS_READY = 0;
			static final byte SS_WAIT = 1;
			static final byte SS_SUCCESS = 2;
			static final byte SS_FAIL = 3;
			static byte suStatus;
			static byte faiStatus;
			static byte[] Data = new byte[10];
			static  boolean isLast;
			/**
			 * Set to 1 or -1 by ctrl; each drawStrList call moves the scroll offset by moveDir
			 * times step pixels.
			 */
			static byte moveDir = 0;
			/**
			 * Read by both paint and ctrl: 0 prompt, 1 sending, 2 success, 3 failure.
			 */
			static int sendState = 0;
			static boolean isPause;
			final static byte step = 15;
	public Message() throws IOException {
		me = this;
		canvas = GCanvas.me;
		initPPData();
		isPause = true;
	}

	
	static boolean canSendAgian(int index) {
		return PPData[index] > 0;
	}

	/**
	 * Row count is a ceiling division: with 30 characters and w 14, (30+13)/14 gives 3 rows of 14,
	 * 14 and 2 characters; an empty string gives no rows.
	 */
	public static String[] changeString(String s, int w) {
		String[] result = new String[(byte) ((s.length() + w - 1) / w)]; // w: 每行显示的字数
		for (int i = 0; i < result.length; i++) {
			result[i] = s.substring(i * w,
					Math.min(i * w + w, s.length()));
		}
		return result;
	}
	
	static int strListOff;

	/**
	 * Wraps each string at (w-4)/20 characters, so w 284 gives 14 per line. It counts lines in HH
	 * and converts them to pixels, then clamps the offset to between 0 and HH-h. When the text is
	 * shorter than h, HH-h is negative and the offset stays 0. isLast becomes true once the offset
	 * reaches the bottom.
	 */
	public static void drawStrList(String[] str, int x, int y, int w, int h,
			int yj, int color) {
		int index;
		w = w - 4;
		index = w / 20;
		int HH = 0;
		y -= strListOff;
		for (int i = 0; i < str.length; i++) {
			HH += drawString(str[i], x, y + HH * yj, yj, 0xffffff, color, index, 0);
		}
		HH *= yj;

		strListOff += moveDir * step;
		isLast = strListOff >= HH - h;
		strListOff = Math.min(HH - h, strListOff);
		strListOff = Math.max(0, strListOff);
	}
	
	/**
	 * The do-while queues at least one line even for an empty string, and it returns the number of
	 * lines queued. index must be positive: with 0, endIndex never advances and a non-empty string
	 * never ends the loop.
	 */
	public static int drawString(String str, int x, int y, int dis,
			int strColor, int anchor, int index, int align) {
		int i = 0;
		int startIndex = 0;
		int temLen = str.length();
		int endIndex = 0;
		do {
			endIndex = Math.min(startIndex + index, temLen);
			Tools.addObject(Tools.TYPE_STRING, 20, str.substring(startIndex,
					endIndex), x, y + (i++) * dis, align, strColor, anchor);
			startIndex = endIndex;
		} while (endIndex < temLen);
		return i;
	}

	/**
	 * The first line of the file is skipped. Each later line is split on '#' into context, rebuy
	 * flag, name and info. splitString drops blank lines, so a trailing newline adds no entry. A
	 * non-numeric rebuy field makes Byte.parseByte throw.
	 */
	private void initPPData() throws IOException {
		String c = loadTxt("payPoint.txt");

		String[] payPoints = splitString(c, "\n");
		int len = payPoints.length - 1;
		PPData = new byte[len];
		PPContext = new String[len];
		reBuy = new byte[len];
		PPName=new String[len];
		PPInfo=new String[len];
		for (int i = 0; i < len; i++) {
			String[] data = splitString(payPoints[i + 1], "#");
			PPContext[i] = data[0];
			reBuy[i] = Byte.parseByte(data[1]);
			PPName[i]=data[2];
			PPInfo[i]=data[3];
			PPData[i] =1;

		}

	}

	private boolean isFristSend() {

		return PPData[PPIndex] == PPPrice[PPIndex] / perMsgPirce[PPIndex];
	}

	/**
	 * Reads the whole asset in 2048-byte chunks and decodes it as UTF-8. A failure while reading
	 * is printed and null is returned, whereas a failure in open is thrown to the caller.
	 */
	static String loadTxt(String name) throws IOException {
		InputStream is = GCanvas.res.getAssets().open(name);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		String str = null;
		DataOutputStream dos = new DataOutputStream(bos);

		byte[] b = new byte[2048];
		int len = 0;
		try {
			while ((len = is.read(b)) > 0) {
				dos.write(b, 0, len);
			}
			byte[] strByte = bos.toByteArray();
			str = new String(strByte, "UTF-8");
			is.close();
			dos.close();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;

	}

	/**
	 * Uses the static index of the last sent point, not PPIndex, and only restores points whose
	 * rebuy flag is nonzero.
	 */
	public static void reSetPP() {

		if (reBuy[index] != 0) {
			PPData[index] = 1;
		}
	}
	
	/**
	 * The billing code is the last three characters of the context, so "...001" gives "001"; the
	 * context must be at least three characters long. The rebuy flag is passed on as a boolean.
	 */
	public void send(int index) {
		Message.index=index;
		byte buy=reBuy[index];
		String name=PPName[index];
		String number=PPContext[index];
		String info=PPInfo[index];
		String p="";
		if (buy==1) {
			p= name+System.currentTimeMillis();
		}
		isPause=true;
		// 计费点编号取自内容的最后三位
		GMIDlet.doBilling(number.substring(number.length()-3,number.length()), buy==1? true:false);
	}
		
	/**
	 * Modal dialog showing the point's info text: confirm reports success and cancel reports
	 * failure. It builds UI, so it is reached through the handler's message 0.
	 */
	public void sendSms() {
	        AlertDialog.Builder builder = new AlertDialog.Builder(GMIDlet.context);
	        builder.setCancelable(false);
	        builder.setMessage(PPInfo[PPIndex]);
	        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	                GCanvas.me.sendSucess();
	            }
	        });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	                GCanvas.me.sendfail();
	            }
	        });
	        builder.create().show();
	    }
	
	static boolean isrun;
	/**
	 * Stores the index into both PPIndex and index before send, so paint and reSetPP later refer
	 * to the same point.
	 */
	public void toSendState(int index, byte suStatus, byte faiStatus) {
		byte buy=reBuy[index];
		String name=PPName[index];
		String number=PPContext[index];
		String info=PPInfo[index];
		String p="";
		if (buy==1) {
			p= name+System.currentTimeMillis();
		}
		isPause=false;
		isrun=true;
		Message.suStatus = suStatus;
		Message.faiStatus = faiStatus;
		Message.PPIndex = index;
		Message.index = index;
		send(index);
	}

	static int index;
	
	/**
	 * Each frame first clears the area with a full-screen rectangle, then draws the text for the
	 * current state at x = moveX+140.
	 */
	public void paint(Canvas g, int moveX, int moveY, int canvasId) {
		int w = 320 - 45;
		int x = moveX+240-100;
		int y =moveY+23;
		Tools.addObject(Tools.TYPE_RECT,Tools.setOffX, Tools.setOffY, 480, 320, true, 0, 0, canvasId);
		switch (sendState) {
		case 0: {
			String[] temStrs =  changeString(smsInfo[PPIndex],14);
			for (int i = 0; i < temStrs.length; i++) {
				Tools.addObject(Tools.TYPE_STRING, 20, temStrs[i], x, moveY+64+ i * 22, 3, -1, canvasId);
			}
			canvas.DrawKeyInfo(g, 0, 1, -1, 21);
			break;
		}
		case 1: {
			String point = "正在发送";
			// Cycles 0 to 3 dots and holds each count for two frames; for example, gameIndex 13
			// gives 13%8=5, 5/2=2, which draws two dots.
			int l = GMIDlet.gameIndex % 8 / 2;
			for (int i = 1; i <= l; i++) {
				point += ".";
			}
    		Tools.addObject(Tools.TYPE_STRING, 20, point, x, moveY+164, 3, -1, canvasId);
			break;
		}
		case 2:{
    		Tools.addObject(Tools.TYPE_STRING, 20, "发送成功！", x, moveY+164, 3, -1, canvasId);
    		canvas.DrawKeyInfo(g, 0, 5, -1, 21);
			break;
		}
		case 3:{
    		Tools.addObject(Tools.TYPE_STRING, 20, "发送失败！", x, moveY+164, 3, -1, canvasId);
    		canvas.DrawKeyInfo(g, 0, 5, -1, 21);
			break;
		}
		}
	}

	/**
	 * Cuts at each delimiter, strips a trailing '\r' so CRLF lines split cleanly, trims the piece
	 * and skips empty ones. It advances one character past each match, so it splits correctly only
	 * on one-character delimiters such as the "\n" and "#" used here.
	 */
	static String[] splitString(String from, String delim) {

		Vector vec = new Vector();
		int index = 0;
		String tmp = "";
		boolean process = false;
		while (process == false) {
			index = from.indexOf(delim, 0);
			if (index == -1) {
				index = from.length();
				process = true;
			}
			if (index > 0 && from.charAt(index - 1) == '\r')
				tmp = from.substring(0, index - 1);
			else
				tmp = from.substring(0, index);
			tmp = tmp.trim();
			if (!tmp.equals(""))
				vec.addElement(tmp);
			if (index != from.length())
				from = from.substring(index + 1);

		}
		String[] r = new String[vec.size()];
		vec.copyInto(r);
		return r;

	}

	/**
	 * While the prompt shows, -7 reports failure, -6 confirms, and -2 or -1 set the scroll
	 * direction. In the result states, any event reports the outcome and returns to state 0. Input
	 * is ignored while sending.
	 */
	public void ctrl(int event) {
		switch (sendState) {
		case 0:
			switch (event) {
			case -7:
				canvas.sendfail();
				 break;
			case -6:
				 sendMessage();

				break;
			case -2:
				moveDir = 1;
				break;
			case -1:
				moveDir = -1;
				break;
			}
			break;
		case 1:
			break;
		case 2:
			canvas.sendSucess();
			sendState = 0;
			break;
		case 3:
			canvas.sendfail();
			sendState = 0;
			break;
		}
	}

	public void getErrorCode() {
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so
	 * sendSms runs on that thread.
	 */
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            switch (message.what) {
            
            case 0:
                sendSms();
                break;
            }

        }

    };
	
	/**
	 * smsCancel and smsFail both report failure and ignore the order id and cause.
	 */
	public void smsCancel(String ordeId,int cancelCause){
		canvas.sendfail();
    	getErrorCode();
    	
    }
    
    
    
    public void smsFail(String ordeId,int failedCause){
    	canvas.sendfail();
    	getErrorCode();
    }
    
    /**
     * An exception from sendSucess is swallowed, so getErrorCode still runs.
     */
    public void smsOK(String orderId){
		try {
		
			canvas.sendSucess();
		} catch (Exception e) {
		}
    	getErrorCode();
    	
    	
    }
	
	/**
	 * Moves straight to state 2, which paint shows as success and which the next event in ctrl
	 * turns into sendSucess.
	 */
	private void sendMessage() {
		sendState = 2;

	}

}
