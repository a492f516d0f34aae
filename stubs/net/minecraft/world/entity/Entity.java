// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public class Entity extends AttachmentHolder {
	private static int nextId;
	private final int id = ++nextId;
	private final Level level;
	private Vec3 position = new Vec3(0, 0, 0);

	public Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public Vec3 position() {
		return position;
	}

	/**
	 * Every entity gets player sizes here, a 1.62 eye and 1.8 height; the game uses each type's
	 * dimensions.
	 */
	public Vec3 getEyePosition() {
		return position.add(new Vec3(0, 1.62, 0));
	}

	public float getBbHeight() {
		return 1.8f;
	}

	public boolean isAlive() {
		return true;
	}

	public void moveTo(Vec3 pos) {
		position = pos;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + id;
	}
}
