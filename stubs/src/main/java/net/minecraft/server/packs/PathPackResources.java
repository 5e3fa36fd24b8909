// Stand-in for Minecraft (a pack read from a folder: <root>/<assets|data>/<namespace>/<path>).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources extends AbstractPackResources {
    private final Path root;

    public PathPackResources(String name, Path root, boolean builtin) {
        super(name, builtin);
        this.root = root;
    }

    private static IoSupplier<InputStream> open(Path p) { return Files.isRegularFile(p) ? () -> Files.newInputStream(p) : null; }

    public IoSupplier<InputStream> m_8017_(String... path) { return open(root.resolve(String.join("/", path))); }

    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation id) {
        return open(root.resolve(type.m_10305_()).resolve(id.getNamespace()).resolve(id.getPath()));
    }

    public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
        Path base = root.resolve(type.m_10305_()).resolve(namespace);
        Path dir = base.resolve(path);
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).sorted().toList()) {
                ResourceLocation id = ResourceLocation.tryBuild(namespace, base.relativize(p).toString().replace('\\', '/'));
                if (id != null) output.accept(id, open(p));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Set<String> m_5698_(PackType type) {
        Set<String> out = new TreeSet<>();
        Path dir = root.resolve(type.m_10305_());
        if (Files.isDirectory(dir)) try (Stream<Path> s = Files.list(dir)) {
            s.filter(Files::isDirectory).forEach(p -> out.add(p.getFileName().toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public void close() {}
}
