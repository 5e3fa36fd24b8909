// Stand-in for TaCZ (the Gson it reads gun pack data with: resource ids as strings; and the gun packs of <gamedir>/tacz,
// each a folder or a zip: data/<ns>/index/{guns,ammo,attachments}/<path>.json give the id <ns>:<path> and name their
// data file, data/<ns>/data/{guns,attachments}/<path>.json, read into TimelessAPI's gun, ammo and attachment indexes).
package com.tacz.guns.resource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.resource.index.CommonAmmoIndex;
import com.tacz.guns.resource.index.CommonAttachmentIndex;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.GunIndexPOJO;
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class CommonAssetsManager {
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ResourceLocation.class, (JsonDeserializer<ResourceLocation>) (json, type, ctx) -> new ResourceLocation(json.getAsString()))
            .registerTypeAdapter(ResourceLocation.class, (JsonSerializer<ResourceLocation>) (id, type, ctx) -> new JsonPrimitive(id.toString()))
            .create();

    private CommonAssetsManager() {
    }

    // Reads the gun packs again: the indexes hold what they name now.
    public static void reload(Path gameDir) {
        Map<String, Map<ResourceLocation, JsonObject>> files = new HashMap<>();
        forEachPack(gameDir, root -> {
            for (String dir : new String[]{"index/guns", "index/ammo", "index/attachments", "data/guns", "data/attachments"})
                forEachJson(root, "data", dir, ".json", (id, o) -> files.computeIfAbsent(dir, k -> new HashMap<>()).put(id, o));
        });
        TimelessAPI.GUNS.clear();
        TimelessAPI.AMMO.clear();
        TimelessAPI.ATTACHMENTS.clear();
        files.getOrDefault("index/guns", Map.of()).forEach((id, o) -> {
            GunIndexPOJO pojo = GSON.fromJson(o, GunIndexPOJO.class);
            JsonObject data = files.getOrDefault("data/guns", Map.of()).get(pojo.getData());
            if (data == null) System.err.println("[tacz] gun " + id + ": no data " + pojo.getData());
            else TimelessAPI.GUNS.put(id, new CommonGunIndex(GSON.fromJson(data, GunData.class), pojo.getType(), pojo));
        });
        files.getOrDefault("index/ammo", Map.of()).forEach((id, o) -> TimelessAPI.AMMO.put(id, GSON.fromJson(o, CommonAmmoIndex.class)));
        files.getOrDefault("index/attachments", Map.of()).forEach((id, o) -> {
            JsonObject data = files.getOrDefault("data/attachments", Map.of()).get(new ResourceLocation(o.get("data").getAsString()));
            TimelessAPI.ATTACHMENTS.put(id, new CommonAttachmentIndex(GSON.fromJson(o.get("type"), AttachmentType.class),
                    data == null ? new AttachmentData() : GSON.fromJson(data, AttachmentData.class)));
        });
    }

    // The root of each gun pack of <gameDir>/tacz (folders and zips, by name).
    public static void forEachPack(Path gameDir, Consumer<Path> action) {
        File[] packs = gameDir.resolve("tacz").toFile().listFiles();
        if (packs == null) return;
        Arrays.sort(packs);
        for (File pack : packs) {
            if (pack.isDirectory()) action.accept(pack.toPath());
            else if (pack.getName().endsWith(".zip")) {
                try (FileSystem zip = FileSystems.newFileSystem(pack.toPath(), (ClassLoader) null)) {
                    action.accept(zip.getPath("/"));
                } catch (IOException e) {
                    System.err.println("[tacz] skipping gun pack " + pack + ": " + e);
                }
            }
        }
    }

    // Each <top>/<ns>/<dir>/<path><suffix> JSON file of a pack as <ns>:<path>; a broken file is logged and skipped.
    public static void forEachJson(Path root, String top, String dir, String suffix, BiConsumer<ResourceLocation, JsonObject> action) {
        try (Stream<Path> namespaces = Files.isDirectory(root.resolve(top)) ? Files.list(root.resolve(top)) : Stream.empty()) {
            for (Path ns : (Iterable<Path>) namespaces::iterator) {
                Path base = ns.resolve(dir);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> walk = Files.walk(base)) {
                    for (Path f : (Iterable<Path>) walk::iterator) {
                        String rel = base.relativize(f).toString();
                        if (!rel.endsWith(suffix) || Files.isDirectory(f)) continue;
                        try {
                            action.accept(new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - suffix.length())),
                                    JsonParser.parseString(Files.readString(f)).getAsJsonObject());
                        } catch (RuntimeException e) {
                            System.err.println("[tacz] skipping " + f + ": " + e);
                        }
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[tacz] skipping " + root + ": " + e);
        }
    }
}
