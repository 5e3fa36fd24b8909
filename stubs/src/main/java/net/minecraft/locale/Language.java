// Stand-in for Minecraft (translation table: every assets/<namespace>/lang/en_us.json on the class path).
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (Enumeration<URL> e = Language.class.getClassLoader().getResources("assets"); e.hasMoreElements(); ) instance.scan(e.nextElement());
            } catch (Exception ignored) {
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }

    private void scan(URL url) throws Exception {
        if (url.getProtocol().equals("file")) {
            try (Stream<Path> ns = Files.list(Path.of(url.toURI()))) {
                for (Path p : ns.toList()) if (Files.isRegularFile(p.resolve("lang/en_us.json"))) try (InputStream in = Files.newInputStream(p.resolve("lang/en_us.json"))) { load(in); }
            }
        } else if (url.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()))) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry je = e.nextElement();
                    if (je.getName().matches("assets/[^/]+/lang/en_us\\.json")) try (InputStream in = jar.getInputStream(je)) { load(in); }
                }
            }
        }
    }

    private void load(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
    }
}
