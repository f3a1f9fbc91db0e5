/*
 * Sends back and volume keys to the activity, as the platform would. Back on the help screen
 * pauses (status 11) with a dialog. Once the dialog is dismissed, a tap resumes the screen that
 * was paused. Volume keys move the music stream by two steps within its range, and CurVol follows
 * the stream.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PauseAndVolumeTest {
	@Test
	public void backPausesATapResumesAndVolumeKeysSetTheMusicVolume() throws Exception {
		Game game = new Game().toMenu();
		game.menuItem(2);
		// The key goes to onKeyDown directly, then one frame lets the pause show.
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.frames(1);
		assertEquals(11, Game.status());
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		ShadowAlertDialog.getLatestDialog().dismiss();
		// A tap anywhere resumes, and status goes back to help (28).
		game.tap(240, 160);
		assertEquals(28, Game.status());

		AudioManager audio = (AudioManager) game.activity.getSystemService(Context.AUDIO_SERVICE);
		int before = GCanvas.currentVol;
		game.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// Up adds 2, capped at the stream maximum; for example, 14 with maximum 15 gives 15.
		assertEquals(Math.min(before + 2, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		int up = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		game.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		// Down subtracts 2, floored at 0; for example, 1 gives 0.
		assertEquals(Math.max(up - 2, 0), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(GCanvas.CurVol, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
