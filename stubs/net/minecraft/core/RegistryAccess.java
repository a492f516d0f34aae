// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.core;

/** The game's registries as a save or a packet sees them: here all of them are built in. */
public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
