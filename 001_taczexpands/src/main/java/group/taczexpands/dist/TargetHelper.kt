package group.taczexpands.dist

import com.charleskorn.kaml.Yaml
import com.charleskorn.kaml.YamlConfiguration
import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.IGun
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.init.ModItems
import com.tacz.guns.util.block.BlockRayTrace
import group.taczexpands.common.accessor.IAccessorBulletData
import group.taczexpands.common.accessor.IAccessorGunData
import java.util.function.BiFunction
import java.util.function.Function
import java.util.function.Predicate
import kotlin.jvm.optionals.getOrNull
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.tags.TagKey
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.boss.EnderDragonPart
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.ProjectileUtil
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries
import org.slf4j.Logger

object TargetHelper {

    private val strings = arrayOf<String>(
        StringDecryptor.decrypt(
            "SN4D5LavGW+Vsd/ZqOMEew==",
            longArrayOf(-1653408427854009410L, 248865773963024367L)
        ),
        StringDecryptor.decrypt(
            "xSq/6W5+BzUijMoiwbeDng==",
            longArrayOf(895799083878954094L, -266390373393266681L)
        ),
        StringDecryptor.decrypt(
            "9NP31FYmhzoQA/e4nako/g==",
            longArrayOf(5009629216315300432L, 3419518050517333848L)
        ),
        StringDecryptor.decrypt(
            "qrZonLpvWnVAZBJLH5PK4A==",
            longArrayOf(-3389286242491559515L, 2958675954907855579L)
        ),
        StringDecryptor.decrypt(
            "h84YYokG+N02aclmRjzipQ==",
            longArrayOf(-5244686663333583675L, -1864901640523704354L)
        ),
        StringDecryptor.decrypt(
            "0TWVOAY3FIktACFOgomf7gSuCbzh8URz6kvC9LkOXnM=",
            longArrayOf(-1003237622869464643L, -2841578167543253404L)
        ),
        StringDecryptor.decrypt(
            "uktLt3PA8Pz61I235r8jLMvsqPYOVW9RmrI4GCUY67Y=",
            longArrayOf(552112931067574894L, -997994031654868073L)
        ),
        StringDecryptor.decrypt(
            "PG2XCbgYH07AsjCCUcUGIg==",
            longArrayOf(3057923753159612717L, 4089310085376464124L)
        ),
        StringDecryptor.decrypt(
            "VIVhciQ6Cuy1IXEwx9pe/w==",
            longArrayOf(7766273964814789723L, -6940353373393591924L)
        ),
        StringDecryptor.decrypt(
            "MOjrPqkHawXTilwUM6wt+A==",
            longArrayOf(2185649401101699403L, -4624816998902520013L)
        ),
        StringDecryptor.decrypt(
            "Xj9bzHDgdRtPcBwyIadxEw==",
            longArrayOf(7417298968738470766L, 527394912435324349L)
        )
    )

    private val YAML: Yaml = Yaml(
        SerializersModule {
            polymorphic(Condition::class) {
                subclass(TargetIsEntities::class, TargetIsEntities.serializer())
                subclass(SelfStandsOnCondition::class, SelfStandsOnCondition.serializer())
                subclass(SignalState::class, SignalState.serializer())
                subclass(ItemRequirement::class, ItemRequirement.serializer())
                subclass(AmmoCount::class, AmmoCount.serializer())
                subclass(ConsumeItem::class, ConsumeItem.serializer())
                subclass(HasPermission::class, HasPermission.serializer())
                subclass(HitBlockType::class, HitBlockType.serializer())
                subclass(IsBraced::class, IsBraced.serializer())
                subclass(TargetIsPlayer::class, TargetIsPlayer.serializer())
                subclass(TimeCondition::class, TimeCondition.serializer())
                subclass(WeatherData::class, WeatherData.serializer())
                subclass(VariableCondition::class, VariableCondition.serializer())
                subclass(ChainCondition::class, ChainCondition.serializer())
            }
            polymorphic(Action::class) {
                subclass(RunCommand::class, RunCommand.serializer())
                subclass(SummonCommand::class, SummonCommand.serializer())
                subclass(CancelSkill::class, CancelSkill.serializer())
                subclass(TriggerSignal::class, TriggerSignal.serializer())
                subclass(HurtEffect::class, HurtEffect.serializer())
                subclass(IgniteEffect::class, IgniteEffect.serializer())
                subclass(ChainAction::class, ChainAction.serializer())
                subclass(SetAmmoType::class, SetAmmoType.serializer())
                subclass(BulletSpawnData::class, BulletSpawnData.serializer())
                subclass(ModifyConfig::class, ModifyConfig.serializer())
                subclass(ParticleEmitter::class, ParticleEmitter.serializer())
                subclass(CustomDisplay::class, CustomDisplay.serializer())
                subclass(MythicMobsSkill::class, MythicMobsSkill.serializer())
                subclass(InvalidateCache::class, InvalidateCache.serializer())
                subclass(SudoAction::class, SudoAction.serializer())
                subclass(SetTextureAction::class, SetTextureAction.serializer())
            }
        },
        YamlConfiguration(encodeDefaults = true)
    )

    private val LOGGER: Logger = DataManager.getLogger()

    @JvmStatic
    fun getNearbyEntitiesInCone(entity: Entity, distance: Double, angle: Double): List<Entity> {
        val allEntities = ArrayList<Entity>()
        val lookVec = entity.getLookVector()

        val cosHalfAngle = Math.cos(angle * Math.PI / 180.0)

        val center = getCenterPosition(entity)

        val searchBox = AABB(
            center.f_82479_ - distance, center.f_82480_ - distance, center.f_82481_ - distance,
            center.f_82479_ + distance, center.f_82480_ + distance, center.f_82481_ + distance
        )

        for (nearbyEntity in entity.m_9236_().m_45976_(Entity::class.java, searchBox)) {
            if (nearbyEntity == entity || center.m_82557_(getCenterPosition(nearbyEntity)) > distance * distance
                || !(lookVec.m_82526_(getCenterPosition(nearbyEntity).m_82546_(center).m_82541_()) > cosHalfAngle)
            ) {
                continue
            }
            allEntities.add(nearbyEntity)
        }
        val validEntities = ArrayList<Entity>()
        for (nearbyEntity in allEntities) {
            if (nearbyEntity != entity && !nearbyEntity.m_5833_() && nearbyEntity.m_6087_()) {
                validEntities.add(nearbyEntity)
            }
        }
        return validEntities
    }

    @JvmStatic
    fun getEyeEntitiesInCone(entity: Entity, distance: Double, angle: Double): List<Entity> {
        val allEntities = ArrayList<Entity>()
        val eyePos = entity.m_146892_()
        val lookVec = entity.getLookVector()
        val cosHalfAngle = Math.cos(angle * Math.PI / 180.0)
        val searchBox = AABB(
            eyePos.f_82479_ - distance, eyePos.f_82480_ - distance, eyePos.f_82481_ - distance,
            eyePos.f_82479_ + distance, eyePos.f_82480_ + distance, eyePos.f_82481_ + distance
        )
        for (nearbyEntity in entity.m_9236_().m_45976_(Entity::class.java, searchBox)) {
            if (nearbyEntity == entity || eyePos.m_82557_(getCenterPosition(nearbyEntity)) > distance * distance
                || !(lookVec.m_82526_(getCenterPosition(nearbyEntity).m_82546_(eyePos).m_82541_()) > cosHalfAngle)
            ) {
                continue
            }
            allEntities.add(nearbyEntity)
        }
        val validEntities = ArrayList<Entity>()
        for (nearbyEntity in allEntities) {
            if (nearbyEntity != entity && !nearbyEntity.m_5833_() && nearbyEntity.m_6087_()) {
                validEntities.add(nearbyEntity)
            }
        }
        return validEntities
    }

    @JvmStatic
    fun rayTraceFromEye(
        entity: Entity,
        distance: Double,
        partialTicks: Float,
        includeFluids: Boolean
    ): HitResult {
        val eyePos = entity.m_20299_(partialTicks)
        val lookVec = entity.m_20252_(partialTicks)
        val endPos = eyePos.m_82520_(lookVec.f_82479_ * distance, lookVec.f_82480_ * distance, lookVec.f_82481_ * distance)
        return BlockRayTrace.rayTraceBlocks(
            entity.m_9236_(),
            ClipContext(
                eyePos, endPos, ClipContext.Block.COLLIDER,
                if (includeFluids) ClipContext.Fluid.ANY else ClipContext.Fluid.NONE, entity
            )
        )
    }

    @JvmStatic
    fun raycastEntity(entity: Entity, distance: Double, predicate: Predicate<Entity>? = null): Entity? {
        val eyePos = entity.m_146892_()
        val lookVec = entity.getLookVector()
        val hitResult = ProjectileUtil.m_37287_(
            entity, eyePos, eyePos.m_82549_(lookVec.m_82490_(distance)),
            entity.m_20191_().m_82369_(lookVec.m_82490_(distance)).m_82400_(1.0),
            { target -> isValidTargetWithin(entity, predicate, distance, target) },
            distance * distance
        )
        return hitResult?.m_82443_()
    }

    private fun isValidTargetWithin(
        entity: Entity,
        predicate: Predicate<Entity>?,
        distance: Double,
        target: Entity
    ): Boolean {
        return target != entity && !target.m_5833_() && target.m_6087_()
                && (if (predicate != null) predicate.test(target) else true)
                && isClearShotBetween(entity, target, distance)
    }

    @JvmStatic
    fun getDistanceToTarget(entity: Entity, maxDistance: Double): Double {
        val entityHit = raycastEntity(entity, maxDistance)
        val entityDistance: Float? = if (entityHit != null) entityHit.m_20270_(entity) else null
        val blockHitResult = rayTraceFromEye(entity, maxDistance, 1.0f, false)
        val blockDistance: Double? = if (blockHitResult.m_6662_() != HitResult.Type.MISS) {
            entity.m_20299_(1.0f).m_82554_(blockHitResult.m_82450_())
        } else {
            null
        }
        if (entityDistance != null && blockDistance != null) {
            if (entityDistance.toDouble() < blockDistance) {
                return entityDistance.toDouble()
            }
            return blockDistance
        }
        if (entityDistance != null) {
            return entityDistance.toDouble()
        }
        if (blockDistance != null) {
            return blockDistance
        }
        return -1.0
    }

    @JvmStatic
    fun hasClearLineTo(entity: Entity, target: Vec3): Boolean {
        val entityPos = Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_())
        val targetPos = Vec3(target.f_82479_, target.f_82480_, target.f_82481_)
        if (targetPos.m_82554_(entityPos) > 128.0) {
            return false
        }
        val clipContext = ClipContext(entityPos, targetPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)
        val hitResult = entity.m_9236_().m_45547_(clipContext)
        return hitResult.m_6662_() == HitResult.Type.MISS
    }

    @JvmStatic
    fun hasClearLineWithin(entity: Entity, target: Vec3, maxDistance: Double): Boolean {
        val entityPos: Vec3 = if (entity is EntityKineticBullet) {
            getCenterPosition(entity)
        } else {
            Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_())
        }
        if (target.m_82557_(entityPos) > maxDistance * maxDistance) {
            return false
        }
        val hitResult = BlockRayTrace.rayTraceBlocks(
            entity.m_9236_(),
            ClipContext(
                entityPos, target, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity
            )
        )
        return hitResult.m_6662_() == HitResult.Type.MISS
    }

    @JvmStatic
    fun isClearShotBetween(entity: Entity, target: Entity, maxDistance: Double): Boolean {
        if (target.m_9236_() !== entity.m_9236_()) {
            return false
        }
        val entityPos: Vec3 = if (entity is EntityKineticBullet) {
            getCenterPosition(entity)
        } else {
            Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_())
        }
        val targetPos = getCenterPosition(target)
        if (targetPos.m_82557_(entityPos) > maxDistance * maxDistance) {
            return false
        }
        val hitResult = BlockRayTrace.rayTraceBlocks(
            entity.m_9236_(),
            ClipContext(
                entityPos, targetPos, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity
            )
        )
        return hitResult.m_6662_() == HitResult.Type.MISS
    }

    @JvmStatic
    fun canSeeEntity(shooter: Entity, target: Entity): Boolean {
        if (shooter is LivingEntity) {
            return shooter.m_142582_(target)
        }
        if (target.m_9236_() !== shooter.m_9236_()) {
            return false
        }
        val start = Vec3(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_())
        val end = Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_())
        if (end.m_82554_(start) > 128.0) {
            return false
        }
        val clipContext = ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter)
        val hitResult = shooter.m_9236_().m_45547_(clipContext)
        return hitResult.m_6662_() == HitResult.Type.MISS
    }

    @JvmStatic
    fun getTotalExperience(player: Player): Int {
        var total = 0
        val levelXp = player.f_36078_

        for (level in 0 until levelXp) {
            total += getXpForLevel(level)
        }

        return total + (player.f_36080_ * getXpForLevel(player.f_36078_)).toInt()
    }

    // Experience needed to advance from the given level to the next one
    private fun getXpForLevel(level: Int): Int {
        return if (level >= 30) {
            112 + (level - 30) * 9
        } else if (level >= 15) {
            37 + (level - 15) * 5
        } else {
            7 + level * 2
        }
    }

    @JvmStatic
    fun getLoreLines(heldItem: ItemStack): List<String>? {
        if (!heldItem.m_41782_()) return null
        val tag = heldItem.m_41783_()!!
        // 10 = compound tag
        if (!tag.m_128425_(strings[0], 10)) return null
        val compound = tag.m_128469_(strings[1])
        // 9 = list tag
        if (!compound.m_128425_(strings[2], 9)) return null
        // 8 = string tag
        val tagList = compound.m_128437_(strings[3], 8)
        if (tagList.size <= 0) return null
        return (0..tagList.size - 1).map { tagList.m_128778_(it) }
    }

    @JvmStatic
    fun hasSameLore(a: ItemStack, b: ItemStack): Boolean {
        return getLoreLines(a) == getLoreLines(b)
    }

    @JvmStatic
    fun getTargetPredicate(config: MissileData): BiFunction<ServerPlayer, Entity, Boolean> {
        if (config.targetableEntityPredicatorCache == null) {
            val predicates = config.targetableEntityTypes.map { type ->
                when (type) {
                    // entities riding something
                    strings[7] -> BiFunction<ServerPlayer, Entity, Boolean> { _, entity ->
                        entity.m_20202_() != null
                    }
                    // players outside the player's team
                    strings[5] -> BiFunction<ServerPlayer, Entity, Boolean> { player, entity ->
                        entity is Player && entity.m_5647_() != player.m_5647_()
                    }
                    // entities with only air in the ten blocks below them
                    strings[4] -> BiFunction<ServerPlayer, Entity, Boolean> { _, entity ->
                        val world = entity.m_9236_()
                        val pos = entity.m_20183_()
                        for (depth in 1 until 11) {
                            if (!world.m_8055_(pos.m_6625_(depth)).m_60713_(Blocks.f_50016_)) {
                                return@BiFunction false
                            }
                        }
                        true
                    }
                    strings[8] -> BiFunction<ServerPlayer, Entity, Boolean> { _, _ -> true }
                    strings[6] -> BiFunction<ServerPlayer, Entity, Boolean> { _, entity ->
                        entity !is EnderDragonPart
                    }
                    else -> {
                        if (type.startsWith(strings[9])) {
                            val tagKey = TagKey.m_203882_(Registries.f_256939_, ResourceLocation(type.removePrefix(strings[10])))
                            BiFunction<ServerPlayer, Entity, Boolean> { _, entity ->
                                entity.m_6095_().m_204039_(tagKey)
                            }
                        } else {
                            val entityType = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation(type))
                            if (entityType == null) {
                                BiFunction<ServerPlayer, Entity, Boolean> { _, _ -> false }
                            } else {
                                BiFunction<ServerPlayer, Entity, Boolean> { _, entity ->
                                    entity.m_6095_() == entityType
                                }
                            }
                        }
                    }
                }
            }
            config.targetableEntityPredicatorCache = BiFunction<ServerPlayer, Entity, Boolean> { player, entity ->
                predicates.any { it.apply(player, entity) }
            }
        }
        return config.targetableEntityPredicatorCache!!
    }

    @JvmStatic
    fun matchesString(text: String, pattern: String, useRegex: Boolean): Boolean {
        if (!useRegex) {
            return text.contains(pattern)
        }
        return Regex(pattern).matches(text)
    }

    @JvmStatic
    fun getCenterPosition(entity: Entity): Vec3 {
        return if (entity is EntityKineticBullet) entity.m_20182_() else entity.m_20191_().m_82399_()
    }

    @JvmStatic
    fun getCurrentHealth(entity: Entity): Float {
        if (entity is LivingEntity) {
            return entity.m_21223_()
        }
        if (ModDependencyCheck.isSuperbWarfareLoaded()) {
            val health = HealthAdjuster.getHealth(entity)
            if (health != null) {
                return health
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun getMaxHealthOf(entity: Entity): Float {
        if (entity is LivingEntity) {
            return entity.m_21233_()
        }
        if (ModDependencyCheck.isSuperbWarfareLoaded()) {
            val maxHealth = HealthAdjuster.getMaxHealth(entity)
            if (maxHealth != null) {
                return maxHealth
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun toImmutableHit(mutableHit: BlockHitResult): BlockHitResult {
        return if (mutableHit.m_82425_() is BlockPos.MutableBlockPos) {
            BlockHitResult(
                mutableHit.m_82450_(),
                mutableHit.m_82434_(),
                mutableHit.m_82425_().m_7949_(),
                mutableHit.m_82436_()
            )
        } else {
            mutableHit
        }
    }

    @JvmStatic
    fun copyVec(vec: Vec3): Vec3 {
        return Vec3(vec.f_82479_, vec.f_82480_, vec.f_82481_)
    }

    @JvmStatic
    fun hasSturdyBlockAhead(player: Player): Boolean {
        val world = player.m_9236_()
        val direction = player.m_6350_()
        val pos = player.m_20183_().m_121945_(direction)
        return world.m_8055_(pos).m_60783_(world, pos, Direction.UP)
    }

    @JvmStatic
    fun scheduleTask(delay: Int, task: (TaskEntry) -> Unit) {
        DataManager.getScheduledTasks().add(TaskEntry(null, null, task, delay))
    }

    @JvmStatic
    fun sendTask(trigger: TriggerHandler, player: ServerPlayer?, delay: Int, task: (TaskEntry) -> Unit) {
        if (player != null && CancelHandler.isCancelled(player, trigger)) return
        DataManager.getScheduledTasks().add(TaskEntry(trigger, player, task, delay))
    }

    @JvmStatic
    fun sendTaskWithCallback(
        trigger: TriggerHandler,
        player: ServerPlayer?,
        delay: Int,
        task: (TaskEntry) -> Unit,
        onActuallyHit: ((TaskEntry) -> Unit)?
    ) {
        if (player != null && CancelHandler.isCancelled(player, trigger)) return
        DataManager.getScheduledTasks().add(TaskEntry(trigger, player, task, delay, false, onActuallyHit))
    }

    @JvmStatic
    fun getMainHandPair(holder: LivingEntity): Pair<IGun?, ItemStack> =
        IGun.getIGunOrNull(holder.m_21205_()) to holder.m_21205_()

    @JvmStatic
    fun getBlockResistance(config: ResistanceHolder, state: BlockState): ResistanceValue? {
        if (config.resistanceTable.blockResistanceCache == null) {
            val table = config.resistanceTable.getEntries().mapNotNull { entry ->
                TypeHolder(Registries.f_256747_, entry.key) to ResistanceValue(
                    entry.resistance, entry.destroyable, entry.showParticle, entry.accumulateDamage, entry.deflectable
                )
            }.toMap()
            config.resistanceTable.blockResistanceCache =
                Function<BlockState, ResistanceValue?> { blockState -> findResistance(table, blockState) }
        }
        return config.resistanceTable.blockResistanceCache!!.apply(state)
    }

    // Looks the block up in the configured table first, then in the built-in defaults
    private fun findResistance(table: Map<TypeHolder, ResistanceValue>, state: BlockState): ResistanceValue? {
        for ((matcher, resistance) in table) {
            if (matcher.matches(state.m_222976_())) {
                return resistance
            }
        }
        for ((matcher, resistance) in DefaultBlockResistances.getTable()) {
            if (matcher.matches(state.m_222976_())) {
                return resistance
            }
        }
        return null
    }

    @JvmStatic
    fun isHoldingMissileGun(holder: LivingEntity): Boolean {
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        val stack = holder.m_21205_()
        if (stack.m_41720_() != gunItem) {
            return false
        }
        val gunIndex = TimelessAPI.getCommonGunIndex(gunItem.getGunId(stack)).getOrNull() ?: return false
        if (!IAccessorBulletData.getBulletExtraHolder(
                IAccessorGunData.getCurrentBulletData(gunIndex.getGunData(), stack)
            ).missileData.isMissile
        ) {
            return false
        }
        return true
    }

    @JvmStatic
    fun getYaml(): Yaml = YAML

    @JvmStatic
    fun getLogger(): Logger = LOGGER

    /** True when [name] is in [names], or (with [useRegex]) matches one of them taken as a regular expression. */
    @JvmStatic
    fun matchesAnyNameInList(names: Collection<String>?, name: String, useRegex: Boolean): Boolean {
        if (names == null) return false
        if (!useRegex) return names.contains(name)
        return names.any { matchesString(name, it, true) }
    }

    /** No pattern matches nothing. */
    @JvmStatic
    @JvmName("matchesStringOrNull")
    fun matchesString(text: String, pattern: String?, useRegex: Boolean): Boolean =
        pattern != null && matchesString(text, pattern, useRegex)
}
