package group.taczexpands.dist

// Client sound groups: the sounds playing under each group name; "stop" ends a group; a resource reload ends all.
object ClientCleanup {
    val groups: MutableMap<String, MutableList<SoundRequest>> = mutableMapOf()

    fun playSound(group: String, request: SoundRequest) {
        groups.getOrPut(group) { mutableListOf() }.add(request)
    }

    fun stopSound(group: String) { groups.remove(group) }

    fun clear() { groups.clear() }
}
