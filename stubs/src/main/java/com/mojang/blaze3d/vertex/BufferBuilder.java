// Stand-in for Blaze3D (collects vertices; counts them).
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public VertexFormat.Mode mode;
    public VertexFormat format;
    public int vertices;
    public boolean building;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.format = format; vertices = 0; building = true; }
    public VertexConsumer m_5483_(double x, double y, double z) { return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public void m_5752_() { vertices++; }
}
