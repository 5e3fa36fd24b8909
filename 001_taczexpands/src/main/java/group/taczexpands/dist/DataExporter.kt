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
            transform = { getVariableValue(it) })
        )

        File(outputPaths[2]).writeText(GunModifierConstants.parameters().joinToString(separator = System.lineSeparator(),
            transform = { it })
        )
    }

    // Text written for a variable that has a description
    private fun getVariableValue(variable: PropertyVariables.Variable): CharSequence {
        return variable.description()!!.toString()
    }

    private val conditions: List<Condition2> = listOf(ActionOnBlockFalling.example(), AtMost.example(), ApproximateBlockCoverage.example(), ItemAmount.example(), EntityExistence.example(), EntityPotion.example(), DynamicCondition.example(), HoldingItem.example(), AtLeast.example(), BlockState.example(), Weather.example(), BlockTag.example(), CategorizeOperator.example(), EntityDimension.example(), StructureLocation.example(), ApproximatelyBlockRange.example(), EnumProperty.example(), BooleanProperty.example(), IntegerProperty.example(), Biome.example(), Dimension.example(), DynamicProperty.example(), RandomProbability.example(), TumblingCounter.example(), TimeRange.example(), TimeSinceLastMobHit.example())

    private val actions: List<Action> = listOf(LuaCommandAction.example(), SendActionBarMessage.example(), EntityClassAction.example(), RemoveEffect.example(), SetParameter.example(), SpawnParticles.example(), VariableAddition.example(), SlideText.example(), ChangePhase.example(), CommandExecutionAction.example(), ModifyParameter.example(), ScheduledActionTask.example(), AdjustPropertiesAction.example(), ParallelActionExecution.example(), StartScreenEffects.example(), SpawnEntityAction.example(), VariableAssignment.example(), PlaySound.example(), MainHandItemModification.example(), ArithmeticAddition.example(), RandomVarAdd.example(), ApplyEffectAction.example(), WritePropertiesAction.example(), ActionBarMessageDisplay.example(), TellrawCommandExecution.example(), RefreshGuiAction.example(), ExecEndpoint.example(), PlaySoundAtEntity.example(), SpawnParticleAtEntity.example(), PlaySoundAtPosition.example(), CreateScoreboard.example(), SetScoreboardDisplay.example(), RunCommandAtEntity.example(), BranchAction.firstExample(), BranchAction.secondExample(), BranchAction.thirdExample(), BranchAction.fourthExample(), LoopAction.example())

    fun getConditions(): List<Condition2> = conditions
    fun getActions(): List<Action> = actions
}
