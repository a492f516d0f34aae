/*
 * Toggles the player's combat_mode flag on the server when a client sends this empty payload.
 * handleData acts only on serverbound packets and queues pressAction on the main thread, where any
 * exception disconnects the client with its message. The flag is flipped in the player's data
 * attachment, which is then marked for syncing.
 */
package com.dorvitia.skillapi.network;

import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CombatModepacket() implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<CombatModepacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skillapi", "key_combat_mode"));
	
	/**
	 * The encoder writes nothing and the decoder builds a fresh empty record, so the payload is
	 * zero bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, CombatModepacket> STREAM_CODEC = StreamCodec.of(
	        (RegistryFriendlyByteBuf buffer, CombatModepacket message) -> {
		},     
	    		(RegistryFriendlyByteBuf buffer) -> new CombatModepacket()
	);

	@Override
	public CustomPacketPayload.Type<CombatModepacket> type() {
		return TYPE;
	}

	public static void handleData(final CombatModepacket message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player())).exceptionally(e -> {
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
			});
		}
	}

	/**
	 * Returns the new flag value, or false when the player's chunk is not loaded, so false alone
	 * does not show whether a toggle happened; handleData discards the result.
	 */
	public static boolean pressAction(Player entity) {
		
		Level world = entity.level();
		double x = entity.getX();
		double z = entity.getZ();
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return false;
		
		SkillapiModVariables.PlayerVariables vars = entity.getData(SkillapiModVariables.PLAYER_VARIABLES);
		boolean cm = !vars.combat_mode;
		vars.combat_mode = cm;
		// Marks the attachment as changed once the flag has been flipped.
		vars.markSyncDirty();
		return cm;
		
	}
}
