// Stand-in for Minecraft (a player's server-side connection: its connection keeps the packets sent).
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.f_9743_ = player;
        this.f_9742_ = new Connection();
    }
    public void m_9829_(Packet<?> packet) { f_9742_.send(packet); }
    public void send(Packet<?> packet) { m_9829_(packet); }
}
