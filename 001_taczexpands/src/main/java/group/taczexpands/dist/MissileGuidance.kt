package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.init.ModItems
import group.taczexpands.common.accessor.IAccessorBulletData
import group.taczexpands.common.accessor.IAccessorGunData
import group.taczexpands.server.accessor.IAccessorBullet
import group.taczexpands.server.mixin.accessor.IAccessorChunkMap
import group.taczexpands.server.mixin.accessor.IAccessorServerEntity
import group.taczexpands.server.mixin.accessor.IAccessorTrackedEntity
import java.util.function.Predicate
import kotlin.jvm.optionals.getOrNull
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.random.Random
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.tags.TagKey
import net.minecraft.util.Mth
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.boss.EnderDragonPart
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries

object MissileGuidance {
    private val decryptedStrings = initStrings()
    val INTERNAL_MISSILE_CANCEL_IDENTIFIER = decryptedStrings[15]

    private val tvGuidancePlayers = mutableMapOf<ServerPlayer, CameraData>()
    private val jammingEntities = mutableMapOf<Predicate<Entity>, Pair<Double, Double>>()

    fun getTvGuidancePlayers(): MutableMap<ServerPlayer, CameraData> {
        return tvGuidancePlayers
    }

    fun getJammingEntities(): Map<Predicate<Entity>, Pair<Double, Double>> {
        return jammingEntities
    }

    fun onMissileSpawn(bullet: EntityKineticBullet) {
        if (bullet.m_9236_().f_46443_) return
        val bulletData = (bullet as IAccessorBullet).`taczexpands$getBulletExtraData`().bulletData ?: return
        val holder = (bulletData as IAccessorBulletData).`taczexpands$getExtraHolder`()
        if (!holder.missileData.isMissile) return

        val shooter = bullet.m_19749_()
        if (shooter !is ServerPlayer) return
        if (holder.missileData.guidanceType == GuidanceType.TV) tvGuidancePlayers[shooter] = CameraData()
    }

    // region 逻辑定义
    fun isJammable(targetBullet: EntityKineticBullet, jammer: Entity, context: MissileContext): Boolean {
        if (jammer.m_9236_() != targetBullet.m_9236_()) return false // 是否在同一维度
        if (jammer.m_213877_()) return false //是否死亡
        val velocity = targetBullet.m_20184_()
        val missilePos = TargetHelper.getCenterPosition(targetBullet)
        val toJammer = TargetHelper.getCenterPosition(jammer).m_82546_(missilePos)

        val angle = angleBetween(velocity, toJammer)
        return angle <= toRadians(context.holder.missileData.jammableAngle) //在设定的偏离之内
    }

    fun getLockedTarget(player: ServerPlayer): Entity? {
        val state = CameraManager.getPlayerState(player)
        val lockedEntity = state.getLockEntity()
        if (lockedEntity == null) {
            return null
        }
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val itemStack = player.m_21205_()
        if (itemStack.m_41720_() != gun) {
            return null
        }

        if (!IGunOperator.fromLivingEntity(player).synIsAiming) {
            return null
        }

        val optionalIndex = TimelessAPI.getCommonGunIndex(gun.getGunId(itemStack))
        val index = optionalIndex.getOrNull()
        if (index == null) {
            return null
        }
        val bulletData = IAccessorGunData.getCurrentBulletData(index.gunData, itemStack)
        val holder = IAccessorBulletData.getBulletExtraHolder(bulletData)
        if (!holder.missileData.isMissile) {
            return null
        }
        if (state.getLockTime() >= holder.missileData.lockingTime) {
            return lockedEntity
        }
        return null
    }

    fun toRadians(degrees: Double) = degrees * PI / 180.0

    fun toRotation(dir: Vec3) : Pair<Float, Float> {
        val x = dir.f_82479_
        val y = dir.f_82480_
        val z = dir.f_82481_
        if (sqrt(x * x + z * z) < 0.001) {
            val yaw = 0F
            val pitch = if (y > 0.0) -90F else 90F
            return Pair(yaw, pitch)
        }
        val yawRad = atan2(-x, z)
        val pitchRad = asin(y / sqrt(x * x + y * y + z * z))
        val pitch = Math.toDegrees(pitchRad).toFloat()
        var yaw = Math.toDegrees(yawRad).toFloat()
        if (yaw > 180F) {
            yaw -= 360F
        } else if (yaw < -180F) {
            yaw += 360F
        }
        return Pair(yaw, -pitch)
    }

    private fun matchesTag(tagKey: TagKey<EntityType<*>>, entity: Entity): Boolean {
        return entity.m_6095_().m_204039_(tagKey)
    }

    private fun matchesEntityType(entityType: EntityType<*>, entity: Entity): Boolean {
        return entity.m_6095_() == entityType
    }

    private fun neverMatches(entity: Entity): Boolean {
        return false
    }

    private fun matchesLockFilter(holder: ResistanceHolder, owner: ServerPlayer, candidate: Entity): Boolean {
        val predicate = TargetHelper.getTargetPredicate(holder.missileData)
        return predicate.apply(owner, candidate)
    }

    fun angleBetween(v1: Vec3, v2: Vec3): Double {
        if (v1.m_82556_() < 0.001 || v2.m_82556_() < 0.001) return 0.0
        val dot = v1.m_82541_().m_82526_(v2.m_82541_())
        return acos(dot.coerceIn(-1.0, 1.0))
    }

    fun raySphereIntersects(rayOrigin: Vec3, rayTarget: Vec3, sphereCenter: Vec3, radius: Double): Boolean {
        val rayDir = rayTarget.m_82546_(rayOrigin).m_82541_()
        val oc = rayOrigin.m_82546_(sphereCenter)

        val a = rayDir.m_82526_(rayDir)
        val b = 2.0 * oc.m_82526_(rayDir)
        val c = oc.m_82526_(oc) - radius * radius

        val discriminant = b * b - 4 * a * c

        return if (discriminant >= 0.0) {
            true
        } else {
            false
        }
    }

    fun isBoxIntercepted(rayOrigin: Vec3, target: Entity, sphereCenter: Vec3, radius: Double): Boolean {
        val box = target.m_20191_()
        val corners = arrayOfNulls<Vec3>(8)

        corners[0] = Vec3(box.f_82288_, box.f_82289_, box.f_82290_)
        corners[1] = Vec3(box.f_82291_, box.f_82289_, box.f_82290_)
        corners[2] = Vec3(box.f_82288_, box.f_82289_, box.f_82293_)
        corners[3] = Vec3(box.f_82291_, box.f_82289_, box.f_82293_)
        corners[4] = Vec3(box.f_82288_, box.f_82292_, box.f_82290_)
        corners[5] = Vec3(box.f_82291_, box.f_82292_, box.f_82290_)
        corners[6] = Vec3(box.f_82288_, box.f_82292_, box.f_82293_)
        corners[7] = Vec3(box.f_82291_, box.f_82292_, box.f_82293_)

        for (corner in corners) {
            if (!raySphereIntersects(rayOrigin, corner!!, sphereCenter, radius)) {
                return false
            }
        }

        return true
    }

    fun getDirectionVector(yaw: Float, pitch: Float): Vec3 {
        val yawRad = yaw * (Math.PI / 180f).toFloat()
        val pitchRad = -pitch * (Math.PI / 180f).toFloat()

        val xCos = Mth.m_14089_(pitchRad)
        val xSin = Mth.m_14031_(pitchRad)
        val yCos = Mth.m_14089_(yawRad)
        val ySin = Mth.m_14031_(yawRad)

        return Vec3((-ySin * xCos).toDouble(), xSin.toDouble(), (yCos * xCos).toDouble())
    }

    // endregion

    // 加载干扰配置
    fun reloadJammingEntities() {
        jammingEntities.clear()
        for (data in ConfigHolder.getJammingList().get()) {
            val split = data.replace(decryptedStrings[0], decryptedStrings[1]).split(decryptedStrings[2])
            if (split.size != 3) continue
            val type = split[0]
            val score = split[1].toDoubleOrNull() ?: continue // 分数
            val range = split[2].toDoubleOrNull() ?: continue // 范围
            val jammable: Predicate<Entity>
            if (type.startsWith(decryptedStrings[3])) {
                val entityTagKey = type.removePrefix(decryptedStrings[4])
                val tagKey = TagKey.m_203882_(Registries.f_256939_, ResourceLocation(entityTagKey))

                jammable = Predicate { e -> matchesTag(tagKey, e)}
            } else {
                val entityType = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation(type))
                if (entityType == null) {
                    jammable = Predicate { e -> neverMatches(e)}
                } else {
                    jammable = Predicate { e -> matchesEntityType(entityType, e)}
                }
            }
            jammingEntities[jammable] = Pair(score, range)
        }
    }

    fun updateLocking(player: ServerPlayer, state: CameraManager.PlayerState) {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val itemStack = player.m_21205_()
        if (itemStack.m_41720_() != gun) {
            state.setLockEntity(null)
            return
        }
        val optionalIndex = TimelessAPI.getCommonGunIndex(gun.getGunId(itemStack))
        if ((!IGunOperator.fromLivingEntity(player).synIsAiming)) {
            state.setLockEntity(null)
            return
        }
        val index = optionalIndex.getOrNull()
        if (index == null) {
            state.setLockEntity(null)
            return
        }
        val bulletData = IAccessorGunData.getCurrentBulletData(index.gunData, itemStack)
        val holder = IAccessorBulletData.getBulletExtraHolder(bulletData)
        if (!holder.missileData.isMissile) {
            state.setLockEntity(null)
            return
        }
        if (state.getLockEntity() != null) {
            val lockedEntity = state.getLockEntity()
            if (!isLockable(player, lockedEntity!!, holder)) {
                if (state.getLockRemaining() >= holder.missileData.lockingRemainingTime) {
                    state.setLockEntity(null)
                } else {
                    state.setLockEntity(state.getLockEntity())
                }
                state.setLockRemaining(state.getLockRemaining() + 1)
            } else {
                state.setLockEntity(state.getLockEntity())
                state.setLockRemaining(0)
            }
            return
        } else {
            var target = TargetHelper.raycastEntity(player, holder.missileData.maxLockingDistance) {candidate -> matchesLockFilter(holder, player, candidate)}
            if (target == null) {
                state.setLockEntity(null)
                return
            }
            if (target is EnderDragonPart && target.f_31010_ != null) {
                target = target.f_31010_
            }
            if (!TargetHelper.getTargetPredicate(holder.missileData).apply(player, target)) {
                state.setLockEntity(null)
                return
            }
            state.setLockEntity(target)
            state.setLockRemaining(0)
        }
    }

    fun updateMissileFire(player: ServerPlayer, state: CameraManager.PlayerState) {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val itemStack = player.m_21205_()
        if (itemStack.m_41720_() != gun) {
            ShootKeyChecker.unblockAction(player, ActionTypes.Action.MissileFire, INTERNAL_MISSILE_CANCEL_IDENTIFIER)
            return
        }
        val optionalIndex = TimelessAPI.getCommonGunIndex(gun.getGunId(itemStack))
        val index = optionalIndex.getOrNull()
        if (index == null) {
            ShootKeyChecker.unblockAction(player, ActionTypes.Action.MissileFire, INTERNAL_MISSILE_CANCEL_IDENTIFIER)
            return
        }
        val bulletData = IAccessorGunData.getCurrentBulletData(index.gunData, itemStack)
        val holder = IAccessorBulletData.getBulletExtraHolder(bulletData)
        if (holder.missileData.isMissile) {
            if (holder.missileData.mustLocking) {
                if (holder.missileData.isSimpleLocking || GunNbtHelper.isEnforcingSimpleLocking(itemStack)) {
                    if (state.getLockEntity() == null || state.getLockTime() < holder.missileData.lockingTime) {
                        ShootKeyChecker.blockAction(
                            player,
                            ActionTypes.Action.MissileFire,
                            999999,
                            INTERNAL_MISSILE_CANCEL_IDENTIFIER
                        )
                        return
                    }
                } else if (state.getAimEntity() == null) {
                    ShootKeyChecker.blockAction(
                        player,
                        ActionTypes.Action.MissileFire,
                        999999,
                        INTERNAL_MISSILE_CANCEL_IDENTIFIER
                    )
                    return
                }
            }
            if (holder.missileData.guidanceType == GuidanceType.TV) {
                val tvState = tvGuidancePlayers[player]
                if (tvState != null) {
                    if (tvState.bullet == null) {
                        ShootKeyChecker.blockAction(
                            player,
                            ActionTypes.Action.MissileFire,
                            999999,
                            INTERNAL_MISSILE_CANCEL_IDENTIFIER
                        )
                        return
                    }
                    val bullet = tvState.bullet!!
                    if (!bullet.m_213877_()) {
                        ShootKeyChecker.blockAction(
                            player,
                            ActionTypes.Action.MissileFire,
                            999999,
                            INTERNAL_MISSILE_CANCEL_IDENTIFIER
                        )
                        return
                    }
                }
            }
        }
        ShootKeyChecker.unblockAction(player, ActionTypes.Action.MissileFire, INTERNAL_MISSILE_CANCEL_IDENTIFIER)
    }

    fun syncMissileState(player: ServerPlayer, state: CameraManager.PlayerState) {
        val gun = ModItems.MODERN_KINETIC_GUN.get()
        val itemStack = player.m_21205_()
        if (itemStack.m_41720_() != gun) {
            state.setTargetId(0)
            state.setTargetMode(1)
            return
        }
        val optionalIndex = TimelessAPI.getCommonGunIndex(gun.getGunId(itemStack))
        val index = optionalIndex.getOrNull()
        if (index == null) {
            state.setTargetId(0)
            state.setTargetMode(1)
            return
        }
        val bulletData = IAccessorGunData.getCurrentBulletData(index.gunData, itemStack)
        val holder = IAccessorBulletData.getBulletExtraHolder(bulletData)
        if (!holder.missileData.isMissile) {
            state.setTargetId(0)
            state.setTargetMode(1)
        } else if (holder.missileData.isSimpleLocking || GunNbtHelper.isEnforcingSimpleLocking(itemStack)) {
            if (state.getLockEntity() == null){
                state.setTargetId(0)
                state.setTargetMode(1)
            } else {
                val entity = state.getLockEntity()!!
                state.setTargetId(entity.m_19879_())
                state.setTargetMode(holder.missileData.lockingTime)
            }
        } else if (state.getAimEntity() == null) {
            state.setTargetId(0)
            state.setTargetMode(1)
        }
        else {
            val entity = state.getAimEntity()!!
            state.setTargetId(entity.m_19879_())
            state.setTargetMode(1)
        }
    }

    fun steerBullet(
        bullet: EntityKineticBullet,
        targetPos: Vec3?,
        context: MissileContext,
        predefinedOrientation: Vec3? = null
    ) {
        val missilePos = TargetHelper.getCenterPosition(bullet)
        val velocity = bullet.m_20184_()
        val speed = velocity.m_82553_()

        // ① 确定 "想飞的方向" 单位向量 desiredDir
        val desiredDir = predefinedOrientation ?: when {
            targetPos != null -> targetPos.m_82546_(missilePos).m_82541_()
            speed > 0.001     -> velocity.m_82541_()
            else              -> bullet.getLookVector() // 静止给个默认方向
        }

        // ② 计算本 tick 末速度：速度 += desiredDir × thrust
        val targetVelocity = desiredDir
            .m_82490_(min(speed + context.holder.missileData.thrustPerTick, context.holder.missileData.maxSpeedPerTick))

        // ③ 限制转向：若角度变化超过 maxTurn，按 maxTurn 转向
        if (speed > 0.001) {
            val angle = acos(velocity.m_82541_().m_82526_(targetVelocity.m_82541_()).coerceIn(-1.0, 1.0))
            val maxTurn = context.holder.missileData.accelerationLimitPerTick / speed
            val newVelocity =
                if (angle > maxTurn) {
                    // 绕正交轴旋转一个 maxTurn
                    val axis = velocity.m_82537_(targetVelocity).m_82541_()
                    val cosA = cos(maxTurn)
                    val sinA = sin(maxTurn)
                    Vec3(
                        velocity.f_82479_ * cosA + (axis.f_82480_ * velocity.f_82481_ - axis.f_82481_ * velocity.f_82480_) * sinA,
                        velocity.f_82480_ * cosA + (axis.f_82481_ * velocity.f_82479_ - axis.f_82479_ * velocity.f_82481_) * sinA,
                        velocity.f_82481_ * cosA + (axis.f_82479_ * velocity.f_82480_ - axis.f_82480_ * velocity.f_82479_) * sinA
                    )
                } else {
                    targetVelocity
                }
            val newDirection = newVelocity.m_82541_()
            if (newVelocity.m_82556_() > (context.holder.missileData.maxSpeedPerTick * context.holder.missileData.maxSpeedPerTick)) {
                bullet.m_20256_(newDirection.m_82490_(context.holder.missileData.maxSpeedPerTick))
            } else {
                bullet.m_20256_(newVelocity)
            }
        }else {
            bullet.m_20256_(targetVelocity)
        }
    }

    fun tickMissile(bullet: EntityKineticBullet): Boolean {
        if (bullet.m_9236_().f_46443_) return false
        val accessor = bullet as IAccessorBullet
        val bulletExtraData = accessor.`taczexpands$getBulletExtraData`()
        val bulletData = bulletExtraData.bulletData
            ?: return false
        val bulletDataAccessor = bulletData as IAccessorBulletData
        val holder = bulletDataAccessor.`taczexpands$getExtraHolder`()

        if (!holder.missileData.isMissile) {
            return false
        }

        val shooter = bullet.m_19749_()
        if (shooter !is ServerPlayer) {
            return false
        }

        val context = MissileContext(bulletExtraData, bulletData, holder)
        if (context.holder.missileData.guidanceDelay <= 0) {
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyActive(), true)
        }
        if (context.extraData.isInitialized) {
            context.extraData.isInitialized = false
            if (!context.holder.missileData.tvOverlayTexture.isNullOrEmpty()) {
                bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvOverlayTexture(), context.holder.missileData.tvOverlayTexture)
            }
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyMaxSpeed(), context.holder.missileData.maxSpeedPerTick)
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvRotationClamp(), context.holder.missileData.tvRotationClamp)
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyAcceleration(), context.holder.missileData.accelerationLimitPerTick)
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvRotationLock(), context.holder.missileData.tvRotationLock)
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvRotationClampModifier(), context.holder.missileData.tvRotationClampModifier)
            val gun = ModItems.MODERN_KINETIC_GUN.get()
            val itemStack = shooter.m_21205_()
            if (itemStack.m_41720_() == gun) {
                val flightProfileType = GunNbtHelper.getFlightProfileType(itemStack)
                if (flightProfileType != null && flightProfileType >= 0) {
                    val type = BulletExtraType.entries.getOrNull(flightProfileType)
                    context.extraData.flightProfile = type
                }
                context.extraData.lockingFlag = GunNbtHelper.isEnforcingSimpleLocking(itemStack)
            }
            val state = CameraManager.getPlayerState(shooter)
            context.extraData.targetEntity = state.getAimHitEntity()
            state.setAimHitEntity(null)
        }
        return true
    }

    fun isOutOfGuidanceAngle(bullet: EntityKineticBullet, target: Entity, context: MissileContext): Boolean {
        if (target.m_9236_() != bullet.m_9236_()) return true
        if (target.m_213877_()) return true

        val velocity = bullet.m_20184_()
        val missilePos = TargetHelper.getCenterPosition(bullet)
        val toTarget = TargetHelper.getCenterPosition(target).m_82546_(missilePos)

        val angle = angleBetween(velocity, toTarget)
        if (angle > toRadians(context.holder.missileData.maxOffAxisAngleOnGuidance)) {
            return true
        }
        return false
    }

    fun isLockable(player: ServerPlayer, target: Entity, holder: ResistanceHolder): Boolean {
        if (target.m_9236_() != player.m_9236_()) return false
        if (target.m_213877_()) return false

        val playerLook = player.m_20154_()
        val playerPos = player.m_146892_()

        // 判断误差
        val angle = angleBetween(playerLook, TargetHelper.getCenterPosition(target).m_82546_(playerPos))
        if (angle > toRadians(holder.missileData.maxOffAxisAngleOnLocking)) {
            return false
        }

        if (!TargetHelper.isClearShotBetween(player, target, holder.missileData.maxLockingDistance)) {
            return false
        }

        return true
    }

    fun isTargetLost(bullet: EntityKineticBullet, target: Vec3, context: MissileContext): Boolean {
        // 判断误差
        if (angleBetween(bullet.m_20184_(), target.m_82546_(TargetHelper.getCenterPosition(bullet)))
            > toRadians(context.holder.missileData.maxOffAxisAngleOnGuidance)) {
            return true
        }

        if (!TargetHelper.hasClearLineWithin(bullet, target, context.holder.missileData.maxLockingDistance)) {
            return true
        }

        return false
    }

    fun tickGuidance(bullet: EntityKineticBullet): Pair<Boolean, Boolean> {
        if (bullet.m_9236_().f_46443_) return Pair(false, false)
        val accessor = bullet as IAccessorBullet
        val bulletExtraData = accessor.`taczexpands$getBulletExtraData`()
        val bulletData = bulletExtraData.bulletData
            ?: return Pair(false, false)
        val bulletDataAccessor = bulletData as IAccessorBulletData
        val holder = bulletDataAccessor.`taczexpands$getExtraHolder`()

        if (!holder.missileData.isMissile) {
            return Pair(false, false)
        }

        val shooter = bullet.m_19749_()
        if (shooter !is ServerPlayer) {
            return Pair(false, false)
        }

        val context = MissileContext(bulletExtraData, bulletData, holder)
        if (context.extraData.isBound) {
            context.extraData.isBound = false
            // 提高实体追踪频率(包)
            val level = bullet.m_9236_() as? ServerLevel
            if (level == null) {
                return Pair(false, false)
            }
            try {
                val chunkSource = level.m_7726_()
                val chunkMap = chunkSource.f_8325_ as IAccessorChunkMap
                val entityMap = chunkMap.entityMap
                val trackedEntity = entityMap[bullet.m_19879_()] as IAccessorTrackedEntity

                val serverEntity = trackedEntity.serverEntity
                serverEntity as IAccessorServerEntity
                serverEntity.setUpdateInterval(1)
            } catch (e: Exception) {
                val logger = TargetHelper.getLogger()
                logger.error(decryptedStrings[11])
                e.printStackTrace()
            }
        }

        // 制导延迟
        if (bullet.f_19797_ < context.holder.missileData.guidanceDelay) {
            return Pair(false, false)
        }

        // 燃料耗尽
        if (bullet.f_19797_ > context.holder.missileData.guidanceDelay + context.holder.missileData.fuel) {
            if (context.holder.missileData.guidanceType == GuidanceType.TV) {
                bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvSpeed(), bullet.m_20184_().m_82553_().toFloat())
            }
            return Pair(false, false)
        }

        // 无制导
        if (context.holder.missileData.guidanceType == GuidanceType.NONE) {
            steerBullet(bullet, null, context)
            return Pair(true, false)
        }

        // TV制导
        if (context.holder.missileData.guidanceType == GuidanceType.TV) {
            val state = tvGuidancePlayers[shooter]
            if (state == null) {
                steerBullet(bullet, null, context)
                bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvSpeed(), bullet.m_20184_().m_82553_().toFloat())
                return Pair(true, false)
            }
            if (state.pitch != null && state.yaw != null) {
                val pitch = state.pitch!!
                val yaw = state.yaw!!
                val dir = getDirectionVector(yaw, pitch)
                steerBullet(bullet, null, context, dir)
                bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvSpeed(), bullet.m_20184_().m_82553_().toFloat())
                return Pair(true, false)
            }
            state.bullet = bullet
            PacketSender.sendToPlayer(
                ActionPacket(ActionPacket.Action.BindCamera, bullet.m_19879_()),
                shooter
            )
            val velocity = bullet.m_20184_()
            if (velocity.m_82556_() < 0.001) {
                val (yaw, pitch) = toRotation(bullet.getLookVector())
                state.pitch = pitch
                state.yaw = yaw
            } else {
                val (yaw, pitch) = toRotation(velocity)
                state.pitch = pitch
                state.yaw = yaw
            }
            // 扩大实体追踪范围(视觉模型)
            val level = bullet.m_9236_() as? ServerLevel
            if (level == null) {
                return Pair(true, false)
            }
            try {
                val chunkSource = level.m_7726_()
                val chunkMap = chunkSource.f_8325_ as IAccessorChunkMap
                val entityMap = chunkMap.entityMap
                val trackedEntity = entityMap[bullet.m_19879_()] as IAccessorTrackedEntity

                trackedEntity.setRange(512)
            } catch (e: Exception) {
                val logger = TargetHelper.getLogger()
                logger.error(decryptedStrings[14])
                e.printStackTrace()
            }
            bullet.m_20088_().m_135381_(CrossVersionHelper.getKeyTvSpeed(), bullet.m_20184_().m_82553_().toFloat())
            return Pair(true, false)
        }

        // 获取制导目标
        if (!(context.holder.missileData.isSimpleLocking || context.extraData.lockingFlag)) {
            val state = CameraManager.getPlayerState(shooter)
            context.extraData.targetEntity = state.getAimEntity()
            context.extraData.targetPosition = state.getAimPosition()
        } else {
            if (context.holder.missileData.guidanceType == GuidanceType.SEMI_ACTIVE_LASER) {
                context.extraData.targetEntity = getLockedTarget(shooter)
                // 用于锁定距离更远的实体
                if (context.extraData.targetEntity == null && TargetHelper.isHoldingMissileGun(shooter)
                    && IGunOperator.fromLivingEntity(shooter).synIsAiming
                ) {
                    val hitResult = TargetHelper.rayTraceFromEye(
                        shooter,
                        context.holder.missileData.maxLockingDistance,
                        1.0F,
                        false
                    )
                    if (hitResult.m_6662_() != HitResult.Type.MISS) {
                        context.extraData.targetPosition = hitResult.m_82450_()
                    } else {
                        context.extraData.targetPosition = null
                    }
                } else {
                    context.extraData.targetPosition = null
                }
            }
            if (context.holder.missileData.guidanceType == GuidanceType.ACTIVE_RADAR && context.extraData.targetEntity == null) {
                val timer = context.extraData.radarTimer
                context.extraData.radarTimer = timer - 1
                if (timer <= 0) {
                    context.extraData.radarTimer = ConfigHolder.getRadarInterval().get()
                    // 雷达锁定目标
                    val pos = TargetHelper.getCenterPosition(bullet)
                    val searchRange = context.holder.missileData.maxLockingDistance
                    val coneAngle = context.holder.missileData.maxOffAxisAngleOnLocking
                    val nearby = TargetHelper.getNearbyEntitiesInCone(bullet, searchRange, coneAngle).sortedWith(MissileDistanceComparator(pos))
                    for (entity in nearby) {
                        var target = entity
                        if (target is EnderDragonPart && target.f_31010_ != null) {
                            target = target.f_31010_
                        }
                        if (TargetHelper.getTargetPredicate(context.holder.missileData).apply(shooter, target)) {
                            context.extraData.targetEntity = target
                            break
                        }
                    }
                }
            }
        }

        // 依赖了雷达的结果
        var target = context.extraData.targetEntity
        var jammer = context.extraData.jamTarget
        // 寻找干扰
        if (jammer == null) {
            val timer = context.extraData.jamTimer
            context.extraData.jamTimer = timer - 1
            if (timer <= 0) {
                context.extraData.jamTimer = ConfigHolder.getJamInterval().get()
                // 寻找最近的可干扰目标
                val pos = TargetHelper.getCenterPosition(bullet)
                val searchRange = context.holder.missileData.maxJammableDistance
                val coneAngle = context.holder.missileData.jammableAngle
                val nearby = TargetHelper.getNearbyEntitiesInCone(bullet, searchRange, coneAngle).sortedWith(MissileDistanceComparator(pos))
                for (entity in nearby) {
                    if (jammer != null) break
                    var candidate = entity
                    if (candidate is EnderDragonPart && candidate.f_31010_ != null) {
                        candidate = candidate.f_31010_
                    }
                    // 遍历干扰实体列表
                    for ((predicate, data) in jammingEntities) {
                        if (predicate.test(candidate)) {
                            if (!TargetHelper.isClearShotBetween(bullet, candidate, context.holder.missileData.maxJammableDistance))
                                continue
                            // 距离（归一到 0~1）
                            val distScore = 1.0 - (TargetHelper.getCenterPosition(candidate).m_82546_(TargetHelper.getCenterPosition(bullet))
                                .m_82553_() / context.holder.missileData.maxJammableDistance).coerceIn(0.0, 1.0)
                            // 稳定性（负相关）
                            val stabilityScore = (1.0f - context.holder.missileData.guidanceStability.coerceIn(0f, 1f)).toDouble()
                            var interceptScore = 2.0
                            if (target != null) {
                                val intercepted = isBoxIntercepted(pos, target, TargetHelper.getCenterPosition(candidate), data.second)
                                interceptScore = if (intercepted) 2.0 else 1.0
                            }
                            // 基础概率乘以各项因子
                            val probability = (data.first * interceptScore * distScore * stabilityScore).coerceIn(0.0, 1.0)
                            if (Random.nextFloat() < probability) {
                                jammer = candidate
                                context.extraData.jamTarget = jammer
                                break
                            }
                        }
                    }
                }
            }
        }

        if (jammer != null) {
            if (isOutOfGuidanceAngle(bullet, jammer, context)) {
                jammer = null
                context.extraData.jamTarget = null
            } else {
                target = jammer
            }
        }

        if (target != null) {
            if (jammer == null && isOutOfGuidanceAngle(bullet, target, context)) {
                target = null
            }
        }

        var targetPos = context.extraData.targetPosition
        if (targetPos != null) {
            if (isTargetLost(bullet, targetPos, context)) {
                targetPos = null
            }
        }

        if (target != null) {
            // 引信
            if (context.holder.missileData.proximityFuzeRange > 0) {
                if (TargetHelper.getCenterPosition(target)
                        .m_82546_(TargetHelper.getCenterPosition(bullet)).m_82553_() <= context.holder.missileData.proximityFuzeRange
                ) {
                    return Pair(true, true)
                }
            }

            // 设定飞行轨迹
            if (context.extraData.flightProfile == null) {
                context.extraData.flightProfile = context.holder.missileData.flightProfileType
            }
            // 使用一些基于真实导弹算法
            when (context.extraData.flightProfile!!) {
                BulletExtraType.PURE_PURSUIT -> {
                    targetPos = TargetHelper.getCenterPosition(target)
                }

                BulletExtraType.HEIGHT_OFFSET_PURE_PURSUIT -> {
                    targetPos = TargetHelper.getCenterPosition(target).m_82520_(0.0, context.holder.missileData.heightOffset, 0.0)
                }

                BulletExtraType.PROPORTIONAL_NAVIGATION -> {
                    // 增益公式
                    val vt = target.m_20184_()
                    val distance = TargetHelper.getCenterPosition(target).m_82546_(TargetHelper.getCenterPosition(bullet)).m_82553_()
                    val t = distance / bullet.m_20184_().m_82553_()
                    targetPos = TargetHelper.getCenterPosition(target).m_82549_(vt.m_82490_(t * context.holder.missileData.navigationGain))
                }

                BulletExtraType.TOP_ATTACK -> {
                    // 先直飞目标
                    val distance = TargetHelper.getCenterPosition(target)
                        .m_82546_(TargetHelper.getCenterPosition(bullet)).m_82553_()
                    if (!context.extraData.climbing) {
                        if (distance > context.holder.missileData.climbDistance) { // 接近目标才开始爬升
                            targetPos = TargetHelper.getCenterPosition(target)
                        } else {
                            context.extraData.climbing = true
                        }
                    }
                    // 爬升阶段
                    if (context.extraData.climbing && !context.extraData.strike) {
                        val bulletPos = TargetHelper.getCenterPosition(bullet)
                        // 攻顶方向向量
                        val toTarget = TargetHelper.getCenterPosition(target).m_82546_(bulletPos)
                        // 检测攻顶角
                        if (angleBetween(toTarget, Vec3(0.0, -1.0, 0.0)) <= toRadians(context.holder.missileData.strikeAngle)) {
                            context.extraData.strike = true
                        } else {
                            val angleRad = toRadians(context.holder.missileData.ascentAngle)
                            val maxHeight = Vec3(toTarget.f_82479_, 0.0, toTarget.f_82481_).m_82553_() * tan(angleRad)
                            targetPos = Vec3(toTarget.f_82479_, maxHeight, toTarget.f_82481_).m_82549_(bulletPos)
                        }
                    }
                    // 进攻
                    if (context.extraData.strike) {
                        targetPos = TargetHelper.getCenterPosition(target)
                    }
                }
            }
        }

        steerBullet(bullet, targetPos, context)

        return Pair(true, false)
    }

    private fun initStrings(): Array<String> {
        return arrayOf(
            StringDecryptor.decrypt("0ECwT3KTPLMntUqXxyjW8g==", longArrayOf(-7297731455081724559L, -5810521398748212891L)),
            StringDecryptor.decrypt("jO8ER+tYDXd3N1/kcU4Npw==", longArrayOf(1287524515974493390L, -8384061801466238783L)),
            StringDecryptor.decrypt("nWXe5nx8k2w/Wp6AQMW4RQ==", longArrayOf(-6231204579445351022L, 2698966242289799984L)),
            StringDecryptor.decrypt("MxvihUDuM9UgB1JrGxpZKg==", longArrayOf(-2715786897253999831L, -147346162465130081L)),
            StringDecryptor.decrypt("aTWpwoiHtD8H/gxmbXkzoQ==", longArrayOf(-8952374941716052976L, 1517565722315338425L)),
            StringDecryptor.decrypt("N/vp3F0eFaQj1MbT2mw6nQ==", longArrayOf(2166937343075297099L, -4239322354358428317L)),
            StringDecryptor.decrypt("A5dj7A43IAhTcDkfj84ACg==", longArrayOf(7086751281149140966L, -7322183205981158672L)),
            StringDecryptor.decrypt("DC7GehQapInr6/iJ5pIpqg==", longArrayOf(-6621189407299177122L, -7276893948786405200L)),
            StringDecryptor.decrypt("wSyaHau4RaI3/s30oK+vdQ==", longArrayOf(-446288527960992809L, 1235011540903316525L)),
            StringDecryptor.decrypt("zDXfQ0zuK4QHhWgmcTG8Mg==", longArrayOf(8915432705574305580L, -3244480521768609269L)),
            StringDecryptor.decrypt("XzHX7KGxB8kDRFBvHz1usQ==", longArrayOf(6723393182050180017L, -4811191816070276598L)),
            StringDecryptor.decrypt("28lPLl5M8L+a6zWdDEqeKg==", longArrayOf(1716222017257467924L, 2492167062812399858L)),
            StringDecryptor.decrypt("CidkV0OKxBkzwjC376TRzQ==", longArrayOf(-8184481492561658405L, -7364258350302395545L)),
            StringDecryptor.decrypt("uFSZqUYEYu5vtrN0TZEpUw==", longArrayOf(7000686530134170124L, 3904294963095404047L)),
            StringDecryptor.decrypt("tjKVQtjQeDk5gaVL/YAaxA==", longArrayOf(-295387529828907087L, 5854555483303169340L)),
            StringDecryptor.decrypt("dwtROqORDQmB9zSbJSIj5oFyHwSeGQehWzSMwUCbNIs=", longArrayOf(680853090265167927L, -7527181169440180940L))
        )
    }
}
