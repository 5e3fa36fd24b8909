// Stand-in for Minecraft (an item type).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public static class Properties {
        int maxStackSize = 64;
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties stacksTo(int size) { return m_41487_(size); }
    }

    public final int maxStackSize;
    public String name;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    public Item() { this(new Properties()); }

    public Item m_5456_() { return this; }
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(toString()); }
    public Component getName(ItemStack stack) { return m_7626_(stack); }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public ItemStack getDefaultInstance() { return m_7968_(); }
    @Override public String toString() { return name != null ? name : getClass().getSimpleName(); }
}
