// Stand-in for Minecraft (game constants: the 1.20.1 version and its pack formats).
package net.minecraft;

import net.minecraft.server.packs.PackType;

public final class SharedConstants {
    private static final WorldVersion CURRENT = new WorldVersion() {
        public String getName() { return "1.20.1"; }
        public int getPackVersion(PackType type) { return 15; }
    };

    public static WorldVersion getCurrentVersion() { return CURRENT; }
    public static WorldVersion m_183709_() { return CURRENT; }
}
