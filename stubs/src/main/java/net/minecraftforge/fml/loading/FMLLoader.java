// Stand-in for FML (loader queries).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    public static Dist getDist() { return FMLEnvironment.dist; }
    public static boolean isProduction() { return FMLEnvironment.production; }
    public static java.nio.file.Path getGamePath() { return FMLPaths.GAMEDIR.get(); }
}
