package group.taczexpands.dist

/**
 * Accessors cast to a subclass; any other effect throws ClassCastException.
 */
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

    /**
     * EMPTY is a plain Effect, so children and content throw on it.
     */
    companion object {
        /**
         * Shared empty effect.
         */
        val EMPTY = Effect()
    }
}
