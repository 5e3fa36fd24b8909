package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunMotionVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("/Eupfnc5p8RKzmtp9Vn2vcBkOh0wK5Tnv9ebgqPvW9A=", longArrayOf(
        7670989914047668009L,
        -7839259540621523998L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1.0f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gun) return -1.0f
        return GunNbtHelper.getReloadTimeModifier(livingEntity, stack)
    }
}
