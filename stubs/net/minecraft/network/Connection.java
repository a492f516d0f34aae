// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.network;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class Connection {
	/**
	 * Only printed here; the game closes the connection.
	 */
	public void disconnect(Component reason) {
		Main.show("[disconnected] " + reason.getString());
	}
}
