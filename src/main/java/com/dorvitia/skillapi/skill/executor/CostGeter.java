package com.dorvitia.skillapi.skill.executor;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface CostGeter {

    //Get this Skill's Cost
    int get(Player player, int level);

}
