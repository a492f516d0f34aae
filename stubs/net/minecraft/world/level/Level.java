// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.level;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
	public final boolean isClientSide;
	public long gameTime;
	private final ChunkSource chunkSource = new ChunkSource();

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// This only reports the power and place through Main.show; unlike the game, nothing breaks
		// and no entity is hurt.
		Main.show("[explosion] power " + radius + " at " + new Vec3(x, y, z));
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Main.show("[sound] " + sound.location());
	}

	public enum ExplosionInteraction {
		TNT
	}
}
