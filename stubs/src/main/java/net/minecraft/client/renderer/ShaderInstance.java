// Stand-in for Minecraft (a core shader: its definition <ns>:shaders/core/<name>.json is read, nothing is compiled).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance implements AutoCloseable {
    public final String name;
    public final String definition;
    public boolean closed;

    ShaderInstance(String name) { this.name = name; this.definition = null; }

    public ShaderInstance(ResourceProvider provider, ResourceLocation id, VertexFormat format) throws IOException {
        this.name = id.toString();
        ResourceLocation file = new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + ".json");
        try (InputStream in = provider.open(file)) {
            definition = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public String getName() { return name; }

    @Override
    public void close() { closed = true; }
}
