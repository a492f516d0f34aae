// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;

/**
 * Not a container menu, unlike the game.
 */
public class InventoryMenu {
	private final Player owner;
	private final Container craftSlots = new SimpleContainer(4);

	public InventoryMenu(Player owner) {
		this.owner = owner;
	}

	public Container getCraftSlots() {
		return craftSlots;
	}

	/** On the server: sends the player's inventory to the client, as the game's slot packets do. */
	public void broadcastChanges() {
		if (owner instanceof ServerPlayer)
			Minecraft.getInstance().player.getInventory().replaceWith(owner.getInventory());
	}
}
