/*
 * Turns the music off and on from setup (main-menu item 3) by touch. Off stops the player and
 * returns to the menu. On starts a new player and releases the one it replaced (state END). Back
 * from setup also returns to the menu.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	@Test
	public void soundOffStopsTheMusicAndOnStartsIt() throws Exception {
		Game game = new Game().toMenu();
		game.menuItem(3);
		assertEquals(18, Game.status());
		assertTrue(Game.musicPlaying());
		android.media.MediaPlayer first = Game.musicPlayer();
		// The off button sits at 249,186: the first tap selects it and the second fires it.
		game.tap(249, 186).tap(249, 186);
		assertFalse(Sound.isPlayBG);
		assertFalse(Game.musicPlaying());
		assertEquals(23, Game.status());
		// The on button sits 40 pixels higher, at 249,146.
		game.menuItem(3).tap(249, 146).tap(249, 146);
		assertTrue(Sound.isPlayBG);
		assertTrue(Game.musicPlaying());
		assertEquals("the track it replaced is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
		game.menuItem(3).key(-7);
		assertEquals(23, Game.status());
	}
}
