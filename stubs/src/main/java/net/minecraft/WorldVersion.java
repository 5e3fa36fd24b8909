// Stand-in for Minecraft (game version data).
package net.minecraft;

import net.minecraft.server.packs.PackType;

public interface WorldVersion {
    String getName();

    int getPackVersion(PackType type);

    default String m_132493_() { return getName(); }
    default int m_264084_(PackType type) { return getPackVersion(type); }
}
