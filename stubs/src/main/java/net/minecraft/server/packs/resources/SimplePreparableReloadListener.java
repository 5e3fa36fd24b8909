// Stand-in for Minecraft (reload listener in two steps: prepare off-thread, then apply).
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    public final CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller p1,
                                                 ProfilerFiller p2, Executor e1, Executor e2) {
        return CompletableFuture.supplyAsync(() -> m_5944_(manager, p1), e1).thenCompose(barrier::m_6769_).thenAcceptAsync(v -> m_5787_(v, manager, p2), e2);
    }

    protected abstract T m_5944_(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler);
}
