package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class HitVecVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("hwly+mfdVjix2JguhaRV+Q==", longArrayOf(435192009534909125L, -2157503183787067226L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Array<Double> {
        val hitPos = context.hitPosition ?: throw Exception(
            StringDecryptor.decrypt("76FhiakY4V6qMULabR7HAl2Lzinxi9LixJk4kmu2xRk=", longArrayOf(-2520513149546635230L, 4925127457612015608L))
        )
        return arrayOf(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_)
    }
}
