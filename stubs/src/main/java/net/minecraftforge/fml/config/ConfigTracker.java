// Stand-in for FML (all registered configs, by type and by file name; loads them from the config folder).
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);
    private final ConcurrentHashMap<String, ModConfig> fileMap = new ConcurrentHashMap<>();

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
            config.fireEvent(IConfigEvent.loading(config));
        }
    }

    public void clear() {
        fileMap.clear();
        configSets.values().forEach(Set::clear);
    }
}
