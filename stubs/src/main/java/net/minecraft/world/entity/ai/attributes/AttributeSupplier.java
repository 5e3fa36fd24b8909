// Stand-in for Minecraft (the attributes an entity type starts with, and their base values).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    public final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { values.put(attribute, attribute.defaultValue); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
