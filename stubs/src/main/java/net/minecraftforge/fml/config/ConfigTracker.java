// Stand-in for FML (all registered configs, by type and by file name; loads them from the config folder and, as
// Forge's config watcher does, reads a loaded file again once it changes).
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);
    private final ConcurrentHashMap<String, ModConfig> fileMap = new ConcurrentHashMap<>();
    private final Map<ModConfig, Path> files = new LinkedHashMap<>();
    private final Map<ModConfig, FileTime> readTimes = new HashMap<>();

    private ConfigTracker() {
        for (ModConfig.Type t : ModConfig.Type.values()) configSets.put(t, Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public void trackConfig(ModConfig config) {
        if (fileMap.containsKey(config.getFileName())) throw new RuntimeException("Duplicate config file " + config.getFileName());
        fileMap.put(config.getFileName(), config);
        configSets.get(config.getType()).add(config);
    }

    public Map<ModConfig.Type, Set<ModConfig>> configSets() { return configSets; }
    public ConcurrentHashMap<String, ModConfig> fileMap() { return fileMap; }

    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        for (ModConfig config : new ArrayList<>(configSets.get(type))) {
            config.setConfigData(config.getHandler().reader(configBasePath).apply(config));
            Path file = configBasePath.resolve(config.getFileName());
            files.put(config, file);
            readTimes.put(config, modified(file));
            config.fireEvent(IConfigEvent.loading(config));
        }
    }

    // Each loaded config whose file was changed since it was read is read again (ModConfigEvent.Reloading); a file
    // removed meanwhile is left alone.
    public void reloadChanged() {
        files.forEach((config, file) -> {
            FileTime time = modified(file);
            if (time == null || time.equals(readTimes.get(config))) return;
            config.setConfigData(config.getHandler().read(file));
            readTimes.put(config, modified(file)); // after a corrected file is written back
            config.fireEvent(IConfigEvent.reloading(config));
        });
    }

    private static FileTime modified(Path file) {
        try {
            return Files.getLastModifiedTime(file);
        } catch (IOException e) {
            return null;
        }
    }

    public void clear() {
        fileMap.clear();
        files.clear();
        readTimes.clear();
        configSets.values().forEach(Set::clear);
    }
}
