// Stand-in for FML (one loaded mod: id, metadata, instance, mod event bus, configs).
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.forgespi.language.IModInfo;

import java.util.ArrayList;
import java.util.List;

public class ModContainer {
    public final String modId;
    public final IModInfo modInfo;
    public final IEventBus eventBus;
    public final List<ModConfig> configs = new ArrayList<>();
    public Object mod;

    public ModContainer(String modId, String displayName, String version) {
        this.modId = modId;
        this.modInfo = new IModInfo() {
            public String getModId() { return modId; }
            public String getDisplayName() { return displayName; }
            public String getVersion() { return version; }
        };
        this.eventBus = new EventBus(modId);
    }

    public String getModId() { return modId; }
    public IModInfo getModInfo() { return modInfo; }
    public Object getMod() { return mod; }
    public IEventBus getEventBus() { return eventBus; }
    public void addConfig(ModConfig config) { configs.add(config); }
}
