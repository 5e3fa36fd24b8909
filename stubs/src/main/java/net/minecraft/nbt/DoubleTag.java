// Stand-in for Minecraft (NBT double tag).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    public final double value;

    public DoubleTag(double value) { this.value = value; }

    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    public byte getId() { return TAG_DOUBLE; }
    public Number m_8103_() { return value; }
    protected String suffix() { return "d"; }
}
