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
            map.replaceAll { _, t -> t - 1 }
            map.values.removeIf { it <= 0 }
        }
    }

    fun handleFire(p: ActionTypes.Payload) = update(ActionTypes.Action.Fire, p)
    fun handleReload(p: ActionTypes.Payload) = update(ActionTypes.Action.Reload, p)
    fun handleJump(p: ActionTypes.Payload) = update(ActionTypes.Action.Jump, p)
    fun handleSprint(p: ActionTypes.Payload) = update(ActionTypes.Action.Sprint, p)
    fun handleWalk(p: ActionTypes.Payload) = update(ActionTypes.Action.Walk, p)
    fun handleAim(p: ActionTypes.Payload) = update(ActionTypes.Action.Aim, p)
    fun handleInspect(p: ActionTypes.Payload) = update(ActionTypes.Action.Inspect, p)
    fun handleRotate(p: ActionTypes.Payload) = update(ActionTypes.Action.Rotate, p)
    fun handleInventory(p: ActionTypes.Payload) = update(ActionTypes.Action.Inventory, p)
    fun handleMissileFire(p: ActionTypes.Payload) = update(ActionTypes.Action.MissileFire, p)
}
