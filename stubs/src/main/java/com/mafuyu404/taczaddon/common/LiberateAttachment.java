// Stand-in for TaCZ Addon (players whose attachments are "liberated" use a virtual inventory).
package com.mafuyu404.taczaddon.common;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public final class LiberateAttachment {
    public static final Set<Player> LIBERATED = new HashSet<>();

    private LiberateAttachment() {}

    public static boolean isLiberated(Player player) { return LIBERATED.contains(player); }

    public static Inventory useVirtualInventory(Inventory inventory) { return inventory; }
}
