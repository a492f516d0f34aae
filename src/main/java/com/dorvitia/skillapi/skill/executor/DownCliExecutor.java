package com.dorvitia.skillapi.skill.executor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface DownCliExecutor {

    // Execute when Key Key down
    // Client side only
    void execute(LocalPlayer player, ItemStack stack);

}
