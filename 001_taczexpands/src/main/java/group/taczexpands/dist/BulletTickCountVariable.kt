package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BulletTickCountVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("Ae9890WRUHQGVYAs9C0fhA==", longArrayOf(
        7162571659564854423L,
        5689521356468646724L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?) = context.bullet?.f_19797_ ?: run {
        throw Exception(StringDecryptor.decrypt("6V/oSouCPm8m8VeuaVefXw==", longArrayOf(
            -1322612190754623172L,
            -6081321739823542772L
        )))
    }
}
