/*
 * Menu for editing the nine skill bar stacks that are held in the player's data attachment. The
 * constructor copies skill0..skill8 into a private nine-slot container and adds the player's
 * inventory below it. When the menu closes on the server, the container's stacks are written back
 * and the data is marked for syncing, so edits exist only in the container until then.
 */
package com.dorvitia.skillapi.world.inventory;

import com.dorvitia.skillapi.client.gui.SkillapiModMenus;
import com.dorvitia.skillapi.network.SkillapiModVariables;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Slots 0-8 are the player's skill bar (skill0..skill8), then the player's inventory and hotbar
public class SkillBarMenu extends AbstractContainerMenu {
	public final Player entity;
	/**
	 * Working copy of the skill bar; its contents become the player's stored stacks only in
	 * removed.
	 */
	private final Container internal = new SimpleContainer(9);

	public SkillBarMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SkillapiModMenus.SKILL_BAR.get(), id);
		this.entity = inv.player;
		// Runs on both sides; the client builds its copy from the client player's own attachment.
		SkillapiModVariables.PlayerVariables vars = entity.getData(SkillapiModVariables.PLAYER_VARIABLES);
		ItemStack[] skillbar = { vars.skill0, vars.skill1, vars.skill2, vars.skill3, vars.skill4, vars.skill5, vars.skill6, vars.skill7, vars.skill8 };
		for (int si = 0; si < 9; ++si) {
			internal.setItem(si, skillbar[si]);
			this.addSlot(new Slot(internal, si, 8 + si * 18, 18));
		}
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// Only the server writes back, so when the client's copy closes it leaves the stored
		// stacks alone.
		if (playerIn instanceof ServerPlayer) {
			SkillapiModVariables.PlayerVariables vars = playerIn.getData(SkillapiModVariables.PLAYER_VARIABLES);
			vars.skill0 = internal.getItem(0);
			vars.skill1 = internal.getItem(1);
			vars.skill2 = internal.getItem(2);
			vars.skill3 = internal.getItem(3);
			vars.skill4 = internal.getItem(4);
			vars.skill5 = internal.getItem(5);
			vars.skill6 = internal.getItem(6);
			vars.skill7 = internal.getItem(7);
			vars.skill8 = internal.getItem(8);
			vars.markSyncDirty();
		}
	}
}
