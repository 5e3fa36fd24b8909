// Stand-in for Minecraft (NBT short tag).
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    public final short value;

    public ShortTag(short value) { this.value = value; }

    public static ShortTag valueOf(short v) { return new ShortTag(v); }
    public byte getId() { return TAG_SHORT; }
    public Number m_8103_() { return value; }
    protected String suffix() { return "s"; }
}
