/*
 * Keeps one ExpressionEntityPlacer for each DelegatingLivingEntity and drives it from entity
 * callbacks set by registerCallbacks.
 */
package group.taczexpands.dist

object ScreenInstanceManager {
    private val instances = linkedMapOf<DelegatingLivingEntity, ExpressionEntityPlacer>()

    /**
     * Returns the live map, so callers register a placer by putting an entry into it.
     */
    fun getInstances(): MutableMap<DelegatingLivingEntity, ExpressionEntityPlacer> = instances

    // Entities without a registered placer are discarded.
    fun onServerTick(entity: DelegatingLivingEntity) {
        if (entity !in instances) { entity.m_146870_(); return }
        instances[entity]!!.tick()
    }

    fun unregister(entity: DelegatingLivingEntity) { instances.remove(entity) }
    /**
     * Does nothing for an entity with no registered placer.
     */
    fun onDeath(entity: DelegatingLivingEntity) { instances[entity]?.fireDeathTrigger() }

    /**
     * Must be called before these entities tick, because it sets the static delegates that route
     * their ticks, removals and deaths here.
     */
    fun registerCallbacks() {
        DelegatingLivingEntity.serverTickDelegate = ScreenInstanceManager::onServerTick
        DelegatingLivingEntity.serverRemoveDelegate = ScreenInstanceManager::unregister
        DelegatingLivingEntity.serverDeathDelegate = ScreenInstanceManager::onDeath
    }
}
