// Stand-in for the Forge dedicated server launcher: loads the coremods' transformation services (META-INF/services) and
// the mods' mixin configs (mods.toml), then starts the stand-in server with every class defined by the transforming loader.
package net.minecraftforge.server;

import cpw.mods.modlauncher.api.ITransformationService;
import cpw.mods.modlauncher.api.ITransformer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.TransformingClassLoader;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.*;

public class ServerMain {
    public static void main(String[] args) throws Throwable {
        run("net.minecraftforge.server.StandInServer", args, false);
    }

    // Runs mainClass.main(args) with its classes defined by the transforming loader (client: with the client's mixins).
    public static void run(String mainClass, String[] args, boolean client) throws Throwable {
        TransformingClassLoader loader = createLoader(ServerMain.class.getClassLoader(), client);
        Thread.currentThread().setContextClassLoader(loader);
        Class<?> host = Class.forName(mainClass, true, loader);
        try {
            host.getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // A loader over the class path that applies the transformers of the services and the mixins of the mods.
    public static TransformingClassLoader createLoader(ClassLoader parent, boolean client) throws Exception {
        List<URL> urls = new ArrayList<>();
        // Under "mvn exec:java" the project's class path is the loader's, not the JVM's.
        if (parent instanceof java.net.URLClassLoader u && u.getURLs().length > 0) urls.addAll(Arrays.asList(u.getURLs()));
        else for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) if (!p.isEmpty()) urls.add(new File(p).toURI().toURL());
        TransformingClassLoader loader = new TransformingClassLoader(urls.toArray(new URL[0]), parent);
        // A plain Forge server unless -Dtaczexpands.hybrid=true: Bukkit, PlaceholderAPI and MythicMobs are not there
        if (!Boolean.getBoolean("taczexpands.hybrid")) loader.hidden.addAll(List.of("org.bukkit.", "me.clip.placeholderapi.", "io.lumine.mythic."));
        System.out.println("[host] " + (loader.hidden.isEmpty() ? "hybrid server: Bukkit, PlaceholderAPI, MythicMobs" : "plain Forge server"));
        Set<String> names = new HashSet<>();
        for (ITransformationService s : ServiceLoader.load(ITransformationService.class, parent)) {
            s.initialize(null);
            s.onLoad(null, names);
            names.add(s.name());
            for (ITransformer<?> t : s.transformers()) loader.addTransformer(t);
            System.out.println("[host] coremod " + s.name() + ": " + s.transformers().size() + " transformers");
        }
        for (ModLoader.ModFile f : ModLoader.scan(parent))
            for (String cfg : f.mixinConfigs()) {
                try (InputStream in = parent.getResourceAsStream(cfg)) {
                    if (in == null) throw new IllegalStateException("Mixin config " + cfg + " not found");
                    loader.mixins.addConfig(in, client);
                }
                System.out.println("[host] mixin config " + cfg + ": " + loader.mixins.mixins.size() + " target classes");
            }
        return loader;
    }
}
