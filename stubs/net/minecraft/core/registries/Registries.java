// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;

/** The registries' keys; in this stand-in a key is its registry. */
public class Registries {
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = BuiltInRegistries.CREATIVE_MODE_TAB;
	public static final Registry<MenuType<?>> MENU = BuiltInRegistries.MENU;
}
