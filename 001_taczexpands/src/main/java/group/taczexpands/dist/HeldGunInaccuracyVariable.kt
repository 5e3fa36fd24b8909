package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HeldGunInaccuracyVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1f
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != item) {
            return -1f
        }
        return GunNbtHelper.getRecoilModifier(entity, stack, InaccuracyType.LIE)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("eK7gR7TCG1I+E+1kzjFkczZkJYT2ZVJYwPBENaYaffY=", longArrayOf(5809909986045422535L, 7299974186957636836L)),
            StringDecryptor.decrypt("vkcMCat1uQPHdw21ISBFrA==", longArrayOf(-8625746327595758900L, 6072958025430203791L))
        )
    }
}
