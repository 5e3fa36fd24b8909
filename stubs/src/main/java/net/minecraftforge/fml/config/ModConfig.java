// Stand-in for FML (a registered config: type, spec, file name, loaded data).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.loading.FMLPaths;

import java.util.Map;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final ModContainer container;
    private final String fileName;
    private Object configData;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
        this.type = type; this.spec = spec; this.container = container; this.fileName = fileName;
    }

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
        this(type, spec, container, (container == null ? "minecraft" : container.getModId()) + "-" + type.extension() + ".toml");
    }

    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }
    public String getModId() { return container == null ? "minecraft" : container.getModId(); }
    public ConfigFileTypeHandler getHandler() { return ConfigFileTypeHandler.TOML; }
    public Object getConfigData() { return configData; }

    // The values read are handed to the spec; a file with values corrected to their defaults is written back.
    @SuppressWarnings("unchecked")
    public void setConfigData(Object data) {
        configData = data;
        if (data instanceof Map<?, ?> m && spec.acceptValues((Map<String, String>) m)) save();
    }

    public void fireEvent(IConfigEvent event) {
        if (container != null && event instanceof Event e) container.getEventBus().post(e);
    }

    public void save() { ConfigFileTypeHandler.TOML.write(FMLPaths.CONFIGDIR.get().resolve(fileName), spec); }
}
