package group.taczexpands.dist;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;

import net.minecraftforge.server.ServerMain;

// Runs a scenario inside the stand-in host's transforming class loader, where the mod's mixins are applied (the client's
// too in the client's loader).
public final class CombatLoader {
    private static final ClassLoader[] loaders = new ClassLoader[2];

    private CombatLoader() {
    }

    public static void run(String className, String method) throws Throwable {
        run(className, method, false);
    }

    public static synchronized void run(String className, String method, boolean client) throws Throwable {
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        int side = client ? 1 : 0;
        if (loaders[side] == null) {
            String saved = System.getProperty("java.class.path");
            System.setProperty("java.class.path", classPath(CombatLoader.class.getClassLoader(), saved));
            try {
                loaders[side] = ServerMain.createLoader(CombatLoader.class.getClassLoader(), client);
            } finally {
                System.setProperty("java.class.path", saved);
            }
        }
        Thread.currentThread().setContextClassLoader(loaders[side]);
        try {
            Class.forName(className, true, loaders[side]).getMethod(method).invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        } finally {
            Thread.currentThread().setContextClassLoader(old);
        }
    }

    // The test class path whatever the runner: URL class loaders, the JVM class path and jar manifests' Class-Path.
    private static String classPath(ClassLoader cl, String jvm) throws Exception {
        Set<String> out = new LinkedHashSet<>();
        List<ClassLoader> chain = new ArrayList<>();
        for (ClassLoader c = cl; c != null; c = c.getParent()) chain.add(0, c);
        for (ClassLoader c : chain)
            if (c instanceof URLClassLoader u) for (URL url : u.getURLs()) out.add(new File(url.toURI()).getPath());
        for (String p : jvm.split(File.pathSeparator)) {
            if (p.isEmpty()) continue;
            out.add(p);
            if (p.endsWith(".jar") && new File(p).isFile()) {
                try (JarFile jar = new JarFile(p)) {
                    String cp = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue("Class-Path");
                    if (cp != null) for (String e : cp.trim().split("\\s+")) out.add(new File(new URL(new File(p).toURI().toURL(), e).toURI()).getPath());
                }
            }
        }
        return String.join(File.pathSeparator, out);
    }
}
