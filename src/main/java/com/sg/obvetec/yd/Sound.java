/*
 * Plays one background track through a single MediaPlayer, with curMusic remembering its resource,
 * and plays short effects through a SoundPool. Effect requests are queued without duplicates by
 * playMusicFromSoundPool and then drained together by playSoundEffect. An effect not yet in the
 * pool is loaded and played once through a separate MediaPlayer meanwhile. The constructor must
 * run first, since it sets the context, pool and map everything else uses.
 */
package com.sg.obvetec.yd;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Vector;

/**
 * Sound
 */
public final class Sound {
	static boolean isPlayEffect;//是否播放音效
	static boolean isPlayBG;// 是否播放音乐
	/** 音效id */
	public static int[] effectName = {
		R.raw.music1,
		R.raw.music2,
		R.raw.music3,
		R.raw.music4,
		R.raw.music5,
		R.raw.music6,
		R.raw.music7,
		R.raw.music8,
		R.raw.music9,
		R.raw.music10,
		
	};

	private static Context context;

	private static MediaPlayer sndPlayers;//音乐播放器

	/**
	 * One-shot player for effects whose SoundPool sample was only just requested.
	 */
	private static MediaPlayer reservePlayers;
	

	/**
	 * A value of -1 means no track, and pause, play and stop then return at once.
	 */
	private static int curMusic = -1;//当前播放的音乐id

	/** 音样池 */
	private static SoundPool soundPool;

	private static MediaPlayer.OnErrorListener sndErrorListener;

	/**
	 * Maps a raw resource id to its SoundPool sample id; an entry means a load was requested, not
	 * that it has finished.
	 */
	private static HashMap<Integer, Integer> soundMap;

	private static Vector vSe = new Vector();// 音效Id队列

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public Sound(Context context) {
		
		Sound.context = context;

		// Allows up to 10 effect streams at once.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundMap = new HashMap<Integer, Integer>();

		isPlayBG = true;
		initOnErrorListener();
	}

	private static void addToVSE(int seId) {
		vSe.add(seId);
	}

	/**
	 * Releases the previous player before creating a new one. create returns null on failure, so
	 * sndPlayers can be null afterwards.
	 */
	private static void initMusic(int musicID, boolean loop) {
		if (sndPlayers != null) {
			sndPlayers.release();
		}
		sndPlayers = MediaPlayer.create(context, musicID);
		if (sndPlayers == null) {
			System.out.println("initMusic error!!! >> musicID == " + musicID);
		} else {
			sndPlayers.setOnErrorListener(sndErrorListener);
			sndPlayers.setLooping(loop);// 设定是否循环播放
		}
	}

	/**
	 * 载入资源到SoundPool
	 * 
	 * @param resId
	 *            资源id
	 */
	public static void loadSoundPoolRes(int resId) {
		// Skips -1 and resources already mapped. A load exception is printed and leaves the map
		// unchanged.
		if (resId == -1 || soundMap.get(resId) != null) {
			return;
		}
		int id = -1;
		try {
			id = soundPool.load(context, resId, 1);
			soundMap.put(resId, id);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		}
	}

	public static void pauseCurMusic() {
		if (curMusic == -1) {
			return;
		}
		try {
			sndPlayers.pause();
		} catch (Exception ex) {
		}
	}

	public static void playCurMusic() {
		Log.i("zx", "cur");
		if (curMusic == -1) {
			return;
		}
		try {
			setVolume(GCanvas.currentVol);
			sndPlayers.start();
		} catch (Exception ex) {
		}
	}

	private static void playReserveMusic(final int resID) {
		if (reservePlayers != null) {
			reservePlayers.release();
		}
		reservePlayers = MediaPlayer.create(context, resID);
		if (reservePlayers == null) {
			return;
		}
		reservePlayers.setLooping(false);// 设定是否循环播放
		reservePlayers.setVolume(GCanvas.currentVol, GCanvas.currentVol);// 设定音量
		reservePlayers.start();
	}
	
	/**
	 * 播放已载入的音效
	 */
	public static void playSoundEffect() {
		// Effects play only while isPlayBG is true; an early return leaves the queue intact.
		if (vSe == null || vSe.size() == 0) {
			return;
		}
		if (!isPlayBG) {
			return;
		}
		
		for (int i = 0; i < vSe.size(); i++) {
			int resIndex = (Integer) vSe.elementAt(i);
			int resID = 0;
			if (resIndex < 0 || resIndex >= effectName.length) {
				System.out.println("传入id错误:: " + resIndex);
			} else {
				resID = effectName[resIndex];
				if (soundMap.get(resID) != null) {
					int soundId = soundMap.get(resID);
					soundPool.play(soundId, GCanvas.currentVol,
							GCanvas.currentVol, 1, 0, 1.0f);
					// Stops the fallback player so it does not overlap the pooled copy of a sound.
					stopReserveMusic();
				} else {
					// 尚未载入时先载入，本次用MediaPlayer播放
					try {
						// SoundPool loads in the background, so the first request plays through
						// playReserveMusic, and later requests find the id in soundMap.
						int id = soundPool.load(context, resID, 1);
						soundMap.put(resID, id);
						playReserveMusic(resID);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		// Emptied after every pass, so each queued effect plays once per drain.
		vSe.clear();
	}

	/**
	 * 播放音乐资源
	 * 
	 * @param resID
	 *            资源id
	 * @param loop
	 *            是否循环
	 */
	public static void playmusic(int resID, boolean loop) {
		if (resID == -1) {
			Log.i("zx", "-11111");
		}else {
			if (curMusic != -1) {
				Log.i("zx", "-1");
				stopMusic();
			}
			// curMusic is recorded even when music is off, so a later reverseMusic can start this
			// track.
			curMusic = resID;
			initMusic(resID, loop);
			if (!isPlayBG) {
				Log.i("zx", "-isPlayBG");
				return;
			}
			if (sndPlayers == null) {
				Log.i("zx", "null");
			} else {
				setVolume(GCanvas.currentVol);
				// A track that is already playing restarts from the beginning.
				if(sndPlayers.isPlaying()) {
					sndPlayers.seekTo(0);
				}
				sndPlayers.start();
			}
		}
		
	}

	/**
	 * 翻转音乐（是否播放）
	 */
	public static void reverseMusic() {
		isPlayBG=!isPlayBG;
		if (isPlayBG) {
			playCurMusic();
		} else {
			pauseCurMusic();
		}
	}

	/**
	 * 翻转音效（是否播放）
	 */
	public static void reverseSound() {
		isPlayEffect=!isPlayEffect;
	}

	/**
	 * 对curMusic设置音量.
	 * 
	 * @param v
	 *            音量
	 */
	public static void setVolume(int v) {
		if (sndPlayers != null) {
			sndPlayers.setVolume(v, v);
		}
	}

	/**
	 * 停止播放音乐，继续接收新指令
	 */
	public static void stopCurMusic() {
		if (curMusic == -1) {
			return;
		}
		try {
			sndPlayers.stop();
			// Resetting curMusic makes pause and play no-ops until playmusic is called again;
			// stopMusic leaves it set.
			curMusic = -1;
		} catch (Exception ex) {
		}
	}

	private static void stopMusic() {
		try {
			sndPlayers.stop();
		} catch (Exception ex) {
		}
	}

	private static void stopReserveMusic() {
		try {
			reservePlayers.stop();
		} catch (Exception ex) {
		}
	}

	/**
	 * 判断前队列有没重复音效
	 * 
	 * @param effectIndex
	 *            音效id
	 * @return 是否通过
	 */
	public boolean canAddToVSE(int effectIndex) {
		// A linear scan, so an effect requested several times before a drain is queued, and
		// played, only once.
		for(int i=0;i<vSe.size(); i++) {
			if(effectIndex == (Integer) vSe.elementAt(i)) {
				return false;
			}
		}
		return true;
	}

	public void initOnErrorListener() {
		sndErrorListener = new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				try {
					throw new GameException("播放器异常 what = " + what + ", extra = "
							+ extra);
				} catch (GameException e) {
					e.printStackTrace();
					// Returning false tells MediaPlayer the error was not handled.
					return false;
				}
			}
		};
	}



	/**
	 * 播放音效
	 */
	public void playMusicFromSoundPool(int effectIndex) {
		if(canAddToVSE(effectIndex)) {
			addToVSE(effectIndex);
		}
	}

}
