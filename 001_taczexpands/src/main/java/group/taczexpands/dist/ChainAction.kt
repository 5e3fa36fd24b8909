/*
 * Runs the listed actions, then those of a preset named by from, as one action. execute calls
 * runActions once, or repeat times, scheduling those runs through TargetHelper.sendTask when
 * repeatDelay is positive.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 组合动作
@Serializable
@SerialName("Chain")
data class ChainAction(
    val actions: List<Action>? = null,
    val from: String? = null,
    val repeat: Int = 0,
    val repeatDelay: Int? = 0,
    override val delay: Int? = null
) : Action {

    override fun execute(handler: TriggerHandler, context: PlayerEventContext, rootEffect: Effect) {
        val executeAll = {
            runActions(handler, context)
        }

        if (repeat > 0) {
            // With repeat 3 and repeatDelay 10, runs are scheduled at offsets 0, 10 and 20; a null
            // or non-positive delay runs all three at once.
            for (i in 0 until repeat) {
                val delay = repeatDelay
                if (delay != null && delay > 0) {
                    // later repetitions are scheduled repeatDelay apart
                    TargetHelper.sendTask(handler, context.player, delay * i) { executeAll() }
                } else {
                    executeAll()
                }
            }
        } else {
            executeAll()
        }
    }

    /**
     * A name missing from CancelHandler.actionPresets() adds nothing; a failing action only prints
     * its stack trace, so the rest still run.
     */
    private fun runActions(handler: TriggerHandler, context: PlayerEventContext) {
        actions?.forEach {
            try {
                it.execute(handler, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        from?.let { name ->
            (CancelHandler.actionPresets()[name])?.actions?.forEach {
                try {
                    it.execute(handler, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * With an empty list and a null from, executing it does nothing.
         */
        val EXAMPLE = ChainAction(actions = listOf())
    }
}
