/*
 * Launches the game and checks the host setup and the first screens. The application class is
 * CmgameApplication, and the GCanvas is the content view. Status starts at -4 and passes 20 and
 * 22, and a tap on the title reaches the menu.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchGoesFromSplashToTitleAndMenu() throws Exception {
		Game game = new Game();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ViewGroup content = game.activity.findViewById(android.R.id.content);
		// GCanvas.me is the same object as the first child of the content view.
		assertSame(GCanvas.me, content.getChildAt(0));
		assertEquals(-4, Game.status());
		// Each step has its own frame bound.
		game.until(20, 200);
		game.until(22, 200);
		game.tap(240, 160).until(23, 300);
	}
}
