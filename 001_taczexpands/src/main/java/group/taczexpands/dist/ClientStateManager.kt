package group.taczexpands.dist

// Client state values sent by SyncPacket, by target entity and key (value, extra).
object ClientStateManager {
    val states: MutableMap<Int, MutableMap<String, Pair<String, String>>> = mutableMapOf()

    fun applyState(target: Int, key: String, value: String, extra: String) {
        states.getOrPut(target) { mutableMapOf() }[key] = value to extra
    }

    fun get(target: Int, key: String): Pair<String, String>? = states[target]?.get(key)
}
