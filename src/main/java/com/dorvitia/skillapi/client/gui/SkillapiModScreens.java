package com.dorvitia.skillapi.client.gui;

import com.dorvitia.skillapi.world.inventory.SkillBarMenu;
import com.dorvitia.skillapi.world.inventory.SkillBookMenu;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class SkillapiModScreens {
    @SubscribeEvent
    public static void clientLoad(RegisterMenuScreensEvent event) {
        event.register((MenuType)SkillapiModMenus.SKILL_BAR.get(), (menu, inventory, title) ->
                new SkillBarScreen((SkillBarMenu) menu, inventory, title));

        event.register((MenuType)SkillapiModMenus.SKILL_BOOK.get(), (menu, inventory, title) ->
                new SkillBookScreen((SkillBookMenu) menu, inventory, title));
    }
    public interface ScreenAccessor {
        void updateMenuState(int elementType, String name, Object elementState);
    }
}
