/*
 * Keeps one CompoundTag per living entity in an entry of the current server's saved data, keyed by
 * a string decrypted when the object initializes, and sends that tag to the entity when it is a
 * ServerPlayer. Writes go through setData, which stores then syncs; reads go through getData,
 * which is also handed to the event bus as the player extra-data delegate.
 */
package group.taczexpands.dist

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity

object EntityDataStore {
    /**
     * Filled by the init block before any member runs; index 0 is the entry key.
     */
    private lateinit var encryptedStrings: Array<String>

    init {
        initStrings()
    }

    fun syncToClient(entity: LivingEntity) {
        val data = getData(entity)?: return

        if (entity is ServerPlayer) {
            NetworkChannel.sendToPlayer(SyncPlayerStorage(data).toPacket(), entity)
        }
    }

    fun setData(entity: LivingEntity, data: CompoundTag) {
        getAttachment().setValue(entity, data)
        syncIfPlayer(entity, data)
    }

    fun registerListeners() {
        EventBus.INSTANCE.setServerGetPlayerExtraDataDelegate(::getData)
    }

    private fun initStrings() {
        encryptedStrings = arrayOf(
            StringDecryptor.decrypt(
                "A1ClVyRqpFU2NbC2r20dQH0dmWr+EwJPgOwdD8pzlN0=", longArrayOf(
                    7978826778455645525L,
                    -5435839461896183842L
                )
            )
        )
    }

    fun getData(entity: LivingEntity): CompoundTag? = getAttachment().getValue(entity)

    private fun getAttachment(): CompoundTagData {
        return ScoreSavedData.getForCurrentServer().getOrCreateEntry(
            NbtValueType.getCompoundTagType(),
            encryptedStrings[0]
        )
    }


    fun syncIfPlayer(entity: LivingEntity, data: CompoundTag) {
        if (entity is ServerPlayer) {
            NetworkChannel.sendToPlayer(SyncPlayerStorage(data).toPacket(), entity)
        }
    }
}
