// Stand-in for Minecraft (a player's inventory: 36 main slots, 4 armour, off hand, selected slot).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int OFFHAND_SLOT = 40;
    private final ItemStack[] items = new ItemStack[41];
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; Arrays.fill(items, ItemStack.f_41583_); }

    public int m_6643_() { return items.length; }
    public int getContainerSize() { return m_6643_(); }
    public ItemStack m_8020_(int i) { return i >= 0 && i < items.length ? items[i] : ItemStack.f_41583_; }
    public ItemStack getItem(int i) { return m_8020_(i); }
    public void m_6836_(int i, ItemStack stack) { if (i >= 0 && i < items.length) items[i] = stack == null ? ItemStack.f_41583_ : stack; }
    public void setItem(int i, ItemStack stack) { m_6836_(i, stack); }
    public ItemStack m_36056_() { return items[f_35977_]; }
    public ItemStack getSelected() { return m_36056_(); }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack s = items[i];
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(n); stack.m_41774_(n);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) { items[i] = stack.m_41777_(); stack.m_41764_(0); }
        }
        return stack.m_41619_();
    }
    public boolean add(ItemStack stack) { return m_36054_(stack); }

    public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
        int n = count(this, predicate, maxCount, 0);
        if (craftSlots != null) n = count(craftSlots, predicate, maxCount, n);
        return n;
    }
    public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) { return m_36022_(predicate, maxCount, craftSlots); }
    private static int count(Container c, Predicate<ItemStack> predicate, int maxCount, int done) {
        for (int i = 0; i < c.m_6643_(); i++) {
            ItemStack s = c.m_8020_(i);
            if (s.m_41619_() || !predicate.test(s)) continue;
            if (maxCount == 0) { done += s.m_41613_(); continue; }
            int take = maxCount < 0 ? s.m_41613_() : Math.min(maxCount - done, s.m_41613_());
            done += take;
            s.m_41774_(take);
            if (s.m_41619_()) c.m_6836_(i, ItemStack.f_41583_);
            if (maxCount > 0 && done >= maxCount) break;
        }
        return done;
    }
}
