// Stand-in for TaCZ (its ammo config values).
package com.tacz.guns.config.common;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;

public final class AmmoConfig {
    public static final ForgeConfigSpec.ConfigValue<List<String>> PASS_THROUGH_BLOCKS = new ForgeConfigSpec.Builder().define("pass_through_blocks", new ArrayList<>());

    private AmmoConfig() {
    }
}
