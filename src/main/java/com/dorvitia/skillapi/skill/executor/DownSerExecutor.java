package com.dorvitia.skillapi.skill.executor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface DownSerExecutor {

    // Execute when Key Key down
    // Server side only
    void execute(ServerPlayer player, ItemStack stack);

}
