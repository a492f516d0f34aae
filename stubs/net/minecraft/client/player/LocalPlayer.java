// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientLevel clientLevel;

	/**
	 * Takes only the level here; the game's constructor also takes the client, connection, stats
	 * and recipe book.
	 */
	public LocalPlayer(ClientLevel level) {
		super(level);
		this.clientLevel = level;
	}
}
