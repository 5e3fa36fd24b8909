package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `true` means has braced
 */
@Serializable
@SerialName("IsBraced")
data class IsBraced(val `is`: Boolean) : Condition {
    override fun matches(context: PlayerEventContext): Boolean {
        return TargetHelper.hasSturdyBlockAhead(context.player) == `is`
    }

    companion object {
        val EXAMPLE = IsBraced(`is` = true)
    }
}
