package group.taczexpands.dist

// Hands the per-entity data store to the listeners that read it.
object EntityDataListeners {
    @JvmStatic
    fun registerListeners() {
        EntityDataStore.registerListeners()
    }
}
