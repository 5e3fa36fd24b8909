// Stand-in for Minecraft (the server's scoreboard).
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
    public final MinecraftServer server;
    public ServerScoreboard(MinecraftServer server) { this.server = server; }
}
