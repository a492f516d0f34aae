/*
 * Plays the SP economy: the SP giver item, the upgrade buttons on the skill book screen, and their
 * refusals when SP runs short or an attribute is already at its maximum.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvitia.skillapi.client.gui.SkillBookScreen;
import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.SkillAttributeBuilder;
import com.dorvitia.skillapi.skill.SkillBuilder;
import com.dorvitia.skillapi.skill.SkillRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SkillUpgradeTest extends GameTest {
	/** Uses an SP giver from hotbar slot 1, then selects slot 0 again. */
	static void getSp() {
		// Keys 2 and 1 select hotbar indexes 1 and 0. The tick after each action copies the
		// client's selection to the server before use acts on it.
		play("give skillapi:sp_giver", "press 2", "release 2", "use", "press 1", "release 1");
	}

	@Test
	void theSpGiverAddsAHundredSp() {
		// Two givers are given but only one is used: 100 SP, and one giver is left in hand.
		play("give skillapi:sp_giver 2", "use");
		assertEquals(100, vars(server()).skill_points);
		assertEquals(100, vars(client()).skill_points);
		assertEquals(1, client().getMainHandItem().getCount());
		assertTrue(shown(tr("msg.get_sp_success", 100.0)));
		assertTrue(shown("[sound] minecraft:entity.experience_orb.pickup"));
	}

	@Test
	void anUpgradeButtonSpendsSpAndRaisesTheAttribute() {
		play("take 1");
		getSp();
		play("use");
		assertInstanceOf(SkillBookScreen.class, Minecraft.getInstance().screen);
		// Button 1 is the screen's first child, the level upgrade; it costs 8 SP here, taking 100
		// down to 92.
		play("click 1", "screen");
		assertEquals(92, vars(server()).skill_points);
		assertEquals(1, SkillBookItem.getAttributeValue(server().getMainHandItem(), "level"));
		assertTrue(shown(tr("gui.sp") + ": 92"));
		assertTrue(shown(tr("example.attribute.level") + ": 1/10"));
		assertTrue(shown(tr("gui.upgrade.1") + 9 + tr("gui.upgrade.2")));
		assertTrue(shown(tr("msg.upgrade_success", tr("example.attribute.level"))));
		play("use");
		assertNull(Minecraft.getInstance().screen);
	}

	@Test
	void noUpgradeWithTooFewSpOrAtTheMaximum() {
		play("take 1", "use", "click 1");
		assertTrue(shown(tr("msg.not_enough_sp")));
		assertEquals(0, SkillBookItem.getAttributeValue(server().getMainHandItem(), "level"));

		SkillRegistry.register(new SkillBuilder().id(ResourceLocation.parse("upgrades:maxed")).displayName(Component.literal("Maxed"))
				.attributes(new SkillAttributeBuilder().id("power").displayName(Component.literal("Power")).defaultValue(2).maxValue(2).build()).build());
		ItemStack maxed = SkillBookItem.createForSkillWithItem(SkillRegistry.get(ResourceLocation.parse("upgrades:maxed")), SkillApi.SKILL_BOOK_ITEM);
		// Using the book again closes the screen opened above. Only the server's slot 0 is then
		// swapped for the maxed book; the ticks in getSp carry the slots over to the client.
		play("use");
		server().getInventory().setItem(0, maxed);
		getSp();
		play("use", "click 1");
		assertTrue(shown(tr("msg.max_level", "Power")));
		// The refused upgrade spends nothing: all 100 SP remain and power stays at 2.
		assertEquals(100, vars(server()).skill_points);
		assertEquals(2, SkillBookItem.getAttributeValue(server().getMainHandItem(), "power"));
	}
}
