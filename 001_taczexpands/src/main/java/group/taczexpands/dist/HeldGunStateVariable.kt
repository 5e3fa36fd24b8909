package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunStateVariable : PropertyVariables.Variable(
    StringDecryptor.decrypt("buva5QU0B2LDzyjuQ4LQew==", longArrayOf(
        5770946959742217868L,
        -468114440458526993L
    ))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        // -1 when no gun is held or its state is unknown
        if (stack.m_41720_() != gun) return -1
        return GunNbtHelper.getMonochrome(stack)?.let { flag ->
            if (flag) 1 else 0
        } ?: -1
    }
}
