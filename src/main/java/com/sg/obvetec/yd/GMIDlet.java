/*
 * Runs the game as a full-screen activity and holds shared state in static fields, so other
 * classes such as DrawThread reach the frame timing, services and activity without a reference.
 * onCreate must run first, since it sets me and the services the static helpers use. Purchases go
 * through doBilling, which posts to a main-thread handler. That handler either reports success at
 * once for an already activated code or starts billing, whose callback tells GCanvas.me the
 * outcome.
 */
package com.sg.obvetec.yd;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.io.IOException;

public class GMIDlet extends Activity {
	public static Context context;
	public static int screenWidth, screenHeight;
	public static AudioManager audiomanage;
	public static TelephonyManager mTelephonyManager;
	static GMIDlet instance;
	Thread thread;

	GCanvas displayable;
	long lastTime, fps;
	static int gameIndex;

	/**
	 * Target frame time in milliseconds for DrawThread; 80 ms caps drawing near 12 frames per
	 * second.
	 */
	static short sleepTime = 80;
	static GMIDlet me;

	public static Vibrator vibrator;

	public static boolean pauseGameFlag = false;
	/**
	 * Vibrator timings in milliseconds, alternating off and on: wait 0, buzz 300, pause 300, buzz
	 * 0. It plays once, since vibrate() passes repeat -1.
	 */
	public static long[] pattern = { 0, 300, 300, 0 };
	static int[] ItemID = new int[] { 199, 200, 201, 198, 202, 204, 205, 206,
			207, 203 };
	long curTime;

	public static void cancel() {
		if (vibrator != null) {
			vibrator.cancel();
		}
	}

	
	public void download(final int i) {
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, so this call cannot move below
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display d = this.getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = d.getWidth();
		screenHeight = d.getHeight();
		context = this;
		me = this;
		
		try {
			// On IOException the activity goes on without a content view.
			setContentView(new GCanvas(this));
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		mTelephonyManager = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		audiomanage = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		
		 vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			GameInterface.initializeApp(this);
	}

	GameInterface.IPayCallback ipPayCallback = new GameInterface.IPayCallback(){
		
		@Override
		public void onResult(int code, String msg, Object ar0) {
			System.out.println(""+code+"  , "+msg+"  ,  "+ar0);
			switch (code) {
			// Codes 1, 2 and 3 all count as a successful purchase; every other code is a failure.
			case 1:case 2:case 3:
				GCanvas.me.sendSucess();
				break;

			default:
				GCanvas.me.sendfail();
				break;
			}
		}

	};
	/**
	 * Built with the activity on the main thread, so doBilling requests run there from any thread;
	 * only what 0 is handled, with the pay code in obj.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				String payCode=(String) msg.obj;
				boolean moreOption = (msg.arg1==0?true:false);
				// Already activated items skip billing
				if(GameInterface.getActivateFlag(payCode)){
					GCanvas.me.sendSucess();
				}else{
					GameInterface.doBilling(me,true,moreOption,payCode,null,ipPayCallback);
				}
			}
		}
	};
	/**
	 * moreOption travels as arg1, true as 0 and false as 1; me must already be set by onCreate.
	 */
	public static void doBilling(String payCode,boolean moreOption){
		me.handler.sendMessage(me.handler.obtainMessage(0, moreOption?0:1, 0, payCode));
	}

	public void run() {
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void startApp() {
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	static void vibrate() {
		vibrator.vibrate(pattern, -1);
	}

	/**
	 * Returning true marks every key handled, so the system's own back and volume handling never
	 * runs. Volume keys step the music stream by 2 and clamp, e.g. 1 minus 2 gives 0, and 14 plus
	 * 2 with maximum 15 gives 15.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if(GCanvas.gameStatus!=GCanvas.ST_MENU){
				GCanvas.me.showNotify();
			}
			dialog();
		}else if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
			GCanvas.currentVol-=2;
    		if(GCanvas.currentVol<=0){
    			GCanvas.currentVol=0;
    		}
    		audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, GCanvas.currentVol, AudioManager.FLAG_PLAY_SOUND);
    		// CurVol records the level the system actually applied.
    		GCanvas.CurVol=audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
		}else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){
			GCanvas.MaxVol=audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    		GCanvas.currentVol+=2;
    		if(GCanvas.currentVol>GCanvas.MaxVol){
    			GCanvas.currentVol=GCanvas.MaxVol;
    		}
    		audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, GCanvas.currentVol, AudioManager.FLAG_PLAY_SOUND);
    		GCanvas.CurVol=audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		return true;
	}
	
	
	
	public void dialog() {
		exitGame();
	}

	public void showToast() {
		// The toast is shown on the main thread, whatever thread calls this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
			}
		});
	}

	static long delay;
	static long lastDelay;
	static Runtime r = Runtime.getRuntime();

	public static void moreGame() {
		GameInterface.viewMoreGames(me);
	}
	/**
	 * Confirming ends the whole process; cancelling does nothing.
	 */
	public static void exitGame() {
		GameInterface.exit(me, new GameInterface.GameExitCallback() {

					public void onConfirmExit() {
						System.exit(0);
					}
					@Override
					public void onCancelExit() {
						
					}
				
		});
	}
	public static boolean isMusicEnabled() {
		return GameInterface.isMusicEnabled();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GCanvas.me.showNotify();
		pauseGameFlag = true;
	}

	/**
	 * Menu music restarts only when background music is on and the game is in the menu.
	 */
	@Override
	protected void onResume() {
		GCanvas.me.showNotify();
		if(Sound.isPlayBG){
			if(GCanvas.gameStatus==GCanvas.ST_MENU){
					Sound.playmusic(R.raw.music1, true);
			}
		}
		
		super.onResume();

	}
	@Override
	protected void onStop() {
		GCanvas.me.showNotify();
		super.onStop();
	}
	public static void quitApp(){
		System.exit(0);
	}
}
