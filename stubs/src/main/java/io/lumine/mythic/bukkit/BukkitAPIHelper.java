// Stand-in for MythicMobs (casting a skill by name; each cast is recorded and printed on the console).
package io.lumine.mythic.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Entity;

public class BukkitAPIHelper {
    public record Cast(Entity caster, String skill, Entity trigger, Map<String, String> parameters) {}

    public final List<Cast> casts = new ArrayList<>();

    public boolean castSkill(Entity caster, String skillName, Entity trigger, Map<String, String> parameters) {
        casts.add(new Cast(caster, skillName, trigger, parameters == null ? Map.of() : Map.copyOf(parameters)));
        System.out.println("[MythicMobs] " + caster.getHandle().m_6302_() + " casts " + skillName + (trigger == null ? "" : " triggered by " + trigger.getHandle().m_6302_())
                + " with " + (parameters == null ? Map.of() : parameters));
        return true;
    }
}
