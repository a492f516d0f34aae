/*
 * Runs a skill-bar event on the client after the server has handled it, using a payload of three
 * ints: event type, held ticks and slot. handleData acts only on clientbound packets and queues
 * pressAction on the main thread, where any exception ends the connection with its message.
 * pressAction reads the slot's stack from the nine skill fields of the player's data attachment,
 * resolves its Skill and calls the client-side handler for the event. SkillUsePacket builds this
 * packet once the server-side handler for the same event has run.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ClientSkillUsePacket(int eventType, int pressedTicks, int slot) implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<ClientSkillUsePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skillapi", "key_skill_use_client"));
	
	/**
	 * The encoder writes the three ints as eventType, pressedTicks, slot, and the decoder reads
	 * them back in that same order into the constructor, 12 bytes in all; both sides must change
	 * together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ClientSkillUsePacket> STREAM_CODEC = StreamCodec.of(
	        (RegistryFriendlyByteBuf buffer, ClientSkillUsePacket message) -> {
	            buffer.writeInt(message.eventType());
	            buffer.writeInt(message.pressedTicks());
	            buffer.writeInt(message.slot());

	        },
	        (RegistryFriendlyByteBuf buffer) -> new ClientSkillUsePacket(buffer.readInt(),buffer.readInt(),buffer.readInt())
	);
	
	@Override
	public CustomPacketPayload.Type<ClientSkillUsePacket> type() {
		return TYPE;
	}


	public static void handleData(final ClientSkillUsePacket message, final IPayloadContext context) {
		// A packet arriving in the other direction is ignored with no error.
		if (context.flow() == PacketFlow.CLIENTBOUND) {
			// The record's own fields are read directly; if the queued work throws, exceptionally
			// turns it into a disconnect whose reason is the exception message.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedTicks, message.slot)).exceptionally(e -> {
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedTicks, int slot) {
		
		Level world = entity.level();
		double x = entity.getX();
		double z = entity.getZ();
		// blockToSectionCoord floors the coordinate and shifts right by 4, so x = 37.5 gives chunk
		// 2 and x = -0.5 gives chunk -1; if that chunk is not loaded the event is dropped.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		
		// The array index maps straight to the field name, so slot 3 reads skill3.
		ItemStack[] skillbar = new ItemStack[] {
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill0,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill1,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill2,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill3,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill4,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill5,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill6,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill7,
				entity.getData(SkillapiModVariables.PLAYER_VARIABLES).skill8  };
		// Only slots 0 to 8 are accepted; anything else returns quietly.
		if (slot < 0 || slot >= skillbar.length)
			return;
		ItemStack skillBook = skillbar[slot];
		
		// The client-side Skill handlers take a LocalPlayer, so the context player is cast here.
		LocalPlayer localPlayer = (LocalPlayer) entity;
		
		// When no Skill is resolved from the stack, the event does nothing.
		Skill skill = SkillBookItem.getSkillFromStack(skillBook);
		if (skill != null) {
			// Type 0 is handled without pressedTicks, types 1 and 2 pass it on, and any other type
			// is ignored.
			if(type == 0 ) {
				skill.executeDownCli(localPlayer, skillBook);
			}else if(type == 1 ) {
				skill.executePressCli(localPlayer, skillBook, pressedTicks);
			}else if(type == 2 ) {
				skill.executeUpCli(localPlayer, skillBook, pressedTicks);
			}
		}
		
		
		
	}
	
}
