// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.main.Main;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

/** The client, with its integrated server. */
public class Minecraft {
	private static Minecraft instance;

	public LocalPlayer player;
	public ClientLevel level;
	public AbstractContainerScreen<?> screen;
	public final Options options = new Options();
	public final Font font = new Font();
	private final MinecraftServer singleplayerServer = new MinecraftServer();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * Always gives a server here; in Minecraft it is null when the client is not hosting its own
	 * world.
	 */
	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setScreen(AbstractContainerScreen<?> screen) {
		if (this.screen != null)
			Main.show("[screen] closed");
		this.screen = screen;
		if (screen != null) {
			screen.init(960, 540);
			Main.show("[screen] " + screen.getTitle().getString() + " opened");
		}
	}
}
