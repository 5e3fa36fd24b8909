// Stand-in for Minecraft (NBT long array tag).
package net.minecraft.nbt;

import java.util.Arrays;

public class LongArrayTag implements Tag {
    public final long[] data;

    public LongArrayTag(long[] data) { this.data = data; }

    public long[] m_128851_() { return data; }
    public byte getId() { return TAG_LONG_ARRAY; }
    public LongArrayTag copy() { return new LongArrayTag(data.clone()); }
    @Override public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { return Arrays.toString(data).replaceAll("(-?\\d+)", "$1L").replace("[", "[L;").replace(" ", ""); }
}
