package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import com.tacz.guns.util.AttachmentDataUtils

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class AttachedAmmoCountVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        
        if (stack.m_41720_() != item) {
            return -1
        }

        val index = TimelessAPI.getCommonGunIndex(item.getGunId(stack)).orElse(null) ?: return -1
        return AttachmentDataUtils.getAmmoCountWithAttachment(stack, index.gunData)
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("22Drnwg+yUJdwkk7E+hJIw==", longArrayOf(1741631029240172322L, 208345929438514910L)),
            StringDecryptor.decrypt("vU6u3iX1MTv6GGVV5PWWSA==", longArrayOf(-4419815776393035948L, -7129349989006422649L))
        )
    }
}
