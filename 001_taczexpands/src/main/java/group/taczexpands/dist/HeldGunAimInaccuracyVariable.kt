package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunAimInaccuracyVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("F4HjbLMPcRn6ady16e1yzN1GQ6CrsLdR+ckPuyrHp04=", longArrayOf(
        -4964197383156725267L,
        3530435933849715685L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1.0f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gun) return -1.0f
        return GunNbtHelper.getSpreadModifier(livingEntity, stack, InaccuracyType.AIM)
    }
}
