// Stand-in for Minecraft (a listener run when packs are (re)loaded).
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
                                    ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor);

    default String m_7812_() { return getClass().getSimpleName(); }
    default String getName() { return m_7812_(); }

    default CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller p1, ProfilerFiller p2, Executor e1, Executor e2) {
        return m_5540_(barrier, manager, p1, p2, e1, e2);
    }

    interface PreparationBarrier {
        PreparationBarrier NONE = CompletableFuture::completedFuture;

        <T> CompletableFuture<T> m_6769_(T value);
    }
}
