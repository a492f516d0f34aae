package com.dorvitia.skillapi.skill.executor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface UpCliExecutor {

    // Execute when Key Key up
    // Client side only
    void execute(LocalPlayer player, ItemStack stack, int time);

}
