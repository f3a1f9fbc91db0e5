/*
 * Sets each offer's trigger by hand and lets play meet it. The first kill levels the role to 20
 * (status 4), a hit wears weapon 1 to 20 (7), low hp with no potions gives 5, and no mana with no
 * rage gives 6. Each offer confirmed opens shop tab 3 on its own item, and back returns to play.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
	@Test
	public void doubleExpDurabilityPotionAndRageOffersOpenTheirShopItem() throws Exception {
		Game game = Game.toStage1();
		GameInterface.setPaid(false);
		Engine engine = GCanvas.me.engine;
		GameRole role = engine.MainRole;

		// Each offer's condition is set here (level, durability, potions, rage), then met by play.
		role.level = 19;
		// The exp is one short of 19*19 + 19 = 380, which is 379, so the next kill levels up.
		role.exp = (short) (19 * 19 + 19 - 1);
		game.playUntil(() -> Game.status() == 4, 3000);
		assertEquals(20, role.level);
		offerOpens(game, 6);

		Engine.RoleWeaponID = 1;
		// A durability of 21 falls to 20 with one use.
		GameRole.DaoNaiJiu[1] = 21;
		game.playUntil(() -> Game.status() == 7, 3000);
		assertEquals(20, GameRole.DaoNaiJiu[1]);
		offerOpens(game, 2);

		engine.xuepingNum = 0;
		// The hp is one under half of maxhp and there are no potions, so the next frame raises the
		// offer.
		role.hp = (short) (role.maxhp / 2 - 1);
		game.frames(1);
		assertEquals("out of potions", 5, Game.status());
		offerOpens(game, 0);

		engine.lanpingNum = 0;
		// No mana potions and no rage raise the rage offer.
		role.rage = 0;
		game.frames(1);
		assertEquals("out of rage potions", 6, Game.status());
		offerOpens(game, 4);
	}

	/** Confirming the offer opens the shop tab on its item; back returns to play. */
	private static void offerOpens(Game game, int item) throws Exception {
		// OK comes twelve frames after the offer appears.
		game.frames(12).key(-6);
		assertEquals(17, Game.status());
		assertEquals(3, GCanvas.index);
		assertEquals(item, GCanvas.me.propIndex);
		game.key(-7);
		assertEquals(26, Game.status());
	}
}
