// Stand-in for FML (reads and writes a config file as "key = value" lines under [section] headers).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;

public class ConfigFileTypeHandler {
    public static final ConfigFileTypeHandler TOML = new ConfigFileTypeHandler();

    // Reads <base>/<file name> (written with the defaults when missing) into a map of "a.b.c" paths to raw values.
    public Function<ModConfig, Object> reader(Path configBasePath) {
        return config -> {
            Path file = configBasePath.resolve(config.getFileName());
            if (!Files.exists(file)) write(file, config.getSpec());
            return read(file);
        };
    }

    public Map<String, String> read(Path file) {
        Map<String, String> out = new LinkedHashMap<>();
        String section = "";
        try {
            for (String line : Files.readAllLines(file)) {
                String l = line.trim();
                if (l.isEmpty() || l.startsWith("#")) continue;
                if (l.startsWith("[") && l.endsWith("]")) { section = l.substring(1, l.length() - 1).trim(); continue; }
                int eq = l.indexOf('=');
                if (eq < 0) continue;
                String key = l.substring(0, eq).trim();
                out.put(section.isEmpty() ? key : section + "." + key, l.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public void write(Path file, ForgeConfigSpec spec) {
        Map<String, List<String>> sections = new LinkedHashMap<>();
        for (ForgeConfigSpec.ConfigValue<?> v : spec.values.values()) {
            int dot = v.path.lastIndexOf('.');
            String section = dot < 0 ? "" : v.path.substring(0, dot);
            List<String> lines = sections.computeIfAbsent(section, k -> new ArrayList<>());
            if (v.comment != null) for (String c : v.comment.split("\n")) lines.add("#" + c);
            lines.add(v.path.substring(dot + 1) + " = " + format(v.get()));
        }
        StringBuilder sb = new StringBuilder();
        sections.forEach((s, lines) -> {
            if (!s.isEmpty()) sb.append('[').append(s).append("]\n");
            lines.forEach(l -> sb.append(l).append('\n'));
            sb.append('\n');
        });
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String format(Object v) {
        if (v instanceof List<?> l) {
            StringJoiner j = new StringJoiner(", ", "[", "]");
            l.forEach(e -> j.add(format(e)));
            return j.toString();
        }
        if (v instanceof String || v instanceof Enum<?>) return "\"" + v + "\"";
        return String.valueOf(v);
    }
}
