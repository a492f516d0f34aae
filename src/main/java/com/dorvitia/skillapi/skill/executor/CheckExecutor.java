package com.dorvitia.skillapi.skill.executor;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface CheckExecutor {

    // Check this item can use this
    boolean execute(Player player, ItemStack stack);

}
