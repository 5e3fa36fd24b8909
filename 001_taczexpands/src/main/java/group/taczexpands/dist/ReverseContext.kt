package group.taczexpands.dist

data class ReverseContext(val skillMagicNumPair: SkillMagicNumPair) {
    private var _context: PlayerEventContext? = null
    var context: PlayerEventContext
        get() = _context!!
        set(value) {
            _context = value
        }
    var failed = false
}
