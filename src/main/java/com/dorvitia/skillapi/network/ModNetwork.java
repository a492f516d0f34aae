/*
 * Registers six custom payload types, each with its stream codec and handler, through
 * SkillApi.addNetworkMessage when common setup fires, and offers two thin wrappers that send a
 * payload either to the server or to one player.
 */
package com.dorvitia.skillapi.network;

import com.dorvitia.skillapi.SkillApi;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class ModNetwork {
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Each registration pairs a payload type and its codec with a lambda that passes the
        // payload and its context straight to that class's static handler.
        SkillApi.addNetworkMessage(CombatModepacket.TYPE, CombatModepacket.STREAM_CODEC, (payload,context) -> CombatModepacket.handleData(payload,context));
        SkillApi.addNetworkMessage(EnterSkillBarMessage.TYPE, EnterSkillBarMessage.STREAM_CODEC, (payload,context) -> EnterSkillBarMessage.handleData(payload,context));
        
        SkillApi.addNetworkMessage(SkillUsePacket.TYPE, SkillUsePacket.STREAM_CODEC, (payload,context) -> SkillUsePacket.handleData(payload,context));
        // This message is routed to handleMenuState rather than handleData.
        SkillApi.addNetworkMessage(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, (payload,context) -> MenuStateUpdateMessage.handleMenuState(payload,context));
        
        SkillApi.addNetworkMessage(ClientSkillUsePacket.TYPE, ClientSkillUsePacket.STREAM_CODEC, (payload,context) -> ClientSkillUsePacket.handleData(payload,context));
        
        SkillApi.addNetworkMessage(SkillUpgradePacket.TYPE, SkillUpgradePacket.STREAM_CODEC, (payload,context) -> SkillUpgradePacket.handleData(payload,context));
    }
    
    public static void sendToServer(CustomPacketPayload packet) {
        // Sends from the client side to the server.
        PacketDistributor.sendToServer(packet);
    }
    
    public static void sendToPlayer(CustomPacketPayload packet, ServerPlayer player) {
        // PacketDistributor takes the player first, the reverse of this method's parameter order.
        PacketDistributor.sendToPlayer(player, packet);
    }
}
