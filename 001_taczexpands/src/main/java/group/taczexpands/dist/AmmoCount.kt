package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.Bolt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import net.minecraft.advancements.critereon.MinMaxBounds
import net.minecraft.commands.arguments.RangeArgument

/** Number of ammo in the player's held gun, plus one if a round is in the barrel of a gun that is not open-bolt */
@Serializable
@SerialName("AmmoCount")
data class AmmoCount(val range: String) : Condition {
    /**
     * Parsed once when the object is built and left out of serialization, so a bad range string
     * fails at construction, not at match time.
     */
    @Transient
    val ammoRange: MinMaxBounds.Ints = RangeArgument.Ints().parse(StringReader(range))

    override fun matches(context: PlayerEventContext): Boolean {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val mainHandItem = context.player.m_21205_()

        // Any main-hand item other than the mod's gun never matches.
        if (mainHandItem.m_41720_() != gunItem)
            return false

        val ammoInBarrel =
            if (gunItem.hasBulletInBarrel(mainHandItem)) {
                val gunIndex = TimelessAPI.getCommonGunIndex(gunItem.getGunId(mainHandItem)).orElse(null)
                // A missing gun index counts the barrel round as 0, the same as open bolt.
                if (gunIndex != null && gunIndex.gunData.bolt != Bolt.OPEN_BOLT) 1 else 0 // Not open bolt has ammo in barrel
            } else
                0 // No bullet in barrel

        // For example, a closed-bolt gun with 29 in the magazine and a chambered round is tested
        // as 30.
        return ammoRange.m_55390_(gunItem.getCurrentAmmoCount(mainHandItem) + ammoInBarrel)
    }

    companion object {
        val EXAMPLE = AmmoCount(
            StringDecryptor.decrypt("BXUMyOchw+MQyb2JvPmFOw==", longArrayOf(4281704978143130466L, 8806236746080002047L))
        )
    }
}
