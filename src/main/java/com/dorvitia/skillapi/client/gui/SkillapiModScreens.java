/*
 * Registers on the client the screen factories that open SkillBarScreen and SkillBookScreen for
 * the SKILL_BAR and SKILL_BOOK menu types, and declares a callback interface for pushing element
 * state changes into a screen.
 */
package com.dorvitia.skillapi.client.gui;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class SkillapiModScreens {
    @SubscribeEvent
    public static void clientLoad(RegisterMenuScreensEvent event) {
        event.register(SkillapiModMenus.SKILL_BAR.get(), (menu, inventory, title) ->
                new SkillBarScreen(menu, inventory, title));

        event.register(SkillapiModMenus.SKILL_BOOK.get(), (menu, inventory, title) ->
                new SkillBookScreen(menu, inventory, title));
    }
    public interface ScreenAccessor {
        void updateMenuState(int elementType, String name, Object elementState);
    }
}
