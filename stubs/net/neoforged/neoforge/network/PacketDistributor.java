// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends a payload across: encoded with its registered codec, decoded on the other side, handed to its handler. */
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		send(payload, PacketFlow.SERVERBOUND, Minecraft.getInstance().getSingleplayerServer().player);
	}

	/**
	 * Ignores the player and delivers to the local client; NeoForge sends to that player.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		send(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void send(T payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), receiver.registryAccess());
		registration.codec().encode(buffer, payload);
		registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext(flow, receiver));
	}
}
