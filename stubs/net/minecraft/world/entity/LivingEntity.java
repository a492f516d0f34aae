// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.entity;

import net.minecraft.client.main.Main;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health = 20;

	public LivingEntity(Level level) {
		super(level);
	}

	public float getHealth() {
		return health;
	}

	/**
	 * Unclamped here; the game clamps to zero and max health.
	 */
	public void setHealth(float health) {
		Main.show("[health] " + this + " " + this.health + " -> " + health);
		this.health = health;
	}

	@Override
	public boolean isAlive() {
		return health > 0;
	}
}
