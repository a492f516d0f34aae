/*
 * Raises one attribute of the skill book in the player's main hand, on the server, in exchange for
 * skill points. The client sends an NBT compound whose "id" string names the attribute.
 * pressAction resolves the Skill from the held stack and the attribute from that id, and loads the
 * stack's stored value into the attribute. It then refuses with a red chat message if points are
 * short or the value is at its maximum. Otherwise it deducts the cost, marks the player data for
 * syncing, upgrades the stack and pushes the inventory change before a green success message.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillAttribute;

import net.minecraft.ChatFormatting;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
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

public record SkillUpgradePacket(CompoundTag id) implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<SkillUpgradePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skillapi", "key_skill_upgrade"));
	
	public static final StreamCodec<RegistryFriendlyByteBuf, SkillUpgradePacket> STREAM_CODEC = StreamCodec.of(
	        (RegistryFriendlyByteBuf buffer, SkillUpgradePacket message) -> {
	        	// The whole compound is written as NBT and read back as one, so any extra keys
	        	// travel along but only "id" is used.
	        	buffer.writeNbt(message.id());

	        },
	        (RegistryFriendlyByteBuf buffer) -> new SkillUpgradePacket(buffer.readNbt())
	);
	
	@Override
	public CustomPacketPayload.Type<SkillUpgradePacket> type() {
		return TYPE;
	}


	public static void handleData(final SkillUpgradePacket message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.id)).exceptionally(e -> {
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
			});
		}
	}

	public static void pressAction(Player entity, CompoundTag id) {
		
		Level world = entity.level();
		double x = entity.getX();
		double z = entity.getZ();
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Serverbound work runs for the server-side player, which this cast relies on.
		ServerPlayer player = (ServerPlayer) entity;
		// Only the main-hand stack is considered; with no Skill on it the request is dropped
		// without a message.
		ItemStack skillBook = player.getMainHandItem();
		Skill skill = SkillBookItem.getSkillFromStack(skillBook);
		if(skill != null) {
			SkillapiModVariables.PlayerVariables vars = player.getData(SkillapiModVariables.PLAYER_VARIABLES);
			// The cast drops any fraction, and the value written back after a purchase is this
			// whole number minus the cost.
			int playerSkillPoints = (int) vars.skill_points;
			String tid = id.getString("id");
			// An unknown id yields null and the request ends with no message.
			SkillAttribute attr = skill.getFromId(tid);
			if(attr != null) {
				Component name = attr.getDisplayName();

				// The stack's stored value is copied into the attribute first, so the max-level
				// check compares this book's level and not whatever the attribute last held.
				attr.setValue(SkillBookItem.getAttributeValue(skillBook, tid));
				// The points check comes first, so a maxed attribute with too few points reports
				// not enough SP; for example 3 points against a cost of 5 fails here.
				if(playerSkillPoints < attr.getUpgradeCost(player)) {
					player.displayClientMessage(Component.translatable("msg.not_enough_sp")
							.withStyle(ChatFormatting.RED), false);
					return;
				}else if(attr.getValue() >= attr.getMaxValue()) {
					player.displayClientMessage(Component.translatable("msg.max_level", name)
							.withStyle(ChatFormatting.RED), false);
					return;
				}
				// With 10 points and a cost of 4, 6 is stored back; the points are deducted before
				// the stack itself is upgraded.
				playerSkillPoints -= attr.getUpgradeCost(player);
				vars.skill_points = playerSkillPoints;
				vars.markSyncDirty();
				SkillBookItem.UpgradeAttr(skillBook,tid);
				// broadcastChanges sends the changed inventory slots to the client, so it sees the
				// upgraded book.
				player.inventoryMenu.broadcastChanges();
				player.displayClientMessage(Component.translatable("msg.upgrade_success", name)
						.withStyle(ChatFormatting.GREEN), false);
				
			}
		}
		
	}
	
}
