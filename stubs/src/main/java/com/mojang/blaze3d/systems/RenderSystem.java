// Stand-in for Blaze3D (render state: calls are accepted; render calls run at once; matrices are identity).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import org.joml.Matrix4f;

public class RenderSystem {
    private static final Matrix4f PROJECTION = new Matrix4f();
    private static final Matrix4f MODEL_VIEW = new Matrix4f();
    public static ShaderInstance shader;
    public static boolean blend, depthTest = true, depthMask = true;

    public static void recordRenderCall(RenderCall call) { call.m_83909_(); }
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean m) { depthMask = m; }
    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void setShaderTexture(int i, net.minecraft.resources.ResourceLocation t) {}
    public static Matrix4f getProjectionMatrix() { return PROJECTION; }
    public static Matrix4f getModelViewMatrix() { return MODEL_VIEW; }
    public static boolean isOnRenderThread() { return true; }
}
