/*
 * Drives the shop from play with purchases first refused, then paid. It checks the tab taps, the
 * weapon choice and that each of the eight items asks for its own pay point. A refused item stays
 * in the shop on that item, and closing the shop lets game time run again. Paid items change the
 * engine's counts and role level, and readDB shows them saved.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.cmgame.billing.api.GameInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/** The pay point each shop item asks for, by its place p = 4 * column + row. */
	private static final int[] PAY_POINT = {5, 3, 0, 1, 2, 4, 9, 7};

	@Test
	public void tabsWeaponsAndEachItemThroughRefusedAndPaidPurchases() throws Exception {
		Game game = Game.toStage1();
		GameInterface.setPaid(false);
		Engine engine = GCanvas.me.engine;
		// The shop button sits at 447,77 and opens on tab 3.
		game.frames(10).tap(447, 77);
		assertEquals(17, Game.status());
		assertEquals(3, GCanvas.index);
		for (int tab = 0; tab < 4; tab++) {
			// Tabs are 59 pixels apart: x 68, 127, 186 and 245.
			game.tap(68 + 59 * tab, 57);
			assertEquals(tab, GCanvas.index);
		}
		game.tap(68, 57).key(-4);
		assertEquals(1, GCanvas.index);

		// On the weapon tab, down and OK choose the next weapon; from 2, two ups go back to 0.
		game.key(-2).key(-6);
		assertEquals(1, Engine.RoleWeaponID);
		game.frames(30).key(-2).key(-6);
		assertEquals(2, Engine.RoleWeaponID);
		game.frames(30).key(-1).key(-1).key(-6);
		assertEquals(0, Engine.RoleWeaponID);

		// Right to the chariot tab; OK asks pay point 1, which is refused.
		game.frames(30).key(-4).key(-6);
		assertEquals("chariot", 1, Message.index);
		assertFalse(Message.pay3);

		for (int p = 0; p < 8; p++) {
			// Place p maps to x 156 + 169 * (p / 4) and y 105 + 40 * (p % 4); for example, p = 5
			// gives 325,145. Two taps select and fire it.
			game.tap(156 + 169 * (p / 4), 105 + 40 * (p % 4)).tap(156 + 169 * (p / 4), 105 + 40 * (p % 4));
			assertEquals(PAY_POINT[p], Message.index);
			assertEquals("refused: back to the shop", 17, Game.status());
			assertEquals(3, GCanvas.index);
			assertEquals(p, GCanvas.me.propIndex);
		}
		game.key(-7);
		assertEquals(26, Game.status());
		assertFalse(Message.isrun);
		int time = GCanvas.gameTime;
		game.frames(5);
		assertEquals("play goes on", time + 5, GCanvas.gameTime);

		GameInterface.setPaid(true);
		engine.xuepingNum = 980;
		short mana = engine.lanpingNum;
		// A single tap on place 0 buys it. Here 980 potions plus the item are capped at 999, and
		// mana gains 20, also capped at 999.
		game.tap(447, 77).tap(156, 105);
		assertEquals(999, engine.xuepingNum);
		assertEquals(Math.min(999, mana + 20), engine.lanpingNum);
		assertEquals("paid: the shop stays on the item", 17, Game.status());
		assertEquals(3, GCanvas.index);
		assertEquals(0, GCanvas.me.propIndex);
		int level = engine.MainRole.level;
		// 325,225 is place 7, which adds five levels.
		game.frames(30).tap(325, 225).tap(325, 225);
		assertEquals(level + 5, engine.MainRole.level);
		engine.xuepingNum = 0;
		// Potions are cleared in memory and reread from the save.
		GCanvas.me.readDB();
		assertEquals("saved", 999, engine.xuepingNum);
	}
}
