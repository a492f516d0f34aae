// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class Options {
	public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];
	public final List<KeyMapping> keyMappings = new ArrayList<>();

	/**
	 * Starts the list with only the nine hotbar keys, unlike Minecraft's full key set.
	 */
	public Options() {
		for (int i = 0; i < 9; i++)
			keyMappings.add(keyHotbarSlots[i] = new KeyMapping("key.hotbar." + (i + 1), InputConstants.KEY_1 + i, "key.categories.inventory"));
	}
}
