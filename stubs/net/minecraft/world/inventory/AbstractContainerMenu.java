// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	public ItemStack getCarried() {
		return carried;
	}

	/** A left click on a slot: the carried stack and the slot's change places. */
	public void clicked(int slotId) {
		Slot slot = slots.get(slotId);
		ItemStack held = carried;
		carried = slot.getItem();
		slot.set(held);
	}

	public void removed(Player player) {
		// What does not fit is lost here; the game drops it.
		if (player instanceof ServerPlayer && !carried.isEmpty())
			player.getInventory().add(carried);
		carried = ItemStack.EMPTY;
	}

	/** Sends the slots and the carried stack to the same menu on the client. */
	public void broadcastChanges() {
		AbstractContainerMenu client = Minecraft.getInstance().player.containerMenu;
		if (client == null || client == this || client.containerId != containerId)
			return;
		for (int i = 0; i < slots.size(); i++)
			client.slots.get(i).set(slots.get(i).getItem().copy());
		client.carried = carried.copy();
	}
}
