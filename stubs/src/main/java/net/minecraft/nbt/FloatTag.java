// Stand-in for Minecraft (NBT float tag).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public final float value;

    public FloatTag(float value) { this.value = value; }

    public static FloatTag valueOf(float v) { return new FloatTag(v); }
    public byte getId() { return TAG_FLOAT; }
    public Number m_8103_() { return value; }
    protected String suffix() { return "f"; }
}
