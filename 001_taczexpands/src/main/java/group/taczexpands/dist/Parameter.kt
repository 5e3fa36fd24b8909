package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType

import group.taczexpands.server.accessor.IAccessorBullet
import group.taczexpands.server.mixin.accessor.IAccessorEntityKineticBullet

import java.math.BigDecimal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.scores.criteria.ObjectiveCriteria
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.server.ServerLifecycleHooks

/**
 * 单个数值的修改表达式
 */
@Serializable
data class Parameter(
    val name: String,
    val action: String = stringTable[56],
    val selector: EntitySelectorData? = null,
    @SerialName("expression")
    val expression: String,
    val entities: List<String>? = null,
) {

    /**
     * 用于动作判定的目标实体类型
     */
    val entityTypeList by lazy {
        entities?.map {
            ResourceLocation(it).run {
                ForgeRegistries.ENTITY_TYPES.containsKey(this).let {
                    if (!it) throw Exception("Unknown target entity type $this. ")
                }
                ForgeRegistries.ENTITY_TYPES.getValue(this)!!
            }
        }?.toList()
    }
    /**
     * 校验动作是否合法
     */
    @Transient
    val actionType = when (action) {
        stringTable[0] -> Unit
        stringTable[1] -> when (name) {
            stringTable[2] -> Unit
            else -> null
        }

        else -> null
    } ?: throw Exception("Unknown action $action, only Damage can be reset. ")

    /**
     * 修改值
     */
    fun computeValue(context: PlayerEventContext, entity: Entity): BigDecimal {
        return ExpressionEvaluator.buildExpressionWithDefaults(expression, context, entity).evaluate().numberValue
    }

    /**
     * 执行数值修改
     */
    fun applyTo(context: PlayerEventContext, effect: Effect) {
        for (entity in effect.content.select(context)) {
            when (name) {
                stringTable[16] -> computeValue(context, entity).toInt().let {
                    (entity as? ServerPlayer)?.m_36324_()?.m_38705_(it)
                }

                stringTable[18] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, InaccuracyType.LIE, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[21] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setFriction(it)
                    }
                }

                stringTable[8] -> computeValue(context, entity).toInt().let { ticks ->
                    context.bullet?.let {
                        it.f_19797_ = ticks
                    }
                }

                stringTable[28] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, InaccuracyType.SNEAK, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[10] -> computeValue(context, entity).toInt().let {
                    val type = BulletExtraType.entries.getOrNull(it) ?: return@let
                    (context.bullet as? IAccessorBullet)?.let { bullet ->
                        bullet.`taczexpands$getBulletExtraData`()?.also {
                            it.flightProfile = type
                        }
                    }
                }

                stringTable[20] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, InaccuracyType.MOVE, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[43] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setReloadTimeModifier(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[12] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, null, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[26] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setMonochrome(
                                gunItem,
                                if (it == 0) false
                                else if (it > 0) true
                                else null
                            )
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[4] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setBulletAmount(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[11] -> {
                    if (entity !is LivingEntity) continue
                    val instance = entity.m_21051_(Attributes.f_22279_) ?: continue
                    val value = computeValue(context, entity).toDouble()
                    val uuid = GunModifierConstants.getAttributeModifierUuids()[Attributes.f_22279_]!!
                    instance.m_22120_(uuid)
                    instance.m_22118_(
                        AttributeModifier(
                            uuid,
                            stringTable[48],
                            value,
                            AttributeModifier.Operation.MULTIPLY_BASE
                        )
                    )
                }

                stringTable[14] -> computeValue(context, entity).let {
                    entity.f_19812_ = true
                    entity.m_20256_(entity.m_20184_().m_82541_().m_82490_(it.toDouble()))
                    if (entity is ServerPlayer) {
                        PacketSender.sendToPlayer(
                            ActionPacket(
                                ActionPacket.Action.SetVelocity,
                                velocity = entity.m_20184_()
                            ), entity
                        )
                    }
                }

                stringTable[24] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, InaccuracyType.AIM, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[9] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setExplosionDamage(it)
                    }
                }

                stringTable[33] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setGravity(it)
                    }
                }

                stringTable[46] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setNightVision(
                                gunItem,
                                if (it == 0) false
                                else if (it > 0) true
                                else null
                            )
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[19] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, InaccuracyType.STAND, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[13] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setExplosionRadius(it)
                    }
                }

                stringTable[44] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setAimTimeModifier(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[6] -> computeValue(context, entity).toFloat().let {
                    if (entity is LivingEntity) {
                        entity.m_21153_(it)
                    } else {
                        if (ModDependencyCheck.isSuperbWarfareLoaded()) {
                            HealthAdjuster.setVehicleHealth(entity, it)
                        }
                    }
                }

                stringTable[40] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, InaccuracyType.LIE, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[35] -> computeValue(context, entity).toFloat().let {
                    if (entity is LivingEntity) {
                        entity.m_21051_(Attributes.f_22276_)?.m_22100_(it.toDouble())
                    }
                }

                stringTable[31] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setExplosionDelayCount((it * 20).toInt())
                    }
                }

                stringTable[45] -> computeValue(context, entity).toFloat().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setSpeed(it)
                    }
                }

                stringTable[7] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, InaccuracyType.SNEAK, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[23] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, InaccuracyType.MOVE, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[36] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRecoilModifier(gunItem, null, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[17] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            gun.setCurrentAmmoCount(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[41] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setDurabilityDamage(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[38] -> computeValue(context, entity).toInt().let {
                    (context.bullet as? IAccessorEntityKineticBullet)?.let { bullet ->
                        bullet.setExplosion(it != 0)
                    }
                }

                stringTable[25] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setThermalImaging(
                                gunItem,
                                if (it == 0) false
                                else if (it > 0) true
                                else null
                            )
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[39] -> {
                    val player = entity as? ServerPlayer ?: continue
                    computeValue(context, entity).toInt().let {
                        val state = CameraManager.getPlayerState(player)
                        state.setLockTime(it)
                        state.sync()
                    }
                }

                stringTable[34] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setEnforcingSimpleLocking(gunItem, it != 0)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[5] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, InaccuracyType.AIM, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[32] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setDrawTimeModifier(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[30] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setSpreadModifier(gunItem, InaccuracyType.STAND, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[37] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setBoltTimeModifier(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[15] -> computeValue(context, entity).toInt().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setFlightProfileType(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                stringTable[27] -> {
                    val player = entity as? ServerPlayer ?: continue
                    computeValue(context, entity).toInt().let {
                        val target = player.m_9236_().m_6815_(it)
                        CameraManager.getPlayerState(player).setTarget(target)
                    }
                }

                stringTable[22] -> {
                    if (!entityTypeList.isNullOrEmpty()) { // 如果目标实体类型列表不为空，则需进行判定
                        when (context) {
                            is PreHurtContext -> {
                                if (!entityTypeList!!.contains(context.player.m_6095_())) continue // 检查动作判定条件
                            }

                            is EntityContext -> {
                                if (!entityTypeList!!.contains(context.entity!!.m_6095_())) continue // 检查动作判定条件
                            }

                            else -> {
                                continue
                            }
                        }
                    }
                    if (context is EntityContext) {
                        if (this.action == stringTable[47]) computeValue(context, entity).toFloat().let {
                            context.asHurtPre()!!.setBaseAmount(it)
                        } else {
                            context.asHurtPre()!!.setBaseAmount(context.originalDamage())
                        }
                    }
                }

                stringTable[29] -> {
                    context.bullet ?: continue
                    computeValue(context, entity).toDouble().let {
                        context.bullet!!.m_20256_(context.bullet!!.m_20184_().m_82541_().m_82490_(it))
                    }
                }

                stringTable[42] -> computeValue(context, entity).toFloat().let {
                    val gun = ModItems.MODERN_KINETIC_GUN.get()
                    if (entity is LivingEntity) {
                        val gunItem = entity.m_21205_()
                        if (gunItem.m_41720_() == gun) {
                            GunNbtHelper.setRpmModifier(gunItem, it)
                        }
                        (entity as? ServerPlayer)?.f_36095_?.m_38946_()
                    }
                }

                else -> {
                    val variable = PropertyVariables.getVariable(name)
                    if (variable != null) {
                        variable.setValue(
                            context, entity, variable.convertResult(
                                ExpressionEvaluator.buildExpressionWithDefaults(
                                    expression,
                                    context,
                                    entity
                                ).evaluate()
                            ),
                        )
                    } else {
                        name.run {
                            when {
                                startsWith(stringTable[49]) -> {
                                    removePrefix(stringTable[50]).let {
                                        ScoreSavedData.getForCurrentServer()
                                            .getOrCreateEntry(NbtValueType.getFloatType(), it).apply {
                                                setValue(
                                                    entity,
                                                    ExpressionEvaluator.buildExpressionWithDefaults(
                                                        expression,
                                                        context,
                                                        entity
                                                    ).evaluate().numberValue.toFloat()
                                                )
                                            }
                                    }
                                }

                                startsWith(stringTable[51]) -> {
                                    removePrefix(stringTable[52]).let {
                                        ScoreSavedData.getForCurrentServer()
                                            .getOrCreateEntry(NbtValueType.getStringType(), it).apply {
                                                setValue(
                                                    entity,
                                                    ExpressionEvaluator.buildExpressionWithDefaults(
                                                        expression,
                                                        context,
                                                        entity
                                                    ).evaluate().stringValue
                                                )
                                            }
                                    }
                                }

                                startsWith(stringTable[53]) -> {
                                    ServerLifecycleHooks.getCurrentServer().m_129896_().let { scoreboard ->
                                        removePrefix(stringTable[54]).let {
                                            "tacz_" + it
                                        }.let {
                                            if (!scoreboard.m_83459_(it)) {
                                                scoreboard.m_83436_(
                                                    it, ObjectiveCriteria.f_83588_,
                                                    Component.m_237113_(it), ObjectiveCriteria.f_83588_.m_83622_()
                                                )
                                            }
                                            val objective = scoreboard.m_83469_(it)
                                            scoreboard.m_83471_(entity.m_6302_(), objective)
                                        }.let {
                                            it.m_83402_(
                                                ExpressionEvaluator.buildExpressionWithDefaults(
                                                    expression,
                                                    context,
                                                    entity
                                                ).evaluate().numberValue.toInt()
                                            )
                                        }
                                    }
                                }

                                else -> {
                                    TargetHelper.getLogger()
                                        .warn("Modify unknown variable $name")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val stringTable = arrayOf(
            StringDecryptor.decrypt("cK1nb6yr+25lz0uRB2Eltw==", longArrayOf(370837223380374032L, 8364010954905549881L)),
            StringDecryptor.decrypt("JIzKy2OxJwcmMwCpm/8B1w==", longArrayOf(1654861705021923392L, -6279340790090513655L)),
            StringDecryptor.decrypt("e9Xn7J0gFQVH8z5Nmj95fQ==", longArrayOf(-1527849563038902574L, -1364015780487332913L)),
            StringDecryptor.decrypt("zJsPzhbYCCBitM8JsKnYKQ==", longArrayOf(357143244336434343L, 6878620176239434749L)),
            StringDecryptor.decrypt("DW3UkVPBBPAImQ1bJLpo2Q==", longArrayOf(1471814653449902149L, 2569211147284761753L)),
            StringDecryptor.decrypt(
                "SRouzvgTfR7afx1WGl3WoDbootxzWkmCq0UGR7GpvA0=",
                longArrayOf(-3799614137797163841L, 7003152356363434087L)
            ),
            StringDecryptor.decrypt("JxlcK+vXZCvHiS+1MkgQTQ==", longArrayOf(-6113182879163080737L, -8983979346678280184L)),
            StringDecryptor.decrypt(
                "2pqfF3e3McxBya9n+UiOQNOwC8aEqnItdFXOiuvC0+c=",
                longArrayOf(-125675874174053839L, 7563434371346021661L)
            ),
            StringDecryptor.decrypt("www/ggE5I0hIF5FRTtbFUg==", longArrayOf(1236932760086703788L, 1414588185792100649L)),
            StringDecryptor.decrypt(
                "AgTwAJuFaS2Q67LRavg/nbJEemKeJZxTEsoZq0QTIfU=",
                longArrayOf(-111105238898243791L, -3767416513998204018L)
            ),
            StringDecryptor.decrypt(
                "sr1jT3kvIuhT/WGb1/qsEL4M9/mVqeBfNNPKdpH+MWk=",
                longArrayOf(-3653901384057736645L, 3177421175121248742L)
            ),
            StringDecryptor.decrypt("aWtCGUpzWwV+YoxjBteWwg==", longArrayOf(-1653716189790786307L, -6777274527867844921L)),
            StringDecryptor.decrypt(
                "RhrpWRDGg3thfTTWwi+oby3+jHyw8RKjAcjjBI3sVyg=",
                longArrayOf(5720361317952242897L, -3415690675730069306L)
            ),
            StringDecryptor.decrypt(
                "EJmuiXo+9kVlpz6bJ6gSs1WErV9APRft7Fl+RQ//mb0=",
                longArrayOf(-5258739052823056202L, 2285375318873778645L)
            ),
            StringDecryptor.decrypt("TwNMlDCqtPal++7hQD1hVQ==", longArrayOf(-7526883042676296822L, -6355412653558349796L)),
            StringDecryptor.decrypt(
                "LgIfb1U4JFTtUD72D3P+J/Zio0+PBQeVRgMFZOIS1rU=",
                longArrayOf(8691374553540577423L, 4632337847850770240L)
            ),
            StringDecryptor.decrypt("Z89bHtx7rqHxvdiBoyWtdw==", longArrayOf(-7691693874860022960L, -1259201790713283937L)),
            StringDecryptor.decrypt("vRJHHMaor90esKaivNtm9A==", longArrayOf(-5741473928119526358L, -1953326114448283668L)),
            StringDecryptor.decrypt(
                "WNsVVFmgnhBBYP3WkNZueeuRj25nYtT79JBikYDH810=",
                longArrayOf(1732527442790914248L, -754050302030423805L)
            ),
            StringDecryptor.decrypt(
                "1XXURKBV1Roe1tIXTMKyos8PgB5iD6lftI6ZitEPYdE=",
                longArrayOf(-4535806644803936532L, 7288188532427806432L)
            ),
            StringDecryptor.decrypt(
                "DbzeYKwMIyE5oyn3U741Swcy5ISUOtcBLucZxLCrNu4=",
                longArrayOf(-5826141831555080149L, 684646977711137855L)
            ),
            StringDecryptor.decrypt("mkj/auODVqtCykX2EkIomg==", longArrayOf(2709373253490970021L, 4270296146100416487L)),
            StringDecryptor.decrypt("G4kRKAc6pkkcYx2j3irNZQ==", longArrayOf(-3735467949541325049L, 1197985825714958798L)),
            StringDecryptor.decrypt(
                "MBrHr5NXuyTXRtyJqDmKqf9FYiCVaQAMx0LbcKdqn9E=",
                longArrayOf(-5887691372648823713L, -6134030277529333214L)
            ),
            StringDecryptor.decrypt(
                "DKMHKbBqLQEIm++0HxaVlh+lHnX0+tK43s/tjWuLO+E=",
                longArrayOf(-8496339445840223360L, 1512240866785223063L)
            ),
            StringDecryptor.decrypt(
                "9kZ7NtRAKSKGuclVPAfDLGZ0Z+GoQvjrGiY0bCvJVmc=",
                longArrayOf(-1868313905689637441L, -2497931229378749731L)
            ),
            StringDecryptor.decrypt("IXRIVrPTkAUDisl+yeEaUg==", longArrayOf(-8462630654934692501L, 7626746778662730174L)),
            StringDecryptor.decrypt("i+qSeWILInoBsuEGfdo4yA==", longArrayOf(-5384531975993666487L, 1761174939382527358L)),
            StringDecryptor.decrypt(
                "FJrPvw4DHw87iJqsitEn5oTI7+LOGLpHAxlW9klkp3M=",
                longArrayOf(-4867880371377302791L, -9058811655020343501L)
            ),
            StringDecryptor.decrypt(
                "4Yh/5ijT55b4DmvBK0tOMdnsbyi9RjrTA6oWLIcmGyk=",
                longArrayOf(3315513701807337766L, -5610240099544695795L)
            ),
            StringDecryptor.decrypt(
                "XhMR+RDL64P7Wu05YeSp+ICwXQUSAtI3t5/y57G2Lok=",
                longArrayOf(6340375845300391707L, -2849743506921936727L)
            ),
            StringDecryptor.decrypt(
                "mPmL1geLg7vAbpnI2J9jZDsuv2VmLH1Pe0togp646wc=",
                longArrayOf(4920696459974691976L, 5199358436157000606L)
            ),
            StringDecryptor.decrypt(
                "wVtJNbMWzjhjiykVnYVutF2yl77Kh0DDT7WHaUxeIJw=",
                longArrayOf(2700705916129119758L, -8108051975759854338L)
            ),
            StringDecryptor.decrypt("Vz2qctCdHJBt9WnZziufJg==", longArrayOf(-2660303745916537600L, -2963523763277416701L)),
            StringDecryptor.decrypt(
                "GtbiEMvofWoBegj2AAfWD3Tm+duoHgcuQY7yKumj9xo=",
                longArrayOf(-4081120292878379407L, 9083330226780398942L)
            ),
            StringDecryptor.decrypt("RP2TnGw7ORS0IomdN7EXAw==", longArrayOf(-2211335026778890266L, -1709941170335285648L)),
            StringDecryptor.decrypt(
                "ZQsxIzZlXjBDhFrfjsUBiNc+DT6k55VxD33qYBpzWiM=",
                longArrayOf(-1326589951793480042L, -5448644148428552675L)
            ),
            StringDecryptor.decrypt(
                "aFnnWUunGMsS/ps9EJ1cD7q8h0ZWIuMaycoL88Uugos=",
                longArrayOf(-7158416584562490473L, 66821577599287021L)
            ),
            StringDecryptor.decrypt("M4rd6SMUwSEHmntFz+QWTw==", longArrayOf(1773506488195899265L, -7519314462781489701L)),
            StringDecryptor.decrypt("WvxIFz6SnFXHWqi6Brkkng==", longArrayOf(1735809738649173386L, -3062670920470773770L)),
            StringDecryptor.decrypt(
                "6MBe5hNLq2FzbkSvSEAYx10Ae7TuXMfo23Y7iPImCwI=",
                longArrayOf(4905979279357472490L, -2196959381910186942L)
            ),
            StringDecryptor.decrypt(
                "/+eJrT2vUmwIVMEuxVETUvHawEmql14V2s6LV2v1j/I=",
                longArrayOf(2543119505635212867L, 2264292756735930541L)
            ),
            StringDecryptor.decrypt("xA3jWSYFCxlEXMyp70/ZFQ==", longArrayOf(-7175712896679540513L, -5747870633810694028L)),
            StringDecryptor.decrypt(
                "yq3960TrYuAKe+lcTOee9lUS1gIDlfq4k2MCsLfRgdM=",
                longArrayOf(2848526433476040490L, 6918204505435994321L)
            ),
            StringDecryptor.decrypt("/rlTXAupnk2e90943nac6Q==", longArrayOf(2545308590398586999L, -1476614661065660896L)),
            StringDecryptor.decrypt("cBWNr8h7p12xmmjbHPpZDQ==", longArrayOf(6612952505010499847L, -3055136518938379473L)),
            StringDecryptor.decrypt("EeQiHXti+C5oS8ZWOGjZbA==", longArrayOf(-1987217730147881407L, 7902852241386408797L)),
            StringDecryptor.decrypt("JoKU4wEMoxXPbZWMZrmGag==", longArrayOf(3144774208790463831L, 3856732373003118578L)),
            StringDecryptor.decrypt(
                "2S9KYv5ej4CkJy2J33yiWgMgFrpCsxlzzVJEOOGE5s8=",
                longArrayOf(-2088729540971020408L, 8993282571100041880L)
            ),
            StringDecryptor.decrypt("0ND2u+Km1CKFPHuHmlRqSw==", longArrayOf(8410945087655025339L, 5007806469989329661L)),
            StringDecryptor.decrypt("lEgIeftSLnfyyYfx9ITKEg==", longArrayOf(4998931391310455053L, 6930986752113547237L)),
            StringDecryptor.decrypt("mBgDCRdCgZ35g/XxEXR5pw==", longArrayOf(-1764151406457280969L, 3836570044391975486L)),
            StringDecryptor.decrypt("Rxu5rCgtVFo+yxVn+BWCYA==", longArrayOf(6441542475736237067L, -5677427560539374240L)),
            StringDecryptor.decrypt("Za8feGi5rxxRSDTZOQYXCA==", longArrayOf(7760955946872093069L, -5005189225668366474L)),
            StringDecryptor.decrypt("kgZ0dTPLpO/AVNlfnMInqg==", longArrayOf(-896355107452073042L, 5807620453236805834L)),
            StringDecryptor.decrypt("WBKvoSuaJwggHVikdRyVcw==", longArrayOf(6297267016784479297L, -4296505658585880334L)),
            StringDecryptor.decrypt("5BS3O1fV38y+vR/MaAAY4g==", longArrayOf(5147772065876087417L, 9001384170106655874L)),
            StringDecryptor.decrypt("09f08zlreVn+4fMOaSSqxw==", longArrayOf(7326019820836448217L, -1521451396651733107L)),
            StringDecryptor.decrypt("Q60LMfsLbXlBBKlO3PKfJA==", longArrayOf(-91331616351968515L, -8069493978623738237L)),
            StringDecryptor.decrypt("2lM/BI1pdtTRRo8SSwFmaQ==", longArrayOf(-8098147534513404333L, -4389152560604443553L)),
        )
    }
}
