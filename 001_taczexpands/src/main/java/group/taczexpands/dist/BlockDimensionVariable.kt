package group.taczexpands.dist

import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.Entity

class BlockDimensionVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("mA1QrhgJ2fPSPPMWuX4stA==", longArrayOf(-3417958536441369932L, 2650945429364909925L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String {
        val bullet = context.bullet ?: throw Exception(
            StringDecryptor.decrypt("JpgJ6wKfhHkOt75jBk7poaf4TiIBnkVN+5s3J93hXxA=", longArrayOf(-2917011555231066641L, -5791060557899745437L))
        )
        val pos = context.hitBlockPos ?: throw Exception(
            StringDecryptor.decrypt("hlBhf8ItSaU3hBwgWjgxHdnTE3DYy6gwSAiIizMkBq4=", longArrayOf(-4124978859574107642L, 2224138035078486170L))
        )
        return bullet.m_9236_().m_8055_(pos).m_222976_().m_203543_().getOrNull()?.m_135782_()?.toString()
            ?: StringDecryptor.decrypt("Jy+cHPxmL5qZU/Z4RInnsg==", longArrayOf(4744903904378491500L, 3693773149553466964L))
    }
}
