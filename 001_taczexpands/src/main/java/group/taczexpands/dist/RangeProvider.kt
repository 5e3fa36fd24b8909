package group.taczexpands.dist

class RangeProvider(private val sizeProvider: SizeProvider) : () -> Pair<Float, Float> {
    override fun invoke(): Pair<Float, Float> {
        return this.getRange()
    }

    fun getRange(): Pair<Float, Float> {
        return sizeProvider.getRange()
    }
}
