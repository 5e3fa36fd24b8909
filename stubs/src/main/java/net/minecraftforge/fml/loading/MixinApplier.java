// Stand-in for Mixin (applies the mod's mixins to classes as they load: accessors, invokers, added interfaces,
// unique fields and methods, @Inject at HEAD/RETURN/TAIL/INVOKE, @Redirect of an INVOKE).
package net.minecraftforge.fml.loading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

public class MixinApplier {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;", ACCESSOR = "Lorg/spongepowered/asm/mixin/gen/Accessor;",
            INVOKER = "Lorg/spongepowered/asm/mixin/gen/Invoker;", SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;",
            INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;", REDIRECT = "Lorg/spongepowered/asm/mixin/injection/Redirect;", CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo",
            CIR = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";

    // target internal name -> mixin class nodes
    public final Map<String, List<ClassNode>> mixins = new LinkedHashMap<>();
    private final Function<String, byte[]> bytes;

    public MixinApplier(Function<String, byte[]> classBytes) { this.bytes = classBytes; }

    // Reads a mixin config (json: package, mixins, server, client) and registers its mixins.
    public void addConfig(InputStream json, boolean client) throws IOException {
        JsonObject o = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = o.get("package").getAsString();
        for (String key : client ? new String[]{"mixins", "client"} : new String[]{"mixins", "server"}) {
            JsonArray arr = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
            for (JsonElement e : arr) addMixin(pkg + "." + e.getAsString());
        }
    }

    public void addMixin(String className) {
        byte[] b = bytes.apply(className.replace('.', '/'));
        if (b == null) throw new IllegalStateException("Mixin class not found: " + className);
        ClassNode node = new ClassNode();
        new ClassReader(b).accept(node, 0);
        AnnotationNode a = find(node.invisibleAnnotations, MIXIN);
        if (a == null) a = find(node.visibleAnnotations, MIXIN);
        if (a == null) throw new IllegalStateException(className + " has no @Mixin");
        for (Object v : list(value(a, "value"))) mixins.computeIfAbsent(((Type) v).getInternalName(), k -> new ArrayList<>()).add(node);
        for (Object v : list(value(a, "targets"))) mixins.computeIfAbsent(((String) v).replace('.', '/'), k -> new ArrayList<>()).add(node);
    }

    public boolean isTarget(String internalName) { return mixins.containsKey(internalName); }

    public void apply(ClassNode target) {
        for (ClassNode mixin : mixins.getOrDefault(target.name, List.of())) apply(target, mixin);
    }

    private void apply(ClassNode target, ClassNode mixin) {
        for (String itf : mixin.interfaces) if (!target.interfaces.contains(itf)) target.interfaces.add(itf);
        if ((mixin.access & Opcodes.ACC_INTERFACE) != 0) {
            if (!target.interfaces.contains(mixin.name)) target.interfaces.add(mixin.name);
            for (MethodNode m : mixin.methods) {
                AnnotationNode acc = anno(m, ACCESSOR), inv = anno(m, INVOKER);
                if (acc != null) target.methods.add(accessor(target, m, (String) value(acc, "value")));
                else if (inv != null) target.methods.add(invoker(target, m, (String) value(inv, "value")));
            }
            return;
        }
        for (FieldNode f : mixin.fields) {
            if (find(f.invisibleAnnotations, SHADOW) != null || field(target, f.name) != null) continue;
            f.accept(target);
        }
        List<MethodNode> injects = new ArrayList<>();
        for (MethodNode m : mixin.methods) {
            if (anno(m, SHADOW) != null) continue;
            MethodNode copy = copy(m, mixin.name, target.name);
            if (m.name.equals("<init>")) { mergeInit(target, mixin, copy); continue; }
            if (m.name.equals("<clinit>")) { mergeClinit(target, copy); continue; }
            if (anno(m, INJECT) != null || anno(m, REDIRECT) != null) {
                copy.name = "handler$" + mixin.name.substring(mixin.name.lastIndexOf('/') + 1) + "$" + m.name;
                injects.add(copy);
            } else target.methods.removeIf(t -> t.name.equals(m.name) && t.desc.equals(m.desc));
            target.methods.add(copy);
        }
        for (MethodNode h : injects) {
            MethodNode m = mixin.methods.get(indexOf(mixin, h));
            if (anno(m, REDIRECT) != null) redirect(target, h, anno(m, REDIRECT));
            else inject(target, h, anno(m, INJECT));
        }
    }

    private static int indexOf(ClassNode mixin, MethodNode handler) {
        String prefix = "handler$" + mixin.name.substring(mixin.name.lastIndexOf('/') + 1) + "$";
        String n = handler.name.substring(prefix.length());
        for (int i = 0; i < mixin.methods.size(); i++) {
            MethodNode m = mixin.methods.get(i);
            if (m.name.equals(n) && m.desc.equals(handler.desc)) return i;
        }
        throw new IllegalStateException(handler.name);
    }

    private static MethodNode accessor(ClassNode target, MethodNode m, String name) {
        Type t = Type.getMethodType(m.desc);
        boolean setter = t.getReturnType() == Type.VOID_TYPE;
        if (name == null || name.isEmpty()) name = strip(m.name, "get", "is", "set");
        FieldNode f = field(target, name);
        if (f == null) throw new IllegalStateException("@Accessor " + m.name + ": no field " + name + " in " + target.name);
        boolean isStatic = (f.access & Opcodes.ACC_STATIC) != 0;
        if (setter) f.access &= ~Opcodes.ACC_FINAL;
        MethodNode out = new MethodNode(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0), m.name, m.desc, null, null);
        InsnList l = out.instructions;
        if (!isStatic) l.add(new VarInsnNode(Opcodes.ALOAD, 0));
        if (setter) {
            l.add(new VarInsnNode(t.getArgumentTypes()[0].getOpcode(Opcodes.ILOAD), isStatic ? 0 : 1));
            l.add(new FieldInsnNode(isStatic ? Opcodes.PUTSTATIC : Opcodes.PUTFIELD, target.name, f.name, f.desc));
            l.add(new InsnNode(Opcodes.RETURN));
        } else {
            l.add(new FieldInsnNode(isStatic ? Opcodes.GETSTATIC : Opcodes.GETFIELD, target.name, f.name, f.desc));
            if (!f.desc.equals(t.getReturnType().getDescriptor())) l.add(new TypeInsnNode(Opcodes.CHECKCAST, t.getReturnType().getInternalName()));
            l.add(new InsnNode(t.getReturnType().getOpcode(Opcodes.IRETURN)));
        }
        return out;
    }

    private static MethodNode invoker(ClassNode target, MethodNode m, String name) {
        if (name == null || name.isEmpty()) name = strip(m.name, "call", "invoke");
        MethodNode tm = null;
        for (MethodNode c : target.methods) if (c.name.equals(name) && c.desc.equals(m.desc)) tm = c;
        if (tm == null) throw new IllegalStateException("@Invoker " + m.name + ": no method " + name + m.desc + " in " + target.name);
        boolean isStatic = (tm.access & Opcodes.ACC_STATIC) != 0;
        MethodNode out = new MethodNode(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0), m.name, m.desc, null, null);
        int slot = 0;
        if (!isStatic) out.instructions.add(new VarInsnNode(Opcodes.ALOAD, slot++));
        for (Type a : Type.getArgumentTypes(m.desc)) { out.instructions.add(new VarInsnNode(a.getOpcode(Opcodes.ILOAD), slot)); slot += a.getSize(); }
        int op = isStatic ? Opcodes.INVOKESTATIC : (tm.access & Opcodes.ACC_PRIVATE) != 0 ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL;
        out.instructions.add(new MethodInsnNode(op, target.name, tm.name, tm.desc, false));
        out.instructions.add(new InsnNode(Type.getReturnType(m.desc).getOpcode(Opcodes.IRETURN)));
        return out;
    }

    private static String strip(String n, String... prefixes) {
        for (String p : prefixes)
            if (n.startsWith(p) && n.length() > p.length()) return Character.toLowerCase(n.charAt(p.length())) + n.substring(p.length() + 1);
        return n;
    }

    private static MethodNode copy(MethodNode m, String from, String to) {
        String fd = "L" + from + ";", td = "L" + to + ";";
        MethodNode c = new MethodNode(m.access, m.name, m.desc.replace(fd, td), m.signature, m.exceptions.toArray(new String[0]));
        m.accept(c);
        for (AbstractInsnNode i : c.instructions) {
            if (i instanceof FieldInsnNode f) { if (f.owner.equals(from)) f.owner = to; f.desc = f.desc.replace(fd, td); }
            else if (i instanceof MethodInsnNode mi) { if (mi.owner.equals(from)) { mi.owner = to; mi.itf = false; } mi.desc = mi.desc.replace(fd, td); }
            else if (i instanceof TypeInsnNode t && t.desc.equals(from)) t.desc = to;
            else if (i instanceof InvokeDynamicInsnNode d) {
                d.desc = d.desc.replace(fd, td);
                for (int k = 0; k < d.bsmArgs.length; k++) {
                    if (d.bsmArgs[k] instanceof Handle h)
                        d.bsmArgs[k] = new Handle(h.getTag(), h.getOwner().equals(from) ? to : h.getOwner(), h.getName(), h.getDesc().replace(fd, td), false);
                    else if (d.bsmArgs[k] instanceof Type t && t.getSort() == Type.METHOD) d.bsmArgs[k] = Type.getMethodType(t.getDescriptor().replace(fd, td));
                }
            }
        }
        if (c.localVariables != null) for (LocalVariableNode v : c.localVariables) v.desc = v.desc.replace(fd, td);
        return c;
    }

    // Field initialisers of the mixin (its constructor after super()) run in each constructor of the target that calls super().
    private static void mergeInit(ClassNode target, ClassNode mixin, MethodNode init) {
        if (!init.desc.equals("()V")) return;
        InsnList code = new InsnList();
        boolean after = false;
        for (AbstractInsnNode i : init.instructions.toArray()) {
            if (!after) {
                after = i instanceof MethodInsnNode mi && mi.getOpcode() == Opcodes.INVOKESPECIAL && mi.name.equals("<init>");
                continue;
            }
            if (i.getOpcode() == Opcodes.RETURN || i instanceof LineNumberNode || i instanceof FrameNode) continue;
            init.instructions.remove(i);
            code.add(i);
        }
        if (code.size() == 0) return;
        for (MethodNode m : target.methods) {
            if (!m.name.equals("<init>")) continue;
            for (AbstractInsnNode i : m.instructions) {
                if (i instanceof MethodInsnNode mi && mi.getOpcode() == Opcodes.INVOKESPECIAL && mi.name.equals("<init>") && mi.owner.equals(target.superName)) {
                    MethodNode cl = new MethodNode(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
                    cl.instructions = code;
                    MethodNode dup = new MethodNode(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
                    cl.accept(dup);
                    m.instructions.insert(i, dup.instructions);
                    break;
                }
            }
        }
    }

    private static void mergeClinit(ClassNode target, MethodNode clinit) {
        MethodNode t = null;
        for (MethodNode m : target.methods) if (m.name.equals("<clinit>")) t = m;
        if (t == null) { target.methods.add(clinit); return; }
        InsnList code = new InsnList();
        LabelNode end = new LabelNode();
        for (AbstractInsnNode i : clinit.instructions.toArray()) {
            clinit.instructions.remove(i);
            code.add(i.getOpcode() == Opcodes.RETURN ? new JumpInsnNode(Opcodes.GOTO, end) : i);
        }
        code.add(end);
        t.instructions.insert(code);
        t.tryCatchBlocks.addAll(clinit.tryCatchBlocks);
    }

    private void inject(ClassNode target, MethodNode handler, AnnotationNode inject) {
        boolean cancellable = Boolean.TRUE.equals(value(inject, "cancellable"));
        List<MethodNode> methods = selected(target, inject);
        for (MethodNode m : methods)
            for (Object at : list(value(inject, "at"))) injectAt(target, m, handler, (AnnotationNode) at, cancellable);
        if (methods.isEmpty()) throw new IllegalStateException("@Inject " + handler.name + ": no target method in " + target.name);
    }

    // The target's methods named by an injector's "method" selectors ("name" or "name(desc)").
    private static List<MethodNode> selected(ClassNode target, AnnotationNode injector) {
        List<MethodNode> out = new ArrayList<>();
        for (Object sel : list(value(injector, "method"))) {
            String s = (String) sel;
            int p = s.indexOf('(');
            String name = p < 0 ? s : s.substring(0, p), desc = p < 0 ? null : s.substring(p);
            for (MethodNode m : target.methods)
                if (m.name.equals(name) && (desc == null || m.desc.equals(desc)) && !m.name.startsWith("handler$")) out.add(m);
        }
        return out;
    }

    // Each call the @At(INVOKE) names becomes a call to the handler with the same operands (after "this" for an instance handler).
    private void redirect(ClassNode target, MethodNode handler, AnnotationNode redirect) {
        String t = (String) value((AnnotationNode) value(redirect, "at"), "target");
        boolean hStatic = (handler.access & Opcodes.ACC_STATIC) != 0;
        int done = 0;
        for (MethodNode m : selected(target, redirect))
            for (AbstractInsnNode i : m.instructions.toArray()) {
                if (!(i instanceof MethodInsnNode mi) || !t.equals("L" + mi.owner + ";" + mi.name + mi.desc)) continue;
                InsnList l = new InsnList();
                if (!hStatic) {
                    List<Type> ops = new ArrayList<>();
                    if (mi.getOpcode() != Opcodes.INVOKESTATIC) ops.add(Type.getObjectType(mi.owner));
                    ops.addAll(Arrays.asList(Type.getArgumentTypes(mi.desc)));
                    int[] slots = new int[ops.size()];
                    for (int k = 0; k < ops.size(); k++) { slots[k] = m.maxLocals; m.maxLocals += ops.get(k).getSize(); }
                    for (int k = ops.size() - 1; k >= 0; k--) l.add(new VarInsnNode(ops.get(k).getOpcode(Opcodes.ISTORE), slots[k]));
                    l.add(new VarInsnNode(Opcodes.ALOAD, 0));
                    for (int k = 0; k < ops.size(); k++) l.add(new VarInsnNode(ops.get(k).getOpcode(Opcodes.ILOAD), slots[k]));
                }
                l.add(new MethodInsnNode(hStatic ? Opcodes.INVOKESTATIC : (handler.access & Opcodes.ACC_PRIVATE) != 0 ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL,
                        target.name, handler.name, handler.desc, false));
                m.instructions.insert(i, l);
                m.instructions.remove(i);
                done++;
            }
        if (done == 0) throw new IllegalStateException("@Redirect " + handler.name + ": no call " + t + " in " + target.name);
    }


    private void injectAt(ClassNode target, MethodNode m, MethodNode handler, AnnotationNode at, boolean cancellable) {
        String kind = (String) value(at, "value");
        Object ordV = value(at, "ordinal");
        int ordinal = ordV == null ? -1 : (Integer) ordV;
        String[] shift = (String[]) value(at, "shift");
        boolean after = shift != null && shift[1].equals("AFTER");
        Type ret = Type.getReturnType(m.desc);
        List<AbstractInsnNode> points = new ArrayList<>();
        switch (kind) {
            case "HEAD" -> points.add(m.instructions.getFirst());
            case "RETURN", "TAIL" -> {
                for (AbstractInsnNode i : m.instructions)
                    if (i.getOpcode() >= Opcodes.IRETURN && i.getOpcode() <= Opcodes.RETURN && !early.contains(i)) points.add(i);
                if (kind.equals("TAIL") && !points.isEmpty()) points = List.of(points.get(points.size() - 1));
            }
            case "INVOKE" -> {
                String t = (String) value(at, "target");
                int n = 0;
                for (AbstractInsnNode i : m.instructions)
                    if (i instanceof MethodInsnNode mi && t != null && t.equals("L" + mi.owner + ";" + mi.name + mi.desc) && (ordinal < 0 || n++ == ordinal))
                        points.add(after ? i.getNext() : i);
            }
            default -> throw new IllegalStateException("@At(\"" + kind + "\") is not supported");
        }
        boolean atReturn = !kind.equals("HEAD") && !kind.equals("INVOKE");
        for (AbstractInsnNode p : points) m.instructions.insertBefore(p, callback(target, m, handler, cancellable, atReturn ? ret : null));
    }

    // Builds the CallbackInfo(Returnable), calls the handler and returns early when it cancels.
    private static final Set<AbstractInsnNode> early = Collections.newSetFromMap(new WeakHashMap<>());

    private static InsnList callback(ClassNode target, MethodNode m, MethodNode handler, boolean cancellable, Type returning) {
        InsnList l = new InsnList();
        Type ret = Type.getReturnType(m.desc);
        boolean isStatic = (m.access & Opcodes.ACC_STATIC) != 0;
        boolean cir = ret != Type.VOID_TYPE;
        String ci = cir ? CIR : CI;
        int slot = m.maxLocals + 4;
        m.maxLocals += 6;
        if (returning != null && cir) {
            l.add(new VarInsnNode(ret.getOpcode(Opcodes.ISTORE), slot + 1));
        }
        l.add(new TypeInsnNode(Opcodes.NEW, ci));
        l.add(new InsnNode(Opcodes.DUP));
        l.add(new LdcInsnNode(m.name));
        l.add(new InsnNode(cancellable ? Opcodes.ICONST_1 : Opcodes.ICONST_0));
        if (returning != null && cir) {
            l.add(new VarInsnNode(ret.getOpcode(Opcodes.ILOAD), slot + 1));
            box(l, ret);
            l.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;ZLjava/lang/Object;)V", false));
        } else l.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z)V", false));
        l.add(new VarInsnNode(Opcodes.ASTORE, slot));
        int arg = 0;
        if (!isStatic) l.add(new VarInsnNode(Opcodes.ALOAD, arg++));
        Type[] hArgs = Type.getArgumentTypes(handler.desc);
        Type[] mArgs = Type.getArgumentTypes(m.desc);
        for (int i = 0; i < hArgs.length - 1 && i < mArgs.length; i++) { l.add(new VarInsnNode(mArgs[i].getOpcode(Opcodes.ILOAD), arg)); arg += mArgs[i].getSize(); }
        l.add(new VarInsnNode(Opcodes.ALOAD, slot));
        boolean hStatic = (handler.access & Opcodes.ACC_STATIC) != 0;
        l.add(new MethodInsnNode(hStatic ? Opcodes.INVOKESTATIC : (handler.access & Opcodes.ACC_PRIVATE) != 0 ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL,
                target.name, handler.name, handler.desc, (target.access & Opcodes.ACC_INTERFACE) != 0));
        LabelNode go = new LabelNode();
        if (returning != null) {
            if (!cir) return l;
            l.add(new VarInsnNode(Opcodes.ALOAD, slot));
            l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
            unbox(l, ret);
            return l;
        }
        if (cancellable) {
            l.add(new VarInsnNode(Opcodes.ALOAD, slot));
            l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, ci, "isCancelled", "()Z", false));
            l.add(new JumpInsnNode(Opcodes.IFEQ, go));
            if (cir) {
                l.add(new VarInsnNode(Opcodes.ALOAD, slot));
                l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
                unbox(l, ret);
            }
            InsnNode r = new InsnNode(ret.getOpcode(Opcodes.IRETURN));
            early.add(r);
            l.add(r);
            l.add(go);
        }
        return l;
    }

    private static final String[][] BOXES = {{"Z", "java/lang/Boolean", "booleanValue"}, {"B", "java/lang/Byte", "byteValue"},
            {"C", "java/lang/Character", "charValue"}, {"S", "java/lang/Short", "shortValue"}, {"I", "java/lang/Integer", "intValue"},
            {"J", "java/lang/Long", "longValue"}, {"F", "java/lang/Float", "floatValue"}, {"D", "java/lang/Double", "doubleValue"}};

    private static void box(InsnList l, Type t) {
        for (String[] b : BOXES) if (b[0].equals(t.getDescriptor()))
            l.add(new MethodInsnNode(Opcodes.INVOKESTATIC, b[1], "valueOf", "(" + b[0] + ")L" + b[1] + ";", false));
    }

    private static void unbox(InsnList l, Type t) {
        for (String[] b : BOXES) if (b[0].equals(t.getDescriptor())) {
            l.add(new TypeInsnNode(Opcodes.CHECKCAST, b[1]));
            l.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, b[1], b[2], "()" + b[0], false));
            return;
        }
        l.add(new TypeInsnNode(Opcodes.CHECKCAST, t.getSort() == Type.ARRAY ? t.getDescriptor() : t.getInternalName()));
    }

    private static FieldNode field(ClassNode c, String name) {
        for (FieldNode f : c.fields) if (f.name.equals(name)) return f;
        return null;
    }

    private static AnnotationNode anno(MethodNode m, String desc) {
        AnnotationNode a = find(m.invisibleAnnotations, desc);
        return a != null ? a : find(m.visibleAnnotations, desc);
    }

    private static AnnotationNode find(List<AnnotationNode> l, String desc) {
        if (l != null) for (AnnotationNode a : l) if (a.desc.equals(desc)) return a;
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    private static List<?> list(Object v) { return v == null ? List.of() : v instanceof List<?> l ? l : List.of(v); }
}
