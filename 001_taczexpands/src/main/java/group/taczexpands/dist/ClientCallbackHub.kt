package group.taczexpands.dist

// Client callbacks of ActionPacket Frostbite: shows the frost outline for that many ticks.
object ClientCallbackHub {
    fun setPowderSnowOverlayTime(ticks: Int) { PowderSnowOverlay.INSTANCE.setTime(ticks) }
}
