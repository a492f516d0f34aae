// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.core.particles;

public enum ParticleTypes {
	SOUL_FIRE_FLAME
}
