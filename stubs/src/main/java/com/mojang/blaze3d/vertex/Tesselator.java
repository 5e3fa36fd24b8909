// Stand-in for Blaze3D (the shared buffer; end() draws nothing and counts draws).
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public int draws;

    public static Tesselator m_85913_() { return INSTANCE; }
    public static Tesselator getInstance() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    public void m_85914_() { builder.building = false; draws++; }
}
