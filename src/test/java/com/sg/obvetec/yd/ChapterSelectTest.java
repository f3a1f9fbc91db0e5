/*
 * Plays from stage 1 to the end of the first chapter (status 15, rank 6) and drives the chapter
 * screen. Moving right selects index 2, which cannot be entered, and the step back to index 1
 * loads it (16). Play then resumes, and the mid menu (27) goes down to its fourth item, which
 * reaches the same chapter screen through status 10. Back from there ends on the main menu (23).
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterSelectTest {
	@Test
	public void aChapterEndAndTheMidMenuOpenChapterSelect() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		// Up to 12000 loop rounds are allowed, enough to fight through every stage of the chapter.
		game.playUntil(() -> Game.status() == 15, 12000);
		assertEquals(6, engine.gameRank);
		assertEquals(1, GCanvas.index);
		assertEquals(1, GCanvas.RankState[1]);

		game.key(-4);
		assertEquals(2, GCanvas.index);
		game.key(-6);
		assertEquals("chapter 3 is locked", 15, Game.status());
		game.frames(30).key(-3).key(-6);
		assertEquals(16, Game.status());
		assertEquals(6, engine.gameRank);
		game.until(26, 300);
		// The tap below is made only once no event or event control is running.
		game.playUntil(() -> !engine.isEvent && !engine.EventCtrl, 2000);

		game.tap(447, 132);
		assertEquals(27, Game.status());
		game.key(-2).key(-2).key(-2);
		assertEquals(3, GCanvas.index);
		game.key(-6);
		assertEquals(10, Game.status());
		game.key(-6);
		assertEquals(15, Game.status());
		game.key(-7);
		assertEquals(23, Game.status());
	}
}
