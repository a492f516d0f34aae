/*
 * Declares the skill_bar and skill_book menu types in a deferred register under "skillapi", which
 * SkillApi attaches to the mod event bus. IMenuTypeExtension.create takes constructors with a
 * FriendlyByteBuf, so the client's copy of each menu is built from the extra data the server
 * writes when it opens the menu.
 */
package com.dorvitia.skillapi.client.gui;

import com.dorvitia.skillapi.world.inventory.SkillBarMenu;
import com.dorvitia.skillapi.world.inventory.SkillBookMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SkillapiModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "skillapi");
	public static final DeferredHolder<MenuType<?>, MenuType<SkillBarMenu>> SKILL_BAR = REGISTRY.register("skill_bar", () -> IMenuTypeExtension.create(SkillBarMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SkillBookMenu>> SKILL_BOOK = REGISTRY.register("skill_book", () -> IMenuTypeExtension.create(SkillBookMenu::new));
}
