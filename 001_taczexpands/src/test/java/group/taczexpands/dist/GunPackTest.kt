package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorBulletData
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// A gun pack written into the game folder's tacz/ and read by the console's reload: its "taczexpands" blocks reach the mod.
class GunPackTest {
    companion object {
        // Run in the host's loader (mixins applied).
        @JvmStatic
        fun packScenario() {
            val host = CombatScenarios.host
            val data = FMLPaths.GAMEDIR.get().resolve("tacz/demo_pack/data/demo").toFile()
            fun put(path: String, json: String) = data.resolve(path).also { it.parentFile.mkdirs() }.writeText(json)
            put("index/guns/rifle.json", """{"type": "rifle", "data": "demo:rifle", "display": "demo:rifle_display"}""")
            put("data/guns/rifle.json", """{"ammo": "demo:ball", "bullet": {"taczexpands": {"missile": {"is_missile": true}}},
                "taczexpands": {"extra_ammo": [{"ammo": "demo:ap"}]}}""")
            assertEquals(1, host.run("reload"))
            val gunId = ResourceLocation("demo", "rifle")
            val ap = ResourceLocation("demo", "ap")
            val gunData = TimelessAPI.getCommonGunIndex(gunId).get().gunData
            assertTrue(IAccessorBulletData.getBulletExtraHolder(gunData.bulletData).missileData.isMissile)
            val gun = ItemStack(ModItems.MODERN_KINETIC_GUN.get()).also { ModItems.MODERN_KINETIC_GUN.get().setGunId(it, gunId) }
            host.player.m_8061_(EquipmentSlot.MAINHAND, gun)
            host.player.m_150109_().m_36054_(AmmoItemBuilder.create().setId(ap).build())
            AmmoSwitchHandler.trySwitchAmmo(host.player, ap)
            assertEquals(ap, GunNbtHelper.getSelectedAmmoId(gun))
        }
    }

    @Test
    fun packGunTakesItsExtraAmmo() = CombatLoader.run(javaClass.name, "packScenario")
}
