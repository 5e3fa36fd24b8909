/*
 * Holds one serialized effect condition, an effect id plus a range string, and tests players
 * against it. The range is parsed into integer bounds as soon as the object is built, while the
 * effect is looked up in the Forge registry only on first use. matchesEntity needs both values.
 */
package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.advancements.critereon.MinMaxBounds
import net.minecraft.commands.arguments.RangeArgument
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.effect.MobEffect
import net.minecraftforge.registries.ForgeRegistries

@Serializable
data class EffectData(val effect: String, @SerialName("timeRange") val range: String) {

    /**
     * Parsing at construction means a malformed range fails during deserialization, not at match
     * time. For example, "10..20" gives bounds 10 to 20.
     */
    @Transient
    val timeRange: MinMaxBounds.Ints = RangeArgument.Ints().parse(StringReader(range))

    // Resolved from the Forge registry on first use; fails for unregistered ids.
    @Transient
    val effectType: MobEffect by lazy {
        val location = ResourceLocation(effect)
        val registry = ForgeRegistries.MOB_EFFECTS
        if (!registry.containsKey(location)) {
            throw Exception("Unknown effect type " + effect + ".")
        }
        registry.getValue(location)!!
    }

    fun matchesEntity(context: PlayerEventContext): Boolean {
        // If this is false, the method returns false before the non-null assertion below runs.
        if (!context.player.m_21023_(effectType)) {
            return false
        }
        val instance = context.player.m_21124_(effectType)!!
        return timeRange.m_55390_(instance.m_19557_())
    }

    /**
     * Equality compares only the two serialized strings. The derived fields follow from them, and
     * this matches the data-class hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectData) return false

        if (this.effect != other.effect) return false
        if (this.range != other.range) return false
        return true
    }
}
