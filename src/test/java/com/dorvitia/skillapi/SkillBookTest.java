/*
 * Checks the example mod's books: its creative tab holds one SkillBookItem stack for each example
 * skill, and a book's tooltip names its skill and shows each attribute as current over maximum.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvitia.skillapi.item.SkillBookItem;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SkillBookTest extends GameTest {
	@Test
	void theExampleTabHoldsABookPerExampleSkill() {
		List<ItemStack> books = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("example:example_skillbooks")).getDisplayItems();
		assertEquals(List.of("example:example1", "example:example2"), books.stream().map(GameTest::skillOf).toList());
		assertTrue(books.stream().allMatch(book -> book.getItem() instanceof SkillBookItem));
	}

	@Test
	void aBooksTooltipShowsItsSkillAndEachAttribute() {
		play("take 1", "tooltip");
		assertTrue(shown(tr("tooltip.skillbookmod.skill_name") + ": " + tr("example.skill.name1")));
		// Level starts at 0 of a maximum of 10, and power at 1 of 30.
		assertTrue(shown(tr("example.attribute.level") + ": 0/10"));
		assertTrue(shown(tr("example.attribute.power") + ": 1/30"));
	}
}
