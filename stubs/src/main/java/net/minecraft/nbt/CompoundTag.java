// Stand-in for Minecraft (NBT compound tag: named tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    public final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return TAG_COMPOUND; }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public Tag put(String key, Tag value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        return tags.put(key, value);
    }
    public void putByte(String k, byte v) { tags.put(k, new ByteTag(v)); }
    public void putShort(String k, short v) { tags.put(k, new ShortTag(v)); }
    public void putInt(String k, int v) { tags.put(k, new IntTag(v)); }
    public void putLong(String k, long v) { tags.put(k, new LongTag(v)); }
    public void putFloat(String k, float v) { tags.put(k, new FloatTag(v)); }
    public void putDouble(String k, double v) { tags.put(k, new DoubleTag(v)); }
    public void putString(String k, String v) { tags.put(k, new StringTag(v)); }
    public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public void putUUID(String k, UUID id) {
        long a = id.getMostSignificantBits(), b = id.getLeastSignificantBits();
        tags.put(k, new IntArrayTag(new int[]{(int) (a >> 32), (int) a, (int) (b >> 32), (int) b}));
    }

    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean contains(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }

    private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.m_8103_() : 0; }
    public short getShort(String k) { return num(k).shortValue(); }
    public int getInt(String k) { return num(k).intValue(); }
    public long getLong(String k) { return num(k).longValue(); }
    public float getFloat(String k) { return num(k).floatValue(); }
    public double getDouble(String k) { return num(k).doubleValue(); }
    public boolean getBoolean(String k) { return num(k).byteValue() != 0; }
    public String getString(String k) { return tags.get(k) instanceof StringTag s ? s.value : ""; }
    public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    public ListTag getList(String k, int type) {
        return tags.get(k) instanceof ListTag t && (t.isEmpty() || t.type == type) ? t : new ListTag();
    }
    public boolean hasUUID(String k) { return tags.get(k) instanceof IntArrayTag t && t.data.length == 4; }
    public UUID getUUID(String k) {
        int[] a = tags.get(k) instanceof IntArrayTag t ? t.data : new int[4];
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public void remove(String key) { tags.remove(key); }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.merge(c);
            else tags.put(k, v.copy());
        });
        return this;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            String k = e.getKey();
            b.append(b.length() > 1 ? "," : "").append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    public Set<String> m_128431_() { return getAllKeys(); }
    public Tag m_128365_(String k, Tag v) { return put(k, v); }
    public void m_128405_(String k, int v) { putInt(k, v); }
    public void m_128350_(String k, float v) { putFloat(k, v); }
    public void m_128347_(String k, double v) { putDouble(k, v); }
    public void m_128359_(String k, String v) { putString(k, v); }
    public void m_128379_(String k, boolean v) { putBoolean(k, v); }
    public Tag m_128423_(String k) { return get(k); }
    public boolean m_128441_(String k) { return contains(k); }
    public boolean m_128425_(String k, int type) { return contains(k, type); }
    public int m_128451_(String k) { return getInt(k); }
    public float m_128457_(String k) { return getFloat(k); }
    public boolean m_128471_(String k) { return getBoolean(k); }
    public String m_128461_(String k) { return getString(k); }
    public CompoundTag m_128469_(String k) { return getCompound(k); }
    public ListTag m_128437_(String k, int type) { return getList(k, type); }
    public void m_128473_(String k) { remove(k); }
    public CompoundTag m_128391_(CompoundTag other) { return merge(other); }
}
