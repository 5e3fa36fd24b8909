// Stand-in for Minecraft (NBT list tag: elements of one type).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte type = TAG_END;

    public byte getId() { return TAG_LIST; }

    public ListTag copy() {
        ListTag t = new ListTag();
        t.type = type;
        for (Tag e : list) t.list.add(e.copy());
        return t;
    }

    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }

    private Tag check(Tag t) {
        if (type == TAG_END) type = t.getId();
        else if (type != t.getId()) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
        return t;
    }

    public Tag set(int i, Tag t) { return list.set(i, check(t)); }
    public void add(int i, Tag t) { list.add(i, check(t)); }
    public Tag remove(int i) { return list.remove(i); }

    public String getString(int i) { return i >= 0 && i < size() ? get(i).m_7916_() : ""; }
    public String m_128778_(int i) { return getString(i); }
    public double getDouble(int i) { return i >= 0 && i < size() && get(i) instanceof DoubleTag t ? t.value : 0; }
    public float getFloat(int i) { return i >= 0 && i < size() && get(i) instanceof FloatTag t ? t.value : 0; }

    @Override public String toString() { return list.stream().map(Tag::toString).collect(java.util.stream.Collectors.joining(",", "[", "]")); }
}
