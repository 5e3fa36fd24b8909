package group.taczexpands.dist

// End of a server tick: the block crack progress of bullets decays.
object BlockCrackTickHandler {
    @JvmStatic
    fun tick() {
        BlockBreakProgressManager.INSTANCE.tickProgress()
    }
}
