/*
 * Item that stores one skill and its attribute values in the stack's custom data, as a "Skill"
 * compound holding "SkillId" and "Attributes". getSkillFromStack reads it by looking the id up in
 * SkillRegistry and loading the stored attributes into that Skill with syncAttr.
 * updateNBTwithSkill writes skill.getNBT() back. The tooltip, attribute queries and UpgradeAttr
 * all read through getSkillFromStack, and UpgradeAttr writes back after changing a value. Using
 * the book in the main hand on the server opens a SkillBookMenu, or closes it if one is open.
 */
package com.dorvitia.skillapi.item;

import com.dorvitia.skillapi.skill.Skill;
import com.dorvitia.skillapi.skill.SkillAttribute;
import com.dorvitia.skillapi.skill.SkillRegistry;
import com.dorvitia.skillapi.world.inventory.SkillBookMenu;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class SkillBookItem extends Item {

	public SkillBookItem(Properties properties) {
		// Whatever properties are passed, the stack size is forced to 1.
		super(properties.stacksTo(1));
	}

	@Override
	public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// Client-side and off-hand use skip straight to the default result.
		if (!level.isClientSide && player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND) {
			Skill skill = getSkillFromStack(stack);
			if (skill == null)
				return super.use(level, player, hand);

			//打开或关闭界面
			if (serverPlayer.containerMenu instanceof SkillBookMenu) {
				serverPlayer.closeContainer();
			} else {
				BlockPos _bpos = BlockPos.containing(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
				serverPlayer.openMenu(
				        new MenuProvider() {
					        @Override
					        public Component getDisplayName() {
						        return Component.literal("SkillBook");
					        }

					        @Override
					        public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						        return false;
					        }

					        @Override
					        public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						        // The menu's extra data is a fresh buffer holding only the
						        // player's block position.
						        return new SkillBookMenu(id,inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					        }
				        },
				        _bpos);
			}

		}
		// Every path ends in the default Item result, whether a menu was opened, closed or not
		// touched.
		return super.use(level, player, hand);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		Skill skill = getSkillFromStack(stack);
		if (skill == null)
			return;
		// Blank line separating the skill section from earlier tooltip lines.
		tooltip.add(Component.literal(""));
		tooltip.add(Component.translatable("tooltip.skillbookmod.skill_name").append(": ").append(skill.getDisplayName()));

		List<SkillAttribute> attributeList = skill.getAttributes();
		for (SkillAttribute attr : attributeList) {
			if (attr != null) {
				MutableComponent component = attr.getDisplayName();
				// e.g. an attribute at 3 of 30 shows its name followed by ": 3/30".
				component.append(": " + attr.getValue() + "/" + attr.getMaxValue());
				tooltip.add(component);
			}
		}
	}

	public static Skill getSkillFromStack(ItemStack stack) {
		// A stack without custom data reads as an empty tag and yields null. copyTag means changes
		// made here do not reach the stack.
		CompoundTag customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		if (customData.contains("Skill")) {
			CompoundTag tag = customData.getCompound("Skill");
			Skill skill = SkillRegistry.get(ResourceLocation.parse(tag.getString("SkillId")));
			// A skill id missing from the registry, or a missing Attributes compound, also gives
			// null.
			if (skill != null
					&& tag.contains("Attributes")) {
				CompoundTag list = tag.getCompound("Attributes");
				skill.syncAttr(list);
				return skill;
			}

		}
		return null;
	}

	private static ItemStack createWithNBT(ItemStack stack, Skill skill) {
		updateNBTwithSkill(stack, skill);
		return stack;
	}

	public static ItemStack createForSkillWithItem(Skill skill, Supplier<Item> itemSupplier) {
		return createWithNBT(new ItemStack(itemSupplier.get()), skill);
	}

	// ========== 静态工具方法 ==========
	public static int getAttributeValue(ItemStack stack, String attrId) {
		// Only the first attribute with a matching id counts; no skill or no match gives 0.
		return getAttributes(stack).stream().filter(a -> a.getId().equals(attrId)).findFirst().map(SkillAttribute::getValue).orElse(0);
	}

	public static List<SkillAttribute> getAttributes(ItemStack stack) {
		Skill skill = getSkillFromStack(stack);

		if (skill != null)
			return skill.getAttributes();
		return new ArrayList<SkillAttribute>();
	}

	public static void UpgradeAttr(ItemStack stack, String attrId) {
		Skill skill = getSkillFromStack(stack);
		if (skill == null)
			return;
        
		// The change is made on the Skill returned by the registry and reaches the stack only
		// through the write below.
		skill.upgradeFromID(attrId);
		updateNBTwithSkill(stack,skill);
		
	}

	private static void updateNBTwithSkill(ItemStack stack, Skill skill) {
		// Only the "Skill" key is replaced; other keys in the stack's custom data stay as they
		// were.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
	        tag.put("Skill", skill.getNBT());
	    });
	}
}
