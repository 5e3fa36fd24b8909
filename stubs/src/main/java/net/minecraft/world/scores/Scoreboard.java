// Stand-in for Minecraft (a scoreboard: objectives, player scores, teams).
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public boolean m_83459_(String name) { return objectives.containsKey(name); }
    public boolean hasObjective(String name) { return m_83459_(name); }
    public Objective m_83469_(String name) { return objectives.get(name); }
    public Objective getObjective(String name) { return m_83469_(name); }
    public Collection<Objective> m_83466_() { return objectives.values(); }
    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective o = new Objective(this, name, criteria, displayName, renderType);
        objectives.put(name, o);
        return o;
    }
    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) { return m_83436_(name, criteria, displayName, renderType); }
    public void m_83502_(Objective o) { objectives.remove(o.m_83320_()); scores.values().forEach(m -> m.remove(o)); }
    public void removeObjective(Objective o) { m_83502_(o); }

    public Score m_83471_(String holder, Objective o) { return scores.computeIfAbsent(holder, k -> new HashMap<>()).computeIfAbsent(o, k -> new Score(this, o, holder)); }
    public Score getOrCreatePlayerScore(String holder, Objective o) { return m_83471_(holder, o); }
    public boolean m_83461_(String holder, Objective o) { Map<Objective, Score> m = scores.get(holder); return m != null && m.containsKey(o); }
    public boolean hasPlayerScore(String holder, Objective o) { return m_83461_(holder, o); }
    public void m_83479_(String holder, Objective o) { Map<Objective, Score> m = scores.get(holder); if (m != null) { if (o == null) m.clear(); else m.remove(o); } }
    public void resetPlayerScore(String holder, Objective o) { m_83479_(holder, o); }

    public PlayerTeam m_83492_(String name) { return teams.computeIfAbsent(name, n -> new PlayerTeam(this, n)); }
    public PlayerTeam addPlayerTeam(String name) { return m_83492_(name); }
    public PlayerTeam m_83489_(String name) { return teams.get(name); }
    public boolean m_6546_(String player, PlayerTeam team) { teamsByPlayer.put(player, team); team.players.add(player); return true; }
    public boolean addPlayerToTeam(String player, PlayerTeam team) { return m_6546_(player, team); }
    public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
    public PlayerTeam getPlayersTeam(String player) { return m_83500_(player); }
}
