// Stand-in for Minecraft (a scoreboard team with its members).
package net.minecraft.world.scores;

import java.util.HashSet;
import java.util.Set;

public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    public final Set<String> players = new HashSet<>();
    public PlayerTeam(Scoreboard scoreboard, String name) { this.scoreboard = scoreboard; this.name = name; }
    public String m_5758_() { return name; }
    public Set<String> m_6809_() { return players; }
}
