package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity

/** The name [NbtDataStore] uses for [EventBus]'s per-entity data delegates. */
object PlayerDataHooks {
    fun setClientGetPlayerExtraDataDelegate(delegate: (LivingEntity) -> CompoundTag?) =
        EventBus.INSTANCE.setClientGetPlayerExtraDataDelegate(delegate)
}
