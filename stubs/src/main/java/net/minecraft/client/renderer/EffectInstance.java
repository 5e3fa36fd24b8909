// Stand-in for Minecraft (a post effect program: uniforms keep the values set).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import java.util.HashMap;
import java.util.Map;

public class EffectInstance {
    public final String name;
    public final Map<String, Uniform> uniforms = new HashMap<>();

    public EffectInstance(String name) { this.name = name; }

    public Uniform m_108960_(String name) { return uniforms.computeIfAbsent(name, Uniform::new); }
}
