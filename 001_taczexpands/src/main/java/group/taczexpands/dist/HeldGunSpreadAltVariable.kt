package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunSpreadAltVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("AiDZXW21Cc5sVpvB1lZh5gdfEAhdG+LUf8Q7cSelxEA=", longArrayOf(
        -7185660968308529191L,
        -1592802039454597220L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1.0f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gun) return -1.0f
        return GunNbtHelper.getDrawTimeModifier(livingEntity, stack)
    }
}
