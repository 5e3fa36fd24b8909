/*
 * Serializable condition, named "Weather" when serialized, that matches a player event when the
 * player's world flags fit one of the listed WeatherType values.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Weather")
public data class WeatherData(
    public val weathers: List<WeatherType>
) : Condition {

    override fun matches(context: PlayerEventContext): Boolean {
        val player = context.player
        val world = player.m_9236_()
        // RAIN needs m_46470_ false, so with both flags true only THUNDER matches; an empty list
        // never matches.
        return when {
            world.m_46471_() && !world.m_46470_() && weathers.contains(WeatherType.RAIN) -> true
            world.m_46470_() && weathers.contains(WeatherType.THUNDER) -> true
            !world.m_46471_() && weathers.contains(WeatherType.NONE) -> true
            else -> false
        }
    }

    override fun toString(): String = "Weather(weathers=$weathers)"

    public companion object {
        /**
         * Lists all three types, so it matches whichever branch applies.
         */
        public val EXAMPLE: WeatherData = WeatherData(
            listOf(WeatherType.THUNDER, WeatherType.RAIN, WeatherType.NONE)
        )
    }
}
