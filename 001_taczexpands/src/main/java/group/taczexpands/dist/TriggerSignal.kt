/*
 * A serializable action that, when executed, adds a named signal to SignalDispatcher for the given
 * number of ticks; delay comes from Action and is not read here.
 */
package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TriggerSignal")
data class TriggerSignal(
    val signal: String,
    val duration: Int = 20, // 默认持续20tick
    override val delay: Int? = null
) : Action {
    /**
     * Ignores handler, context and effect; only signal and duration are passed to the dispatcher.
     */
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        // 通过信号分发器添加信号
        SignalDispatcher.addSignal(signal, duration)
    }

    companion object {
        private val strings = arrayOf(StringDecryptor.decrypt("/R9ZA+eVTYt/ITjaPP1/Ug==", longArrayOf(-8560954986992804837L, -1963066801969915316L)) )

        val EXAMPLE = TriggerSignal(
            signal = strings[0],
            duration = 20
        )
    }
}
