/*
 * Jumps into endless mode by setting gameRank and checks that passing a stage skips the shop stage
 * after it.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndlessSkipTest {
	@Test
	public void passingEndlessRank103SkipsTheShopStage4() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		game.playUntil(() -> GameRole.KOEnemyNum == engine.EnemyLen, 3000);
		// endless mode, stage 3 of 60 (reached only through a saved unlock, so it is set here)
		engine.gameRank = 103;
		// Clearing the stage raises status 24. By then the rank has moved two steps, from 103 to
		// 105, and the next stage loads three enemies.
		game.playUntil(() -> Game.status() == 24, 3000);
		assertEquals("rank 104 is stage 4, a shop stage, and is skipped", 105, engine.gameRank);
		game.until(26, 300);
		assertEquals(3, engine.EnemyLen);
	}
}
