/*
 * Turns the nullable thermal-imaging flag that GunNbtHelper reads from a MODERN_KINETIC_GUN stack
 * into an Int. It gives 1 for true and 0 for false. It gives -1 when the flag is absent, when the
 * entity is not living, or when the stack from m_21205_ holds another item.
 */
package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class FlagIntProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("pCiY8m5vSEKeGBB/ou0wodLdNbMxWRcOrtvd6DJrse8=", longArrayOf(-8913569779583782618L, -1764755901713652193L)),
                StringDecryptor.decrypt("M8f9kV8izitokkisCl8gPA==", longArrayOf(-5086190925747664862L, 8838453199744692199L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return -1
        val stack = livingEntity.m_21205_()
        if (stack.m_41720_() != gunItem) return -1
        // Null is kept apart from false, so a stack with no stored flag reads -1, not 0.
        val flagState = GunNbtHelper.getThermalImaging(stack)
        return if (flagState != null) {
            if (flagState) 1 else 0
        } else {
            -1
        }
    }
}
