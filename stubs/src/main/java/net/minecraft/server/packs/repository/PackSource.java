// Stand-in for Minecraft (where a pack comes from).
package net.minecraft.server.packs.repository;

public class PackSource {
    public static final PackSource DEFAULT = new PackSource("default"), BUILT_IN = new PackSource("built-in"),
        WORLD = new PackSource("world"), SERVER = new PackSource("server");
    public static final PackSource f_10528_ = BUILT_IN;
    public final String name;

    public PackSource(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
