/*
 * Plays stage 1 through each kind of input. A touch joystick and the left key move the role, and
 * the attack button leaves standing. Rage skill 35 spends 160 rage, and key 49 cycles the weapon.
 * A refused chariot purchase opens an offer, which is then paid through the shop. Key 55 rides the
 * chariot, and play clears the three enemies. Skills and weapon changes are sent only from
 * standing (state 1), which idle waits for.
 */
package com.sg.obvetec.yd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import cn.cmgame.billing.api.GameInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void aStageIsPlayedByJoystickKeysSkillsAndTheChariot() throws Exception {
		Game game = Game.toStage1();
		Engine engine = GCanvas.me.engine;
		GameRole role = engine.MainRole;
		assertEquals(1, engine.gameRank);
		assertEquals(3, engine.EnemyLen);
		// the stage's decorations, from data/deck/1-1.jpg.png.dat
		assertEquals(3, GameRole.deckdata.length);
		// The first row of the deck data, checked as a whole.
		assertArrayEquals(new short[] {31, 0, 0, 0}, GameRole.deckdata[0]);

		int x = role.x;
		// A drag from 80,240 to 120,240 held for five frames pushes the stick 40 pixels right.
		game.touch(MotionEvent.ACTION_DOWN, 80, 240);
		game.touch(MotionEvent.ACTION_MOVE, 120, 240);
		game.frames(5);
		game.touch(MotionEvent.ACTION_UP, 120, 240);
		assertTrue("joystick moves right", role.x > x);
		x = role.x;
		// Two left presses of two frames each move the role back.
		game.key(-3).key(-3);
		assertTrue("left key moves left", role.x < x);

		// The attack button sits at 438,285.
		game.frames(10).tap(438, 285);
		assertNotEquals("attack", 1, role.state);
		idle(game, role);
		assertEquals("standing clears the walk", 0, role.Xmove);
		// With 200 rage, skill 35 leaves 40, so it costs 160.
		role.rage = role.maxrage = 200;
		game.key(35);
		assertEquals("rage skill", 40, role.rage);
		game.frames(30);

		idle(game, role);
		int weapon = Engine.RoleWeaponID;
		// The weapon ID steps by one modulo 3; for example, 2 becomes 0.
		game.key(49);
		assertEquals((weapon + 1) % 3, Engine.RoleWeaponID);

		int hp = role.hp;
		// Play goes on until the role is hurt, then until the first enemy is down, which has given
		// enough exp for a level.
		game.playUntil(() -> role.hp < hp, 2000);
		game.playUntil(() -> GameRole.KOEnemyNum >= 1, 3000);
		assertTrue("exp and level-ups", role.level > 1);

		GameInterface.setPaid(false);
		// With purchases refused, key 55 opens the chariot offer (14) instead of riding.
		game.key(55);
		assertEquals("chariot not bought", 14, Game.status());
		GameInterface.setPaid(true);
		// Paid now, so OK on the offer opens the shop's chariot tab, and OK there buys it (pay3).
		game.key(-6);
		assertEquals("the chariot tab", 17, Game.status());
		assertEquals(2, GCanvas.index);
		game.key(-6);
		assertTrue(Message.pay3);
		game.key(-7);
		assertEquals(26, Game.status());
		idle(game, role);
		game.key(55);
		// Riding is waited for up to 60 frames.
		for (int i = 0; i < 60 && !engine.RoleIsDrive; i++) {
			game.frames(1);
		}
		assertTrue("riding", engine.RoleIsDrive);
		// Key 55 again, then 20 frames of play.
		game.key(55).frames(20);

		game.playUntil(() -> GameRole.KOEnemyNum == 3, 3000);
	}

	/** Lets the role come back to standing (state 1), where skills and weapon changes start. */
	private static void idle(Game game, GameRole role) throws Exception {
		for (int i = 0; i < 100 && role.state != 1; i++) {
			game.frames(1);
		}
		assertEquals(1, role.state);
	}
}
