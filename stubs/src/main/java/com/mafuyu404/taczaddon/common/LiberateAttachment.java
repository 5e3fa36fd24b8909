// Stand-in for TaCZ Addon (players whose attachments are "liberated" use a virtual inventory: it holds their attachments
// as its own items, moved there from the real inventory or put there, and shares their other items).
package com.mafuyu404.taczaddon.common;

import com.tacz.guns.api.item.IAttachment;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class LiberateAttachment {
    public static final Set<Player> LIBERATED = new HashSet<>();
    public static final Map<Player, Inventory> VIRTUAL = new HashMap<>();

    private LiberateAttachment() {}

    public static boolean isLiberated(Player player) { return LIBERATED.contains(player); }

    public static Inventory useVirtualInventory(Inventory inventory) {
        Inventory virtual = VIRTUAL.computeIfAbsent(inventory.f_35978_, Inventory::new);
        for (int i = 0; i < inventory.m_6643_(); i++) // the real items, where the virtual inventory holds no attachment
            if (IAttachment.getIAttachmentOrNull(virtual.m_8020_(i)) == null) virtual.m_6836_(i, inventory.m_8020_(i));
        for (int i = 0; i < inventory.m_6643_(); i++) { // the real inventory's attachments move in
            ItemStack stack = inventory.m_8020_(i);
            if (IAttachment.getIAttachmentOrNull(stack) != null && (virtual.m_8020_(i) == stack || virtual.m_36054_(stack))) inventory.m_6836_(i, ItemStack.f_41583_);
        }
        virtual.f_35977_ = inventory.f_35977_;
        return virtual;
    }
}
