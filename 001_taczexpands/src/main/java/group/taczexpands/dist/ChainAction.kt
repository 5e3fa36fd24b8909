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

    override fun execute(manager: TriggerHandler, ctx: PlayerEventContext, rootEffect: Effect) {
        val executeAll = {
            runActions(manager, ctx)
        }

        if (repeat > 0) {
            for (i in 0 until repeat) {
                val delay = repeatDelay
                if (delay != null && delay > 0) {
                    // later repetitions are scheduled repeatDelay apart
                    TargetHelper.sendTask(manager, ctx.player, delay * i) { executeAll() }
                } else {
                    executeAll()
                }
            }
        } else {
            executeAll()
        }
    }

    private fun runActions(manager: TriggerHandler, ctx: PlayerEventContext) {
        actions?.forEach {
            try {
                it.execute(manager, ctx)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        from?.let { name ->
            (CancelHandler.actionPresets()[name])?.actions?.forEach {
                try {
                    it.execute(manager, ctx)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        val EXAMPLE = ChainAction(actions = listOf())
    }
}
