/*
 * Keeps per-player skill data as a saved data attachment on each player and copies it to that
 * player's client. The attachment holds a combat flag, a skill-point count and nine item stacks,
 * and is written to NBT for saving and for the network. The server sends a full copy on login,
 * respawn and dimension change, and after any tick in which the data was marked dirty. On respawn
 * or other cloning, the data is carried into the new player object, except that the combat flag is
 * dropped after a death. The client applies each received copy to its own player on the main
 * thread.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.SkillApi;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class SkillapiModVariables {
	/**
	 * Deferred register for attachment types under the "skillapi" namespace; it must be added to
	 * the mod event bus before registration runs, or PLAYER_VARIABLES never resolves.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "skillapi");
	/**
	 * A serializable attachment creates a fresh PlayerVariables the first time a player's data is
	 * read, and saves and loads it through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync payload with its codec and handler, so both sides can encode and
		// decode it.
		SkillApi.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC,
				PlayerVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			{
				// Combat mode is cleared on every login, so a saved true value never survives a
				// relog; the reset happens before the sync so the client sees false.
				player.getData(PLAYER_VARIABLES).combat_mode = false;
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			}
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Sends at most one packet per player per tick: several markSyncDirty calls in the
			// same tick lead to a single full copy.
			if (player.getData(PLAYER_VARIABLES)._syncDirty) {
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
				// Cleared only after sending, so a change marked later in the same tick waits for
				// the next one.
				player.getData(PLAYER_VARIABLES)._syncDirty = false;
			}
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {

		// Builds a new object and copies each field rather than reusing the old player's
		// attachment instance.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		PlayerVariables clone = new PlayerVariables();
		clone.skill_points = original.skill_points;
		clone.skill0 = original.skill0;
		clone.skill1 = original.skill1;
		clone.skill2 = original.skill2;
		clone.skill3 = original.skill3;
		clone.skill4 = original.skill4;
		clone.skill5 = original.skill5;
		clone.skill6 = original.skill6;
		clone.skill7 = original.skill7;
		clone.skill8 = original.skill8;

		// After a death, combat_mode is not copied and keeps its default of false; returning from
		// the End copies it too.
		if (!event.isWasDeath()) {
			clone.combat_mode = original.combat_mode;
		}
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Per-player data held by the attachment; fields are public and changed directly, so callers
	 * must call markSyncDirty for the client to see a change outside the login, respawn and
	 * dimension events.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written to NBT and reset to false on each new instance, so the flag never outlives a
		 * reload or a clone.
		 */
		boolean _syncDirty = false;
		public boolean combat_mode = false;
		public double skill_points = 0;
		public ItemStack skill0 = ItemStack.EMPTY;
		public ItemStack skill1 = ItemStack.EMPTY;
		public ItemStack skill2 = ItemStack.EMPTY;
		public ItemStack skill3 = ItemStack.EMPTY;
		public ItemStack skill4 = ItemStack.EMPTY;
		public ItemStack skill5 = ItemStack.EMPTY;
		public ItemStack skill6 = ItemStack.EMPTY;
		public ItemStack skill7 = ItemStack.EMPTY;
		public ItemStack skill8 = ItemStack.EMPTY;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("combat_mode", combat_mode);
			nbt.putDouble("skill_points", skill_points);
			nbt.put("skill0", skill0.saveOptional(lookupProvider));
			nbt.put("skill1", skill1.saveOptional(lookupProvider));
			nbt.put("skill2", skill2.saveOptional(lookupProvider));
			nbt.put("skill3", skill3.saveOptional(lookupProvider));
			nbt.put("skill4", skill4.saveOptional(lookupProvider));
			nbt.put("skill5", skill5.saveOptional(lookupProvider));
			nbt.put("skill6", skill6.saveOptional(lookupProvider));
			nbt.put("skill7", skill7.saveOptional(lookupProvider));
			nbt.put("skill8", skill8.saveOptional(lookupProvider));
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Missing keys read back as defaults: false, 0.0, and an empty compound that parses to
			// ItemStack.EMPTY, so older or partial tags still load.
			combat_mode = nbt.getBoolean("combat_mode");
			skill_points = nbt.getDouble("skill_points");
			skill0 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill0"));
			skill1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill1"));
			skill2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill2"));
			skill3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill3"));
			skill4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill4"));
			skill5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill5"));
			skill6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill6"));
			skill7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill7"));
			skill8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("skill8"));
		}

		/**
		 * Only sets the flag; the packet is sent at the end of that player's next server tick.
		 */
		public void markSyncDirty() {
			this._syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("skillapi", "player_variables_sync"));
		/**
		 * Encodes the whole data object as one NBT compound, using the buffer's registry access so
		 * item stacks with registry data round-trip.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())),
						(RegistryFriendlyByteBuf buffer) -> {
							// Decoding always yields a new object filled from the read compound,
							// not the receiving player's existing data.
							PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
							message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
							return message;
						});

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Ignores the payload on the server side, so clients cannot push their own values.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Runs on the main thread and copies the data by writing it to NBT and reading it
				// into the client player's attachment, replacing every saved field of the existing
				// object.
				context.enqueueWork(() -> context.player().getData(SkillapiModVariables.PLAYER_VARIABLES)
						.deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
							// Any failure while applying the data disconnects the client, showing
							// the exception's message as the reason.
							context.connection().disconnect(Component.literal(e.getMessage()));
							return null;
						});
			}
		}
	}
}
