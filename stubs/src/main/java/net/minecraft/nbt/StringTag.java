// Stand-in for Minecraft (NBT string tag).
package net.minecraft.nbt;

public class StringTag implements Tag {
    public final String value;

    public StringTag(String value) { this.value = value; }

    public static StringTag valueOf(String v) { return new StringTag(v); }
    public byte getId() { return TAG_STRING; }
    public StringTag copy() { return this; }
    @Override public String m_7916_() { return value; }
    @Override public String toString() { return quote(value); }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }

    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
