/*
 * Reaches stage 4, where the role walks to a weapon stall, a chariot stall and a save point. Each
 * stall is declined with back, and the save point confirmed with OK leads to the boss-ahead offer
 * (8). Leaving to the main menu and continuing must bring back every saved value: rank, role
 * stats, weapon, potions, durabilities, score, crit and chapter ranks.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveAndContinueTest {
	@Test
	public void stallsAndTheSavePointThenContinueBringsTheSaveBack() throws Exception {
		Game game = Game.toStage1();
		GameInterface.setPaid(false);
		Engine engine = GCanvas.me.engine;
		GameRole role = engine.MainRole;
		// The walks below need play with no running event.
		game.playUntil(() -> engine.gameRank == 4 && Game.status() == 26 && !engine.isEvent && !engine.EventCtrl, 5000);

		// The stalls stand near x 150, 290 and 400, and -5 opens the one the role reaches.
		game.walkTo(150).key(-5);
		assertEquals("weapon stall", 13, Game.status());
		game.frames(12).key(-7);
		assertEquals(26, Game.status());
		game.walkTo(290).key(-5);
		assertEquals("chariot stall", 14, Game.status());
		game.frames(12).key(-7);
		assertEquals(26, Game.status());
		game.walkTo(400).key(-5);
		assertEquals("save point", 12, Game.status());
		game.key(-6);
		assertEquals("boss-ahead offer", 8, Game.status());
		// The snapshot is taken at the save point, before the offer is declined.
		short[] saved = {engine.gameRank, role.hp, role.maxhp, role.level, role.attackpow, role.exp, role.rage,
				role.maxrage, Engine.RoleWeaponID, engine.xuepingNum, engine.lanpingNum, GameRole.DfqMotoNaiJiu,
				GameRole.DaoNaiJiu[1], GameRole.DaoNaiJiu[2], GameRole.DaoNaiJiu[3]};
		int score = engine.Jifen, baoji = role.baoji;
		byte[] ranks = GCanvas.RankState.clone();
		game.frames(30).key(-7);
		assertEquals(26, Game.status());

		assertTrue(Message.pay11);

		game.frames(30).tap(447, 132);
		assertEquals(27, Game.status());
		// Up then OK opens the question (0), and OK answers yes (23).
		game.key(-1).key(-6);
		assertEquals(0, Game.status());
		game.key(-6);
		assertEquals(23, Game.status());

		// Continue goes through loading (16) into play.
		game.menuItem(1);
		assertEquals(16, Game.status());
		game.until(26, 300);
		assertArrayEquals(saved, new short[] {engine.gameRank, role.hp, role.maxhp, role.level, role.attackpow,
				role.exp, role.rage, role.maxrage, Engine.RoleWeaponID, engine.xuepingNum, engine.lanpingNum,
				GameRole.DfqMotoNaiJiu, GameRole.DaoNaiJiu[1], GameRole.DaoNaiJiu[2], GameRole.DaoNaiJiu[3]});
		assertEquals(score, engine.Jifen);
		assertEquals(baoji, role.baoji);
		assertArrayEquals(ranks, GCanvas.RankState);
		assertTrue(Message.pay11);
	}
}
