package group.taczexpands.dist

/** Whose entity `getMainHandNBT(targetType, path)` reads: the acting entity or the target. */
enum class EntityTarget(val key: String) {
    SELF("Self"),
    TARGET("Target")
}
