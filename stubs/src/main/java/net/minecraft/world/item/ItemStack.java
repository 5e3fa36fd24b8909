// Stand-in for Minecraft (an item stack: item, count and NBT tag).
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    public static final ItemStack EMPTY = f_41583_;
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { Item i = item == null ? null : item.m_5456_(); this.item = i == null ? Items.f_41852_ : i; this.count = count; }
    public ItemStack(ItemLike item, int count, CompoundTag tag) { this(item, count); this.tag = tag; }

    public boolean m_41619_() { return this == f_41583_ || item == Items.f_41852_ || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public Item getItem() { return m_41720_(); }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean is(Item other) { return m_150930_(other); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public int getCount() { return m_41613_(); }
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }
    public void setCount(int count) { m_41764_(count); }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void grow(int n) { m_41769_(n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public void shrink(int n) { m_41774_(n); }
    public int m_41741_() { return item.maxStackSize; }
    public int getMaxStackSize() { return m_41741_(); }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); }
    public boolean hasTag() { return m_41782_(); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag getOrCreateTag() { return m_41784_(); }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public void setTag(CompoundTag tag) { m_41751_(tag); }
    public CompoundTag m_41737_(String key) { return tag != null && tag.contains(key, 10) ? tag.getCompound(key) : null; }
    public CompoundTag m_41698_(String key) { CompoundTag t = m_41784_(); if (!t.contains(key, 10)) t.put(key, new CompoundTag()); return t.getCompound(key); }

    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count, tag == null ? null : tag.copy()); }
    public ItemStack copy() { return m_41777_(); }
    public ItemStack m_255036_(int count) { ItemStack s = m_41777_(); s.m_41764_(count); return s; }
    public ItemStack copyWithCount(int count) { return m_255036_(count); }
    public ItemStack m_41620_(int n) { int k = Math.min(n, m_41613_()); ItemStack s = m_255036_(k); m_41774_(k); return s; }
    public ItemStack split(int n) { return m_41620_(n); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return m_150942_(a, b); }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return m_150942_(a, b) && a.m_41613_() == b.m_41613_(); }
    public static boolean matches(ItemStack a, ItemStack b) { return m_41728_(a, b); }

    public Component m_41786_() {
        if (tag != null && tag.getCompound("display").contains("Name")) return Component.m_237113_(tag.getCompound("display").getString("Name"));
        return item.m_7626_(this);
    }
    public Component getHoverName() { return m_41786_(); }

    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", String.valueOf(item));
        out.putByte("Count", (byte) m_41613_());
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }
    public CompoundTag save(CompoundTag out) { return m_41739_(out); }

    @Override public String toString() { return m_41613_() + " " + item; }
}
