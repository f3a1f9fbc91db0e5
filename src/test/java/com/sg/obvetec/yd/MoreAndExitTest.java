/*
 * Walks the main menu past its items to more games and exit. Both go through the billing class:
 * more games shows a toast, and exit shows a dialog whose cancel keeps the menu.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.app.AlertDialog;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAndExitTest {
	@Test
	public void moreGamesAndExitGoThroughTheBillingSdk() throws Exception {
		Game game = new Game().toMenu();
		// Five steps right from item 0 land on item 5; -5 fires it.
		game.key(-4).key(-4).key(-4).key(-4).key(-4);
		game.key(-5);
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());

		// Item 6 is exit, and -6 opens the leave dialog.
		game.key(-4).key(-6);
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		// Cancel calls onCancelExit, so the game stays on the main menu (23).
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.frames(2);
		assertFalse(exit.isShowing());
		assertEquals(23, Game.status());
		// Right from the last item wraps to index 0.
		game.key(-4);
		assertEquals(0, GCanvas.me.menuIndex);
	}
}
