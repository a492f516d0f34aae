// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Draws text as lines to print, on a GUI of 960x540; fills draw nothing. */
public class GuiGraphics {
	public final List<Component> lines = new ArrayList<>();

	public int guiWidth() {
		return 960;
	}

	public int guiHeight() {
		return 540;
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		lines.add(text);
		return x;
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
	}
}
