package group.taczexpands.dist

import org.junit.jupiter.api.Disabled
import org.junit.jupiter.api.Test

// Ammo switching rules and the under-barrel grip, run in the stand-in host's loader (see AmmoUnderBarrelScenarios).
@Disabled("not yet run: enable once AmmoSwitchHandler, AttachmentRefitHelper and CombatScenarios are in the build")
class AmmoUnderBarrelTest {
    private fun run(scenario: String) = CombatLoader.run("group.taczexpands.dist.AmmoUnderBarrelScenarios", scenario)

    @Test fun switchRulesAndRefusals() = run("switchRulesAndRefusals")
    @Test fun underBarrelGripSwapAndModes() = run("underBarrelGripSwapAndModes")
}
