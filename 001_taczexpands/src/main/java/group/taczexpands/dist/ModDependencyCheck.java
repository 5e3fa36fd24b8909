package group.taczexpands.dist;

import net.minecraftforge.fml.ModList;

/**
 * 模组依赖检查器
 *
 * 该类使用单例模式提供模组加载状态检查功能
 *
 * @property INSTANCE 单例实例
 * @property _modIds 存储模组ID的数组
 */
public final class ModDependencyCheck {
    public final boolean isTaczAddonLoaded() {
        return ModList.get().isLoaded(_modIds[0]);
    }

    public static boolean isSuperbWarfareLoaded() {
        return ModList.get().isLoaded(_modIds[1]);
    }

    /**
     * 加密的模组ID列表
     */
    private static String[] _modIds;

    /**
     * 初始化加密字符串数组
     */
    private static void _initStrings() {
        _modIds = new String[]{
                StringDecryptor.decrypt("UPuz3lonpbVP3N2+p50nqw==", new long[]{237674008766919507L, -2475942656248256019L}),
                StringDecryptor.decrypt("H2WeyyNWRDPCJuvJFp0c/A==", new long[]{3824846727716555838L, -3584682699062281852L})
        };
    }

    /**
     * 单例实例
     */
    public static final ModDependencyCheck INSTANCE = new ModDependencyCheck();

    static {
        _initStrings();
    }

    private ModDependencyCheck() {
    }
}
