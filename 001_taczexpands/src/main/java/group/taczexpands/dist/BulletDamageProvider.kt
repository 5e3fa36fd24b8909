/*
 * Reports the damage amount of the current bullet for a MODERN_KINETIC_GUN stack as a Variable
 * value. evaluate goes from the entity to the stack from m_21205_ and checks its item. It then
 * resolves the gun id through TimelessAPI and reads the bullet data through IAccessorGunData. -1
 * stands for every case where no value can be read.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorGunData
import group.taczexpands.dist.PropertyVariables.Variable
import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class BulletDamageProvider : Variable(strings[0]) {
    companion object {
        /**
         * The companion initializes with the class, before any constructor runs, so strings[0] is
         * set in time for the Variable superclass call.
         */
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("JFy14Bhsf4u2FFvFKjkvvg==", longArrayOf(-8168978539986594837L, 3719093362955506180L)),
                StringDecryptor.decrypt("HWGtlGrS1F71X21seeYgpQ==", longArrayOf(7177139702179670667L, 5929438129529626529L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        // A null or non-living entity gives -1 instead of throwing.
        val livingEntity = entity as? LivingEntity ?: return -1f
        val item = livingEntity.m_21205_()
        if (item.m_41720_() != gunItem) return -1f
        val gunId = gunItem.getGunId(item)
        // An empty Optional for the gun id also gives -1.
        val commonGunIndex = TimelessAPI.getCommonGunIndex(gunId).getOrNull() ?: return -1f
        val gunData = commonGunIndex.gunData
        val bulletData = IAccessorGunData.getCurrentBulletData(gunData, item)
        return bulletData.damageAmount
    }
}
