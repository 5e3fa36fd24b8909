package group.taczexpands.dist

// The names TargetHelper.YAML registers the condition and action classes under.
typealias EntityTypeCondition = TargetIsEntities
typealias PlayerBeInBlockCondition = SelfStandsOnCondition
typealias ClearSignalCondition = SignalState
typealias PlayerMainHandHasItemCondition = ItemRequirement
typealias Condition17 = AmmoCount
typealias Condition18 = ConsumeItem
typealias Condition19 = HasPermission
typealias Condition20 = HitBlockType
typealias Condition21 = IsBraced
typealias Condition22 = SerialBaseTwo
typealias Condition23 = SerialBaseEight
typealias Condition24 = WeatherData
typealias Condition25 = VariableCondition
typealias Condition26 = ChainCondition

typealias Action1 = RunCommand
typealias Action2 = SummonCommand
typealias Action3 = CancelSkill
typealias Action4 = TriggerSignal
typealias Action5 = HurtEffect
typealias Action6 = IgniteEffect
typealias Action7 = ChainAction
typealias Action8 = SetAmmoType
typealias Action9 = BulletSpawnData
typealias Action10 = ModifyConfig
typealias Action11 = ParticleEmitter
typealias Action12 = CustomDisplay
typealias Action13 = MythicMobsSkill
typealias Action14 = InvalidateCache
typealias Action15 = SudoAction
typealias Action16 = SetTextureAction
