package com.dorvitia.skillapi.skill.executor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface PressCliExecutor {

    // Execute when Key Key press
    // Client side only
    void execute(LocalPlayer player, ItemStack stack, int time);

}
