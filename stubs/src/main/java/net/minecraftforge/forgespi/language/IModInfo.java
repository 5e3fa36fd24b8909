// Stand-in for Forge SPI (a mod's metadata from mods.toml).
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();
    String getDisplayName();
    String getVersion();
}
