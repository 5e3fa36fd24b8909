// Stand-in for Minecraft (pack.mcmeta "pack" section: description and format).
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;

public record PackMetadataSection(Component description, int packFormat) {}
