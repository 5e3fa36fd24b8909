// Stand-in for TaCZ (a mod config loaded before the config tracker would load it).
package com.tacz.guns.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.config.ModConfig;

public class PreLoadModConfig extends ModConfig {
    public PreLoadModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
        super(type, spec, container, fileName);
    }
}
