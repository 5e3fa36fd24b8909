// Stand-in for ModLauncher (the class-loading step: classes of the game, the stand-ins and the mod are defined here,
// after the coremod's transformers and the mod's mixins have been applied to them).
package net.minecraftforge.fml.loading;

import cpw.mods.modlauncher.api.ITransformer;
import cpw.mods.modlauncher.api.ITransformerVotingContext;
import cpw.mods.modlauncher.api.TransformerVoteResult;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class TransformingClassLoader extends URLClassLoader {
    static { registerAsParallelCapable(); }

    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.w3c.", "org.xml.", "org.objectweb.asm.",
            "cpw.mods.modlauncher.api.", "net.minecraftforge.fml.loading.TransformingClassLoader", "net.minecraftforge.fml.loading.MixinApplier",
            "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.slf4j.", "com.google.gson."};

    // Packages the loader refuses (products not installed)
    public final List<String> hidden = new ArrayList<>();
    public final MixinApplier mixins = new MixinApplier(this::classBytes);
    public final List<ITransformer<ClassNode>> transformers = new ArrayList<>();
    public final List<String> transformed = new ArrayList<>();

    public TransformingClassLoader(URL[] urls, ClassLoader parent) { super("transforming", urls, parent); }

    public byte[] classBytes(String internalName) {
        try (InputStream in = getResourceAsStream(internalName + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String p : hidden) if (name.startsWith(p)) throw new ClassNotFoundException(name);
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] b = classBytes(name.replace('.', '/'));
                if (b == null) return super.loadClass(name, resolve);
                b = transform(name, b);
                c = defineClass(name, b, 0, b.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addTransformer(ITransformer t) { transformers.add(t); }

    public byte[] transform(String name, byte[] b) {
        String internal = name.replace('.', '/');
        ITransformerVotingContext ctx = () -> name;
        List<ITransformer<ClassNode>> chosen = new ArrayList<>();
        for (ITransformer<ClassNode> t : transformers)
            for (ITransformer.Target target : t.targets())
                if ((target.className().equals(name) || target.className().equals(internal)) && t.castVote(ctx) == TransformerVoteResult.YES) chosen.add(t);
        if (chosen.isEmpty() && !mixins.isTarget(internal)) return b;
        ClassNode node = new ClassNode();
        new ClassReader(b).accept(node, 0);
        for (ITransformer<ClassNode> t : chosen) node = t.transform(node, ctx);
        mixins.apply(node);
        ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
            @Override
            protected String getCommonSuperClass(String a, String c) { return commonSuper(a, c); }
        };
        node.accept(w);
        transformed.add(name);
        return w.toByteArray();
    }

    // Works on class bytes only, so that computing frames loads no class.
    private String commonSuper(String a, String b) {
        List<String> chain = new ArrayList<>();
        for (String s = a; s != null; s = superOf(s)) chain.add(s);
        for (String s = b; s != null; s = superOf(s)) if (chain.contains(s)) return s;
        return "java/lang/Object";
    }

    private String superOf(String internal) {
        if (internal.equals("java/lang/Object")) return null;
        byte[] b = classBytes(internal);
        if (b == null) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(internal + ".class")) {
                if (in == null) return "java/lang/Object";
                b = in.readAllBytes();
            } catch (IOException e) {
                return "java/lang/Object";
            }
        }
        ClassReader r = new ClassReader(b);
        if ((r.getAccess() & org.objectweb.asm.Opcodes.ACC_INTERFACE) != 0) return "java/lang/Object";
        return r.getSuperName();
    }
}
