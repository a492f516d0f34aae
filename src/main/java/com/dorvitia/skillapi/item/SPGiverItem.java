/*
 * A one-use item that, when used, removes one from the held stack, adds 100 to the player's
 * skill_points data and flags it for syncing. On the server only, it also tells the player their
 * new total in chat and plays a pickup sound at eye height. It returns the base item's use result
 * unchanged.
 */
package com.dorvitia.skillapi.item;

import com.dorvitia.skillapi.network.SkillapiModVariables;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SPGiverItem extends Item {
	public SPGiverItem() {
		super(new Item.Properties());
	}
	@Override
	public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level world, @NotNull Player entity, @NotNull InteractionHand hand) {
		// The base result is taken first and returned as is, so this item's effects never change
		// what use reports.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		ItemStack itemstack = entity.getItemInHand(hand);
		double x = entity.getX();
		double y = entity.getEyePosition().y;
		double z = entity.getZ();
		itemstack.shrink(1);
		//customized:+100SP
		{
		// This block sits outside the side check, so the +100 runs on both client and server.
		SkillapiModVariables.PlayerVariables vars=entity.getData(SkillapiModVariables.PLAYER_VARIABLES);
		vars.skill_points+=100;
		vars.markSyncDirty();
		}
		
		if (!world.isClientSide()) {
			// The message reads the total after the increase, so 50 points shows as 150; false
			// sends it to chat rather than the action bar.
			entity.displayClientMessage(
			        Component.translatable("msg.get_sp_success", ((entity.getData(SkillapiModVariables.PLAYER_VARIABLES)).skill_points))
			                .withStyle(ChatFormatting.AQUA),
			        false);
			// A null player makes the server send the sound to every nearby player, the user
			// included.
			world.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.NEUTRAL, 1, 1);
		}
		return ar;
	}
}
