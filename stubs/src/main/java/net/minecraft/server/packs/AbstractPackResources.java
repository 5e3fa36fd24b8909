// Stand-in for Minecraft (base of pack implementations: id and built-in flag).
package net.minecraft.server.packs;

public abstract class AbstractPackResources implements PackResources {
    private final String name;
    public final boolean builtin;

    protected AbstractPackResources(String name, boolean builtin) {
        this.name = name;
        this.builtin = builtin;
    }

    public String m_5542_() { return name; }
    @Override public String toString() { return getClass().getSimpleName() + "[" + name + "]"; }
}
