/*
 * Mod entry point that attaches the mod's item, menu type and player data attachment registers to
 * the mod event bus, then runs the example skill setup and SkillBookAutoRegistry.initEasy with
 * "example". Network payloads are collected in a static map through addNetworkMessage and handed
 * to NeoForge in one pass when RegisterPayloadHandlersEvent fires. After that pass
 * addNetworkMessage throws, so every payload has to be added before the event.
 */
package com.dorvitia.skillapi;

import com.dorvitia.skillapi.client.gui.SkillapiModMenus;
import com.dorvitia.skillapi.event.SkillBookAutoRegistry;
import com.dorvitia.skillapi.example.ExampleSkills;
import com.dorvitia.skillapi.item.SPGiverItem;
import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.network.SkillapiModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(SkillApi.MODID)
public class SkillApi {
	public static final String MODID = "skillapi";

	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
	public static final DeferredItem<Item> SKILL_BOOK_ITEM = ITEMS.register("skill_book", () -> new SkillBookItem(new Item.Properties()));
	public static final DeferredItem<Item> SP_GIVER_ITEM = ITEMS.register("sp_giver", SPGiverItem::new);

	public SkillApi(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
		SkillapiModMenus.REGISTRY.register(modEventBus);
		SkillapiModVariables.ATTACHMENT_TYPES.register(modEventBus);
		// Bound to this instance; it runs when NeoForge asks mods for payload handlers, and that
		// is the only place the collected messages are registered.
		modEventBus.addListener(this::registerNetworking);

		ExampleSkills.registerAll();
		SkillBookAutoRegistry.initEasy("example", modEventBus);
	}

	/**
	 * Becomes true at the end of registerNetworking; from then on addNetworkMessage throws instead
	 * of adding to a map nobody reads again.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Holds a payload's codec and handler until registration time; the type parameter ties the two
	 * to the same payload class.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		// Every payload collected here is registered under network version "1".
		final PayloadRegistrar registrar = event.registrar("1");
		// The raw casts drop the wildcard so a codec and handler stored as NetworkMessage<?> can
		// be passed together. Each payload is registered for both directions, so its handler has
		// to check the flow itself, as EnterSkillBarMessage does.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}
}
