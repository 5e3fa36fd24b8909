package group.taczexpands.dist

enum class GuidanceType { NONE, TV, SEMI_ACTIVE_LASER, ACTIVE_RADAR }
