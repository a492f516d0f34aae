// Stand-in for Minecraft 1.21.1's start: not the game. It boots a single-player world with the mods on the class
// path and reads the player's actions, one a line, from standard input; each action is followed by one tick.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Main {
	/** Every line shown to the player, in order. */
	public static final List<String> SHOWN = new ArrayList<>();

	/**
	 * Launch arguments are ignored here, unlike Minecraft's main, which reads them as launch
	 * options before it starts the game.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
			if (!line.isBlank())
				perform(line.trim());
	}

	/** Starts the game with the mods, once, and lets a new player join. */
	public static void boot() throws Exception {
		if (Minecraft.getInstance() != null)
			return;
		new Minecraft();
		ModLoader.loadMods();
		join(null);
	}

	public static void show(String line) {
		System.out.println(line);
		SHOWN.add(line);
	}

	public static String text(Component component) {
		return (component instanceof MutableComponent mutable && mutable.getStyle() != null ? "(" + mutable.getStyle().name().toLowerCase() + ") " : "") + component.getString();
	}

	public static void perform(String line) {
		String[] words = line.split("\\s+");
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.getSingleplayerServer().player;
		int ticks = 1;
		try {
			switch (words[0]) {
				case "give" -> {
					Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(words[1]));
					if (item == null)
						show("no item " + words[1]);
					else
						player.getInventory().add(new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
				}
				case "creative" -> {
					int n = 0;
					for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
						show("tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayName().getString() + " (icon " + describe(tab.getIconItem()) + ")");
						for (ItemStack stack : tab.getDisplayItems())
							show("  " + ++n + ": " + describe(stack));
					}
				}
				case "take" -> {
					List<ItemStack> items = new ArrayList<>();
					BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> items.addAll(tab.getDisplayItems()));
					int n = Integer.parseInt(words[1]);
					if (n < 1 || n > items.size())
						show("no item " + n + " in the creative tabs");
					else
						player.getInventory().add(items.get(n - 1));
				}
				case "use" -> {
					if (mc.player.getMainHandItem().isEmpty())
						show("nothing in hand");
					for (Player side : List.of(mc.player, player))
						if (!side.getMainHandItem().isEmpty())
							side.getMainHandItem().getItem().use(side.level(), side, InteractionHand.MAIN_HAND);
				}
				case "tooltip" -> {
					if (mc.player.getMainHandItem().isEmpty())
						show("nothing in hand");
					else
						tooltip(mc.player.getMainHandItem()).forEach(component -> show(text(component)));
				}
				case "screen" -> {
					if (mc.screen == null) {
						show("no screen open");
						break;
					}
					GuiGraphics graphics = new GuiGraphics();
					mc.screen.render(graphics, 0, 0, 0);
					graphics.lines.forEach(component -> show(text(component)));
					List<Slot> slots = mc.player.containerMenu.slots;
					if (!slots.isEmpty())
						show(slots.size() + " slots, the empty ones not listed:");
					for (int i = 0; i < slots.size(); i++)
						if (!slots.get(i).getItem().isEmpty())
							show("  slot " + i + ": " + describe(slots.get(i).getItem()));
					if (!mc.player.containerMenu.getCarried().isEmpty())
						show("carried: " + describe(mc.player.containerMenu.getCarried()));
					for (int i = 0; i < mc.screen.children().size(); i++)
						show("[" + (i + 1) + "] " + text(mc.screen.children().get(i).getMessage()));
				}
				case "click" -> {
					int n = Integer.parseInt(words[1]);
					if (mc.screen == null || n < 1 || n > mc.screen.children().size())
						show("no button " + n);
					else
						mc.screen.children().get(n - 1).onPress();
				}
				case "slot" -> {
					int n = Integer.parseInt(words[1]);
					if (player.containerMenu == null || n < 0 || n >= player.containerMenu.slots.size())
						show("no slot " + n);
					else {
						player.containerMenu.clicked(n);
						player.containerMenu.broadcastChanges();
					}
				}
				case "close" -> player.closeContainer();
				case "press", "release" -> {
					KeyMapping key = mc.options.keyMappings.stream().filter(mapping -> mapping.getName().equals(words[1]) || mapping.getName().endsWith("." + words[1])).findFirst().orElse(null);
					if (key == null)
						show("no key " + words[1]);
					else
						key.setDown(words[0].equals("press"));
				}
				case "tick" -> ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				case "hud" -> {
					GuiGraphics graphics = new GuiGraphics();
					NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
					if (graphics.lines.isEmpty())
						show("[hud] nothing drawn");
					graphics.lines.forEach(component -> show("[hud] " + text(component)));
				}
				case "inv" -> {
					Inventory inventory = mc.player.getInventory();
					show("selected: slot " + inventory.selected + " (key " + (inventory.selected + 1) + ")");
					for (int i = 0; i < inventory.getContainerSize(); i++)
						if (!inventory.getItem(i).isEmpty())
							show("  slot " + i + ": " + describe(inventory.getItem(i)));
				}
				case "summon" -> {
					LivingEntity entity = new LivingEntity(player.serverLevel());
					entity.moveTo(player.position().add(new Vec3(Double.parseDouble(words[1]), 0, Double.parseDouble(words[2]))));
					player.serverLevel().addFreshEntity(entity);
					show("summoned " + entity + " at " + entity.position() + ", health " + entity.getHealth());
				}
				case "die" -> {
					show("You died!");
					player.closeContainer();
					ServerPlayer respawned = new ServerPlayer(player.serverLevel());
					NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
					place(respawned);
					NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
				}
				case "relog" -> join(player);
				case "travel" -> {
					show("moved to another dimension");
					player.closeContainer();
					newClientPlayer();
					NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
				}
				default -> {
					show("unknown action: " + line);
					return;
				}
			}
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			show("can't do that: " + line);
			return;
		}
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** A new player joins, or, with the player who leaves, the same player again with the data saved at leaving. */
	public static void join(ServerPlayer leaving) {
		ServerPlayer player = new ServerPlayer(Minecraft.getInstance().getSingleplayerServer().level);
		if (leaving != null) {
			leaving.closeContainer();
			show(leaving + " left the game");
			CompoundTag saved = leaving.serializeAttachments(leaving.registryAccess());
			player.getInventory().replaceWith(leaving.getInventory());
			player.deserializeAttachments(player.registryAccess(), saved);
		}
		place(player);
		show(player + " joined the game");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private static void place(ServerPlayer player) {
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		server.level.entities.remove(server.player);
		server.player = player;
		server.level.entities.add(player);
		newClientPlayer();
	}

	private static void newClientPlayer() {
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.getSingleplayerServer().player;
		mc.setScreen(null);
		mc.level = new ClientLevel();
		mc.level.gameTime = player.level().gameTime;
		mc.player = new LocalPlayer(mc.level);
		mc.player.getInventory().replaceWith(player.getInventory());
	}

	/** Client and server each tick once, then the server's slots go to the client; time passes by one tick. */
	public static void tick() {
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.getSingleplayerServer().player;
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		for (int i = 0; i < 9; i++)
			if (mc.options.keyHotbarSlots[i].consumeClick())
				mc.player.getInventory().selected = i;
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		player.getInventory().selected = mc.player.getInventory().selected;
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		if (player.containerMenu != null && !player.containerMenu.stillValid(player))
			player.closeContainer();
		if (player.containerMenu != null)
			player.containerMenu.broadcastChanges();
		player.inventoryMenu.broadcastChanges();
		mc.level.gameTime++;
		player.level().gameTime++;
		mc.level.showParticles();
	}

	private static List<Component> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
		return lines;
	}

	/** An item as a player sees it: its id, count and tooltip. */
	private static String describe(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + tooltip(stack).stream().skip(1).map(Component::getString)
				.filter(line -> !line.isEmpty()).collect(Collectors.joining(" | ", " [", "]")).replace(" []", "");
	}
}
