// Stand-in for Minecraft (a team).
package net.minecraft.world.scores;

public abstract class Team {
    public abstract String m_5758_();
    public String getName() { return m_5758_(); }
}
