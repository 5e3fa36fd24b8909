// Stand-in for Minecraft (an attribute kind with its default value).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String descriptionId;
    public final double defaultValue, min, max;
    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max;
    }
    public double m_22082_() { return defaultValue; }
    public double m_6740_(double v) { return Math.max(min, Math.min(max, v)); }
    @Override public String toString() { return descriptionId; }
}
