/*
 * Defines a serializable condition holding a signal name and a range string; the range is parsed
 * into integer bounds once, at construction, and each match check passes the dispatcher's
 * remainingTicks value for the signal to those bounds.
 */
package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.advancements.critereon.MinMaxBounds
import net.minecraft.commands.arguments.RangeArgument

@Serializable
@SerialName("SignalState")
data class SignalState(val signal: String, val range: String) : Condition {
    companion object {
        private val decodedStrings = arrayOf(
            StringDecryptor.decrypt("2ShCYoEf4lGb2Qg663yWmg==", longArrayOf(3231020247660020260L, 1196365214473632262L)),
            StringDecryptor.decrypt("1+0ptRpAVnW8K9CcsAsDzQ==", longArrayOf(7538384854676635359L, -2823393836071500033L))
        )

        /**
         * The first decoded entry is the signal and the second is the range.
         */
        @JvmStatic
        val EXAMPLE = SignalState(decodedStrings[0], decodedStrings[1])
    }

    // Parsed from [range]; not part of the serialized form
    @Transient
    val timeRange: MinMaxBounds.Ints = RangeArgument.Ints().parse(StringReader(range))

    /**
     * The context is ignored, so the result depends only on the signal's remaining ticks at the
     * time of the call.
     */
    override fun matches(context: PlayerEventContext): Boolean {
        val time = SignalDispatcher.INSTANCE.remainingTicks(signal)
        return timeRange.m_55390_(time)
    }
}
