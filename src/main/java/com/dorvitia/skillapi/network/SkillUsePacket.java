/*
 * Handles a skill-bar key event sent by the client: which event, how long the key has been held
 * and which of nine slots. handleData acts only on serverbound packets and queues pressAction on
 * the main thread, disconnecting the client with the exception message if that work throws.
 * pressAction returns if the player's chunk is not loaded, reads the slot's stack from the nine
 * skill fields of the player data attachment and resolves its Skill. If the skill's isexecuteable
 * check passes, the server-side handler for the event runs and a ClientSkillUsePacket with the
 * same type and slot goes back to that player. Otherwise the player sees a red failure message
 * with the skill name.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;

import net.minecraft.ChatFormatting;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SkillUsePacket(int eventType, int pressedTicks, int slot) implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<SkillUsePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skillapi", "key_skill_use"));
	
	/**
	 * Same three-int layout as ClientSkillUsePacket; encode and decode order must match.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SkillUsePacket> STREAM_CODEC = StreamCodec.of(
	        (RegistryFriendlyByteBuf buffer, SkillUsePacket message) -> {
	            buffer.writeInt(message.eventType());
	            buffer.writeInt(message.pressedTicks());
	            buffer.writeInt(message.slot());

	        },
	        (RegistryFriendlyByteBuf buffer) -> new SkillUsePacket(buffer.readInt(),buffer.readInt(),buffer.readInt())
	);
	
	@Override
	public CustomPacketPayload.Type<SkillUsePacket> type() {
		return TYPE;
	}


	public static void handleData(final SkillUsePacket message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A throw from the server-side skill handlers lands here and ends the connection with
			// its message.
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
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		
		// Index order matches field names, so slot 0 is skill0 and slot 8 is skill8.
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
		// Slots outside 0 to 8 are dropped with no message.
		if (slot < 0 || slot >= skillbar.length)
			return;
		ItemStack skillBook = skillbar[slot];
		
		// The server-side handlers take a ServerPlayer, which the serverbound context provides.
		ServerPlayer serverPlayer = (ServerPlayer) entity;
		
		// A stack with no Skill ends the event silently, without the failure message.
		Skill skill = SkillBookItem.getSkillFromStack(skillBook);
		if (skill != null) {
			// The check is repeated for every event, so a skill can start on key-down and then
			// fail on a later press or release event.
			if(skill.isexecuteable(skillBook,serverPlayer)) {
				// Each server-side event is mirrored to the client so it runs the client-side part too
				if(type == 0 ){
					skill.executeDownSer(serverPlayer,skillBook);
					// Key-down forwards 0 ticks whatever the client sent; types 1 and 2 forward
					// the received pressedTicks.
					ModNetwork.sendToPlayer(new ClientSkillUsePacket(0,0,slot),  serverPlayer);
				}else if(type == 1 ){
					
					skill.executePressSer(serverPlayer,skillBook, pressedTicks);
					ModNetwork.sendToPlayer( new ClientSkillUsePacket(1,pressedTicks,slot), serverPlayer);
				}else if(type == 2 ){
					skill.executeUpSer(serverPlayer,skillBook, pressedTicks);
					ModNetwork.sendToPlayer(new ClientSkillUsePacket(2,pressedTicks,slot), serverPlayer);
				}
			}else serverPlayer.displayClientMessage(Component.translatable("msg.skill_fail", skill.getDisplayName())
					.withStyle(ChatFormatting.RED), true);

			
		}
		
		
		
	}
	
}
