package group.taczexpands.dist;

import net.minecraftforge.fml.ModList;

/**
 * 模组存在检查
 *
 * 用于检查模组存在的辅助类
 *
 * @property INSTANCE 模组存在检查实例
 * @property _strings 模组ID字符串数组
 */
public final class ModPresenceCheck {
    public final boolean isOculusLoaded() {
        if (ModList.get().isLoaded(_strings[0])) {
            return ((0 & 0x52e35b1c & 0xFE8043C) >> 4 ^ 1) != 0;
        } else {
            return (1691831332 >> 2 >> 1 >>> 4 ^ 0xC9AE98) != 0;
        }
    }

    private static String[] _strings;

    private static void _initStrings() {
        _strings = new String[]{StringDecryptor.decrypt("thGPMCGABM0FndNe6LmaLQ==", new long[]{-5052724697170480967L, -7874085218874291743L})};
    }

    public static final ModPresenceCheck INSTANCE;

    static {
        _initStrings();
        INSTANCE = new ModPresenceCheck();
    }

    private ModPresenceCheck() {
    }
}
