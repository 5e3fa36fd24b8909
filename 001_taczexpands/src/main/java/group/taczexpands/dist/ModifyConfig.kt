/*
 * Defines a serializable action, tagged "Modify" with its parameter list under the key "params",
 * that applies a list of parameters to the player event context. createEffect runs first and
 * builds a ResultList holding one ActionResult per parameter, each with a selector built from that
 * parameter's selector and the context. execute then pairs each parameter with the child at the
 * same index, so it depends on an effect produced by createEffect for the same parameters. A
 * failing parameter is logged and skipped, and the remaining ones still run.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Modify")
data class ModifyConfig(
    @SerialName("params")
    val parameters: List<Parameter>,
    override val delay: Int? = null,
): Action {
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        // Each parameter is applied to the result created for it at the same index
        for ((i, parameter) in parameters.withIndex()) {
            // Any Exception is caught here, including an index error if the effect has fewer
            // children than there are parameters.
            try {
                parameter.applyTo(context, effect.children[i])
            } catch (e: Exception) {
                TargetHelper.getLogger().error("Modify error ${parameter.name}. Skipping. ", e)
            }
        }
    }

    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): Effect {
        // The order of this list matches the order of parameters, and execute relies on that.
        return ResultList(parameters.map { ActionResult(SelectorHelper.createSelector(it.selector, context)) })
    }

    companion object {
        /**
         * A sample config with one parameter and no delay.
         */
        val EXAMPLE: ModifyConfig = ModifyConfig(parameters = listOf(
            Parameter(
                name = StringDecryptor.decrypt("sBrQQn6yMsiEwzPgtEGN1Q==", longArrayOf(-182534174604358041, 4757856084092307478)),
                expression = StringDecryptor.decrypt("TJtpMHPHmnPxIejXaw6Bng==", longArrayOf(5160275127502538554, 3052363020577684449))
            )
        ))
    }
    override fun hashCode(): Int {
        // A null delay counts as 0, so a parameters hash of 2 with delay 5 gives 2*31+5 = 67.
        return this.parameters.hashCode() * 31 + (if (this.delay == null) 0 else this.delay.hashCode())
    }
    override fun toString(): String {
        return "Modify(parameters=${this.parameters}, delay=${this.delay})"
    }
    /**
     * Two configs are equal only when both their parameter lists and their delays are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ModifyConfig) {
            return false
        } else if (this.parameters != other.parameters) {
            return false
        } else if (this.delay != other.delay) {
            return false
        } else {
            return true
        }
    }
}
