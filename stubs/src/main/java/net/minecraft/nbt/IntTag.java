// Stand-in for Minecraft (NBT int tag).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    public final int value;

    public IntTag(int value) { this.value = value; }

    public static IntTag valueOf(int v) { return new IntTag(v); }
    public byte getId() { return TAG_INT; }
    public Number m_8103_() { return value; }
    protected String suffix() { return ""; }
}
