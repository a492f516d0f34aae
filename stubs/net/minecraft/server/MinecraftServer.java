// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The integrated server: one level, one player. */
public class MinecraftServer {
	public final ServerLevel level = new ServerLevel();
	public ServerPlayer player;
}
