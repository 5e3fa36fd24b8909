// Stand-in for PlaceholderAPI (fills %id% placeholders from values registered by the test or the start).
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    public static final Map<String, Function<Player, String>> PLACEHOLDERS = new LinkedHashMap<>();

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
