// Stand-in for TaCZ (recomputes a gun's attachment properties and posts AttachmentPropertyEvent).
package com.tacz.guns.resource.modifier;

import com.tacz.guns.api.GunProperties;
import com.tacz.guns.api.event.common.AttachmentPropertyEvent;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.DefaultAssets;
import it.unimi.dsi.fastutil.Pair;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public final class AttachmentPropertyManager {
    public static final Map<LivingEntity, AttachmentCacheProperty> CACHE = new WeakHashMap<>();

    private AttachmentPropertyManager() {
    }

    public static void postChangeEvent(LivingEntity shooter, ItemStack gunItem) {
        IGun gun = IGun.getIGunOrNull(gunItem);
        if (gun == null) return;
        AttachmentCacheProperty property = new AttachmentCacheProperty();
        boolean silenced = !DefaultAssets.EMPTY_ATTACHMENT_ID.equals(gun.getAttachmentId(gunItem, AttachmentType.MUZZLE));
        property.setCache(GunProperties.SILENCE, Pair.of(64, silenced));
        MinecraftForge.EVENT_BUS.post(new AttachmentPropertyEvent(gunItem, property));
        CACHE.put(shooter, property);
    }
}
