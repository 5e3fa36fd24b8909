// Stand-in for Minecraft (looks resources up by location).
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceProvider {
    Optional<Resource> m_213713_(ResourceLocation location);

    default Optional<Resource> getResource(ResourceLocation location) { return m_213713_(location); }

    default Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException {
        return m_213713_(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
    }

    default InputStream open(ResourceLocation location) throws IOException { return getResourceOrThrow(location).open(); }

    default Resource m_215593_(ResourceLocation location) throws FileNotFoundException { return getResourceOrThrow(location); }
    default InputStream m_215595_(ResourceLocation location) throws IOException { return open(location); }
}
