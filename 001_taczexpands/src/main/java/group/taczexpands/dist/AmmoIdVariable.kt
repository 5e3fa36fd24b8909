package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems

import group.taczexpands.common.accessor.IAccessorGunData
import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class AmmoIdVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String? {
        val item = ModItems.MODERN_KINETIC_GUN.get()
        val livingEntity = entity as? LivingEntity ?: return strings[2]
        val stack = livingEntity.m_21205_()

        if (stack.m_41720_() != item) {
            return strings[2]
        }

        val index = TimelessAPI.getCommonGunIndex(item.getGunId(stack)).orElse(null) ?: return strings[3]
        return IAccessorGunData.getCurrentAmmoId(index.gunData, stack).toString()
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("OPzPUxRl4U1bz3hMpLniTA==", longArrayOf(-7032103757844590584L, -4120494047391822793L)),
            StringDecryptor.decrypt("OKEbnRgKhtECex9JW3TGaQ==", longArrayOf(-7860362115287203109L, 5883866694352186976L)),
            StringDecryptor.decrypt("KcBQ5oeOElXQVNf+ciJHTA==", longArrayOf(-3109566443287470990L, -2200758683330087861L)),
            StringDecryptor.decrypt("jL8cY14wUCZGlIb42rfIew==", longArrayOf(3854171348645197846L, -8814563036841862174L))
        )
    }
}
