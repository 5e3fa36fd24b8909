package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunSpreadVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("TTZ0MPFaEHI2UJQKy7j3aSDlOuqxGyjyaA4zJ2tM0Go=", longArrayOf(
        -4012392805454841001L,
        -1717032187507181047L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1.0f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gun) return -1.0f
        return GunNbtHelper.getBoltTimeModifier(livingEntity, stack)
    }
}
