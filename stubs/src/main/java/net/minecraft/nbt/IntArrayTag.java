// Stand-in for Minecraft (NBT int array tag).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    public final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] m_128648_() { return data; }
    public byte getId() { return TAG_INT_ARRAY; }
    public IntArrayTag copy() { return new IntArrayTag(data.clone()); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { return Arrays.toString(data).replaceAll("(-?\\d+)", "$1").replace("[", "[I;").replace(" ", ""); }
}
