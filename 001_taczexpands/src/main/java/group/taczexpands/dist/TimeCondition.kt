/*
 * Serializable condition tagged "Time" that keeps a range string and parses it once into an
 * integer range when constructed. It matches a player event when a number read from the event's
 * player falls inside that range. Equality and hashing use only the string.
 */
package group.taczexpands.dist

import com.mojang.brigadier.StringReader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.commands.arguments.RangeArgument

@SerialName("Time")
@Serializable
data class TimeCondition(val range: String) : Condition {

    /**
     * Parsed at construction and left out of serialization, so a malformed string makes
     * construction throw.
     */
    @Transient
    val timeRange = RangeArgument.Ints().parse(StringReader(range))

    override fun toString(): String {
        return "Time(range=$range)"
    }

    override fun hashCode(): Int {
        return range.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeCondition) return false
        if (range != other.range) return false

        return true
    }

    /**
     * The value read through m_9236_ and m_46468_ is converted with toInt before the m_55390_
     * range check.
     */
    override fun matches(context: PlayerEventContext): Boolean {
        return timeRange.m_55390_(context.player.m_9236_().m_46468_().toInt())
    }

    companion object {
        /**
         * Decrypted on first access, which happens when EXAMPLE is initialized.
         */
        private val lookupStrings by lazy {
            arrayOf(
                StringDecryptor.decrypt("ruiwnpsplY2V3mZ2hf+r7g==", longArrayOf(-3196335893485683036, 4587283409711862340))
            )
        }

        val EXAMPLE = TimeCondition(lookupStrings[0])
    }
}
