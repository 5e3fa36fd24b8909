// Stand-in for Minecraft (a listener run when packs are (re)loaded).
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
                                    ProfilerFiller applyProfiler, Executor prepareExecutor, Executor applyExecutor);

    interface PreparationBarrier {
        PreparationBarrier NONE = CompletableFuture::completedFuture;

        <T> CompletableFuture<T> m_6769_(T value);
    }
}
