package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializer
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData

// The missile values a bullet syncs to its clients (speed shown on the TV overlay, guidance limits, overlay texture).
object CrossVersionHelper {
    private val DOUBLE: EntityDataSerializer<Double> =
        EntityDataSerializer.m_238095_({ buf: FriendlyByteBuf, v: Double -> buf.writeDouble(v) }, { buf: FriendlyByteBuf -> buf.readDouble() })

    init {
        EntityDataSerializers.m_135050_(DOUBLE)
    }

    private val keyActive = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135035_)
    private val keyTvSpeed = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135029_)
    private val keyTvOverlayTexture = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135030_)
    private val keyMaxSpeed = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, DOUBLE)
    private val keyTvRotationClamp = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135029_)
    private val keyAcceleration = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, DOUBLE)
    private val keyTvRotationLock = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135035_)
    private val keyTvRotationClampModifier = SynchedEntityData.m_135353_(EntityKineticBullet::class.java, EntityDataSerializers.f_135029_)

    @JvmStatic fun getKeyActive(): EntityDataAccessor<Boolean> = keyActive
    @JvmStatic fun getKeyTvSpeed(): EntityDataAccessor<Float> = keyTvSpeed
    @JvmStatic fun getKeyTvOverlayTexture(): EntityDataAccessor<String> = keyTvOverlayTexture
    @JvmStatic fun getKeyMaxSpeed(): EntityDataAccessor<Double> = keyMaxSpeed
    @JvmStatic fun getKeyTvRotationClamp(): EntityDataAccessor<Float> = keyTvRotationClamp
    @JvmStatic fun getKeyAcceleration(): EntityDataAccessor<Double> = keyAcceleration
    @JvmStatic fun getKeyTvRotationLock(): EntityDataAccessor<Boolean> = keyTvRotationLock
    @JvmStatic fun getKeyTvRotationClampModifier(): EntityDataAccessor<Float> = keyTvRotationClampModifier

    // Called when a bullet is built (MixinEntityKineticBullet), so that the values can be set later.
    @JvmStatic
    fun defineData(bullet: EntityKineticBullet) {
        val data = bullet.m_20088_()
        data.m_135372_(keyActive, false)
        data.m_135372_(keyTvSpeed, 0f)
        data.m_135372_(keyTvOverlayTexture, "")
        data.m_135372_(keyMaxSpeed, 0.0)
        data.m_135372_(keyTvRotationClamp, 0f)
        data.m_135372_(keyAcceleration, 0.0)
        data.m_135372_(keyTvRotationLock, false)
        data.m_135372_(keyTvRotationClampModifier, 1f)
    }
}
