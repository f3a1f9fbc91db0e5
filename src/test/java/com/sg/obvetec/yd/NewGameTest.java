/*
 * Starts a new game with no save, follows the tutorial script from its start to its end, and
 * checks the state it leaves. The tutorial stage holds 13 enemies and runs events up to at least
 * index 70. Because the unlock is never paid here, play ends on the main menu with pay11 false, a
 * save written and rank 1.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
	@Test
	public void tutorialRunsItsScriptSavesAndARefusedUnlockReturnsToTheMenu() throws Exception {
		Game game = new Game().toMenu();
		// No save exists yet.
		assertFalse(GCanvas.me.readDB());
		game.menuItem(0);
		assertEquals(16, Game.status());
		// Loading (16) moves to status 2, which OK answers, then through 25 to play (26).
		game.until(2, 100).key(-6).until(25, 10).until(26, 200);
		Engine engine = GCanvas.me.engine;
		assertEquals(0, engine.gameRank);
		assertEquals(13, engine.GameEnemyLen);
		// First up to event 44, then on until play is left, with a 2000-round bound for each leg.
		game.playUntil(() -> engine.eventIndex >= 44, 2000);
		game.playUntil(() -> Game.status() != 26, 2000);
		assertTrue(engine.eventIndex >= 70);
		assertEquals(23, Game.status());
		assertFalse(Message.pay11);
		assertTrue(GCanvas.me.readDB());
		assertEquals(1, engine.gameRank);
	}
}
