// Stand-in for Minecraft (NBT long tag).
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    public final long value;

    public LongTag(long value) { this.value = value; }

    public static LongTag valueOf(long v) { return new LongTag(v); }
    public byte getId() { return TAG_LONG; }
    public Number m_8103_() { return value; }
    protected String suffix() { return "L"; }
}
