// Stand-in for Minecraft (one holder's score on one objective).
package net.minecraft.world.scores;

public class Score {
    private final Scoreboard scoreboard;
    private final Objective objective;
    private final String owner;
    private int count;

    public Score(Scoreboard scoreboard, Objective objective, String owner) { this.scoreboard = scoreboard; this.objective = objective; this.owner = owner; }
    public int m_83400_() { return count; }
    public int getScore() { return count; }
    public void m_83402_(int value) { count = value; }
    public void setScore(int value) { m_83402_(value); }
    public void m_83393_(int delta) { count += delta; }
    public Objective m_83404_() { return objective; }
    public String m_83405_() { return owner; }
}
