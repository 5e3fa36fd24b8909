package group.taczexpands.dist

import java.io.File

object DataExporter {
    // Output file paths
    private val outputPaths =
        arrayOf(
            StringDecryptor.decrypt("De2tZtiXbluXOcptn/aI+Q==", longArrayOf(5124406626908190173L, 2503521846528801753L)),
            StringDecryptor.decrypt("byt8svA8yyCBnuvxVU1vIAPywVPuAxC+1880zcgoA08=", longArrayOf(5909702342035135422L, 3726118227567581172L)),
            StringDecryptor.decrypt("sB+z8uzJsdaPUAUoUxDzyUuSGGqLLcW34GdpEmAZLUc=", longArrayOf(-2644440011471739767L, -8033572780108898047L))
        )

    fun export() {
        File(outputPaths[0]).writeText(EntryTrigger.entries.joinToString(separator = System.lineSeparator(),
            transform = { "${it.name}(${it.description()})" })
        )

        File(outputPaths[1]).writeText(PropertyVariables.variables().values
            .filter { it.description() != null }.joinToString(separator = System.lineSeparator(),
            transform = { variableDescription(it) })
        )

        File(outputPaths[2]).writeText(GunModifierConstants.getParameters().joinToString(separator = System.lineSeparator(),
            transform = { it })
        )
    }

    // Text written for a variable that has a description
    private fun variableDescription(variable: PropertyVariables.Variable): CharSequence {
        return variable.description()!!.toString()
    }

    private val conditions: List<Condition> = listOf(AmmoCount.EXAMPLE, ConsumeItem.EXAMPLE, ItemRequirement.EXAMPLE, HasPermission.EXAMPLE, HitBlockType.EXAMPLE, IsBraced.EXAMPLE, SelfStandsOnCondition.EXAMPLE, SignalState.EXAMPLE, TargetIsEntities.EXAMPLE, TargetIsPlayer.EXAMPLE, TimeCondition.EXAMPLE, WeatherData.EXAMPLE, VariableCondition.EXAMPLE, ChainCondition.EXAMPLE)

    private val actions: List<Action> = listOf(RunCommand.EXAMPLE, SummonCommand.EXAMPLE, CancelSkill.EXAMPLE, TriggerSignal.EXAMPLE, HurtEffect.EXAMPLE, IgniteEffect.EXAMPLE, ChainAction.EXAMPLE, SetAmmoType.EXAMPLE, BulletSpawnData.EXAMPLE, ModifyConfig.EXAMPLE, ParticleEmitter.EXAMPLE, CustomDisplay.EXAMPLE, MythicMobsSkill.EXAMPLE, InvalidateCache.EXAMPLE, SudoAction.EXAMPLE, SetTextureAction.EXAMPLE)

    fun getConditions(): List<Condition> = conditions
    fun getActions(): List<Action> = actions
}
