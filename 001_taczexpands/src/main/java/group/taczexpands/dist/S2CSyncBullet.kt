/*
 * Carries a bullet entity's position, rotation and velocity as a serializable record. toPacket
 * encodes it as JSON bytes in a DataPacket tagged 2, and applyToEntity writes those values onto
 * the matching entity in a level.
 */
package group.taczexpands.dist

import kotlinx.serialization.Serializable
import net.minecraft.world.level.Level

/**
 * 同步客户端实体
 */
@Serializable
data class S2CSyncBullet(
    val entityId: Int,
    val x: Double,
    val y: Double,
    val z: Double,
    val yaw: Float,
    val pitch: Float,
    val velocityX: Double,
    val velocityY: Double,
    val velocityZ: Double
) {
    fun toPacket(): DataPacket {
        return DataPacket(2, JsonCodec.json.encodeToString(S2CSyncBullet.serializer(), this).encodeToByteArray())
    }
    fun applyToEntity(level: Level) {
        // If the level yields no entity for entityId, the update is dropped silently.
        val entity = level.m_6815_(entityId) ?: return
        entity.m_6034_(x, y, z)
        // Reset previous positions so the client does not interpolate from the old location
        entity.f_19790_ = entity.m_20185_()
        entity.f_19791_ = entity.m_20186_()
        entity.f_19792_ = entity.m_20189_()
        entity.f_19854_ = entity.m_20185_()
        entity.f_19855_ = entity.m_20186_()
        entity.f_19856_ = entity.m_20189_()
        entity.m_146922_(yaw)
        entity.m_146926_(pitch)
        // Copies the just-set yaw and pitch back into two more fields, the same pattern used for
        // the position fields above.
        entity.f_19859_ = entity.m_146908_()
        entity.f_19860_ = entity.m_146909_()
        entity.m_20334_(velocityX, velocityY, velocityZ)
    }
}
