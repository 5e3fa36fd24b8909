// Stand-in for Minecraft (the server: levels, players, commands, scoreboard, tick counter).
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer implements CommandSource {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final File worldDir;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, worldDir == null ? null : new File(worldDir, "data")));
    }
    public MinecraftServer() { this(null); }

    public File getWorldDir() { return worldDir; }
    public RegistryAccess m_206579_() { return registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerScoreboard m_129896_() { return scoreboard; }
    public ServerScoreboard getScoreboard() { return scoreboard; }
    public PlayerList m_6846_() { return playerList; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel overworld() { return m_129783_(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return m_129880_(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public Iterable<ServerLevel> getAllLevels() { return m_129785_(); }
    public Commands m_129892_() { return commands; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, Vec3.ZERO, Vec2.ZERO, m_129783_(), 4, "Server", Component.m_237113_("Server"), this, null);
    }
    public CommandSourceStack createCommandSourceStack() { return m_129893_(); }
    public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
    public int m_129921_() { return tickCount; }
    public int getTickCount() { return tickCount; }
    public boolean m_129918_() { return running; }
    public boolean isRunning() { return running; }
    public void m_7570_(boolean wait) { running = false; }
    public void halt(boolean wait) { m_7570_(wait); }

    public void tick() {
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
    }
    public void saveAll() { for (ServerLevel level : levels.values()) level.m_8895_().m_78151_(); }
}
