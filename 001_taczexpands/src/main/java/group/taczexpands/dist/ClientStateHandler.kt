package group.taczexpands.dist

// Lock-on state shown on the client: the locked target, the locking time needed and the time locked so far.
object ClientStateHandler {
    var targetId = -1
        private set
    var lockingTime = 0
        private set
    var currentLockingTime = 0
        private set

    fun setTargetId(id: Int) { targetId = id }
    fun setLockingTime(time: Int) { lockingTime = time }
    fun setCurrentLockingTime(time: Int) { currentLockingTime = time }
}
