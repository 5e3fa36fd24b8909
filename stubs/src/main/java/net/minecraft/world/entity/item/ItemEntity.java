// Stand-in for Minecraft (an item lying in the world).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack;
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        m_6034_(x, y, z);
    }
    public ItemStack m_32055_() { return stack; }
    public ItemStack getItem() { return stack; }
    public void m_32045_(ItemStack stack) { this.stack = stack; }
    @Override public void m_8119_() { super.m_8119_(); moveByDelta(0.98, 0); }
}
