package com.sg.obvetec.yd;
import android.content.Context;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.io.DataOutputStream;
import java.io.FileOutputStream;

public final class GCanvas extends SurfaceView 
implements SurfaceHolder.Callback, View.OnTouchListener, GestureDetector.OnGestureListener
{
	static byte gameStatus = -4;
	static byte pauseSt;	//game status saved before pausing
	private DrawThread dt ;
	static int index = 0;
	static int ScreenW = 0;
	static int ScreenH = 0;
	private boolean isInfo;
	private String info[];
	private byte infoIndex;
	byte propIndex;
	Engine engine;
	GameRole gameRole;
	
	public void sendSucess(){
		switch(Message.index){
			case 0:
				GameRole.DaoNaiJiu[1] = GameRole.RoleDaoProp[1][2];
				GameRole.DaoNaiJiu[2] = GameRole.RoleDaoProp[2][2];
				GameRole.DaoNaiJiu[3] = GameRole.RoleDaoProp[3][2];
				setInfo("\u4fee\u590d\u6b66\u5668\u8010\u4e45\u6210\u529f\u3002");
				writeDB();
				index = 3;
				propIndex = 2;
				break;
			case 1:
				GameRole.DfqMotoNaiJiu = 1000;
				Message.pay3 = true;
				writeDB();
				break;
			case 2:
				Message.pay4 = true;
				engine.isTiShiNuqi = 0;
				engine.isTiShiNuqi1 = 0;
				break;
			case 3:
				Message.pay1 = true;
				break;
			case 4:
				Message.pay5 = true;
				index = 3;
				propIndex = 5;
				break;
			case 9:
				Message.pay6 = true;
				index = 4;
				propIndex = 6;
				break;
			case 5:
				engine.xuepingNum += 50;
				engine.lanpingNum += 20;
				// Clamp after adding so stock stays at most 999, e.g. 980 + 50 gives 999.
				engine.xuepingNum = (short)Math.min(999, engine.xuepingNum);
				engine.lanpingNum = (short)Math.min(999, engine.lanpingNum);
				engine.isTiShiYaopin = 0;
				engine.isTiShiYaopin1 = 0;
				writeDB();
				index = 3;
				propIndex = 0;
				break;
			case 7:
				// Level is rechecked each pass so no experience is added once level 99 is reached.
				for(int i1=0;i1<5;i1++){
					if(engine.MainRole.level!=99){
						gameRole.AddExp(gameRole.getlvlupExp(engine.MainRole.level));
					}
				}
				writeDB();
				break;
			case 6:
				engine.MainRole.actstep = 50;
				engine.MainRole.hp = engine.MainRole.maxhp;
				engine.MainRole.rage = engine.MainRole.maxrage;
				engine.xuepingNum += 25;
				engine.xuepingNum = (short)Math.min(999, engine.xuepingNum);
				engine.lanpingNum += 10;
				engine.lanpingNum = (short)Math.min(999, engine.lanpingNum);
				engine.MainRole.SetRoleState((byte)5);
				writeDB();
				break;
			case 8:
				Message.pay11 = true;
				break;
		}
		// Runs for every index, including ones with no case above.
		setST((byte)Message.suStatus);
		Message.isrun = false;
		Message.reSetPP();
		// Separate try blocks so one failed save does not skip the other.
		try{
			writeDB();
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			writeRMS();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	void sendfail(){
		// Status is set before the switch, for every index.
		setST((byte)Message.faiStatus);
		switch(Message.index){
			case 0:
				index = 3;
				propIndex = 2;
				break;
			case 1:
				index = 3;
				propIndex = 3;
				break;
			case 2:
				index = 3;
				propIndex = 4;
				break;
			case 3:
				index = 3;
				propIndex = 1;
				break;
			case 9:
				index = 3;
				propIndex = 6;
				break;
			case 4:
				index = 3;
				propIndex = 5;
				break;
			case 5:
				index = 3;
				propIndex = 0;
				break;
			case 7:
				index = 3;
				propIndex = 7;
				break;
			case 6:
				engine.freeGameData();
				break;
		} 	
		Message.isrun = false;
	}

	public void setInfo(String str){
		short len = (short)str.length();
		byte size = 12;
		byte t = 1;
		// One line per 12 characters plus one: 9 chars give 1 line, 25 give 3 (12, 12, 1), and 24
		// give a trailing empty line. A byte holds up to 127 lines, covering 1523 characters.
		t += (len/size);
		info = new String[t];
		for(int b=0;b<t;b++){
			short start = (short)(b*size);
			short end = (short)Math.min(len, start+size);
			info[b] = str.substring(start, end);
		}
		infoIndex = 0; 
		isInfo = true;
	}

	public void showNotify(){
		// Pause is only recorded outside these four statuses. The first call just sets the pause
		// flag; a second call switches to status 11.
		if(gameStatus!=-4
		&&gameStatus!=11
		&&gameStatus!=23
		&&gameStatus!=99){
			pauseSt = gameStatus;
			if(Message.isPause){
				gameStatus = 11;
			}else{
				Message.isPause = true;
			}
		}
		// Music stops even when no pause is recorded.
		Sound.stopCurMusic();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Size is read before the thread starts so it is set on the first frame.
		ScreenW = getWidth();
		ScreenH = getHeight();
		dt = new DrawThread(this,getHolder());
		dt.isViewOn = true;
		if(!dt.isAlive())dt.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only signals the thread; it is not joined here.
		dt.isViewOn = false;
	}
	private static String GameRMS = "rzg";
	private static String GameMessageRMS = "rzg_message";
	/**
	 * Field order and widths form the save layout and must match whatever reads it: 61 bytes, then
	 * shorts, ints, 7 rank bytes and 11 flags, 118 bytes in all. Any failure returns false.
	 */
	public boolean writeDB()
	{
		try
		{
			FileOutputStream os = GMIDlet.context.openFileOutput(GameRMS,Context.MODE_PRIVATE);
			DataOutputStream ds = new DataOutputStream(os);
			// Reorder or resize any field here and every later field shifts.
			for(int i1=0;i1<61;i1++){
				ds.writeByte(engine.isInitGold[i1]);
			}
			ds.writeShort(engine.gameRank);
			ds.writeShort(engine.MainRole.hp);
			ds.writeShort(engine.MainRole.maxhp);
			ds.writeShort(engine.MainRole.level);
			ds.writeShort(engine.MainRole.attackpow);
			ds.writeInt(engine.MainRole.baoji);
			ds.writeShort(engine.MainRole.exp);
			ds.writeShort(engine.MainRole.rage);
			ds.writeShort(engine.MainRole.maxrage);
			ds.writeByte(Engine.RoleWeaponID);
			ds.writeShort(engine.xuepingNum);
			ds.writeShort(engine.lanpingNum);
			ds.writeInt(engine.Jifen);
			ds.writeShort(GameRole.DfqMotoNaiJiu);
			for(int i2 = 0;i2<4;i2++){
				ds.writeShort(GameRole.DaoNaiJiu[i2]);
			}
			for(int i3 = 0;i3<7;i3++){
				ds.writeByte(RankState[i3]);
			}
			ds.writeBoolean(Message.pay1);
			ds.writeBoolean(Message.pay2);
			ds.writeBoolean(Message.pay3);
			ds.writeBoolean(Message.pay4);
			ds.writeBoolean(Message.pay5);
			ds.writeBoolean(Message.pay6);
			ds.writeBoolean(Message.pay7);
			ds.writeBoolean(Message.pay8);
			ds.writeBoolean(Message.pay9);
			ds.writeBoolean(Message.pay10);
			ds.writeBoolean(Message.pay11);
			os.close();
			ds.close();
			return true;
		}
		catch (Exception e)
		{
		}
		return false;
	}
	public static byte[] RankState;
	public void writeRMS() throws Exception {
		try{
			FileOutputStream os = GMIDlet.context.openFileOutput(GameMessageRMS,Context.MODE_PRIVATE);
			
			DataOutputStream ds = new DataOutputStream(os);
			os.close();
			ds.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
