package group.taczexpands.dist

// PULLING: the hooked entity is pulled to the shooter; CHASING: the shooter is pulled to it; CONVERGING: both meet.
enum class HookType { PULLING, CHASING, CONVERGING }
