package group.taczexpands.dist

import com.tacz.guns.entity.EntityKineticBullet
import net.minecraft.core.registries.Registries
import net.minecraft.world.level.block.Block

object BlockResistanceRegistry {

    private val strings = arrayOf(
        StringDecryptor.decrypt("OxKOxmrPsOBSgLUvL5biyQ==", longArrayOf(7176165761511075334L, 2201951912794176208L)),
        StringDecryptor.decrypt("rjFKLKn/sscRPbEFr6azlA==", longArrayOf(4280751401397084639L, -7821173346874155114L)),
        StringDecryptor.decrypt("oJ0eXDbgfvfd/ZQ7/9v2LA==", longArrayOf(6138998816901293231L, 5333866459545059536L))
    )

    val blockResistanceTable: MutableMap<TypeHolder<Block>, ResistanceValue> = mutableMapOf()

    fun dispatchBulletState(bullet: EntityKineticBullet) {
        val vec = bullet.m_20184_()
        val payload = S2CSyncBullet(
            entityId = bullet.m_19879_(),
            x = bullet.m_20185_(),
            y = bullet.m_20186_(),
            z = bullet.m_20189_(),
            yRot = bullet.m_146908_(),
            xRot = bullet.m_146909_(),
            vx = vec.f_82479_,
            vy = vec.f_82480_,
            vz = vec.f_82481_
        ).toPacket()
        
        PacketSender.sendToPlayersInRange(payload, bullet)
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
            val canBreak = parts[3].toBooleanStrictOrNull() ?: return@forEach
            val dropsOnBreak = parts[4].toBooleanStrictOrNull() ?: return@forEach
            val optionalA = parts[2].toBooleanStrictOrNull() ?: return@forEach
            val optionalB = parts[5].toBooleanStrictOrNull() ?: return@forEach
            val holder = TypeHolder(Registries.f_256747_, blockIdRaw)

            blockResistanceTable[holder] = ResistanceValue(resistance, optionalA, canBreak, dropsOnBreak, optionalB)
        }
    }
}
