// Stand-in for FML (config load events).
package net.minecraftforge.fml.config;

import net.minecraftforge.fml.event.config.ModConfigEvent;

public interface IConfigEvent {
    ModConfig getConfig();

    static IConfigEvent loading(ModConfig config) { return new ModConfigEvent.Loading(config); }
    static IConfigEvent reloading(ModConfig config) { return new ModConfigEvent.Reloading(config); }
}
