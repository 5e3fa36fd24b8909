// Stand-in for Minecraft (pack.mcmeta "pack" section: description and format).
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;

public class PackMetadataSection {
    private final Component description;
    private final int packFormat;

    public PackMetadataSection(Component description, int packFormat) {
        this.description = description;
        this.packFormat = packFormat;
    }

    public Component getDescription() { return description; }
    public int getPackFormat() { return packFormat; }
    public Component m_10373_() { return description; }
    public int m_10374_() { return packFormat; }
}
