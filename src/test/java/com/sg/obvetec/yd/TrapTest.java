/*
 * Plays through the first chapter to stage 7, where the last enemy is a spike trap (type 13). It
 * then leaves the role one hit point with no potions and walks it onto the trap. The role must die
 * (status 3) while the trap's state does not become 13.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrapTest {
	@Test
	public void theSpikeTrapKillsTheRoleNotItself() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		game.playUntil(() -> Game.status() == 15, 12000);
		// OK on the chapter screen goes on, and play continues to rank 7.
		game.key(-6).playUntil(() -> engine.gameRank == 7 && Game.status() == 26, 6000);
		game.playUntil(() -> GameRole.KOEnemyNum == engine.EnemyLen, 3000);
		// The trap is the last entry of GameEnemy.
		GameRole trap = engine.GameEnemy[engine.GameEnemyLen - 1];
		assertEquals(13, trap.type);

		// One hit point and no potions, so the trap's first hit is fatal.
		engine.xuepingNum = 0;
		engine.MainRole.hp = 1;
		game.frames(1);
		assertEquals("out of potions", 5, Game.status());
		// The potion offer is declined with back, then the role walks to the trap's x.
		game.frames(12).key(-7).walkTo(trap.x);
		for (int i = 0; i < 100 && Game.status() != 3; i++) {
			game.frames(1);
		}
		assertEquals("the role dies on the trap", 3, Game.status());
		assertNotEquals(13, trap.state);
	}
}
