/*
 * Shows a container screen for the skill book in the player's main hand. `init` builds one upgrade
 * button per attribute of that book's skill. Each frame, `render` redraws the player's skill
 * points, the skill name and each attribute's value and maximum, and relabels the buttons with the
 * current upgrade cost. Pressing a button only sends the attribute id to the server. Buttons and
 * text rows share the same starting y and 25-pixel step, so both loops must walk the attributes in
 * the same order to stay aligned.
 */
package com.dorvitia.skillapi.client.gui;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.network.ModNetwork;
import com.dorvitia.skillapi.network.SkillUpgradePacket;
import com.dorvitia.skillapi.network.SkillapiModVariables;
import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillAttribute;
import com.dorvitia.skillapi.world.inventory.SkillBookMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class SkillBookScreen extends AbstractContainerScreen<SkillBookMenu> implements SkillapiModScreens.ScreenAccessor {
    private int leftPos;
    private int topPos;
    private static final int IMAGE_WIDTH = 176;
    private static final int IMAGE_HEIGHT = 166;
    private final Map<String, Button> upgradeButtons = new HashMap<>();

    public SkillBookScreen(SkillBookMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
    }

    @Override
    protected void init() {
        super.init();
        // Centres a 176x166 panel, e.g. a screen width of 400 gives (400 - 176) / 2 = 112.
        leftPos = (width - IMAGE_WIDTH) / 2;
        topPos = (height - IMAGE_HEIGHT) / 2;
        // The first row sits 64 pixels above the panel top, and each later attribute row is 25
        // pixels lower.
        int y = topPos - 64;
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player != null) {
            ItemStack stack = player.getMainHandItem();
            // The skill is read from the main-hand stack once here; if there is no player, skill
            // or attribute list, no buttons exist.
            Skill skill = SkillBookItem.getSkillFromStack(stack);
            if (skill != null) {
                List<SkillAttribute> attributes = skill.getAttributes();
                if (attributes != null) {
                    for (SkillAttribute attr : attributes) {
                        // The label starts empty because `render` rewrites it every frame with the
                        // cost.
                        Button button = Button.builder(Component.literal(""), btn -> attemptUpgrade(attr))
                                .pos(leftPos + 155, y)
                                .size(100, 20)
                                .build();
                        // Keyed by attribute id so `render` can find the button again; a duplicate
                        // id replaces the map entry, but both buttons stay on screen.
                        upgradeButtons.put(attr.getId(), button);
                        addRenderableWidget(button);
                        y += 25;
                    }
                }
            }
        }
    }

    private void attemptUpgrade(SkillAttribute attr) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player != null) {
            CompoundTag ct = new CompoundTag();
            ct.putString("id", attr.getId());
            // Only the attribute id is sent; the client does no cost or point check before
            // sending.
            ModNetwork.sendToServer(new SkillUpgradePacket(ct));
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player != null) {
            SkillapiModVariables.PlayerVariables _vars = (player.getData(SkillapiModVariables.PLAYER_VARIABLES));
            // The cast truncates, so 3.7 points would show as 3.
            int playerSkillPoints = (int)_vars.skill_points;
            graphics.drawString(this.font, Component.translatable("gui.sp").append(": " + playerSkillPoints), leftPos - 50, topPos - 98, 16777215);
            ItemStack stack = player.getMainHandItem();
            Skill skill = SkillBookItem.getSkillFromStack(stack);
            if (skill != null) {
                graphics.drawString(this.font, Component.translatable("tooltip.skillbookmod.skill_name").append(": ").append(skill.getDisplayName()), leftPos - 50, topPos - 84, 16777215);
                int y = topPos - 64;
                List<SkillAttribute> attributes = skill.getAttributes();
                if (attributes != null) {
                    for (SkillAttribute attr : attributes) {
                        MutableComponent mutableComponent = attr.getDisplayName();
                        // Text sits at `leftPos - 50` on the same y as its button at `leftPos +
                        // 155`, and the `y` step must match the one in `init`.
                        graphics.drawString(this.font, mutableComponent.append(": " + attr.getValue() + "/" + attr.getMaxValue()), leftPos - 50, y, 16777215);
                        y += 25;
                        Button btn = upgradeButtons.get(attr.getId());

                        if (btn != null) {
                            // The cost is recomputed each frame, so the label follows changes in
                            // player state while the screen is open.
                            btn.setMessage(Component.translatable("gui.upgrade.1").append(String.valueOf(attr.getUpgradeCost(player))).append(Component.translatable("gui.upgrade.2")));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Resets the shader colour to opaque white.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }
}
