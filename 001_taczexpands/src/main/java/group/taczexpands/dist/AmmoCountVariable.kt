package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class AmmoCountVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != item) {
            return -1
        }
        return item.getCurrentAmmoCount(stack)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("5c9tQvM21ccyj5IqLSnAbw==", longArrayOf(1185271047033073220L, -6835690706548320729L)),
            StringDecryptor.decrypt("hBdyovn2h9nYh91hm4olpA==", longArrayOf(6835573563294381358L, 7875698200357689468L))
        )
    }
}
