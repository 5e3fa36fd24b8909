package group.taczexpands.dist

import java.util.concurrent.CompletableFuture
import net.minecraft.server.packs.resources.PreparableReloadListener

class AwaitPreparation(val preparationBarrier: PreparableReloadListener.PreparationBarrier) : (Void?) -> CompletableFuture<Void> {
    override fun invoke(p1: Void?): CompletableFuture<Void> {
        return this.awaitPreparation(p1)
    }

    fun awaitPreparation(value: Void?): CompletableFuture<Void> {
        return preparationBarrier.m_6769_(value)
    }
}
