// Stand-in for TaCZ (its registered items).
package com.tacz.guns.init;

import com.tacz.guns.item.AmmoBoxItem;
import com.tacz.guns.item.AmmoItem;
import com.tacz.guns.item.AttachmentItem;
import com.tacz.guns.item.ModernKineticGunItem;
import java.util.function.Supplier;

public final class ModItems {
    private static final ModernKineticGunItem GUN = new ModernKineticGunItem();
    private static final AmmoItem AMMO_ITEM = new AmmoItem();
    private static final AmmoBoxItem AMMO_BOX_ITEM = new AmmoBoxItem();
    private static final AttachmentItem ATTACHMENT_ITEM = new AttachmentItem();
    public static final Supplier<ModernKineticGunItem> MODERN_KINETIC_GUN = () -> GUN;
    public static final Supplier<AmmoItem> AMMO = () -> AMMO_ITEM;
    public static final Supplier<AmmoBoxItem> AMMO_BOX = () -> AMMO_BOX_ITEM;
    public static final Supplier<AttachmentItem> ATTACHMENT = () -> ATTACHMENT_ITEM;

    private ModItems() {
    }
}
