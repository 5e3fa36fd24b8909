// Stand-in for Minecraft (NBT byte tag).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public final byte value;

    public ByteTag(byte value) { this.value = value; }

    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public byte getId() { return TAG_BYTE; }
    public Number m_8103_() { return value; }
    protected String suffix() { return "b"; }
}
