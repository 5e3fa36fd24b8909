// Stand-in for Blaze3D (a deferred render call).
package com.mojang.blaze3d.pipeline;

@FunctionalInterface
public interface RenderCall {
    void m_83909_();
}
