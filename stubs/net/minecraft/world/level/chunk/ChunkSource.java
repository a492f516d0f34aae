// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.level.chunk;

/** The stand-in world is small and flat: every chunk of it stays loaded. */
public class ChunkSource {
	public boolean hasChunk(int chunkX, int chunkZ) {
		return true;
	}
}
