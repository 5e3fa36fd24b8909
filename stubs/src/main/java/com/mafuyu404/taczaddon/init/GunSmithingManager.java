// Stand-in for TaCZ Addon (the gun smithing result for the selected item; none unless set).
package com.mafuyu404.taczaddon.init;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public final class GunSmithingManager {
    public static final Map<ItemStack, ItemStack> RESULTS = new HashMap<>();

    private GunSmithingManager() {}

    public static Optional<ItemStack> getResult(ItemStack selected) { return Optional.ofNullable(RESULTS.get(selected)); }
}
