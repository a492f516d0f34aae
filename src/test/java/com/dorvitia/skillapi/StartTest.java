/*
 * Checks that booting loads Skill API and lets a player in: its items, both menus, the
 * player-variables attachment and every payload type are registered, the example tab exists,
 * screens are bound to both menus, both key mappings are in the options, and a player is present
 * on client and server.
 */
package com.dorvitia.skillapi;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvitia.skillapi.client.event.SkillapiModKeyMappings;
import com.dorvitia.skillapi.client.gui.SkillapiModMenus;
import com.dorvitia.skillapi.network.ClientSkillUsePacket;
import com.dorvitia.skillapi.network.CombatModepacket;
import com.dorvitia.skillapi.network.EnterSkillBarMessage;
import com.dorvitia.skillapi.network.MenuStateUpdateMessage;
import com.dorvitia.skillapi.network.SkillUpgradePacket;
import com.dorvitia.skillapi.network.SkillUsePacket;
import com.dorvitia.skillapi.network.SkillapiModVariables;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
	@Test
	void theGameLoadsTheModAndAPlayerJoins() {
		// Each id doubles as the assertion message, so a failure names the missing item.
		for (String item : List.of("skillapi:skill_book", "skillapi:sp_giver"))
			assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item)), item);
		assertNotNull(BuiltInRegistries.MENU.get(ResourceLocation.parse("skillapi:skill_bar")));
		assertNotNull(BuiltInRegistries.MENU.get(ResourceLocation.parse("skillapi:skill_book")));
		assertNotNull(NeoForgeRegistries.Keys.ATTACHMENT_TYPES.get(ResourceLocation.parse("skillapi:player_variables")));
		assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("example:example_skillbooks")));
		// All seven payload types must be in the registrar's map; the failure message is the
		// type's id.
		for (var type : List.of(CombatModepacket.TYPE, EnterSkillBarMessage.TYPE, SkillUsePacket.TYPE, MenuStateUpdateMessage.TYPE, ClientSkillUsePacket.TYPE,
				SkillUpgradePacket.TYPE, SkillapiModVariables.PlayerVariablesSyncMessage.TYPE))
			assertTrue(PayloadRegistrar.PAYLOADS.containsKey(type), type.id().toString());
		assertTrue(MenuScreens.SCREENS.containsKey(SkillapiModMenus.SKILL_BAR.get()));
		assertTrue(MenuScreens.SCREENS.containsKey(SkillapiModMenus.SKILL_BOOK.get()));
		// The mod's two keys must be added to the options' list, beside the nine hotbar keys it
		// starts with.
		assertTrue(Minecraft.getInstance().options.keyMappings.containsAll(List.of(SkillapiModKeyMappings.COMBAT_MODE, SkillapiModKeyMappings.SKILL_BAR)));
		// The join in GameTest's before-each step has already placed a player on both sides.
		assertNotNull(client());
		assertNotNull(server());
	}
}
