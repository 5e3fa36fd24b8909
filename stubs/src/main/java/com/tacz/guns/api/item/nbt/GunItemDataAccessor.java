// Stand-in for TaCZ (the gun's item data kept in its NBT; the coremod rewrites these default methods).
package com.tacz.guns.api.item.nbt;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAttachment;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.init.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface GunItemDataAccessor extends IGun {
    String GUN_ID_TAG = "GunId";
    String GUN_FIRE_MODE_TAG = "GunFireMode";
    String GUN_CURRENT_AMMO_COUNT_TAG = "GunCurrentAmmoCount";
    String GUN_HAS_BULLET_IN_BARREL = "HasBulletInBarrel";
    String GUN_ATTACHMENT_BASE = "Attachment";

    default ResourceLocation getGunId(ItemStack gun) {
        CompoundTag nbt = gun.m_41784_();
        if (nbt.contains(GUN_ID_TAG, 8)) {
            ResourceLocation id = ResourceLocation.tryParse(nbt.getString(GUN_ID_TAG));
            return id == null ? DefaultAssets.EMPTY_GUN_ID : id;
        }
        return DefaultAssets.EMPTY_GUN_ID;
    }

    default void setGunId(ItemStack gun, ResourceLocation id) {
        CompoundTag nbt = gun.m_41784_();
        if (id != null) nbt.putString(GUN_ID_TAG, id.toString());
    }

    default int getCurrentAmmoCount(ItemStack gun) {
        return gun.m_41784_().getInt(GUN_CURRENT_AMMO_COUNT_TAG);
    }

    default void setCurrentAmmoCount(ItemStack gun, int count) {
        gun.m_41784_().putInt(GUN_CURRENT_AMMO_COUNT_TAG, Math.max(count, 0));
    }

    default boolean hasBulletInBarrel(ItemStack gun) {
        return gun.m_41784_().getBoolean(GUN_HAS_BULLET_IN_BARREL);
    }

    default void setBulletInBarrel(ItemStack gun, boolean bullet) {
        gun.m_41784_().putBoolean(GUN_HAS_BULLET_IN_BARREL, bullet);
    }

    default FireMode getFireMode(ItemStack gun) {
        CompoundTag nbt = gun.m_41784_();
        return nbt.contains(GUN_FIRE_MODE_TAG, 8) ? FireMode.valueOf(nbt.getString(GUN_FIRE_MODE_TAG)) : FireMode.UNKNOWN;
    }

    default void setFireMode(ItemStack gun, FireMode mode) {
        gun.m_41784_().putString(GUN_FIRE_MODE_TAG, (mode == null ? FireMode.UNKNOWN : mode).name());
    }

    default float getAimingZoom(ItemStack gun) {
        CompoundTag scope = getAttachmentTag(gun, AttachmentType.SCOPE);
        int level = 1;
        if (scope != null) level += AttachmentItemDataAccessor.getZoomNumberFromTag(scope);
        return level;
    }

    default CompoundTag getAttachmentTag(ItemStack gun, AttachmentType type) {
        CompoundTag nbt = gun.m_41784_();
        String key = GUN_ATTACHMENT_BASE + type.name();
        if (nbt.contains(key, 10)) {
            CompoundTag slot = nbt.getCompound(key);
            if (slot.contains("tag", 10)) return slot.getCompound("tag");
        }
        return null;
    }

    default ItemStack getAttachment(ItemStack gun, AttachmentType type) {
        CompoundTag tag = getAttachmentTag(gun, type);
        if (tag == null) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(ModItems.ATTACHMENT.get());
        stack.setTag(tag.copy());
        return stack;
    }

    default ResourceLocation getAttachmentId(ItemStack gun, AttachmentType type) {
        CompoundTag tag = getAttachmentTag(gun, type);
        return tag == null ? DefaultAssets.EMPTY_ATTACHMENT_ID : AttachmentItemDataAccessor.getAttachmentIdFromTag(tag);
    }

    default ResourceLocation getBuiltInAttachmentId(ItemStack gun, AttachmentType type) {
        return TimelessAPI.getCommonGunIndex(getGunId(gun))
                .map(i -> i.getGunData().getBuiltInAttachments().get(type))
                .orElse(DefaultAssets.EMPTY_ATTACHMENT_ID);
    }

    default boolean allowAttachment(ItemStack gun, ItemStack attachment) {
        IAttachment a = IAttachment.getIAttachmentOrNull(attachment);
        if (a == null) return false;
        AttachmentType type = a.getType(attachment);
        return TimelessAPI.getCommonGunIndex(getGunId(gun)).map(i -> i.getGunData().getAllowAttachments().contains(type)).orElse(false);
    }

    default void installAttachment(ItemStack gun, ItemStack attachment) {
        IAttachment a = IAttachment.getIAttachmentOrNull(attachment);
        if (a == null) return;
        CompoundTag slot = new CompoundTag();
        slot.putString("id", "tacz:attachment");
        slot.putByte("Count", (byte) 1);
        slot.put("tag", attachment.getOrCreateTag().copy());
        gun.m_41784_().put(GUN_ATTACHMENT_BASE + a.getType(attachment).name(), slot);
    }

    default void unloadAttachment(ItemStack gun, AttachmentType type) {
        gun.m_41784_().remove(GUN_ATTACHMENT_BASE + type.name());
    }
}
