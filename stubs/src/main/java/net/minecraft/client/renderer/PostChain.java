// Stand-in for Minecraft (a post-processing chain: its definition is read; passes keep uniforms, nothing renders).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain implements AutoCloseable {
    public final ResourceLocation id;
    public final String definition;
    public final List<PostPass> f_110009_ = new ArrayList<>();
    private final Map<String, RenderTarget> targets = new HashMap<>();
    private final RenderTarget screenTarget;
    public int processed;

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget screenTarget, ResourceLocation id) throws IOException {
        this.id = id;
        this.screenTarget = screenTarget;
        try (java.io.InputStream in = resources.open(id)) {
            definition = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        f_110009_.add(new PostPass(id.toString()));
    }

    public void m_110025_(int width, int height) {
        for (RenderTarget t : targets.values()) t.m_83941_(width, height, false);
    }

    public RenderTarget m_110036_(String name) {
        return targets.computeIfAbsent(name, n -> new TextureTarget(screenTarget.f_83915_, screenTarget.f_83916_, true, false));
    }

    public void m_110023_(float partialTick) { processed++; }

    @Override
    public void close() {}
}
