// Stand-in for Minecraft (a resource manager over a list of packs; the last pack wins).
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager implements ResourceManager, AutoCloseable {
    private final PackType type;
    private final List<PackResources> packs;

    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = List.copyOf(packs);
    }

    public Set<String> m_7187_() {
        Set<String> out = new TreeSet<>();
        for (PackResources p : packs) out.addAll(p.m_5698_(type));
        return out;
    }

    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> s = packs.get(i).m_214146_(type, location);
            if (s != null) return Optional.of(new Resource(packs.get(i), s));
        }
        return Optional.empty();
    }

    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        for (PackResources p : packs)
            for (String ns : p.m_5698_(type))
                p.m_8031_(type, ns, path, (id, s) -> { if (filter.test(id)) out.put(id, new Resource(p, s)); });
        return out;
    }

    public void close() { packs.forEach(PackResources::close); }
}
