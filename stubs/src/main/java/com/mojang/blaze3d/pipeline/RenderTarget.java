// Stand-in for Blaze3D (a frame buffer: size and flags only).
package com.mojang.blaze3d.pipeline;

public abstract class RenderTarget {
    public int f_83915_, f_83916_;
    public final boolean f_83919_;
    private boolean stencil;
    public int writes;

    protected RenderTarget(boolean useDepth) { f_83919_ = useDepth; }

    public void m_83941_(int width, int height, boolean clearError) { f_83915_ = width; f_83916_ = height; }
    public void m_83954_(boolean clearError) {}
    public void m_83945_(RenderTarget other) {}
    public void m_83947_(boolean setViewport) { writes++; }
    public void m_83956_() {}
    public void m_83970_() {}
    public boolean isStencilEnabled() { return stencil; }
    public void enableStencil() { stencil = true; }
}
