package group.taczexpands.dist

import com.tacz.guns.init.ModItems

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunValueVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return 0
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != item) {
            return 0
        }
        return GunNbtHelper.getDurabilityDamage(stack)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("ZZaAt26q9Xk1jCcQB3Qb2GWKhJPDLH4oycCyNkv8fto=", longArrayOf(-965153723981287866L, -4362943144052254509L)),
            StringDecryptor.decrypt("n4wBTUZbJ2UnhgPCYW8/6Q==", longArrayOf(468587305942972660L, 4732965728465460457L))
        )
    }
}
