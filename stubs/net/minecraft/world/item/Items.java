// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.item;

public class Items {
	/**
	 * Unlike the game's apple, this one has no food properties.
	 */
	public static final Item APPLE = new Item(new Item.Properties());
	public static final Item ENCHANTED_BOOK = new Item(new Item.Properties().stacksTo(1));
}
