package group.taczexpands.dist;

import java.util.concurrent.CompletableFuture;

/**
 * DelayedFuture 是一个工具类，用于将结果在指定的延迟后返回并完成未来对象。
 */
public final class DelayedFuture {
    /**
     * 在延迟后用给定的值完成未来对象
     *
     * @param future  要完成的未来对象。
     * @param result  要提供给未来对象的值。
     * @param delayMs 延迟的时间。
     */
    public static final <T> void completeAfterDelay(CompletableFuture<T> future, T result, long delayMs) {
        ThreadPools.INSTANCE.completeAfterDelay(future, () -> identity(result), delayMs);
    }

    private static final <T> T identity(T o) {
        return o;
    }
}
