// Stand-in for Minecraft (translation table: every assets/<ns>/lang/en_us.json on the classpath).
package net.minecraft.locale;

import com.google.gson.JsonElement;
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
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Language {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static volatile Language instance;
    public final Map<String, String> table;

    public Language(Map<String, String> table) { this.table = table; }

    public static Language getInstance() {
        if (instance == null) instance = new Language(loadDefault());
        return instance;
    }

    public static void inject(Language language) { instance = language; }

    public String getOrDefault(String key, String fallback) { return table.getOrDefault(key, fallback); }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public boolean has(String key) { return table.containsKey(key); }

    public static Language m_128107_() { return getInstance(); }
    public static void m_128114_(Language language) { inject(language); }
    public String m_6834_(String key) { return getOrDefault(key); }
    public String m_118919_(String key, String fallback) { return getOrDefault(key, fallback); }
    public boolean m_6722_(String key) { return has(key); }

    public static Map<String, String> loadDefault() {
        Map<String, String> table = new HashMap<>();
        Set<String> done = new LinkedHashSet<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = Language.class.getClassLoader();
            for (Enumeration<URL> e = cl.getResources("assets"); e.hasMoreElements(); ) scan(e.nextElement(), table, done);
            for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
                if (!entry.isEmpty()) scanEntry(new File(entry), table, done, true);
        } catch (Exception ignored) {
        }
        return table;
    }

    private static void scan(URL url, Map<String, String> table, Set<String> done) throws Exception {
        if (url.getProtocol().equals("file")) scanEntry(new File(url.toURI()).getParentFile(), table, done, false);
        else if (url.getProtocol().equals("jar")) scanEntry(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()), table, done, false);
    }

    private static void scanEntry(File f, Map<String, String> table, Set<String> done, boolean manifest) throws Exception {
        if (!f.exists() || !done.add(f.getCanonicalPath())) return;
        if (f.isDirectory()) {
            Path assets = f.toPath().resolve("assets");
            if (!Files.isDirectory(assets)) return;
            try (Stream<Path> ns = Files.list(assets)) {
                for (Path p : ns.toList()) {
                    Path lang = p.resolve("lang/en_us.json");
                    if (Files.isRegularFile(lang)) try (InputStream in = Files.newInputStream(lang)) { load(in, table); }
                }
            }
            return;
        }
        try (JarFile jar = new JarFile(f)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry je = e.nextElement();
                if (LANG_FILE.matcher(je.getName()).matches()) try (InputStream in = jar.getInputStream(je)) { load(in, table); }
            }
            Manifest m = jar.getManifest();
            String cp = m == null ? null : m.getMainAttributes().getValue("Class-Path");
            if (manifest && cp != null) for (String s : cp.trim().split("\\s+")) if (!s.isEmpty()) scanEntry(new File(new URL(f.toURI().toURL(), s).toURI()), table, done, false);
        }
    }

    public static void load(InputStream in, Map<String, String> table) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
            table.put(e.getKey(), e.getValue().getAsString());
    }
}
