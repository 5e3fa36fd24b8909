/*
 * Keeps a single CompoundTag and hands it out through the delegate that register installs.
 */
package group.taczexpands.dist

import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity

/** Client-side extra data; only the local player has any. */
object NbtDataStore {
    /**
     * Renaming the setter stops it from clashing with setData, which has the same JVM signature.
     */
    @set:JvmName("assignData")
    var data = CompoundTag()

    fun setData(tag: CompoundTag) {
        data = tag
    }

    /**
     * Any entity other than the client's own player gets null.
     */
    fun getDataFor(target: LivingEntity): CompoundTag? =
        if (target == Minecraft.m_91087_().f_91074_) data else null

    fun register() {
        PlayerDataHooks.setClientGetPlayerExtraDataDelegate(this::getDataFor)
    }

    fun reset() {
        data = CompoundTag()
    }
}
