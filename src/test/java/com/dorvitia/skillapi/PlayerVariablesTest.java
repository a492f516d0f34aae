/*
 * Checks that SP, the skill bar's first book and its level survive both a relog and a death on
 * server and client alike, while either event switches combat mode off.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dorvitia.skillapi.item.SkillBookItem;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerVariablesTest extends GameTest {
	/** 92 SP left, and the first example's book, upgraded to level 1, on skill bar slot 1; combat mode on. */
	static void setUp() {
		play("take 1");
		SkillUpgradeTest.getSp();
		// The upgrade click spends 8 of the giver's 100 SP, leaving 92. Clicking menu slot 36,
		// which is hotbar slot 0, and then menu slot 0 moves the book onto the bar's first place.
		play("use", "click 1", "use", "press skill_bar", "release skill_bar", "slot 36", "slot 0", "close");
		play("press combat_mode", "release combat_mode");
	}

	static void assertKept() {
		for (var player : List.of(server(), client())) {
			assertEquals(92, vars(player).skill_points);
			assertFalse(vars(player).combat_mode);
			assertEquals(1, SkillBookItem.getAttributeValue(vars(player).skill0, "level"));
		}
	}

	@Test
	void aRelogLoadsWhatWasSavedAndEndsCombatMode() {
		setUp();
		play("relog");
		assertKept();
	}

	@Test
	void afterDeathSpAndTheSkillBarStayAndCombatModeEnds() {
		setUp();
		play("die");
		assertKept();
	}
}
