package group.taczexpands.dist

open class Effect {

    /**
     * Returns the child effects of a [ResultList] effect; fails for any other effect.
     */
    val children: List<Effect>
        get() = (this as ResultList).dataList
    /**
     * Returns the selector of an [ActionResult] effect; fails for any other effect.
     */

    val content: EntitySelector
        get() = (this as ActionResult).selector

    /** The same selector under the other names the actions use. */
    @get:JvmName("targetsSelector")
    val targets: EntitySelector get() = content
    val selection: EntitySelector get() = content
    val value: EntitySelector get() = content
    fun targets(): EntitySelector = content
    fun getTargets(): EntitySelector = content
    fun selector(): EntitySelector = content

    /** The child effects of a [ResultList], by their other name. */
    val results: List<Effect> get() = children

    companion object {
        /**
         * Shared empty effect.
         */
        val EMPTY = Effect()
    }
}
