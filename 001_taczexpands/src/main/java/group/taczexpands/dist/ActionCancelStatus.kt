/*
 * Pairs an action with an optional identifier, while the duration and entry trigger can be
 * reassigned.
 */
package group.taczexpands.dist

data class ActionCancelStatus(
    val action: ActionTypes.Action,
    val identifier: String?,
    var duration: Int?,
    var entryTrigger: EntryTrigger?,
)
