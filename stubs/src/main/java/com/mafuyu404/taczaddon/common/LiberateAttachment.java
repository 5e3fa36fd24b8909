// Stand-in for TaCZ Addon (players whose attachments are "liberated" use a virtual inventory: their own items, and the
// attachments put there).
package com.mafuyu404.taczaddon.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public final class LiberateAttachment {
    public static final Set<Player> LIBERATED = new HashSet<>();
    public static final Map<Player, Inventory> VIRTUAL = new HashMap<>();

    private LiberateAttachment() {}

    public static boolean isLiberated(Player player) { return LIBERATED.contains(player); }

    public static Inventory useVirtualInventory(Inventory inventory) {
        return VIRTUAL.computeIfAbsent(inventory.f_35978_, p -> {
            Inventory virtual = new Inventory(p);
            for (int i = 0; i < inventory.m_6643_(); i++) virtual.m_6836_(i, inventory.m_8020_(i));
            virtual.f_35977_ = inventory.f_35977_;
            return virtual;
        });
    }
}
