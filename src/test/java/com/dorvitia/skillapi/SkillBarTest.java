/*
 * Plays the skill bar through the game: books moved into the Skill Bar menu, combat mode holding
 * the selected hotbar slot and drawing the bar on the HUD, and both example skills fired by bar
 * keys. Creative items 1 and 2 are the books for example1 and example2.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class SkillBarTest extends GameTest {
	@Test
	void booksPutOnTheSkillBarStayThereOnBothSides() {
		putOnSkillBar(1, 2);
		for (var player : List.of(server(), client())) {
			assertEquals("example:example1", skillOf(vars(player).skill0));
			assertEquals("example:example2", skillOf(vars(player).skill1));
			assertTrue(player.getInventory().getItem(0).isEmpty());
		}
	}

	@Test
	void combatModeLocksTheHotbarSlotAndShowsTheSkillBar() {
		putOnSkillBar(1, 2);
		// Key 5 would select hotbar index 4, but with combat mode on the selection stays at 0 on
		// both sides.
		play("press combat_mode", "release combat_mode", "hud", "press 5", "release 5");
		assertTrue(vars(server()).combat_mode);
		assertTrue(vars(client()).combat_mode);
		assertEquals(0, client().getInventory().selected);
		assertEquals(0, server().getInventory().selected);
		assertTrue(shown("[hud] " + tr("key.skillapi.combat_mode")));
		assertTrue(shown("[hud] (gray) 1 xx " + tr("example.skill.name1")));
		assertTrue(shown("[hud] 2 -> " + tr("example.skill.name2")));

		Main.SHOWN.clear();
		// A second press ends combat mode, so key 5 now selects index 4 and the HUD draws nothing.
		play("press combat_mode", "release combat_mode", "hud", "press 5", "release 5");
		assertFalse(vars(server()).combat_mode);
		assertFalse(vars(client()).combat_mode);
		assertEquals(4, client().getInventory().selected);
		assertTrue(shown("[hud] nothing drawn"));
	}

	@Test
	void theFirstExampleNeedsAnAppleAndExplodes() {
		putOnSkillBar(1);
		play("press combat_mode", "release combat_mode", "press 1", "release 1");
		assertTrue(shown("[action bar] (red) " + tr("msg.skill_fail", tr("example.skill.name1"))));
		assertFalse(shown("[explosion]"));

		play("give minecraft:apple", "press 1", "release 1");
		assertTrue(shown("[explosion] power 1.0"));
		assertTrue(server().getInventory().getItem(0).isEmpty());
	}

	@Test
	void theSecondExampleStrikesWhatIsInRangeOnRelease() {
		putOnSkillBar(2);
		// Summon offsets count from the player, who stands at (0.5, 0, 0.5) as the first strike
		// shows: one entity 2 blocks away, the other 9.
		play("press combat_mode", "release combat_mode", "summon 2 0", "summon 9 0", "press 1");
		assertTrue(shown("[lightning] at (0.5, 0.0, 0.5)"));
		play("tick 10");
		assertTrue(shown("[particles]"));
		play("release 1");
		List<Entity> entities = server().serverLevel().entities;
		// The last two entities are the summoned ones, in order. The near one ends at 10 health
		// and the far one at 20, and the second strike lands on the near one's spot.
		assertEquals(List.of(10f, 20f), entities.subList(entities.size() - 2, entities.size()).stream().map(entity -> ((LivingEntity) entity).getHealth()).toList());
		assertTrue(shown("[lightning] at (2.5, 0.0, 0.5)"));
	}
}
