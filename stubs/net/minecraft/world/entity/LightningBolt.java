// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(Level level) {
		super(level);
	}

	/**
	 * Ignored here; the game's visual-only bolt sets no fire and hurts nothing.
	 */
	public void setVisualOnly(boolean visualOnly) {
	}
}
