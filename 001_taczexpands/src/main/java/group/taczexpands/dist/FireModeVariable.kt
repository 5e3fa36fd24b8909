package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class FireModeVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != item) {
            return -1
        }
        return item.getFireMode(stack).ordinal
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("wMzHvY2QTr1/2FZ8cFgcrA==", longArrayOf(8880994298825004876L, -6838580658823907466L)),
            StringDecryptor.decrypt("zD3l2rSGsnNhO7sJocBOQg==", longArrayOf(172092788441403697L, -8932180764821790821L))
        )
    }
}
