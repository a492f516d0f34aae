// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
	public static final Registry<MenuType<?>> MENU = new Registry<>();
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();

	static {
		// Only these three entries exist here; the game registers every vanilla item and sound.
		ITEM.register(ResourceLocation.parse("apple"), Items.APPLE);
		ITEM.register(ResourceLocation.parse("enchanted_book"), Items.ENCHANTED_BOOK);
		ResourceLocation pickup = ResourceLocation.parse("entity.experience_orb.pickup");
		SOUND_EVENT.register(pickup, new SoundEvent(pickup));
	}
}
