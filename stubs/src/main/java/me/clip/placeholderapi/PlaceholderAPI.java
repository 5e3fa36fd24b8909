// Stand-in for PlaceholderAPI (fills %id% placeholders: the player's name and health, and values registered by the test).
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.entity.LivingEntity;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    public static final Map<String, Function<Player, String>> PLACEHOLDERS = new LinkedHashMap<>();

    static {
        PLACEHOLDERS.put("player_name", p -> p.getHandle().m_6302_());
        PLACEHOLDERS.put("player_health", p -> String.valueOf(((LivingEntity) p.getHandle()).m_21223_()));
    }

    private PlaceholderAPI() {}

    public static String setPlaceholders(Player player, String text) {
        String result = text;
        for (Map.Entry<String, Function<Player, String>> e : PLACEHOLDERS.entrySet()) {
            String key = "%" + e.getKey() + "%";
            if (result.contains(key)) result = result.replace(key, e.getValue().apply(player));
        }
        return result;
    }
}
