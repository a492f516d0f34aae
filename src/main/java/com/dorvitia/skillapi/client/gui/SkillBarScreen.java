/*
 * Client screen for the skill bar menu: a 176x166 panel drawn with two flat fills, which does not
 * pause the game and ignores state updates that arrive through SkillapiModScreens.ScreenAccessor.
 */
package com.dorvitia.skillapi.client.gui;

import com.dorvitia.skillapi.world.inventory.SkillBarMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SkillBarScreen extends AbstractContainerScreen<SkillBarMenu> implements SkillapiModScreens.ScreenAccessor {
	public SkillBarScreen(SkillBarMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Plain background: a grey panel, with a darker row behind the 9 skill bar slots
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, 0xFFC6C6C6);
		// Inset 7 px from the left and 17 px from the top, and 162 px wide, which is 9 slots of 18
		// px. It sits behind the slots that the menu places at x = 8 + i*18, y = 18.
		guiGraphics.fill(this.leftPos + 7, this.topPos + 17, this.leftPos + 169, this.topPos + 35, 0xFF8B8B8B);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}
}
