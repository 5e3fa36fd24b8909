package group.taczexpands.dist

object ScreenInstanceManager {
    private val instances = linkedMapOf<DelegatingLivingEntity, ExpressionEntityPlacer>()

    fun getInstances(): MutableMap<DelegatingLivingEntity, ExpressionEntityPlacer> = instances

    // Entities without a registered placer are discarded.
    fun handleClose(entity: DelegatingLivingEntity) {
        if (entity !in instances) { entity.m_146870_(); return }
        instances[entity]!!.tick()
    }

    fun unregister(entity: DelegatingLivingEntity) { instances.remove(entity) }
    fun handleResize(entity: DelegatingLivingEntity) { instances[entity]?.fireDeathTrigger() }

    fun registerCallbacks() {
        DelegatingLivingEntity.serverTickDelegate = ScreenInstanceManager::handleClose
        DelegatingLivingEntity.serverRemoveDelegate = ScreenInstanceManager::unregister
        DelegatingLivingEntity.serverDeathDelegate = ScreenInstanceManager::handleResize
    }
}
