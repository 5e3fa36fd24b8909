// Stand-in for Minecraft (the files of one resource/data pack).
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    IoSupplier<InputStream> m_8017_(String... path);

    IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location);

    void m_8031_(PackType type, String namespace, String path, ResourceOutput output);

    Set<String> m_5698_(PackType type);

    String m_5542_();

    default boolean m_246538_() { return false; }

    void close();

    default IoSupplier<InputStream> getRootResource(String... path) { return m_8017_(path); }
    default IoSupplier<InputStream> getResource(PackType type, ResourceLocation location) { return m_214146_(type, location); }
    default void listResources(PackType type, String namespace, String path, ResourceOutput output) { m_8031_(type, namespace, path, output); }
    default Set<String> getNamespaces(PackType type) { return m_5698_(type); }
    default String packId() { return m_5542_(); }
    default boolean isBuiltin() { return m_246538_(); }

    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {}
}
