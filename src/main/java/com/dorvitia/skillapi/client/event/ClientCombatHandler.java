/*
 * While the player's combat mode flag is set, turns hotbar key presses into skill use packets,
 * keeping each key's previous state and press tick across client ticks. The pre-tick handler finds
 * press, hold and release edges per key and sends them to the server. The post-tick handler keeps
 * reapplying a hotbar selection, set by lockOn and cleared by lockOff.
 */
package com.dorvitia.skillapi.client.event;

import com.dorvitia.skillapi.network.ModNetwork;
import com.dorvitia.skillapi.network.SkillUsePacket;
import com.dorvitia.skillapi.network.SkillapiModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ClientCombatHandler {
    /**
     * Slot forced as the selection while locked; set to -1 when unlocked, and never written to the
     * inventory while unlocked.
     */
    private static int lastselectedslot = -1;
    private static boolean lockOn = false;
    /**
     * One entry per hotbar key, indexed by the same i as keyHotbarSlots: the key state from the
     * previous tick, and the game tick of the last press.
     */
    private static final boolean[] isDownold = {false, false, false, false, false, false, false, false, false};
    private static final long[] LastPress = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    @SubscribeEvent
    public static void onClientTickSendSkillUse(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        boolean combat = (player.getData(SkillapiModVariables.PLAYER_VARIABLES)).combat_mode;
        if (!combat) return;

        // Hotbar keys send skill use packets: 0 on press, 1 while held (after 3 ticks), 2 on release
        for (int i = 0; i < mc.options.keyHotbarSlots.length; i++) {
            boolean isdown = mc.options.keyHotbarSlots[i].isDown();
            long CurrentTime = mc.level.getGameTime();
            if (isdown) {
                if (isDownold[i]) {
                    // Ticks since the press: pressed at tick 100 and still held at 103 gives dt 3,
                    // the first tick a hold packet goes out.
                    int dt = (int) (CurrentTime - LastPress[i]);
                    if (dt >= 3) {
                        ModNetwork.sendToServer(new SkillUsePacket(1, dt, i));
                    }
                } else {
                    ModNetwork.sendToServer(new SkillUsePacket(0, 0, i));
                    LastPress[i] = CurrentTime;
                }
            } else {
                if (isDownold[i]) {
                    int dt = (int) (CurrentTime - LastPress[i]);
                    // Pressed at tick 100 and released at 110 sends dt 10.
                    ModNetwork.sendToServer(new SkillUsePacket(2, dt, i));
                }
            }
            // Stored after the checks so the next tick compares against this tick's state.
            isDownold[i] = isdown;
        }
    }

    @SubscribeEvent
    public static void onClientTickLockSlot(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (lockOn) {
            // Reapplied every tick while locked, so any other selection change lasts at most until
            // the end of that tick.
            player.getInventory().selected = lastselectedslot;
        }
    }

    public static void lockOn(int slot) {
        lockOn = true;
        lastselectedslot = slot;
    }

    public static void lockOff() {
        lockOn = false;
        lastselectedslot = -1;
    }
}
