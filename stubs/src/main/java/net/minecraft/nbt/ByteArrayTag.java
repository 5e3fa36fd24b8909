// Stand-in for Minecraft (NBT byte array tag).
package net.minecraft.nbt;

import java.util.Arrays;

public class ByteArrayTag implements Tag {
    public final byte[] data;

    public ByteArrayTag(byte[] data) { this.data = data; }

    public byte[] m_128227_() { return data; }
    public byte getId() { return TAG_BYTE_ARRAY; }
    public ByteArrayTag copy() { return new ByteArrayTag(data.clone()); }
    @Override public boolean equals(Object o) { return o instanceof ByteArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { return Arrays.toString(data).replaceAll("(-?\\d+)", "$1b").replace("[", "[B;").replace(" ", ""); }
}
