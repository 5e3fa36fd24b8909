package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import group.taczexpands.common.accessor.IAccessorGunData
import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunDurabilityVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return 0
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != item) {
            return 0
        }

        val extras = IAccessorGunData.getExtraHolder(stack) ?: return 0
        return extras.durability
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("lBDXPCxFSo/x/EmxfOEKZQ==", longArrayOf(8099959868777248679L, 6429517234117189593L)),
            StringDecryptor.decrypt("ty3cgxWmnFn3EC6v+zdSlw==", longArrayOf(8458824738158329721L, 4228115805192046668L))
        )
    }
}
