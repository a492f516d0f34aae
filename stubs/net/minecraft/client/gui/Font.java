// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client.gui;

public class Font {
}
