package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec3
import net.minecraftforge.server.ServerLifecycleHooks

@kotlinx.serialization.Serializable(with = EntitySelectorSerializer::class)
class EntitySelector(val selectorData: EntitySelectorData) {
    val source: EntitySelector? = selectorData.source?.let { EntitySelector(it) }
    var cache: List<Entity>? = null

    companion object {
        private val paramKeys = arrayOf(
            StringDecryptor.decrypt("GJPvFaM0R+xRkMgx/1IxLA==", longArrayOf(3439542460188301835L, 8625117976945950710L)),
            StringDecryptor.decrypt("3DQc5A3biQ3oKqXBlBHEhw==", longArrayOf(2791915464958115175L, 1133273388739613363L)),
            StringDecryptor.decrypt("W3UzYNBM2VGDZFAh86kYRg==", longArrayOf(6835207630254720391L, -5500351049223415340L)),
            StringDecryptor.decrypt("v898VrY9qDPvgHfd+THprA==", longArrayOf(-2512421193497256912L, 4249607846341807920L)),
            StringDecryptor.decrypt("I1nPcN0FysuoMQyBB10Qmw==", longArrayOf(7202266199268134365L, 486368665724109983L)),
            StringDecryptor.decrypt("SGrEKTDheJ4w7+EVgMpR/g==", longArrayOf(1328203412448213781L, 3803344439030938046L)),
            StringDecryptor.decrypt("Qbvv6lxej1Z3mOwz22AMBA==", longArrayOf(-1169415864541047867L, 8751041668553617392L)),
            StringDecryptor.decrypt("5zFeRB3NMAc2AIaVlPbqaw==", longArrayOf(1350520231394034234L, 8430307163482146462L)),
            StringDecryptor.decrypt("qDLSYHFWWAf3paJZOFpVNg==", longArrayOf(-7063912345040549625L, 2159190228841764085L)),
            StringDecryptor.decrypt("nUUaaSvu+WuNkVMTDtPiqA==", longArrayOf(5136119382233075093L, 2903616805857913879L)),
            StringDecryptor.decrypt("byM4llvTxp5VFxuurT879w==", longArrayOf(-2655663037227504733L, 7006689193043349234L)),
            StringDecryptor.decrypt("BQpDr69Lg+YvL+bkZxdO4w==", longArrayOf(3116612579314172998L, -4962945649712139300L)),
            StringDecryptor.decrypt("Vtv93RweQWN9KHQQD40ogg==", longArrayOf(5841959482203838367L, -3840194433797456L)),
            StringDecryptor.decrypt("tZYCuSfmmfrRfnSC6zuurA==", longArrayOf(8648829702096643383L, 6845357299547422300L)),
            StringDecryptor.decrypt("QtbOcrhNazH4j0mwHxqQpQ==", longArrayOf(-3121273967952411645L, -5808379550682403389L)),
            StringDecryptor.decrypt("+7UPyhS56T1qtQBRlLPapQ==", longArrayOf(-1976531920285231471L, 4823978451302286596L)),
            StringDecryptor.decrypt("O2cK3yl3EBXUIW7T/QnSvg==", longArrayOf(1258389806742348992L, -7212374103403553100L)),
            StringDecryptor.decrypt("3bhKDzOB4KmA2BHVuFTsTw==", longArrayOf(-3402700437275071069L, 904649185133462497L)),
            StringDecryptor.decrypt("alNNKL88i4Q/HHp4XSj3XQ==", longArrayOf(3476004586993425754L, 3384726546343212629L)),
            StringDecryptor.decrypt("jjqHvLyjGiRHxtM++gQCzA==", longArrayOf(5189159954704284260L, -1437599611025688915L)),
            StringDecryptor.decrypt("rd8DxJ3IROiR/4A2xuAiFg==", longArrayOf(5591051054072905579L, 508957508304562732L)),
            StringDecryptor.decrypt("tG6O1P0WC6zqH1hkL+YIxQ==", longArrayOf(-4108546588368509450L, 3945210365080153323L)),
            StringDecryptor.decrypt("sKRrvqgkyRX5VNpskuZNHA==", longArrayOf(-4508670069714876620L, -1829172696271779061L)),
            StringDecryptor.decrypt("Bq7d0nNqNu7RDuKo2mUWrw==", longArrayOf(-8458715818414260783L, 7907409358657785934L)),
            StringDecryptor.decrypt("liKHMjkLGKpvfrbJHvg6zA==", longArrayOf(5528220199716850964L, -4990146350417005582L)),
            StringDecryptor.decrypt("ap7FbI1yDiez/N/u1LwwjA==", longArrayOf(-4443914932887837372L, -5386898253008249945L)),
            StringDecryptor.decrypt("p7enNFeINpV8fwfS80eggw==", longArrayOf(-2331671830066030386L, -6163946357524183303L)),
            StringDecryptor.decrypt("3s/mdp4PRcVN2PjEa06Yqg==", longArrayOf(2144321004033562742L, 5537804499637445605L)),
            StringDecryptor.decrypt("1yb/MBpraxETGQ+0rhWRmw==", longArrayOf(2286690963219868271L, 2315422602217644897L)),
            StringDecryptor.decrypt("LLwe3N1Tmk2edQSLIwyCSQ==", longArrayOf(5019263802663053644L, 7692764703968476146L)),
            StringDecryptor.decrypt("oSNc0qES9k+SCjH61dOsRA==", longArrayOf(8089539239545873557L, -1563892238936638081L)),
            StringDecryptor.decrypt("zEHVyghC5tW2OBGTpc7NNg==", longArrayOf(-7898974631753113429L, -8957485195037096325L)),
            StringDecryptor.decrypt("n32V9PQnj3y7sB8lpbovHQ==", longArrayOf(-6424213742285569015L, -2101230981118894014L)),
            StringDecryptor.decrypt("DFhZxNDx4IooUw3KH1zuWg==", longArrayOf(-4908181354511660036L, -6719542472777296660L)),
            StringDecryptor.decrypt("YnrpvgwWDfxWJhCLHfQd/A==", longArrayOf(-9202479115137045799L, 4985327404472838581L)),
            StringDecryptor.decrypt("UlfcqhM/N2vpd6NfEzJpZw==", longArrayOf(4950475071240575435L, 5262845238467486437L)),
            StringDecryptor.decrypt("FheN/Vnw0Hvkb+hGwZxmxg==", longArrayOf(-1964201206769869807L, 8118828445161895678L)),
            StringDecryptor.decrypt("Fvyopa8Zgik8ChVkFj3DYg==", longArrayOf(2511728875644989269L, -4380577252349044892L)),
            StringDecryptor.decrypt("cvh3QGf1wInTK21vAKLUXw==", longArrayOf(5734614210088045012L, 5083200037437716473L)),
            StringDecryptor.decrypt("rDw/nexy/SJDWh3Z8cvp6w==", longArrayOf(4515006317231013998L, 1283708953259943924L)),
            StringDecryptor.decrypt("lElXtGPBvCXEsiMUxaDuEQ==", longArrayOf(-1889768231493303608L, 2498538270191705613L)),
            StringDecryptor.decrypt("TU/99Y/JDyaewVoj8ENvKw==", longArrayOf(-5178791594690646351L, -6918271282113976939L)),
            StringDecryptor.decrypt("/kCUXmP3JJfr0SRAwakh1g==", longArrayOf(-7534393308775180418L, 3850274357405059682L)),
            StringDecryptor.decrypt("CIShBMwgg9rrGPjHhUE4rQ==", longArrayOf(-4706876026256921454L, -4844409902908767466L)),
            StringDecryptor.decrypt("2WouUSZcqZ/58KivwI9d8A==", longArrayOf(-7029857909336859283L, -113072954640107154L)),
            StringDecryptor.decrypt("krbqv1rWBr8D5M6OpIEbig==", longArrayOf(-857258445845003465L, -4725821935214135309L)),
            StringDecryptor.decrypt("OVrCSsKmcYLM1040CyyWeg==", longArrayOf(-1392075011321358742L, -3945460207923298502L)),
            StringDecryptor.decrypt("XCkdZkE+wC+nudYldc7r6Q==", longArrayOf(-1059242713354695736L, 5394181815116835369L)),
            StringDecryptor.decrypt("gc+NmgyOvWEHzuFBaCTvwA==", longArrayOf(-2692998271838811613L, 4011918532698217100L)),
            StringDecryptor.decrypt("oNGkYn+is+NHHvPEqbcr6w==", longArrayOf(2035025425969617764L, 3399003231404354991L)),
            StringDecryptor.decrypt("4x5b7MUQyPyQEWJ7Voz3NA==", longArrayOf(-292621756341316877L, -3827704721212425486L)),
            StringDecryptor.decrypt("N7CkXEgex3iKaiNIqeg/tA==", longArrayOf(3938646201648606496L, -2001830019529363060L)),
            StringDecryptor.decrypt("3L9L37vbn0JwOo7OQx9Ibg==", longArrayOf(-8341776249155968050L, -4716430632683710424L)),
            StringDecryptor.decrypt("RiIybJ2O1aldhq0wsTyiHw==", longArrayOf(-5306370324357904502L, -3205175793022410878L)),
            StringDecryptor.decrypt("SikBlF2JbXcFSkzGxqGb0w==", longArrayOf(6882287785438404084L, -6518981855316211624L)),
            StringDecryptor.decrypt("u+G+AwwteBoiYBlyXywMvA==", longArrayOf(-1984004408379360685L, 2982716488265033086L)),
            StringDecryptor.decrypt("sNjdlv0gjUfwXhlrjAz21w==", longArrayOf(4442650072354823426L, -6099479980410814017L)),
            StringDecryptor.decrypt("sLiKcG+H/qNWWEQCpiOnvQ==", longArrayOf(6764672989746537855L, -8549496108288836559L)),
            StringDecryptor.decrypt("xfORILB7K1w2DU0s30fyEA==", longArrayOf(-8351496343126543173L, -6149240025023722724L)),
            StringDecryptor.decrypt("8+09uHXsGt+yeQ9rGxnLUg==", longArrayOf(-5545862913557831600L, 3390225678461740406L)),
            StringDecryptor.decrypt("bGMb5ncej1H60g8CcFk8VQ==", longArrayOf(-6379524094352624784L, 7908255536518505545L)),
            StringDecryptor.decrypt("3PnTg5PkbTuVR6dcSfD3Mw==", longArrayOf(-6042516980958720537L, 734634479592251670L)),
            StringDecryptor.decrypt("M8zQx2RQcOBww253hriEZQ==", longArrayOf(4451396011518649475L, 2696848801651821832L)),
            StringDecryptor.decrypt("PZ+zwCSNpYmpk2fJgbK7lA==", longArrayOf(-2725037312617534533L, -5630501840762685047L)),
            StringDecryptor.decrypt("cEZSDrNyiemnc4YYD6j3tw==", longArrayOf(-6684911977826026656L, 1702401773481757412L)),
            StringDecryptor.decrypt("+1Ec0W52TBvpekfHt8k4ZQ==", longArrayOf(-9198266520789701828L, -2400684298508558276L))
        )
    }

    fun resolveParam(context: PlayerEventContext, key: String): String? {
        return ExpressionEvaluator.formatString(
            selectorData.params[key],
            selectorData.args,
            context,
            null
        )
    }

    fun ensureResolved(context: PlayerEventContext) {
        if (cache != null) return
        source?.ensureResolved(context)
        if (selectorData.cache) {
            cache = select(context)
        }
    }

    fun findFirst(context: PlayerEventContext): Entity? {
        return select(context).firstOrNull()
    }

    fun select(context: PlayerEventContext): List<Entity> {
        cache?.let { return it }

        val origin = source?.findFirst(context) ?: context.player

        return when (selectorData.type) {
            SelectorType.NULL -> {
                emptyList()
            }
            SelectorType.FIXED_POS -> {
                val count = resolveParam(context, paramKeys[52])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[53]]
                    ?: paramKeys[54]
                val x = resolveParam(context, paramKeys[55])!!.toDouble()
                val y = resolveParam(context, paramKeys[56])!!.toDouble()
                val z = resolveParam(context, paramKeys[57])!!.toDouble()
                val xRot = resolveParam(context, paramKeys[58])!!.toFloat()
                val yRot = resolveParam(context, paramKeys[59])!!.toFloat()
                val fov = resolveParam(context, paramKeys[60])!!.toDouble()
                val aspect = resolveParam(context, paramKeys[61])?.toFloatOrNull() ?: 1f
                val range = resolveParam(context, paramKeys[62])!!.toDouble()

                val pos = Vec3(x, y, z)
                val frustum = Frustum(pos, xRot, yRot, fov, aspect, range)
                val aabb = AABB(pos, pos).m_82400_(range)
                val level = context.player.m_9236_()

                level.m_45933_(null, aabb)
                    .filterNotNull()
                    .filter {
                        when (typeFilter) {
                            paramKeys[63] -> true
                            paramKeys[64] -> it is LivingEntity
                            paramKeys[65] -> it is ServerPlayer
                            else -> false
                        }
                    }
                    .filter { entity -> frustum.contains(TargetHelper.getCenterPosition(entity)) }
                    .filter { TargetHelper.hasClearLineTo(it, pos) }
                    .let { if (count != null) it.take(count) else it }
            }

            SelectorType.ENTITY -> {
                val count = resolveParam(context, paramKeys[0])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[1]]
                    ?: paramKeys[2]
                val radius = resolveParam(context, paramKeys[3])?.toDoubleOrNull() ?: 5.0

                // A negative radius selects every player in the origin's level
                val entities = if (radius < 0 && typeFilter != paramKeys[4])
                    ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()
                        .filter { it.m_9236_() == origin.m_9236_() }
                else origin.m_9236_().m_45933_(origin, AABB(
                    origin.m_20185_() - radius, origin.m_20186_() - radius, origin.m_20189_() - radius,
                    origin.m_20185_() + radius, origin.m_20186_() + radius, origin.m_20189_() + radius
                ))

                entities
                    .filter {
                        when (typeFilter) {
                            paramKeys[5] -> true
                            paramKeys[6] -> it is LivingEntity
                            paramKeys[7] -> it is ServerPlayer
                            else -> false
                        }
                    }
                    .let { if (count != null) it.take(count) else it }
            }

            SelectorType.TARGET -> {
                val count = resolveParam(context, paramKeys[8])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[9]]
                    ?: paramKeys[10]
                val flaggedOnly = selectorData.params[paramKeys[11]] == paramKeys[12]

                when {
                    context is PreHurtContext -> {
                        val bullet = context.bullet ?: return emptyList()
                        val selfList = listOf(origin)
                        val bulletHitEntities = BulletExtraData.of(bullet)
                            .hurtEvents()
                            .filter { !flaggedOnly || it.value }
                        val hitEntities = bulletHitEntities.keys.map {
                            it.hurtEntity ?: return@map null
                        }.filterNotNull().filter {
                            when (typeFilter) {
                                paramKeys[13] -> true
                                paramKeys[14] -> it is LivingEntity
                                paramKeys[15] -> it is ServerPlayer
                                else -> false
                            }
                        }
                        val pre = selfList + hitEntities
                        pre.let { if (count != null) it.take(count) else it }
                    }

                    context.entity != null -> {
                        val bullet = context.bullet ?: return emptyList()
                        val selfList = listOf(context.entity!!)
                        val bulletHitEntities = BulletExtraData.of(bullet)
                            .hurtEvents()
                            .filter { !flaggedOnly || it.value }
                        val hitEntities = bulletHitEntities.keys.map {
                            it.hurtEntity ?: return@map null
                        }.filterNotNull().filter {
                            when (typeFilter) {
                                paramKeys[16] -> true
                                paramKeys[17] -> it is LivingEntity
                                paramKeys[18] -> it is ServerPlayer
                                else -> false
                            }
                        }
                        val pre = selfList + hitEntities
                        pre.let { if (count != null) it.take(count) else it }
                    }

                    context is BulletContext || context is ImpactContext -> {
                        val bulletExtra = BulletExtraData.of(
                            context.bullet!!
                        )
                        val hitEntities = bulletExtra
                            .hurtEvents()
                            .filter { !flaggedOnly || it.value }
                            .keys.map {
                                it.hurtEntity ?: return@map null
                            }
                            .filterNotNull()
                            .filter {
                                when (typeFilter) {
                                    paramKeys[19] -> true
                                    paramKeys[20] -> it is LivingEntity
                                    paramKeys[21] -> it is ServerPlayer
                                    else -> false
                                }
                            }
                        hitEntities.let { if (count != null) it.take(count) else it }
                    }

                    else -> emptyList()
                }
            }

            SelectorType.BULLET -> {
                val count = resolveParam(context, paramKeys[22])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[23]]
                    ?: paramKeys[24]
                val radius = resolveParam(context, paramKeys[25])?.toDoubleOrNull() ?: 5.0
                val maxCount = resolveParam(context, paramKeys[26])?.toIntOrNull()
                val flaggedOnly = selectorData.params[paramKeys[27]] == paramKeys[28]

                val bullet = context.bullet ?: return emptyList()
                val hitPos = context.hitPosition!!

                if (maxCount == null) {
                    bullet.m_9236_().m_45933_(
                        bullet, AABB(hitPos.f_82479_ - radius, hitPos.f_82480_ - radius, hitPos.f_82481_ - radius,
                            hitPos.f_82479_ + radius, hitPos.f_82480_ + radius, hitPos.f_82481_ + radius)
                    )
                        .filter { it != null }
                        .filter { TargetHelper.hasClearLineTo(it, hitPos) }
                        .filter {
                            when (typeFilter) {
                                paramKeys[29] -> true
                                paramKeys[30] -> it is LivingEntity
                                paramKeys[31] -> it is ServerPlayer
                                else -> false
                            }
                        }
                        .let { if (count != null) it.take(count) else it }
                } else {
                    val bulletExtra = BulletExtraData.of(bullet)
                    val hitEntities = bulletExtra
                        .hurtEvents()
                        .filter { !flaggedOnly || it.value }
                        .keys.map {
                            it.hurtEntity ?: return@map null
                        }
                        .filterNotNull()
                        .filter {
                            when (typeFilter) {
                                paramKeys[32] -> true
                                paramKeys[33] -> it is LivingEntity
                                paramKeys[34] -> it is ServerPlayer
                                else -> false
                            }
                        }
                        .filter {
                            it.m_20238_(hitPos) <= radius * radius
                        }
                    // Nothing is selected until at least maxCount entities were hit in range
                    if (hitEntities.size >= maxCount)
                        hitEntities.let { if (count != null) it.take(count) else it }
                    else
                        listOf()
                }
            }

            SelectorType.BULLET_PREDICATE -> {
                val count = resolveParam(context, paramKeys[35])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[36]]
                    ?: paramKeys[37]
                val radius = resolveParam(context, paramKeys[38])?.toDoubleOrNull() ?: 5.0

                val bullet = context.bullet ?: return emptyList()
                val hitPos = bullet.m_20182_()
                val aabb = bullet.m_20191_()
                    .m_82400_(radius)
                    .m_82369_(bullet.m_20184_().m_82490_(-1.0))
                    .m_82400_(1.0)

                bullet.m_9236_().m_45933_(
                    bullet,
                    aabb
                )
                    .filter { it != null }
                    .filter { TargetHelper.hasClearLineTo(it, hitPos) }
                    .filter {
                        when (typeFilter) {
                            paramKeys[39] -> true
                            paramKeys[40] -> it is LivingEntity
                            paramKeys[41] -> it is ServerPlayer
                            else -> false
                        }
                    }
                    .let { if (count != null) it.take(count) else it }
            }

            SelectorType.RAYCAST -> {
                val count = resolveParam(context, paramKeys[42])?.toIntOrNull()
                val typeFilter = selectorData.params[paramKeys[43]]
                    ?: paramKeys[44]
                val radius = resolveParam(context, paramKeys[45])?.toDoubleOrNull() ?: 45.0
                val maxDist = resolveParam(context, paramKeys[46])?.toDoubleOrNull() ?: ConfigHolder.raycastDistance().get().toDouble()
                val mode = selectorData.params[paramKeys[47]] ?: paramKeys[48]

                if (mode == paramKeys[49]) {
                    return TargetHelper.raycastEntity(origin, maxDist)?.let { listOf(it) } ?: emptyList()
                }

                if (mode == paramKeys[50]) {
                    TargetHelper.getEyeEntitiesInCone(origin, maxDist, radius)
                        .filter { TargetHelper.canSeeEntity(origin, it) }
                        .filter { target ->
                            typeFilter == paramKeys[51] || target is ServerPlayer
                        }
                        .let { return if (count != null) it.take(count) else it }
                }
                return emptyList()
            }

            SelectorType.SELF -> {
                listOf(origin)
            }
        }
    }
}
