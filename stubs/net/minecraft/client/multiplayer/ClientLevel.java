// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client.multiplayer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final Map<ParticleTypes, Integer> particles = new EnumMap<>(ParticleTypes.class);

	public ClientLevel() {
		super(true);
	}

	public void addParticle(ParticleTypes particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.merge(particle, 1, Integer::sum);
	}

	/** What a tick drew: a count of particles per kind. */
	public void showParticles() {
		particles.forEach((particle, count) -> Main.show("[particles] " + count + " " + particle.name().toLowerCase()));
		particles.clear();
	}
}
