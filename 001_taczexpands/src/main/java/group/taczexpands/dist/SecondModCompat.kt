package group.taczexpands.dist

/** Superb Warfare vehicle health, as [TargetHelper] names it. */
typealias SecondModCompat = HealthAdjuster
