/*
 * Checks the library's API directly, without player actions. Builders refuse to build without an
 * id or a display name. The registry hands out separate copies and lists skills by namespace. init
 * registers one book item and one creative tab per mod. Each test uses its own namespace, so a
 * list by namespace holds only that test's skills.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dorvitia.skillapi.event.SkillBookAutoRegistry;
import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillAttributeBuilder;
import com.dorvitia.skillapi.skill.SkillBuilder;
import com.dorvitia.skillapi.skill.SkillRegistry;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

class SkillApiTest extends GameTest {
	/**
	 * A skill whose display name is its id, with one attribute, power, that defaults to 1.
	 */
	static Skill skill(String id) {
		return new SkillBuilder().id(ResourceLocation.parse(id)).displayName(Component.literal(id))
				.attributes(new SkillAttributeBuilder().id("power").displayName(Component.literal("Power")).defaultValue(1).build()).build();
	}

	@Test
	void buildersNeedAnIdAndADisplayName() {
		// Each builder throws IllegalStateException when its id or its display name is missing;
		// each call leaves out one of the two.
		assertThrows(IllegalStateException.class, () -> new SkillBuilder().displayName(Component.literal("x")).build());
		assertThrows(IllegalStateException.class, () -> new SkillBuilder().id(ResourceLocation.parse("a:b")).build());
		assertThrows(IllegalStateException.class, () -> new SkillAttributeBuilder().displayName(Component.literal("x")).build());
		assertThrows(IllegalStateException.class, () -> new SkillAttributeBuilder().id("x").build());
	}

	@Test
	void theRegistryHandsOutCopiesAndKeepsEachModApart() {
		SkillRegistry.register(skill("copies:one"));
		// Setting power to 7 on a fetched skill doesn't reach the registry: the next get still
		// reads the default of 1.
		SkillRegistry.get(ResourceLocation.parse("copies:one")).setFromId("power", 7);
		assertEquals(1, SkillRegistry.get(ResourceLocation.parse("copies:one")).getFromId("power").getValue());
		assertEquals(List.of(ResourceLocation.parse("copies:one")), SkillRegistry.getSkillsForMod("copies").stream().map(Skill::getId).toList());
	}

	@Test
	void initRegistersTheModsBookItemAndTabOnce() {
		SkillRegistry.register(skill("othermod:a"));
		SkillRegistry.register(skill("othermod:b"));
		// A mod event bus of its own, which takes only events marked IModBusEvent; posting
		// RegisterEvent on it fires what init hooked onto it.
		IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		SkillBookAutoRegistry.init("othermod", bus, () -> new SkillBookItem(new Item.Properties()));
		// A second call for the same mod id; the checks below still expect exactly one book item
		// and one tab.
		SkillBookAutoRegistry.init("othermod", bus, () -> new SkillBookItem(new Item.Properties()));
		bus.post(new RegisterEvent());

		// The book is registered in the mod's namespace as <mod>_skillbook, and the tab under
		// skillapi as <mod>_skillbooks.
		Item book = BuiltInRegistries.ITEM.get(ResourceLocation.parse("othermod:othermod_skillbook"));
		assertNotNull(book);
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("skillapi:othermod_skillbooks"));
		assertSame(book, tab.getIconItem().getItem());
		List<ItemStack> books = tab.getDisplayItems();
		assertEquals(List.of("othermod:a", "othermod:b"), books.stream().map(GameTest::skillOf).toList());
		// Both stacks share the one registered item, so the skill lives on the stack, not on the
		// item.
		assertEquals(List.of(book, book), books.stream().map(ItemStack::getItem).toList());
	}
}
