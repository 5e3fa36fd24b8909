// Stand-in for Minecraft (a player connected to the server).
package net.minecraft.server.level;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player implements CommandSource {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }
    // 0, or 4 once made an operator (op)
    public int permissionLevel = 0;
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()), m_284548_(), permissionLevel, m_6302_(), m_7755_(), f_8924_, this);
    }
    public CommandSourceStack createCommandSourceStack() { return m_20203_(); }
    public MinecraftServer getServer() { return f_8924_; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public ServerLevel serverLevel() { return m_284548_(); }
    // As a Bukkit hybrid server patches it: the player's Bukkit view.
    public org.bukkit.entity.Player getBukkitEntity() { return new org.bukkit.entity.Player(this); }
    public String language = "en_us";
    public String getLanguage() { return language; }
}
