// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	/** Opens the menu here and, through its type and the position as extra data, on the client with its screen. */
	public void openMenu(MenuProvider provider, BlockPos pos) {
		if (containerMenu != null)
			closeContainer();
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
		extraData.writeBlockPos(pos);
		LocalPlayer client = Minecraft.getInstance().player;
		// Built straight from the buffer here; the game sends the menu in a packet.
		client.containerMenu = containerMenu.getType().create(containerCounter, client.getInventory(), extraData);
		Minecraft.getInstance().setScreen(MenuScreens.create(client.containerMenu, client.getInventory(), provider.getDisplayName()));
	}

	/** Closes the open menu on both sides, and its screen. */
	public void closeContainer() {
		if (containerMenu == null)
			return;
		containerMenu.removed(this);
		containerMenu = null;
		LocalPlayer client = Minecraft.getInstance().player;
		if (client.containerMenu != null)
			client.containerMenu.removed(client);
		client.containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}
}
