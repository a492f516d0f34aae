// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.world.phys;

public class AABB {
	private final Vec3 min;
	private final Vec3 max;

	public AABB(Vec3 a, Vec3 b) {
		min = new Vec3(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
		max = new Vec3(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
	}

	public AABB inflate(double value) {
		return new AABB(min.add(new Vec3(-value, -value, -value)), max.add(new Vec3(value, value, value)));
	}

	public boolean contains(Vec3 pos) {
		return pos.x >= min.x && pos.x < max.x && pos.y >= min.y && pos.y < max.y && pos.z >= min.z && pos.z < max.z;
	}
}
