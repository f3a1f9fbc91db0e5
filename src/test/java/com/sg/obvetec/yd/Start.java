/*
 * Runs one Robolectric launch from a plain main method and reports it. It paints the first 60
 * frames and stops on a frame where the title text shows. It saves that frame as an image, prints
 * the screen status, and exits with 0 only if the run passed.
 */
package com.sg.obvetec.yd;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as the host: GMIDlet launched, its first frames painted, the
 * last one written to target/start.png, and the screen status it reached printed.
 */
public class Start {
	public static void main(String[] args) {
		// JUnitCore runs Run under its Robolectric runner, which hosts the Android classes.
		Result r = new JUnitCore().run(Run.class);
		for (Failure f : r.getFailures()) {
			// Failure traces are printed, since nothing else reports them.
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void start() throws Exception {
			Game game = new Game().frames(60);
			// the title's "press a key" blinks: two frames on, two off
			for (int i = 0; i < 3 && Game.status() == 22 && (GCanvas.gameTime - 1) % 4 > 1; i++) {
				game.frames(1);
			}
			System.out.println("screen status " + Game.status() + ", last frame in " + game.save("start"));
		}
	}
}
