package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BulletPositionVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("kYcUppRVIMab2qO7TOs57Q==", longArrayOf(
        -2859530892533836801L,
        8868784129670560050L
    ))
) {
    override fun evaluate(context: PlayerEventContext, shooter: Entity?) = context.bullet.let { bullet ->
        if (bullet == null) {
            throw Exception(StringDecryptor.decrypt("EYtWkkkoQkAtujEA5UpMPg==", longArrayOf(
                2247964030621476188L,
                335064940269901878L
            )))
        }

        context.hitPosition!!.let { hitPos ->
            arrayOfNulls<Double>(5).also {
                it[0] = hitPos.f_82479_
                it[1] = hitPos.f_82480_
                it[2] = hitPos.f_82481_
                it[3] = bullet.m_146908_().toDouble()
                it[4] = bullet.m_146909_().toDouble()
            }
        }
    }
}
