/*
 * Builds a creative-mode tab that shows one skill book stack for each skill registered under a mod
 * id, and registers it on the given mod event bus through a DeferredRegister. Both entry points
 * share a static set of mod ids, so each id is set up once and a repeat call returns at once.
 * initEasy fills the tab with the shared SkillApi.SKILL_BOOK_ITEM and registers the tab under the
 * mod's own namespace. init first registers the supplied item as <modId>_skillbook, then registers
 * the tab under the "skillapi" namespace. The skill list is fetched once and captured by the tab's
 * icon and contents lambdas.
 */
package com.dorvitia.skillapi.event;

import com.dorvitia.skillapi.SkillApi;
import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillRegistry;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SkillBookAutoRegistry {
	/**
	 * Mod ids already handled, shared by init and initEasy; Set.add returning false is what stops
	 * a second call for the same id.
	 */
	private static final Set<String> INITIALIZED = new HashSet<>();

	public static void initEasy(String modId, IEventBus bus) {
		if (!INITIALIZED.add(modId))
			return;

	List<Skill> skills = SkillRegistry.getSkillsForMod(modId);
		CreativeModeTab tab = CreativeModeTab.builder().title(Component.translatable("itemGroup." + modId + ".skill_books")).icon(() -> {
			// The book icon is used only when the mod has skills; an empty list falls back to a
			// vanilla enchanted book.
			if (!skills.isEmpty())
				return SkillApi.SKILL_BOOK_ITEM.get().getDefaultInstance();
			return new ItemStack(Items.ENCHANTED_BOOK);
		}).displayItems((params, output) -> {
			for (Skill skill : skills) {
				output.accept(SkillBookItem.createForSkillWithItem(skill, SkillApi.SKILL_BOOK_ITEM));
			}
		}).build();
		final var TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modId);
		TABS.register(modId + "_skillbooks", () -> tab);
		
		TABS.register(bus);
	}
	

	public static void init(String modId, IEventBus bus, Supplier<Item> itemSupplier) {
		if (!INITIALIZED.add(modId))
			return;
		
		
		// 注册物品
        final var ITEMS = DeferredRegister.createItems(modId);
        // The tab lambdas below hold this DeferredItem and call get() when they run, so they
        // resolve the registered item.
        DeferredItem<Item> bookItem = ITEMS.register(modId + "_skillbook", itemSupplier);

        // 注册创造标签页
        List<Skill>skills=SkillRegistry.getSkillsForMod(modId);
		CreativeModeTab tab = CreativeModeTab.builder().title(Component.translatable("itemGroup." + modId + ".skill_books")).icon(() -> {
			if (!skills.isEmpty())
				return bookItem.get().getDefaultInstance();
			return new ItemStack(Items.ENCHANTED_BOOK);
		}).displayItems((params, output) -> {
			for (Skill skill : skills) {
				output.accept(SkillBookItem.createForSkillWithItem(skill, bookItem));
			}
		}).build();
		final var TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "skillapi");
		TABS.register(modId + "_skillbooks", () -> tab);
		
		// 注册到事件总线
		ITEMS.register(bus);
		TABS.register(bus);
	}
}
