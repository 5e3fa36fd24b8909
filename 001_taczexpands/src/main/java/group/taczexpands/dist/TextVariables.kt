package group.taczexpands.dist

// Client text variables: values the server sent (InvalidateMessage VARIABLE); an unknown one is asked for once.
object TextVariables {
    val values: MutableMap<String, String> = mutableMapOf()
    private val requested: MutableSet<String> = mutableSetOf()

    fun setVariable(name: String, value: String) {
        values[name] = value
        requested.remove(name)
    }

    fun invalidateVariable(name: String) {
        values.remove(name)
        requested.remove(name)
    }

    fun invalidateAllVariables() {
        values.clear()
        requested.clear()
    }

    fun getVariable(name: String): String? {
        values[name]?.let { return it }
        if (requested.add(name)) NetworkChannel.sendToServer(VariablePacket(name))
        return null
    }
}
