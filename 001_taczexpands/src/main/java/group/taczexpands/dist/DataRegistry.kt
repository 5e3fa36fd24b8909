package group.taczexpands.dist

// Opens extension data (.dat): the content is decoded by the native PackDataCodec.eC, unavailable without its library.
class DataRegistry private constructor() {
    // The decoded archive, or null when it cannot be decoded (the pack entry is then empty).
    fun load(bytes: ByteArray): ByteArray? = try {
        PackDataCodec.getInstance().eC(bytes)
    } catch (e: UnsatisfiedLinkError) {
        null
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    companion object {
        private val INSTANCE = DataRegistry()

        @JvmStatic
        fun getInstance(): DataRegistry = INSTANCE
    }
}
