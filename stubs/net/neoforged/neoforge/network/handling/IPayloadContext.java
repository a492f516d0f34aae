// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

/** What a payload handler learns of where the payload came: the receiving side's flow and player. */
public record IPayloadContext(PacketFlow flow, Player player) {
	/** The game's main thread is this one: the work runs at once, its failure goes to the future. */
	public CompletableFuture<Void> enqueueWork(Runnable task) {
		return CompletableFuture.runAsync(task, Runnable::run);
	}

	public Connection connection() {
		return new Connection();
	}
}
