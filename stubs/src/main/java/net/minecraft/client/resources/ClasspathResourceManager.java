// Stand-in for Minecraft (the client resources: assets/<namespace>/<path> on the class path).
package net.minecraft.client.resources;

import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ClasspathResourceManager implements ResourceManager {
    public Set<String> m_7187_() { return Set.of("minecraft", "taczexpands"); }

    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) { return Map.of(); }

    public Stream<PackResources> m_7536_() { return Stream.empty(); }

    public Optional<Resource> m_213713_(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        ClassLoader cl = ClasspathResourceManager.class.getClassLoader();
        if (cl.getResource(path) == null) return Optional.empty();
        return Optional.of(new Resource(null, () -> {
            InputStream in = cl.getResourceAsStream(path);
            if (in == null) throw new java.io.FileNotFoundException(path);
            return in;
        }));
    }
}
