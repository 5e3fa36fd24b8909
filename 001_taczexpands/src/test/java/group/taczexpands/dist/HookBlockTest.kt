package group.taczexpands.dist

import org.junit.jupiter.api.Test

// Grappling hooks, bullets against blocks and the silencer override in the stand-in world (see HookBlockScenarios).
class HookBlockTest {
    private fun run(scenario: String) = CombatLoader.run("group.taczexpands.dist.HookBlockScenarios", scenario)

    @Test fun entityHookPullsAndReleases() = run("entityHookPullsAndReleases")
    @Test fun blockHookPullsShooterAndReleases() = CombatLoader.run("group.taczexpands.dist.HookBlockScenarios", "blockHookPullsShooterAndReleases", true)
    @Test fun bulletsAgainstBlocks() = run("bulletsAgainstBlocks")
    @Test fun silencerIgnoredByUnderBarrel() = run("silencerIgnoredByUnderBarrel")
}
