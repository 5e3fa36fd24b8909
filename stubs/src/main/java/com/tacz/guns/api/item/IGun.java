// Stand-in for TaCZ (IGun: the gun item API).
package com.tacz.guns.api.item;

import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.item.gun.FireMode;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    static IGun getIGunOrNull(ItemStack stack) {
        return stack != null && stack.getItem() instanceof IGun gun ? gun : null;
    }

    ResourceLocation getGunId(ItemStack gun);
    void setGunId(ItemStack gun, ResourceLocation id);
    int getCurrentAmmoCount(ItemStack gun);
    void setCurrentAmmoCount(ItemStack gun, int count);
    boolean hasBulletInBarrel(ItemStack gun);
    void setBulletInBarrel(ItemStack gun, boolean bullet);
    FireMode getFireMode(ItemStack gun);
    void setFireMode(ItemStack gun, FireMode mode);
    float getAimingZoom(ItemStack gun);
    ItemStack getAttachment(ItemStack gun, AttachmentType type);
    ResourceLocation getAttachmentId(ItemStack gun, AttachmentType type);
    ResourceLocation getBuiltInAttachmentId(ItemStack gun, AttachmentType type);
    CompoundTag getAttachmentTag(ItemStack gun, AttachmentType type);
    void installAttachment(ItemStack gun, ItemStack attachment);
    void unloadAttachment(ItemStack gun, AttachmentType type);
    boolean allowAttachment(ItemStack gun, ItemStack attachment);
    void dropAllAmmo(Player player, ItemStack gun);
}
