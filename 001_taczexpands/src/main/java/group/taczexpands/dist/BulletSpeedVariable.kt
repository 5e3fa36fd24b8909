package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BulletSpeedVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("2YXuF1X9iuHNBr9JGvTdpRkQ90B5LsvtVvJv/wGoEvg=", longArrayOf(-8869309676744813496L, -2012572391147078030L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt("IRQ33Im0d8LlylKdo3NORg==", longArrayOf(7240218699476066424L, -4684955757449108189L))
        )
        return bullet.m_20184_().m_82553_().toFloat()
    }
}
