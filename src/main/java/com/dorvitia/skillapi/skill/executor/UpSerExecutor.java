package com.dorvitia.skillapi.skill.executor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface UpSerExecutor {

    // Execute when Key Key up
    // Server side only
    void execute(ServerPlayer player, ItemStack stack, int time);

}
