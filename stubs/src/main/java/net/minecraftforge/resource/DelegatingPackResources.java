// Stand-in for Forge (one pack made of several packs: resources are looked up in each, in order).
package net.minecraftforge.resource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DelegatingPackResources extends AbstractPackResources {
    private final PackMetadataSection packMeta;
    private final List<? extends PackResources> delegates;

    public DelegatingPackResources(String packId, boolean isBuiltin, PackMetadataSection packMeta, List<? extends PackResources> packs) {
        super(packId, isBuiltin);
        this.packMeta = packMeta;
        this.delegates = packs;
    }

    public PackMetadataSection getPackMeta() { return packMeta; }
    public List<? extends PackResources> getChildren() { return delegates; }

    @Override
    public IoSupplier<InputStream> m_8017_(String... path) {
        for (PackResources p : delegates) { IoSupplier<InputStream> s = p.m_8017_(path); if (s != null) return s; }
        return null;
    }

    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        for (PackResources p : delegates) { IoSupplier<InputStream> s = p.m_214146_(type, location); if (s != null) return s; }
        return null;
    }

    @Override
    public void m_8031_(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
        for (PackResources p : delegates) p.m_8031_(type, namespace, path, output);
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        Set<String> out = new HashSet<>();
        for (PackResources p : delegates) out.addAll(p.m_5698_(type));
        return out;
    }

    @Override
    public void close() { for (PackResources p : delegates) p.close(); }
}
