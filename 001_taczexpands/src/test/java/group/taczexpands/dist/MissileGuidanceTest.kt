package group.taczexpands.dist

import org.junit.jupiter.api.Test

// Guided missiles in the stand-in world, with the mod's mixins applied to TaCZ's bullet (see MissileScenarios).
class MissileGuidanceTest {
    private fun run(scenario: String) = CombatLoader.run("group.taczexpands.dist.MissileScenarios", scenario)

    @Test fun lockOnAndFireGate() = run("lockOnAndFireGate")
    @Test fun clientShotWaitsForLock() = CombatLoader.run("group.taczexpands.dist.MissileScenarios", "clientShotWaitsForLock", true)
    @Test fun semiActiveLaserPursuit() = run("semiActiveLaserPursuit")
    @Test fun noGuidanceFliesStraight() = run("noGuidanceFliesStraight")
    @Test fun activeRadarTakesNearest() = run("activeRadarTakesNearest")
    @Test fun tvGuidanceBindsAndSteers() = CombatLoader.run("group.taczexpands.dist.MissileScenarios", "tvGuidanceBindsAndSteers", true)
    @Test fun heightOffsetAndTopAttack() = run("heightOffsetAndTopAttack")
    @Test fun proportionalNavigationLeads() = run("proportionalNavigationLeads")
    @Test fun decoyJamsMissile() = run("decoyJamsMissile")
}
