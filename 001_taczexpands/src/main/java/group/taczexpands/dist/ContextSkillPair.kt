package group.taczexpands.dist

data class ContextSkillPair(
    val context: PlayerEventContext,
    val skillMagicNumPair: SkillMagicNumPair,
    var time: Int
)
