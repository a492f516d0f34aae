/*
 * Client key bindings: R toggles combat mode and K opens the skill bar, and both are registered
 * when NeoForge asks for key mappings. Each binding overrides setDown so that it acts once, on the
 * change from up to down. Combat mode tells the server and applies the toggle locally, locking or
 * unlocking the hotbar slot; the skill bar key asks the server to open its menu.
 */
package com.dorvitia.skillapi.client.event;

import com.dorvitia.skillapi.network.CombatModepacket;
import com.dorvitia.skillapi.network.EnterSkillBarMessage;
import com.dorvitia.skillapi.network.ModNetwork;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(Dist.CLIENT)
public class SkillapiModKeyMappings {
    public static final KeyMapping COMBAT_MODE = new KeyMapping("key.skillapi.combat_mode", InputConstants.KEY_R, "key.categories.skillapi") {
        // Previous state of this binding; only the change from false to true acts, so a key that
        // is held down fires once.
        private boolean isDownOld = false;

        @Override
        public void setDown(boolean isDown) {
            super.setDown(isDown);
            if (isDownOld != isDown && isDown) {
                LocalPlayer player = Minecraft.getInstance().player;
                ModNetwork.sendToServer(new CombatModepacket());
                // The client toggles its own copy too, and holds the selected hotbar slot while combat mode is on
                if (CombatModepacket.pressAction(player)) {
                    // Keeps the slot that was selected when combat mode turned on.
                    ClientCombatHandler.lockOn(player.getInventory().selected);
                } else {
                    ClientCombatHandler.lockOff();
                }
            }
            // Updated on every call, press or release, so the next press counts as a new change.
            isDownOld = isDown;
        }
    };

    public static final KeyMapping SKILL_BAR = new KeyMapping("key.skillapi.skill_bar", InputConstants.KEY_K, "key.categories.skillapi") {
        private boolean isDownOld = false;

        @Override
        public void setDown(boolean isDown) {
            super.setDown(isDown);
            if (isDownOld != isDown && isDown) {
                ModNetwork.sendToServer(new EnterSkillBarMessage());
            }
            isDownOld = isDown;
        }
    };

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(COMBAT_MODE);
        event.register(SKILL_BAR);
    }
}
