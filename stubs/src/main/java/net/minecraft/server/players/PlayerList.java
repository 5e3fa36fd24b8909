// Stand-in for Minecraft (the server's connected players).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }
    public MinecraftServer m_7873_() { return server; }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
    }
    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_TO_CHUNK);
    }
    public void remove(ServerPlayer player) { m_11286_(player); }
    public List<ServerPlayer> m_11314_() { return players; }
    public List<ServerPlayer> getPlayers() { return players; }
    public int m_11309_() { return players.size(); }
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    public ServerPlayer getPlayer(UUID id) { return m_11259_(id); }
    public ServerPlayer m_11255_(String name) { for (ServerPlayer p : players) if (p.m_6302_().equalsIgnoreCase(name)) return p; return null; }
    public ServerPlayer getPlayerByName(String name) { return m_11255_(name); }
    public String[] m_11291_() { return players.stream().map(ServerPlayer::m_6302_).toArray(String[]::new); }
}
