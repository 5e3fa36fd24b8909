// Stand-in for FML (game folders: the run directory and its config/ and mods/).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config"), MODSDIR("mods");

    private static Path root = Paths.get(System.getProperty("taczexpands.gamedir", "run")).toAbsolutePath().normalize();
    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public static void loadAbsolutePaths(Path rootPath) { root = rootPath.toAbsolutePath().normalize(); }

    public Path get() {
        Path p = relative.isEmpty() ? root : root.resolve(relative);
        p.toFile().mkdirs();
        return p;
    }
}
