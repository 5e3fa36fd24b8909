package group.taczexpands.dist

// Client input blocking (ActionTypes): each input keeps the blocks set on it, by identifier, with the ticks left.
object GunActionHandler {
    val blocks: MutableMap<ActionTypes.Action, MutableMap<String, Int>> = mutableMapOf()

    private fun update(action: ActionTypes.Action, payload: ActionTypes.Payload) {
        val map = blocks.getOrPut(action) { mutableMapOf() }
        if (payload.ticks > 0) map[payload.identifier] = payload.ticks else map.remove(payload.identifier)
    }

    fun isBlocked(action: ActionTypes.Action) = blocks[action]?.isNotEmpty() == true

    fun tick() {
        for (map in blocks.values) {
            map.replaceAll { _, ticks -> ticks - 1 }
            map.values.removeIf { it <= 0 }
        }
    }

    fun handleFire(payload: ActionTypes.Payload) = update(ActionTypes.Action.Fire, payload)
    fun handleReload(payload: ActionTypes.Payload) = update(ActionTypes.Action.Reload, payload)
    fun handleJump(payload: ActionTypes.Payload) = update(ActionTypes.Action.Jump, payload)
    fun handleSprint(payload: ActionTypes.Payload) = update(ActionTypes.Action.Sprint, payload)
    fun handleWalk(payload: ActionTypes.Payload) = update(ActionTypes.Action.Walk, payload)
    fun handleAim(payload: ActionTypes.Payload) = update(ActionTypes.Action.Aim, payload)
    fun handleInspect(payload: ActionTypes.Payload) = update(ActionTypes.Action.Inspect, payload)
    fun handleRotate(payload: ActionTypes.Payload) = update(ActionTypes.Action.Rotate, payload)
    fun handleInventory(payload: ActionTypes.Payload) = update(ActionTypes.Action.Inventory, payload)
    fun handleMissileFire(payload: ActionTypes.Payload) = update(ActionTypes.Action.MissileFire, payload)
}
