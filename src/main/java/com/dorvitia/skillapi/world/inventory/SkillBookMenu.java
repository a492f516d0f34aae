package com.dorvitia.skillapi.world.inventory;

import com.dorvitia.skillapi.client.gui.SkillapiModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

// The skill book's screen draws from the book in hand; the menu holds no slots
public class SkillBookMenu extends AbstractContainerMenu {
	public SkillBookMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SkillapiModMenus.SKILL_BOOK.get(), id);
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}
}
