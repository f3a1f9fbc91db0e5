/*
 * Opens help from the main menu and turns its pages by tap and by key. Index g_temptime counts
 * from 0 and stops at the last page. Back returns to the menu, as it does from about (item 4,
 * status 29).
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {
	@Test
	public void helpPagesAndAboutReturnToTheMenu() throws Exception {
		Game game = new Game().toMenu();
		game.save("menu");
		game.menuItem(2);
		assertEquals(28, Game.status());
		game.frames(2).save("help");
		int pages = GCanvas.me.g_pages;
		assertTrue(pages > 1);
		// The right arrow sits at 290,250; one tap goes from page 0 to 1.
		game.tap(290, 250);
		assertEquals(1, GCanvas.g_temptime);
		game.key(-4).key(-4);
		// Two more rights reach page 3, capped at the last page; with 3 pages that is min(3, 2) =
		// 2.
		assertEquals(Math.min(3, pages - 1), GCanvas.g_temptime);
		// The left arrow at 186,250 steps back one page.
		game.tap(186, 250);
		assertEquals(Math.min(3, pages - 1) - 1, GCanvas.g_temptime);
		game.key(-7);
		assertEquals(23, Game.status());

		game.menuItem(4);
		assertEquals(29, Game.status());
		game.key(-7);
		assertEquals(23, Game.status());
	}
}
