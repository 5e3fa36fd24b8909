package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunRecoilVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("yQcaMoKX8E7Vv+REvlui6g==", longArrayOf(
        -1573499065627797992L,
        -822753150904346821L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1.0f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gun) return -1.0f
        return GunNbtHelper.getAimTimeModifier(livingEntity, stack)
    }
}
