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

    private val conditions: List<Condition> = listOf(AmmoCount.EXAMPLE, ConsumeItem.EXAMPLE, ItemRequirement.EXAMPLE, HasPermission.EXAMPLE, HitBlockType.EXAMPLE, IsBraced.EXAMPLE, SelfStandsOnCondition.EXAMPLE, SignalState.EXAMPLE, TargetIsEntities.getExample(), TargetIsPlayer.example, TimeCondition.EXAMPLE, WeatherData.EXAMPLE, VariableCondition.example(), ChainCondition.EXAMPLE)

    private val actions: List<Action> = listOf(RunCommand.example, SummonCommand.getExampleCommand(), CancelSkill.example, TriggerSignal.example, HurtEffect.Example, IgniteEffect.EXAMPLE, ChainAction.example, SetAmmoType.EXAMPLE, BulletSpawnData.EXAMPLE, ModifyConfig.EXAMPLE, ParticleEmitter.EXAMPLE, CustomDisplay.example, MythicMobsSkill.example, InvalidateCache.EXAMPLE, SudoAction.getDefault(), SetTextureAction.example)

    fun getConditions(): List<Condition> = conditions
    fun getActions(): List<Action> = actions
}
