/*
 * Clears stages 1 and 2 by play and checks each pass. KO count 3 raises status 24 with the rank
 * already advanced, and the wipe keeps that status for nine or more frames. Loading (16) then
 * gives play with the KO count reset and three new enemies.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassLevelTest {
	@Test
	public void eachPassedStageShowsTheWipeAndLoadsTheNext() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		for (int rank = 2; rank <= 3; rank++) {
			game.playUntil(() -> Game.status() == 24, 3000);
			assertEquals(3, GameRole.KOEnemyNum);
			assertEquals(rank, engine.gameRank);
			int wipe = 0;
			// The frames in status 24 are counted, bounded by 50 so a stuck wipe still fails the
			// assertion.
			for (; Game.status() == 24 && wipe < 50; wipe++) {
				game.frames(1);
			}
			assertTrue("the wipe grows over nine frames, got " + wipe, wipe >= 9);
			assertEquals(16, Game.status());
			game.until(26, 300);
			assertEquals(0, GameRole.KOEnemyNum);
			assertEquals(3, engine.EnemyLen);
		}
	}
}
