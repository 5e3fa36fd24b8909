package group.taczexpands.dist

// Flight profiles of a guided missile; the index is what the gun NBT (flightProfileType) and `BulletFlightProfileType` store.
enum class BulletExtraType { PURE_PURSUIT, HEIGHT_OFFSET_PURE_PURSUIT, PROPORTIONAL_NAVIGATION, TOP_ATTACK }
