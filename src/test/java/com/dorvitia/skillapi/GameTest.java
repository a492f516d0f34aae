package com.dorvitia.skillapi;

import com.dorvitia.skillapi.client.event.ClientCombatHandler;
import com.dorvitia.skillapi.item.SkillBookItem;
import com.dorvitia.skillapi.network.SkillapiModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Drives the stand-in game, booted once per JVM, as a player would; each test with a fresh player. */
abstract class GameTest {
	@BeforeAll
	static void boot() throws Exception {
		// Main.boot returns at once when a game is already running, so only the first test class
		// starts it.
		Main.boot();
	}

	@BeforeEach
	void freshPlayer() {
		ClientCombatHandler.lockOff();
		// join(null) brings in a player with no saved data. SHOWN is cleared afterwards so the
		// join lines don't reach the test.
		Main.join(null);
		Main.SHOWN.clear();
	}

	static void play(String... actions) {
		for (String action : actions)
			Main.perform(action);
	}

	static ServerPlayer server() {
		return Minecraft.getInstance().getSingleplayerServer().player;
	}

	static LocalPlayer client() {
		return Minecraft.getInstance().player;
	}

	static SkillapiModVariables.PlayerVariables vars(Player player) {
		return player.getData(SkillapiModVariables.PLAYER_VARIABLES);
	}

	static String skillOf(ItemStack stack) {
		return SkillBookItem.getSkillFromStack(stack).getId().toString();
	}

	static boolean shown(String text) {
		return Main.SHOWN.stream().anyMatch(line -> line.contains(text));
	}

	static String tr(String key, Object... args) {
		return Component.translatable(key, args).getString();
	}

	/** Takes each creative item into the hotbar and puts it on the skill bar through the Skill Bar menu. */
	static void putOnSkillBar(int... creativeItems) {
		// This assumes an empty hotbar, so the k-th item lands in hotbar slot k - 1.
		for (int item : creativeItems)
			play("take " + item);
		play("press skill_bar", "release skill_bar");
		// In the Skill Bar menu, hotbar slot i is menu slot 36 + i. Clicking it, then slot i,
		// moves the book to skill bar slot i; for the second item that is slot 37, then slot 1.
		for (int i = 0; i < creativeItems.length; i++)
			play("slot " + (36 + i), "slot " + i);
		play("close");
	}
}
