/*
 * While combat mode is on, draws a text list before the rest of the GUI. It shows a combat mode
 * header, then one row for each filled skill slot with its hotbar key, whether the skill can run
 * now, and the skill's name.
 */
package com.dorvitia.skillapi.client.screens;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.network.SkillapiModVariables;
import com.dorvitia.skillapi.skill.Skill;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class CombatSkillOverlay {
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int w = event.getGuiGraphics().guiWidth();
        int h = event.getGuiGraphics().guiHeight();
        Minecraft mc = Minecraft.getInstance();
        Player entity = mc.player;
        if (entity == null) return;
        boolean combatmode = (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).combat_mode;
        if (!combatmode) return;

        // Indexed like keyHotbarSlots, so row i is labeled with the key that ClientCombatHandler
        // reports as slot i.
        ItemStack[] skillbar = {
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill0,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill1,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill2,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill3,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill4,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill5,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill6,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill7,
            (entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill8
        };

        // Rows start at half the screen height and step 15 pixels; with h 240 the header sits at y
        // 120 and the first skill row at 135.
        int y = h / 2;
        MutableComponent component = Component.translatable("key.skillapi.combat_mode");
        // x is 94 pixels right of the horizontal center; 16777215 is 0xFFFFFF.
        event.getGuiGraphics().drawString(Minecraft.getInstance().font, component, w / 2 + 94, y, 16777215);
        y += 15;

        for (int i = 0; i < skillbar.length; i++) {
            ItemStack stack = skillbar[i];
            Skill skill = SkillBookItem.getSkillFromStack(stack);
            // Slots with no skill draw nothing and do not advance y, so the rows shown stay packed
            // with no gaps.
            if (skill != null) {
                // Key names look like "key.keyboard.1"; the third part is the key label
                component = Component.literal(mc.options.keyHotbarSlots[i].getKey().getName().split("\\.")[2]);
                if (skill.isexecuteable(stack, entity)) {
                    component.append(Component.literal(" -> "));
                } else {
                    // Unusable skills get the marker xx in place of the arrow, and the gray style
                    // set on the parent component, which its appended parts inherit unless they
                    // set their own.
                    component.append(Component.literal(" xx "));
                    component.withStyle(ChatFormatting.GRAY);
                }
                component.append(skill.getDisplayName());
                event.getGuiGraphics().drawString(Minecraft.getInstance().font, component, w / 2 + 94, y, 16777215);
                y += 15;
            }
        }
    }
}
