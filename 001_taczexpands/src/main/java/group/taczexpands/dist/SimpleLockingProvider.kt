/*
 * Decides whether simple locking applies to the entity's gun and returns true by default. The
 * bullet's own missile setting is read only when a MODERN_KINETIC_GUN is held, does not enforce
 * simple locking, and resolves through TimelessAPI. That lookup runs through IAccessorGunData's
 * current bullet data and IAccessorBulletData's extra holder.
 */
package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorBulletData
import group.taczexpands.common.accessor.IAccessorGunData
import group.taczexpands.dist.PropertyVariables.Variable
import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class SimpleLockingProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("vUDjRTZORFTOKVCg3Nr/5ClI5o/LMr5G9jjFm3f4nVY=", longArrayOf(6642640258999850700L, -4002474297022059067L)),
                StringDecryptor.decrypt("80lMhvKvC282lRENMW89Vw==", longArrayOf(560537201055870561L, -5365266675244409719L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        // Every early exit here gives true, the opposite default to GunHeldFlagProvider. A
        // non-living entity, another item and an unknown gun id all count as simple locking.
        val living = entity as? LivingEntity ?: return true
        val item = living.m_21205_()
        if (item.m_41720_() != gunItem) return true
        // An enforcing stack returns true before any gun data is looked up.
        if (GunNbtHelper.isEnforcingSimpleLocking(item)) return true
        val gunId = gunItem.getGunId(item)
        val commonGunIndex = TimelessAPI.getCommonGunIndex(gunId).getOrNull() ?: return true
        val gunData = commonGunIndex.gunData
        val bulletData = IAccessorGunData.getCurrentBulletData(gunData, item)
        val bulletExtraHolder = IAccessorBulletData.getBulletExtraHolder(bulletData)
        val missileData = bulletExtraHolder.missileData
        return missileData.isSimpleLocking
    }
}
