/*
 * Opens the mid menu from play by its button at 447,132 and walks its items. The items are resume,
 * help, setup and the back-to-main-menu question. Help and setup each return to the mid menu with
 * back. The question at status 0 can be declined (27) or confirmed, and confirming ends on the
 * main menu with the engine's enemies and chariot cleared.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MidMenuTest {
	@Test
	public void resumeHelpSetupAndBackToTheMainMenu() throws Exception {
		Game game = Game.toStage1().frames(10);

		game.tap(447, 132);
		assertEquals(27, Game.status());
		// The first tap selects resume and the second fires it.
		game.tap(241, 106).tap(241, 106);
		assertEquals("resume", 26, Game.status());

		game.tap(447, 132).key(-2).key(-6);
		assertEquals("help", 28, Game.status());
		game.key(-7);
		assertEquals(27, Game.status());
		game.key(-2).key(-2).key(-6);
		assertEquals("setup", 18, Game.status());
		game.key(-7);
		assertEquals(27, Game.status());

		// Up from setup reaches the last item, and OK asks the question (status 0).
		game.key(-1).key(-6);
		assertEquals("back to the main menu?", 0, Game.status());
		game.key(-7);
		assertEquals(27, Game.status());
		// The second OK answers yes.
		game.key(-1).key(-6).key(-6);
		assertEquals(23, Game.status());
		assertEquals("game data freed", 0, GCanvas.me.engine.GameEnemyLen);
		assertFalse(GCanvas.me.engine.RoleIsDrive);
	}
}
