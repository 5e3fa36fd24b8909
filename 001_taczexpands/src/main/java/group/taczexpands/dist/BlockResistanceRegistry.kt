package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet
import group.taczexpands.common.accessor.IAccessorBulletData
import net.minecraft.core.particles.BlockParticleOption
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.core.registries.Registries
import net.minecraft.world.level.block.Block

object BlockResistanceRegistry {

    private val strings = arrayOf(
        StringDecryptor.decrypt("OxKOxmrPsOBSgLUvL5biyQ==", longArrayOf(7176165761511075334L, 2201951912794176208L)),
        StringDecryptor.decrypt("rjFKLKn/sscRPbEFr6azlA==", longArrayOf(4280751401397084639L, -7821173346874155114L)),
        StringDecryptor.decrypt("oJ0eXDbgfvfd/ZQ7/9v2LA==", longArrayOf(6138998816901293231L, 5333866459545059536L))
    )

    val blockResistanceTable: MutableMap<TypeHolder, ResistanceValue> = mutableMapOf()

    fun dispatchBulletState(bullet: EntityKineticBullet) {
        val velocity = bullet.m_20184_()
        val payload = S2CSyncBullet(
            entityId = bullet.m_19879_(),
            x = bullet.m_20185_(),
            y = bullet.m_20186_(),
            z = bullet.m_20189_(),
            yaw = bullet.m_146908_(),
            pitch = bullet.m_146909_(),
            velocityX = velocity.f_82479_,
            velocityY = velocity.f_82480_,
            velocityZ = velocity.f_82481_
        ).toPacket()
        
        PacketSender.sendToTrackers(payload, bullet)
    }

    fun reloadBlockResistances() {
        blockResistanceTable.clear()

        val configEntries = ConfigHolder.blockResistanceConfig().get() as List<String>

        configEntries.forEach { entry ->
            val parts = entry.replace(strings[0], strings[1])
                .split(strings[2])

            if (parts.size != 6) return@forEach

            val blockIdRaw = parts[0]
            val resistance = parts[1].toIntOrNull() ?: return@forEach
            val particleOnPenetrate = parts[3].toBooleanStrictOrNull() ?: return@forEach
            val accumulateBlockDamage = parts[4].toBooleanStrictOrNull() ?: return@forEach
            val shouldDestroyBlock = parts[2].toBooleanStrictOrNull() ?: return@forEach
            val deflectable = parts[5].toBooleanStrictOrNull() ?: return@forEach
            val holder = TypeHolder(Registries.f_256747_, blockIdRaw)

            blockResistanceTable[holder] = ResistanceValue(resistance, shouldDestroyBlock, particleOnPenetrate, accumulateBlockDamage, deflectable)
        }
    }

    // A bullet hitting a block: the table decides. Returns true when the bullet goes on (it passed, broke the block or
    // was deflected), false when TaCZ's own hit (the bullet stops) applies.
    fun onBulletHitBlock(bullet: EntityKineticBullet, hit: BlockHitResult): Boolean {
        val level = bullet.m_9236_() as? ServerLevel ?: return false
        val pos = hit.m_82425_().m_7949_()
        val state = level.m_8055_(pos)
        val bulletData = BulletExtraData.of(bullet).bulletData
        val holder = bulletData?.let { IAccessorBulletData.getBulletExtraHolder(it) } ?: ResistanceHolder()
        val resistance = TargetHelper.getBlockResistance(holder, state) ?: return false
        var passes = resistance.resistance <= 0
        if (!passes && resistance.shouldDestroyBlock) {
            val amount = (bulletData?.damageAmount ?: 0f) / resistance.resistance
            val (remain, broken) = if (resistance.accumulateBlockDamage) BlockBreakProgressManager.INSTANCE.addProgress(level, pos, amount)
                else Pair(amount - 1f, amount >= 1f)
            if (broken) {
                BlockBreakProgressManager.INSTANCE.removeProgress(level, pos)
                level.m_46961_(pos, false)
                passes = remain > 0f
            }
        }
        if (passes) {
            if (resistance.particleOnPenetrate) {
                val at = hit.m_82450_()
                level.m_8767_(BlockParticleOption(ParticleTypes.f_123794_, state), at.f_82479_, at.f_82480_, at.f_82481_, 8, 0.1, 0.1, 0.1, 0.05)
            }
            return true
        }
        if (resistance.deflectable) {
            val face = hit.m_82434_()
            val normal = Vec3(face.m_122429_().toDouble(), face.m_122430_().toDouble(), face.m_122431_().toDouble())
            val velocity = bullet.m_20184_()
            bullet.m_20256_(velocity.m_82546_(normal.m_82490_(2.0 * velocity.m_82526_(normal))))
            bullet.m_146884_(hit.m_82450_())
            dispatchBulletState(bullet)
            return true
        }
        return false
    }
}
