/*
 * Drives the role to death twice and checks both answers to the revive offer. A paid revive
 * returns to play at full hp, and a refused one ends on the main menu. Continuing from the main
 * menu reloads rank 1, and declining with back (-7) ends the game too.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeathTest {
	@Test
	public void aPaidReviveGoesOnAndARefusedOneEndsTheGame() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		GameRole role = engine.MainRole;

		bleed(game, engine);
		// OK (-6) is sent twelve frames after the death status. setPaid(true) from toStage1 is
		// still in force, so the revive is paid.
		game.frames(12).key(-6);
		assertEquals("revived", 26, Game.status());
		assertEquals(role.maxhp, role.hp);

		GameInterface.setPaid(false);
		bleed(game, engine);
		game.frames(12).key(-6);
		assertEquals("revive refused", 23, Game.status());

		// Continue is main-menu item 1, and the saved game is stage 1.
		game.menuItem(1).until(26, 300);
		assertEquals("continued", 1, engine.gameRank);
		bleed(game, engine);
		game.frames(12).key(-7);
		assertEquals(23, Game.status());
	}

	/** With no potions and one hit point left, the enemies finish the role: status 3. */
	private static void bleed(Game game, Engine engine) throws Exception {
		game.frames(40);
		engine.xuepingNum = 0;
		engine.MainRole.hp = 1;
		game.playUntil(() -> Game.status() == 3, 3000);
	}
}
