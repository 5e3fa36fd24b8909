/*
 * A serializable condition, named TargetIsPlayer, that checks whether an event's entity is a
 * Player, or is not one when is is false. Contexts other than EntityContext make matches throw.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import net.minecraft.world.entity.player.Player

@Serializable
@SerialName("TargetIsPlayer")
data class TargetIsPlayer(val `is`: Boolean) : Condition {
    /**
     * With is=true, an EntityContext holding a Player matches; with is=false, that same context
     * does not.
     */
    override fun matches(context: PlayerEventContext): Boolean =
        if (context is EntityContext)
            if (`is`) context.entity is Player
            else context.entity !is Player
        else
            throw Exception(strings[0])

    override fun toString(): String = "TargetIsPlayer(is=${`is`})"

    companion object {

        private lateinit var strings: Array<String>

        private fun initStrings() {
            strings = arrayOf(StringDecryptor.decrypt("ZuHRFLkBSUbr08o96salOpKOw8uAIki7Zay8aTxfUE9KiH2b2VZA8IxfAVHVk7bw", longArrayOf(-8574330491731508003L, 9218721886710269329L)))
        }

        /**
         * This fills strings when the companion is initialized, so the exception message exists
         * before matches can throw.
         */
        init {
            initStrings()
        }


        val EXAMPLE = TargetIsPlayer(true)
    }
}
