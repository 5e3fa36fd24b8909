// Stand-in for Minecraft (supplier that may throw IOException).
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T m_247737_() throws IOException;

    default T get() throws IOException { return m_247737_(); }
}
