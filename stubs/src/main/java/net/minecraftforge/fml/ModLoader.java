// Stand-in for FML (finds mods by META-INF/mods.toml and their @Mod class, constructs them, posts lifecycle events).
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.api.Event;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ModLoader {
    public record ModFile(URL toml, Map<String, String> mod, List<String> mixinConfigs) { }

    // Every [[mods]] entry of every META-INF/mods.toml on the class path.
    public static List<ModFile> scan(ClassLoader cl) throws IOException {
        List<ModFile> out = new ArrayList<>();
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            String text;
            try (InputStream in = url.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            List<Map<String, String>> mods = new ArrayList<>();
            List<String> mixins = new ArrayList<>();
            Map<String, String> table = new HashMap<>();
            String header = "";
            for (String raw : text.split("\n")) {
                String l = raw.replaceAll("#.*$", "").trim();
                if (l.startsWith("[")) {
                    header = l.replaceAll("[\\[\\]]", "").trim();
                    table = new HashMap<>();
                    if (header.equals("mods")) mods.add(table);
                    continue;
                }
                int eq = l.indexOf('=');
                if (eq < 0) continue;
                String k = l.substring(0, eq).trim(), v = l.substring(eq + 1).trim().replaceAll("^\"|\"$", "");
                table.put(k, v);
                if (header.equals("mixins") && k.equals("config")) mixins.add(v);
            }
            for (Map<String, String> m : mods) out.add(new ModFile(url, m, mixins));
        }
        return out;
    }

    // Constructs each mod as FML/KotlinForForge would: its container is the active one while its constructor runs.
    public static List<ModContainer> loadMods(ClassLoader cl) throws Exception {
        List<ModContainer> out = new ArrayList<>();
        for (ModFile f : scan(cl)) {
            String id = f.mod().get("modId");
            if (ModList.get().getModContainerById(id).isPresent()) continue; // the same mod seen twice on the class path
            ModContainer c = new ModContainer(id, f.mod().getOrDefault("displayName", id), f.mod().getOrDefault("version", "0"));
            ModList.get().add(c);
            String cls = findModClass(f.toml(), id);
            if (cls == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class next to " + f.toml());
            ModLoadingContext.get().setActiveContainer(c);
            try {
                c.mod = Class.forName(cls, true, cl).getDeclaredConstructor().newInstance();
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
            out.add(c);
        }
        return out;
    }

    public static void postOnModBuses(Event event) {
        for (ModContainer c : ModList.get().getMods()) {
            ModLoadingContext.get().setActiveContainer(c);
            try {
                c.getEventBus().post(event);
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
        }
    }

    // Looks through the classes of the directory or jar holding the mods.toml for @Mod(modId), reading bytes only.
    static String findModClass(URL toml, String modId) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (var e : Collections.list(jar.entries()))
                    if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) { classes.add(in.readAllBytes()); }
            }
        } else {
            Path root;
            try { root = Paths.get(toml.toURI()).getParent().getParent(); } catch (Exception e) { throw new IOException(e); }
            List<Path> roots = new ArrayList<>(List.of(root));
            // Maven puts resources and classes in the same folder; a test run may keep them apart.
            String cp = System.getProperty("java.class.path", "");
            for (String p : cp.split(File.pathSeparator)) if (!p.isEmpty() && new File(p).isDirectory()) roots.add(Paths.get(p));
            for (Path r : roots) {
                try (Stream<Path> s = Files.walk(r)) {
                    for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".class"))::iterator) {
                        byte[] b = Files.readAllBytes(p);
                        if (modIdOf(b) != null && modIdOf(b).equals(modId)) return new ClassReader(b).getClassName().replace('/', '.');
                    }
                }
            }
            return null;
        }
        for (byte[] b : classes) if (modId.equals(modIdOf(b))) return new ClassReader(b).getClassName().replace('/', '.');
        return null;
    }

    private static String modIdOf(byte[] b) {
        String[] id = new String[1];
        new ClassReader(b).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (!desc.equals("Lnet/minecraftforge/fml/common/Mod;")) return null;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) { if (name.equals("value")) id[0] = (String) value; }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return id[0];
    }
}
