// Stand-in for Minecraft (resources of all enabled packs, later packs first).
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;

public interface ResourceManager extends ResourceProvider {
    Set<String> m_7187_();

    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);

    Stream<PackResources> m_7536_();

    default Set<String> getNamespaces() { return m_7187_(); }
    default Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) { return m_214159_(path, filter); }
    default Stream<PackResources> listPacks() { return m_7536_(); }
}
