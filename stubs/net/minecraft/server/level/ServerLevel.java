// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	public final List<Entity> entities = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.contains(entity.position()) && filter.test(entity)).toList();
	}

	public boolean addFreshEntity(Entity entity) {
		// Lightning is only logged, not kept, so getEntitiesOfClass never finds it.
		if (entity instanceof LightningBolt)
			Main.show("[lightning] at " + entity.position());
		else
			entities.add(entity);
		return true;
	}
}
