/*
 * Payload with no data, sent from client to server when the skill bar key is pressed. The server
 * handler queues pressAction, which opens SkillBarMenu at the player's block position. If that
 * work throws, the sender is disconnected with the exception's message. Copies that arrive on the
 * client are ignored.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.world.inventory.SkillBarMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record EnterSkillBarMessage() implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<EnterSkillBarMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skillapi", "key_skill_bar"));
	
	/**
	 * The encoder writes nothing and the decoder builds a new message, so the payload type alone
	 * tells the receiver what to do.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EnterSkillBarMessage> STREAM_CODEC = StreamCodec.of(
	        (RegistryFriendlyByteBuf buffer, EnterSkillBarMessage message) -> {
		},     
	    		(RegistryFriendlyByteBuf buffer) -> new EnterSkillBarMessage()
	);

	@Override
	public CustomPacketPayload.Type<EnterSkillBarMessage> type() {
		return TYPE;
	}

	public static void handleData(final EnterSkillBarMessage message, final IPayloadContext context) {
		// SkillApi registers payloads for both directions, so this check limits the action to
		// payloads that reach the server.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player())).exceptionally(e -> {
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
			});
		}
	}

	public static void pressAction(Player entity) {
		
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// Opens nothing if the chunk under the player is not loaded; blockToSectionCoord floors
		// and shifts by 4, so x = 37.5 gives chunk 2.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		
		if (entity instanceof ServerPlayer serverPlayer) {
			// BlockPos.containing floors each coordinate, so (10.7, 64.0, -3.2) becomes (10, 64,
			// -4).
			BlockPos _bpos = BlockPos.containing(x, y, z);
			serverPlayer.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("SkillBar");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// Server copy of the menu; the same position goes to openMenu, which writes it
					// into the data sent for the client's copy.
					return new SkillBarMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
