/*
 * Chooses which Inventory the caller should work on: the given one, or a virtual inventory from
 * LiberateAttachment when the taczaddon integration applies.
 */
package group.taczexpands.dist;

import com.mafuyu404.taczaddon.common.LiberateAttachment;
import com.mafuyu404.taczaddon.init.GunSmithingManager;

import net.minecraft.world.entity.player.Inventory;

public final class InventoryRedirector {
    public static final InventoryRedirector INSTANCE;

    private InventoryRedirector() {
    }

    /**
     * Returns the given inventory unchanged when the addon is not loaded. Otherwise a virtual
     * inventory is returned when isLiberated holds for f_35978_, or when m_36056_ has a non-empty
     * GunSmithingManager result.
     */
    public final Inventory selectInventory(Inventory inventory) {
        if (!ModDependencyCheck.INSTANCE.isTaczAddonLoaded()) {
            return inventory;
        }
        if (LiberateAttachment.isLiberated(inventory.f_35978_)) {
            return LiberateAttachment.useVirtualInventory(inventory);
        }
        if (GunSmithingManager.getResult(inventory.m_36056_()).isEmpty()) {
            return inventory;
        }
        return LiberateAttachment.useVirtualInventory(inventory);
    }

    /**
     * Unlike selectInventory, this wraps unconditionally and does not check whether the addon is
     * loaded.
     */
    public final Inventory wrapInventory(Inventory inventory) {
        return LiberateAttachment.useVirtualInventory(inventory);
    }

    static {
        INSTANCE = new InventoryRedirector();
    }
}
