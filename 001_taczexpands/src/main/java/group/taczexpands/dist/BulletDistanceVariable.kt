package group.taczexpands.dist

import net.minecraft.util.Mth
import net.minecraft.world.entity.Entity

class BulletDistanceVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("4+duv56Xk676fKmUGvh6og==", longArrayOf(
        -4823522052505956756L,
        -6351038668375992404L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?) = context.bullet?.let sc@{ bullet ->
        return@sc context.hitPosition!!.let { hitPos ->
            entity?.m_20238_(hitPos)?.toFloat()?.let { Mth.m_14116_(it) } ?: -1.0f
        }
    } ?: run {
        throw Exception(StringDecryptor.decrypt("vJ1o5r+DEhqtN52wFSTIgA==", longArrayOf(
            1601753703807669975L,
            5995911368086553554L
        )))
    }
}
