// Stand-in for Minecraft (base of pack implementations: id and built-in flag).
package net.minecraft.server.packs;

public abstract class AbstractPackResources implements PackResources {
    private final String name;
    private final boolean builtin;

    protected AbstractPackResources(String name, boolean builtin) {
        this.name = name;
        this.builtin = builtin;
    }

    public String m_5542_() { return name; }
    public boolean m_246538_() { return builtin; }
    @Override public String toString() { return getClass().getSimpleName() + "[" + name + "]"; }
}
