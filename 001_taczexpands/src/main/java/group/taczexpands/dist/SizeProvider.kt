package group.taczexpands.dist

/** A range of sizes (min to max) that [RangeProvider] hands out. */
fun interface SizeProvider {
    fun getRange(): Pair<Float, Float>
}
