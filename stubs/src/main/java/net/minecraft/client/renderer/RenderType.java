// Stand-in for Minecraft (render types: named, nothing else).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public final String name;

    protected RenderType(String name) { this.name = name; }

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent " + texture); }
    public static RenderType entityTranslucent(ResourceLocation texture) { return m_110473_(texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout " + texture); }

    @Override
    public String toString() { return name; }
}
