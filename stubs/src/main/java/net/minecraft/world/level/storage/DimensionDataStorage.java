// Stand-in for Minecraft (a level's saved data by name; written to <dir>/<name>.dat as SNBT when a directory is given).
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    public final Map<String, CompoundTag> stored = new HashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            CompoundTag tag = read(name);
            d = tag != null ? load.apply(tag.getCompound("data")) : create.get();
            cache.put(name, d);
        }
        return (T) d;
    }
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) { return m_164861_(load, create, name); }
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
        CompoundTag tag = cache.containsKey(name) ? null : read(name);
        if (tag != null) cache.put(name, load.apply(tag.getCompound("data")));
        @SuppressWarnings("unchecked") T t = (T) cache.get(name);
        return t;
    }
    public void m_164855_(String name, SavedData data) { cache.put(name, data); }

    private CompoundTag read(String name) {
        if (stored.containsKey(name)) return stored.get(name);
        if (dataFolder == null) return null;
        File f = new File(dataFolder, name + ".dat");
        if (!f.isFile()) return null;
        try { return TagParser.parseTag(Files.readString(f.toPath(), StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new RuntimeException("Could not read saved data " + f, e); }
    }

    public void m_78151_() {
        cache.forEach((name, d) -> {
            if (!d.m_77764_()) return;
            CompoundTag root = new CompoundTag();
            root.put("data", d.m_7176_(new CompoundTag()));
            stored.put(name, root);
            if (dataFolder != null) {
                try { dataFolder.mkdirs(); Files.writeString(new File(dataFolder, name + ".dat").toPath(), root.toString(), StandardCharsets.UTF_8); }
                catch (IOException e) { throw new RuntimeException(e); }
            }
            d.m_77760_(false);
        });
    }
    public void save() { m_78151_(); }
}
