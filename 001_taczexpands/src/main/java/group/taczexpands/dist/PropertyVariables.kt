package group.taczexpands.dist

import com.ezylang.evalex.data.EvaluationValue
import net.minecraft.world.entity.Entity

/** The named variables expressions read (and Modify may set), one object of each variable class. */
object PropertyVariables {
    abstract class Variable(val name: String) {
        open fun evaluate(context: PlayerEventContext, entity: Entity?): Any? = throw UnsupportedOperationException(name)
        open fun setValue(context: PlayerEventContext, entity: Entity?, value: Any?): Unit =
            throw UnsupportedOperationException("Variable $name can not be set")
        open fun convertResult(result: EvaluationValue): Any? = result.value
        open fun description(): CharSequence? = name
    }

    private val registry: Map<String, Variable> by lazy {
        listOf(
            AimProgressVariable(), AimSpreadVariable(), AimingVariable(), AmmoCountVariable(), AmmoIdVariable(),
            AttachedAmmoCountVariable(), BaseDamageVariable(), BlockDimensionVariable(), BlockHitPositionVariable(),
            BlockPosVariable(), BulletDamageProvider(), BulletDistanceVariable(), BulletExplosionRadiusVariable(),
            BulletExplosionVariable(), BulletFrictionVariable(), BulletGeneratedVariable(), BulletGravityVariable(),
            BulletPositionVariable(), BulletRemovedVariable(), BulletSpeedVariable(), BulletTickCountVariable(),
            BurstBpmProvider(), CameraAnglesProvider(), DefaultInaccuracyVariable(), DefaultSpreadVariable(),
            EntityIdVariable(), EntityNameVariable(), EntityOnGroundVariable(), EntitySneakingVariable(),
            EntityStateVariable(), EntityUuidVariable(), EntityValueVariable(), ExplosionDamageVariable(),
            ExplosionDelayVariable(), FireModeVariable(), FlagIntProvider(), MaxHealthVariable(), FoodLevelVariable(),
            GunDurabilityVariable(), GunHeldFlagProvider(), GunInaccuracyProvider(), GunTagIntProvider(),
            GunValueProvider(), GunValueVariable(), HeadshotVariable(), HeldGunAimInaccuracyVariable(),
            HeldGunInaccuracyVariable(), HeldGunMotionVariable(), HeldGunRecoilVariable(), HeldGunSpreadAltVariable(),
            HeldGunSpreadVariable(), HeldGunStateVariable(), HitBlockIdVariable(), HitDirectionVariable(),
            HitVecVariable(), HoldingGunVariable(), LanguageVariable(), LieInaccuracyVariable(), MissileBulletProvider(),
            MoveInaccuracyVariable(), MoveSpreadVariable(), NameProvider(), PlayerAimingVariable(), PlayerIntVariable(),
            PlayerStatVariable(), PositionArrayVariable(), ScopeZoomVariable(), ScopedPlayerVariable(),
            ServerTickVariable(), SimpleLockingProvider(), SneakInaccuracyVariable(), SneakSpreadVariable(),
            SpeedVariable(), SprintingVariable(), StandInaccuracyVariable(), StandSpreadVariable(),
            TargetDistanceVariable(), ToggleIntProvider(), WeaponSpreadVariable()
        ).associateBy { it.name }
    }

    fun variables(): Map<String, Variable> = registry
    fun getVariable(name: String): Variable? = registry[name]
}
