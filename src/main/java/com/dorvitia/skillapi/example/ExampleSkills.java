/*
 * Registers two example skills in the "example" namespace, each built with SkillBuilder and
 * SkillAttributeBuilder and then handed to SkillRegistry. example1 can be used only while the
 * player carries an apple; on downSer it explodes at the player and takes one apple. example2
 * draws a growing flame ring on the client in pressCli. In upSer it strikes each other living
 * entity within the same reach with a visual-only bolt and lowers that entity's health.
 */
package com.dorvitia.skillapi.example;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillAttributeBuilder;
import com.dorvitia.skillapi.skill.SkillBuilder;
import com.dorvitia.skillapi.skill.SkillRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ExampleSkills {
	public static void registerAll() {
		Skill example1 = new SkillBuilder().id(ResourceLocation.fromNamespaceAndPath("example", "example1"))// 注册名（skill与skill_book共用）
				.displayName(Component.translatable("example.skill.name1").withStyle(ChatFormatting.DARK_AQUA))// 显示名（skill与skill_book共用）
				.attributes(
						new SkillAttributeBuilder().id("level")// 属性注册名
								.displayName(Component.translatable("example.attribute.level").withStyle(ChatFormatting.GOLD)) // 显示名
								.costGeter((player, value) -> {
									// Cost worked out from the attribute value, e.g. value 3 gives
									// 11.
									return 8 + value;
								}) // 升级消耗花费计算
								.build(),
						new SkillAttributeBuilder().id("power").displayName(Component.translatable("example.attribute.power"))// 显示名
								.defaultValue(1).maxValue(30)
								.costGeter((player, value) -> {
									return 20 + value;
								}).build())
				.checker((player, skillBook) -> {
					return player.getInventory().contains(stack -> {
						return !stack.isEmpty() && stack.is(Items.APPLE);
					});
				})// 背包中有苹果时才可释放
				.downSer((player, skillBook) -> {
					//在玩家处爆炸,威力为技能level*2+power
					//删除拥有的一个苹果
			        player.level().explode(player,player.getX(),player.getY()+player.getBbHeight()*0.5,player.getZ(),SkillBookItem.getAttributeValue(skillBook, "level")*2 + SkillBookItem.getAttributeValue(skillBook, "power"),Level.ExplosionInteraction.TNT);
			        // With a limit of 1, at most one apple is removed, the one the checker
			        // required. Explosion power is level*2+power, so level 2 and power 1 give 5.
			        player.getInventory().clearOrCountMatchingItems(p -> p.is(Items.APPLE), 1, player.inventoryMenu.getCraftSlots());
				}).build();

		SkillRegistry.register(example1);// to register

		Skill example2 = new SkillBuilder().id(ResourceLocation.fromNamespaceAndPath("example", "example2")).displayName(Component.translatable("example.skill.name2").withStyle(ChatFormatting.DARK_RED)).attributes(new SkillAttributeBuilder().id("power").displayName(Component.translatable("example.attribute.power")).defaultValue(1).maxValue(100).costGeter((player, value) -> {
			// The int cast truncates: value 5 gives 7.5, so the cost is 7.
			return (int) (1.5 * value);
		}).build()).pressCli((player, skillBook, dt) -> {
			ClientLevel level = player.clientLevel;
			float f = 0.4f;
			Vec3 x = new Vec3(1, 0, 0), z = new Vec3(0, 0, 1);
			Vec3 playerPos = player.position();
			// Radius grows linearly with dt, e.g. dt 20 gives a ring 8 blocks wide from the
			// centre.
			float r = dt * f;
			// Angle step chosen so the arc between particles, r*delta, is always f = 0.4 blocks.
			// dt 20 gives delta 0.05 rad, about 126 particles. With dt 0, r is 0 and delta is
			// infinite, so only one particle, at the player, is drawn.
			float delta = f / r;
			for (float theta = 0; theta <= 2 * Math.PI; theta += delta) {
				// Point on the unit circle in the horizontal plane, sin on x and cos on z.
				Vec3 pos = x.scale(Math.sin(theta)).add(z.scale(Math.cos(theta)));

				pos = pos.scale(r);//赋值x,z
				pos = pos.add(playerPos);
				level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, true, pos.x, pos.y, pos.z, 0, 1, 0);
			}
		}).upSer((player, skillBook, dt) -> {
			
			//对范围内的生物召唤闪电并扣血
			ServerLevel level=player.serverLevel();
			
			Vec3 playerPos = new Vec3(player.getX(), player.getY() + player.getBbHeight() * 0.5, player.getZ());
			// The box is a cube of half-width dt*0.4 around the player's mid-height, matching the
			// client ring's radius. Entities near its corners lie outside the drawn circle but are
			// still hit. The caster is excluded.
			List<LivingEntity> entityList = level.getEntitiesOfClass(LivingEntity.class, new AABB(playerPos, playerPos).inflate(dt * 0.4f), e -> e.isAlive() && e != player);

			// e.g. power 3 removes 30 health from each entity.
			float damage = SkillBookItem.getAttributeValue(skillBook, "power") * 10;
			for (LivingEntity livingEntity : entityList) {
				LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(level);
				// Visual-only bolts deal no harm, so the damage comes only from setHealth below,
				// which sets health directly with no damage source.
				entityToSpawn.setVisualOnly(true);
				entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(livingEntity.getX(), livingEntity.getY(), livingEntity.getZ())));
				level.addFreshEntity(entityToSpawn);
				float health = livingEntity.getHealth();
				livingEntity.setHealth(health - damage);
			}
		}).downSer((player, skillBook) -> {
			ServerLevel level=player.serverLevel();
			//在玩家位置施放一道闪电
			   LightningBolt entityToSpawn = EntityType.LIGHTNING_BOLT.create(level);
			   entityToSpawn.setVisualOnly(true);
			   entityToSpawn.moveTo(Vec3.atBottomCenterOf(BlockPos.containing(player.getX(), player.getY(), player.getZ())));
			   level.addFreshEntity(entityToSpawn);
		}).build();

		SkillRegistry.register(example2);
	}
}
