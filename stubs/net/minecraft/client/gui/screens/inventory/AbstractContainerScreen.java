// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A menu's screen (in this stand-in every screen is one): its buttons, background and labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component title;
	protected final Font font = Minecraft.getInstance().font;
	protected int width;
	protected int height;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	private final List<Button> buttons = new ArrayList<>();

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		this.menu = menu;
		this.title = title;
	}

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		buttons.clear();
		init();
	}

	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	protected <W extends Button> W addRenderableWidget(W widget) {
		buttons.add(widget);
		return widget;
	}

	public Component getTitle() {
		return title;
	}

	public List<Button> children() {
		return buttons;
	}

	/**
	 * Draws only the background and labels here; Minecraft also draws slots, items and the carried
	 * stack.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		renderLabels(graphics, mouseX, mouseY);
	}

	/**
	 * Draws nothing here, unlike Minecraft, which shows the tooltip of the hovered slot's item.
	 */
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(font, title, 8, 6, 4210752);
	}

	public boolean isPauseScreen() {
		return true;
	}
}
