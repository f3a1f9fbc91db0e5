/*
 * Hosts the real game under Robolectric and drives it one frame at a time through the launched
 * GCanvas. Each frame clears a 480×320 bitmap, steps the frame counter, paints and then drains the
 * main looper. That way callbacks the paint posts, such as billing results and dialogs, run before
 * the next frame. Input helpers send a key or touch and paint the frames that make it take effect.
 * playUntil stands in for a player, choosing a key from the current status. The screen status and
 * engine live in static fields of GCanvas, which every helper and test reads.
 */
package com.sg.obvetec.yd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game as a player meets it: GMIDlet launched, frames painted one at a time as DrawThread
 * would (the fake surface never starts it), keys and taps sent to the launched GCanvas.
 */
final class Game {
	final GMIDlet activity;
	/**
	 * Same size as the logical screen, so tap coordinates map one to one onto it.
	 */
	final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	Game() {
		// The host's media player plays any source as one second of music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The game's dice, seeded so that each run plays the same fights.
		Tools.rnd = new java.util.Random(7);
		// The activity is built after the media provider and the seeded Random are in place, so
		// the launch and its first music already use them.
		activity = Robolectric.buildActivity(GMIDlet.class).setup().get();
	}

	static int status() {
		// gameStatus is static and shared, so it reflects whichever Game ran last.
		return GCanvas.gameStatus;
	}

	/** Paints n frames, letting the main looper (billing, dialogs) run after each. */
	Game frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			canvas.drawColor(Color.BLACK);
			// The counter is stepped before paint, so every paint sees a new value.
			GMIDlet.gameIndex++;
			GCanvas.me.paint(canvas);
			// Without this, billing callbacks and dialogs posted during paint would wait and tests
			// would see stale status.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return this;
	}

	/** Paints frames until the status is reached; fails after max frames. */
	Game until(int status, int max) throws Exception {
		// The status is checked before each frame, so nothing is painted when it already holds.
		// max counts frames.
		for (int i = 0; i < max && status() != status; i++) {
			frames(1);
		}
		if (status() != status) {
			throw new AssertionError("status " + status() + " after " + max + " frames, wanted " + status);
		}
		return this;
	}

	/** A key pressed for one frame, then released, and one frame more. */
	Game key(int code) throws Exception {
		// The key is held through one painted frame so the game sees it down; the frame after the
		// release lets the release take effect.
		GCanvas.me.keyPressed(code);
		frames(1);
		GCanvas.me.keyReleased(code);
		return frames(1);
	}

	/** A tap at logical screen coordinates (the scale is 1 here), then one frame. */
	Game tap(int x, int y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down and event time are the same instant, and meta state is 0. recycle returns the event
		// to the pool after dispatch.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		GCanvas.me.dispatchTouchEvent(e);
		e.recycle();
	}

	/** From the launch through the title and its opening to the main menu (23). */
	Game toMenu() throws Exception {
		until(22, 300);
		tap(240, 160);
		return until(23, 300);
	}

	/** A main menu item by touch: the first tap selects it, the second fires it. */
	Game menuItem(int item) throws Exception {
		// Items are 40 pixels apart at x 396; for example, item 2 gives y 39 + 80 = 119.
		tap(396, 39 + 40 * item);
		return tap(396, 39 + 40 * item);
	}

	/** The tutorial's keys: talks go on with OK, and each skill it asks for is in the round. */
	private static final int[] TUTORIAL = {-5, 48, -5, 42, -5, 35, -4, -5, 49, -1, -5, -2};
	/** A fight: attack, step right, up and down. */
	private static final int[] FIGHT = {-5, -5, -4, -5, -5, -4, -1, -5, -2, -5};

	/**
	 * Plays on as a player would until done holds: talks and scripts go on with OK, enemies are
	 * fought, and with all of them down the role walks right to the exit. Offers are declined.
	 */
	Game playUntil(java.util.function.BooleanSupplier done, int max) throws Exception {
		// max counts loop rounds, not frames: a round that sends a key paints two frames, and
		// other rounds paint one.
		Engine e = GCanvas.me.engine;
		for (int i = 0; i < max; i++) {
			if (done.getAsBoolean()) {
				return this;
			}
			int s = status();
			if (s == 26) {
				// In the tutorial (rank 0), keys come from TUTORIAL by round index, for example
				// round 13 gives TUTORIAL[1] = 48. Otherwise an open talk or event gets OK (-5),
				// all enemies down gives right (-4), and else FIGHT is cycled.
				int k = e.gameRank == 0 ? TUTORIAL[i % TUTORIAL.length]
						: e.talkIsOpen || e.isEvent ? -5
						: GameRole.KOEnemyNum >= e.EnemyLen ? -4 : FIGHT[i % FIGHT.length];
				key(k);
			} else if (s == 2) {
				// Status 2 is answered with -6.
				key(-6);
			} else if (s >= 4 && s <= 8 || s == 12 || s == 13 || s == 14) {
				// These statuses are the offers and stalls; back (-7) declines them.
				key(-7);
			} else {
				frames(1);
			}
		}
		throw new AssertionError("not done after " + max + " frames; status " + status() + ", rank " + e.gameRank);
	}

	/** Walks the role left or right until its x is within 20 of x. */
	Game walkTo(int x) throws Exception {
		GameRole role = GCanvas.me.engine.MainRole;
		// At most 200 key presses, each of two frames: -4 while the role is left of x, -3 while it
		// is right of it.
		for (int i = 0; i < 200 && Math.abs(role.x - x) > 20; i++) {
			key(role.x < x ? -4 : -3);
		}
		if (Math.abs(role.x - x) > 20) {
			throw new AssertionError("role at " + role.x + "," + role.y + " state " + role.state + " status " + status() + ", not at " + x);
		}
		return frames(5);
	}

	/** New game from the main menu (no save), through the tutorial to its end. */
	Game newGameThroughTutorial() throws Exception {
		menuItem(0);
		// Done once the rank has moved past 0 and the screen has left play (26), that is once the
		// tutorial has ended.
		return playUntil(() -> GCanvas.me.engine.gameRank > 0 && status() != 26, 3000);
	}

	/** From the launch through a new game, its tutorial and a paid unlock to playing stage 1. */
	static Game toStage1() throws Exception {
		Game game = new Game().toMenu();
		// The flag is static in the billing class, so every later purchase is paid until a test
		// calls setPaid(false).
		cn.cmgame.billing.api.GameInterface.setPaid(true);
		return game.newGameThroughTutorial().until(26, 300);
	}

	/** Whether the music player is playing. */
	static boolean musicPlaying() throws Exception {
		android.media.MediaPlayer player = musicPlayer();
		return player != null && player.isPlaying();
	}

	/** The music player the game holds now. */
	static android.media.MediaPlayer musicPlayer() throws Exception {
		// sndPlayers is private and static in Sound, so it is read by reflection; the value is
		// null when no player is held.
		java.lang.reflect.Field f = Sound.class.getDeclaredField("sndPlayers");
		f.setAccessible(true);
		return (android.media.MediaPlayer) f.get(null);
	}

	/** Writes the last frame to target/NAME.png. */
	File save(String name) throws Exception {
		// The target directory must already exist, or FileOutputStream throws.
		File f = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
