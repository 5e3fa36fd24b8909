package group.taczexpands.dist

// Client gun-model options: model part redirects, the render util API switches, volatile flags and the animation lock.
object BedrockPartWalks {
    val redirects: MutableMap<String, String> = mutableMapOf()
    val utilApi: MutableMap<String, Boolean> = mutableMapOf()
    private var volatileEnabled = false
    private var volatileOverride = false
    var animationLockUntil = 0L
        private set

    fun addRedirect(name: String, target: String) { redirects[name] = target }
    fun removeRedirect(name: String) { redirects.remove(name) }
    fun setUtilApiEnabled(name: String, enabled: Boolean) { utilApi[name] = enabled }
    fun setVolatileEnabled(enabled: Boolean) { volatileEnabled = enabled }
    fun setVolatileOverride(enabled: Boolean) { volatileOverride = enabled }
    fun isVolatileEnabled() = volatileEnabled
    fun isVolatileOverride() = volatileOverride

    // Locks the draw animation for that many seconds.
    fun lockAnimation(seconds: Float) { animationLockUntil = System.currentTimeMillis() + (seconds * 1000).toLong() }
    fun isAnimationLocked() = System.currentTimeMillis() < animationLockUntil
}
