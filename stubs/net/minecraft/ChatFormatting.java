// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft;

public enum ChatFormatting {
	DARK_AQUA, DARK_RED, GOLD, GRAY, RED, GREEN, AQUA
}
