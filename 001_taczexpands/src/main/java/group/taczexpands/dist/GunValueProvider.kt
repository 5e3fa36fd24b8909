/*
 * Returns the bullet amount that GunNbtHelper reads from a MODERN_KINETIC_GUN stack. It returns -1
 * when the entity is not living or when the stack from m_21205_ holds another item.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class GunValueProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("9tv2ODFFx2paxGJr51mNHg==", longArrayOf(-884556360679025972L, -5405795123084070604L)),
                StringDecryptor.decrypt("0Qxqdcjf264hMFotaj42XQ==", longArrayOf(-1382929135693807161L, -5438643192026452893L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gunItem) return -1
        // The result is passed through with no sentinel mapping, so whatever GunNbtHelper returns
        // for the stack reaches the caller unchanged.
        return GunNbtHelper.getBulletAmount(stack)
    }
}
