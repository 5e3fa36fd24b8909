package group.taczexpands.dist

import java.util.UUID
import net.minecraft.resources.ResourceLocation

object InstanceCache {

    private val cachedInstances = mutableMapOf<UUID, EntityAnimator>()

    // NBT keys
    private val encodedKeys = arrayOf(
        StringDecryptor.decrypt("12GqC0A8j/YGcT62zSNrNQ==", longArrayOf(-4479459092487225455L, 3903027139041717509L)),
        StringDecryptor.decrypt("5w6k/7VhPVWvxQ4Nf9bshg==", longArrayOf(-4717768577722814984L, -387645344060593744L)),
        StringDecryptor.decrypt("cQjAhyZCmbRW4Nm1PZ9z+w==", longArrayOf(5484317376483138302L, 732027211254953380L)),
        StringDecryptor.decrypt("LGvDrWgrzARvJbLF0wF0Dg==", longArrayOf(-2016743686851446239L, 3231578378362152285L)),
        StringDecryptor.decrypt("Q6g1fZB5SSg2Uj48gyJSRg==", longArrayOf(-8887597744286680448L, 1749927477899251914L)),
        StringDecryptor.decrypt("1zIIB6zm2u5k9shJmq8FmA==", longArrayOf(-5161974163360668591L, -3171410741566513774L)),
        StringDecryptor.decrypt("WfeeMPdF+2OvbdNrm/KfJg==", longArrayOf(-3692845071476242904L, 1802242874654662760L)),
        StringDecryptor.decrypt("ACZbiLL+9Cd5WM+tdowRxg==", longArrayOf(-7999139811904881711L, -3054084885673668704L)),
        StringDecryptor.decrypt("ajpofiC7er2cY8NhQA5h6Q==", longArrayOf(6148758477491708268L, -9161597229938774897L)),
        StringDecryptor.decrypt("dQIp8JOZgjnTb9ciKSOXFw==", longArrayOf(-7306581697366295115L, 3936173222501205094L)),
        StringDecryptor.decrypt("I0K0iZUr/p2xroAJ1pTj9w==", longArrayOf(-8271415192455429581L, -8449844333529811722L)),
        StringDecryptor.decrypt("5VF/8GeglbAjJW/l3SCasA==", longArrayOf(-4926349657538218800L, -8028870172289174922L)),
        StringDecryptor.decrypt("R9TIn0CaRDqK6e0VQH7r5g==", longArrayOf(-9135810263009710779L, -3389783315412967501L)),
        StringDecryptor.decrypt("GnnpvRSbfguLTMQWrkJKSA==", longArrayOf(-3976566605244597358L, -3344584582565395471L))
    )

    val instances: Map<UUID, EntityAnimator>
        get() = cachedInstances

    fun loadInstance(entity: DelegatingLivingEntity): EntityAnimator? {
        if (!cachedInstances.containsKey(entity.uuid)) {
            try {
                val nbt = entity.renderData
                if (nbt.contains(encodedKeys[0]) && nbt.contains(encodedKeys[1]) && nbt.contains(encodedKeys[2]) && nbt.contains(encodedKeys[3]) && nbt.contains(encodedKeys[4])) {
                    val modelId = ResourceLocation(nbt.getString(encodedKeys[5]))
                    val textureId = ResourceLocation(nbt.getString(encodedKeys[6]))
                    val rawAnimationId = nbt.getString(encodedKeys[7])
                    val animationId = if (rawAnimationId == encodedKeys[8]) null else ResourceLocation(rawAnimationId)
                    val rawAnimationName = nbt.getString(encodedKeys[9])
                    val animationName = if (rawAnimationName == encodedKeys[10]) null else rawAnimationName
                    val animationDelay = nbt.getInt(encodedKeys[11])

                    cachedInstances[entity.uuid] = EntityAnimator(entity, modelId, textureId, animationId, animationName, animationDelay)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return cachedInstances[entity.uuid]
    }

    fun readTextureId(entity: DelegatingLivingEntity): ResourceLocation? {
        val tag = entity.renderData
        // 8 is the NBT string tag type
        return if (tag.contains(encodedKeys[0xc], 8)) ResourceLocation(tag.getString(encodedKeys[0xd])) else null
    }

    fun playDelayedAnimation(entity: DelegatingLivingEntity) {
        if (cachedInstances.containsKey(entity.uuid)) {
            cachedInstances[entity.uuid]!!.playDelayedAnimation()
        }
    }

    fun playDeathAnimation(entity: DelegatingLivingEntity) {
        if (cachedInstances.containsKey(entity.uuid)) {
            cachedInstances[entity.uuid]!!.playDeathAnimationFromTag()
        }
    }

    fun clearCache() {
        cachedInstances.clear()
    }

    fun removeInstance(entity: DelegatingLivingEntity) {
        if (cachedInstances.containsKey(entity.uuid)) {
            cachedInstances.remove(entity.uuid)
        }
    }

    fun registerCallbacks() {
        DelegatingLivingEntity.clientTickDelegate = this::playDelayedAnimation
        DelegatingLivingEntity.clientRemoveDelegate = this::removeInstance
        DelegatingLivingEntity.clientDeathDelegate = this::playDeathAnimation
    }
}
