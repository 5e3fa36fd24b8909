package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.sound.SoundManager
import group.taczexpands.server.accessor.IAccessorBullet
import kotlin.jvm.optionals.getOrNull
import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.util.Mth
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.common.MinecraftForge

@Serializable
@SerialName("GenerateBullet")
data class BulletSpawnData(
    val gunId: String,
    val shooter: EntitySelectorData? = null,
    val x: String,
    val y: String,
    val z: String,
    val yaw: String,
    val pitch: String,
    val inaccuracy: String,
    val isTracer: Boolean,
    val bypassSpawnTrigger: Boolean,
    val soundDistance: Int,
    val silenceSound: Boolean,
    val args: List<String>? = null,
    override val delay: Int? = null
) : Action {
    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        return ActionResult(SelectorHelper.createAlternateSelector(shooter, context))
    }

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        for (entity in effect.content.select(context)) {
            if (entity !is LivingEntity) continue
            val shooter = entity as LivingEntity
            val level = shooter.m_9236_() as? ServerLevel ?: continue
            val gun = ResourceLocation(gunId)
            val gunIndex = TimelessAPI.getCommonGunIndex(gun).getOrNull() ?: continue
            val bullet = EntityKineticBullet(shooter.m_9236_(), shooter, shooter.m_21205_(), gunIndex.gunData.ammoId,
                gun, gunIndex.pojo.display,
                isTracer, gunIndex.gunData, gunIndex.gunData.bulletData)
            val customXOffset = ExpressionEvaluator.formatString(x, args, context, shooter)?.toDoubleOrNull() ?: 0.0
            val customYOffset = ExpressionEvaluator.formatString(y, args, context, shooter)?.toDoubleOrNull() ?: 0.0
            val customZOffset = ExpressionEvaluator.formatString(z, args, context, shooter)?.toDoubleOrNull() ?: 0.0
            val yaw = ExpressionEvaluator.formatString(yaw, args, context, shooter)?.toFloatOrNull() ?: 0f
            val pitch = ExpressionEvaluator.formatString(pitch, args, context, shooter)?.toFloatOrNull() ?: 0f
            val inaccuracy = ExpressionEvaluator.formatString(inaccuracy, args, context, shooter)?.toFloatOrNull() ?: 0f
            val bulletSpeed = Mth.m_14036_(gunIndex.gunData.bulletData.speed / 20.0f, 0.0f, Float.MAX_VALUE)
            val accessor = bullet as IAccessorBullet
            accessor.`taczexpands$initCustomData`(customXOffset, customYOffset, customZOffset, bulletSpeed)
            bullet.m_37251_(shooter, pitch, yaw, 0.0f, bulletSpeed, inaccuracy)
            level.m_7967_(bullet)

            if (soundDistance > 0) {
                val soundInstance = if (silenceSound) {
                    SoundManager.SILENCE_3P_SOUND
                } else {
                    SoundManager.SHOOT_3P_SOUND
                }
                SoundManager.sendSoundToNearby(shooter, soundDistance, gun, gunIndex.pojo.display, soundInstance, 0.8f, Random.nextFloat() * 0.125f + 0.9f)
            }
            if (!bypassSpawnTrigger) {
                MinecraftForge.EVENT_BUS.post(BulletSpawnEvent(bullet))
            }
        }
    }

    companion object {
        private val str = arrayOf(
            StringDecryptor.decrypt("mQDSAPhR5TspQL1B2z1O3A==", longArrayOf(5825452081623715192L, -2813939473054906287L)),
            StringDecryptor.decrypt("14UwOVaiDa05QaemwEcczQ==", longArrayOf(7665954306996793390L, 7737903016250057158L)),
            StringDecryptor.decrypt("SxNgWUYD6UeG576+7aYJTg==", longArrayOf(408823695263302362L, 5119244418990685068L)),
            StringDecryptor.decrypt("6QHeCNFFYyOqq8lfxjqdgQ==", longArrayOf(5877172639480335570L, 420767083713235595L)),
            StringDecryptor.decrypt("+sj+OX5HlY0T0woONk14eQ==", longArrayOf(-2003163162680573045L, -7300092545531859534L)),
            StringDecryptor.decrypt("mxuO9VwpSa/RPS+sklFEaw==", longArrayOf(-4191747967684823506L, -6784724936924200368L)),
            StringDecryptor.decrypt("RTHEeqgG/1B9Om1o9bQe7Q==", longArrayOf(405711633842599240L, 2985488387442878875L))
        )
        val EXAMPLE = BulletSpawnData(str[0], null, str[1], str[2],
            str[3], str[4], str[5],
            str[6], false,
            false, 32, false, null)
    }
}
