package group.taczexpands.dist

import net.minecraft.network.FriendlyByteBuf

// Server to client: blocks (value > 0: for that many ticks) or releases (value <= 0) a client input, under an identifier.
class ActionTypes(val action: Action, val value: Int, val identifier: String) {
    val isRelease: Boolean get() = value <= 0
    val payload: Payload get() = Payload(identifier, value)

    data class Payload(val identifier: String, val ticks: Int)

    enum class Action { Fire, Reload, Jump, Sprint, Walk, Aim, Inspect, Rotate, Inventory, MissileFire, Zoom, ShootKey }

    companion object {
        @JvmStatic
        fun encode(p: ActionTypes, buf: FriendlyByteBuf) {
            buf.m_130130_(p.action.ordinal)
            buf.writeInt(p.value)
            buf.m_130070_(p.identifier)
        }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = ActionTypes(Action.entries[buf.m_130242_()], buf.readInt(), buf.m_130277_())
    }
}
