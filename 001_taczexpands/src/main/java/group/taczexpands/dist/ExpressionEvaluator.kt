package group.taczexpands.dist

import com.ezylang.evalex.Expression
import com.ezylang.evalex.config.ExpressionConfiguration
import com.ezylang.evalex.functions.FunctionIfc
import java.util.AbstractMap
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.scores.criteria.ObjectiveCriteria
import net.minecraftforge.server.ServerLifecycleHooks

object ExpressionEvaluator {
    // String decryption
    private val strings = arrayOf(
        StringDecryptor.decrypt(
            "HhtmUbs2ZN7z106IIduj4CQb3rSvTlYF+kSCciryh/8=",
            longArrayOf(-5863577933175057340L, -4839036293346315933L)
        ),
        StringDecryptor.decrypt(
            "Qo8y9BZ1zrCO/Juyqq+Prwe6IvH2W5Mx9SIQ0QMZtNo=",
            longArrayOf(-6593896202056514230L, -551909530723094269L)
        ),
        StringDecryptor.decrypt(
            "w2XyPwNIkvQqYYawFKaVJhMMHOSrNAIAZ1wBd6mnHgI=",
            longArrayOf(-8244286939372248902L, 3167260426092994845L)
        ),
        StringDecryptor.decrypt(
            "JJ1RUzzqUqfLhVHDrFsz4g==",
            longArrayOf(-6844006629387935514L, -905842285987360260L)
        ),
        StringDecryptor.decrypt(
            "S033FuF48IXSDaXC3fi7Zw==",
            longArrayOf(-2984815701636270889L, -1211298303780944589L)
        ),
        StringDecryptor.decrypt(
            "BQXKHIzR9w9yGQF9OkwaJA==",
            longArrayOf(3047415433821543913L, 8690515260325353686L)
        ),
        StringDecryptor.decrypt(
            "4pm+NwVPew/Vnap+9XDP7w==",
            longArrayOf(4645388516155831117L, 5081119041483888934L)
        ),
        StringDecryptor.decrypt(
            "qWadCrzT02n7mc0tskSyYA==",
            longArrayOf(-2061913529279644902L, 4440089138373323239L)
        ),
        StringDecryptor.decrypt(
            "nKkMeC4OdemG7tUF+R0Ogg==",
            longArrayOf(-1665982471649576863L, 8469145069681479768L)
        ),
        StringDecryptor.decrypt(
            "YfnCQtl6pCr2Zhuc7Kzb6g==",
            longArrayOf(3537996753985232909L, -3098197571405761383L)
        ),
        StringDecryptor.decrypt(
            "KdxES/3GJRKWxFJYiMqQ/A==",
            longArrayOf(3705868165343475567L, -7063244261554564465L)
        ),
        StringDecryptor.decrypt(
            "+IXPkz7R/ptVSQS/rQXAww==",
            longArrayOf(3176840269905910213L, 6617362639474476539L)
        ),
        StringDecryptor.decrypt(
            "gZqj8dBPNht+SPeCGzwT9Q==",
            longArrayOf(-8646719419452478542L, -4333489592728949080L)
        ),
        StringDecryptor.decrypt(
            "b38QARK/EvJ/uAxLss9R2w==",
            longArrayOf(1018371019176028629L, 377936159185553438L)
        ),
        StringDecryptor.decrypt(
            "Yky25Kbu9e6aRGgrKFcCqQ==",
            longArrayOf(1606931489684560300L, -9174067019963773828L)
        ),
        StringDecryptor.decrypt(
            "JvewGJBBSEm6g4523VSBhg==",
            longArrayOf(5541491374143108141L, -6001486243651470848L)
        ),
        StringDecryptor.decrypt(
            "3hC1IzvA+4gCL9ZEjYjd5A==",
            longArrayOf(7739405569819347424L, -6538011791433849947L)
        ),
        StringDecryptor.decrypt(
            "qvQhNy/mOhz99aruxEOujQ==",
            longArrayOf(8516676782287217235L, 5972071289499744989L)
        ),
        StringDecryptor.decrypt(
            "oA3hiBfG2k9rdzpmExbcXw==",
            longArrayOf(744036057505710416L, -1360438183006346833L)
        ),
        StringDecryptor.decrypt(
            "ARPxDOWjwqFxCL4Sn1/ZFA==",
            longArrayOf(4503656634819787900L, 4153382032884903180L)
        ),
        StringDecryptor.decrypt(
            "5PdX3p0QIVfAMDoP9PD9WQ==",
            longArrayOf(-429139168528267665L, -4477475237941413036L)
        ),
        StringDecryptor.decrypt(
            "I497DxmKv5uN+DEoZ4NZsQ==",
            longArrayOf(-5096150551420919711L, -5034105922557808098L)
        ),
        StringDecryptor.decrypt(
            "Gtb4LnyygriSUyUMAz8tTA==",
            longArrayOf(7316624623677710695L, 5654820093072605675L)
        ),
        StringDecryptor.decrypt(
            "KzZX4EK816qN54f0/Nfz4Q==",
            longArrayOf(5744982008892326933L, -2434975723964776467L)
        ),
        StringDecryptor.decrypt(
            "kibzK17yMLmeN4pU5jf8XA==",
            longArrayOf(5143588812221373539L, -8913663914699605604L)
        ),
        StringDecryptor.decrypt(
            "Q5o3uBEa1i11F49DoX6/mw==",
            longArrayOf(-9133172103749690373L, 7524790178214487990L)
        ),
        StringDecryptor.decrypt(
            "nS3No48G+dxo2Akpi3sQtg==",
            longArrayOf(-870344457251522615L, 3749033431042809919L)
        ),
        StringDecryptor.decrypt(
            "hr8gUV5hGuaed9l4uJHR3w==",
            longArrayOf(7569303007989555627L, 5525399089007496976L)
        ),
        StringDecryptor.decrypt(
            "JJ0TGYAH/uDE5N/icHKxSQ==",
            longArrayOf(4582710564289037680L, 5312743641345162457L)
        ),
        StringDecryptor.decrypt(
            "5U6vzrdmROlZ/56S21j62g==",
            longArrayOf(-8765059423027184713L, 1009264187130550657L)
        )
    )

    private fun makeEntry(key: String, value: FunctionIfc): Map.Entry<String, FunctionIfc> {
        return AbstractMap.SimpleEntry(key, value)
    }

    /**
     * Standard expression configuration with the additional functions registered.
     */
    val expressionConfig: ExpressionConfiguration =
        ExpressionConfiguration.builder()
            .allowOverwriteConstants(true)
            .arraysAllowed(true)
            .binaryAllowed(true)
            .build()
            .withAdditionalFunctions(
                makeEntry(strings[23], StrFunction),
                makeEntry(strings[24], ToDoubleFunction.INSTANCE),
                makeEntry(strings[25], ToIntegerFunction.INSTANCE),
                makeEntry(strings[26], ToBooleanFunction),
                makeEntry(strings[27], StringCodeFunction.INSTANCE),
                makeEntry(strings[28], HeldItemNbtFunction.INSTANCE),
                makeEntry(strings[29], RandomUuidFunction.INSTANCE)
            )

    /**
     * Build an expression with standard context bindings
     */
    fun buildExpressionWithDefaults(
        expression: String,
        context: PlayerEventContext,
        entity: Entity?,
        projEntity: Entity? = null,
        configure: ((Expression) -> Expression?)? = null
    ): Expression {
        val rawExpression = Expression(expression, expressionConfig)
        val configureExpr = configure?.invoke(rawExpression) ?: rawExpression

        configureExpr.with(strings[0], context)
        configureExpr.with(strings[1], entity)
        configureExpr.with(strings[2], projEntity)
        val scoreboard = ServerLifecycleHooks.getCurrentServer().m_129896_()
        configureExpr.undefinedVariables.forEach {
            configureExpr.with(
                it, when {
                    it.startsWith(strings[3]) -> {
                        val player = entity ?: context.player
                        val key = it.removePrefix(strings[4])
                        val data = ScoreSavedData.getForCurrentServer()
                        (data.getOrCreateEntry(
                            NbtValueType.getFloatType(),
                            key
                        ).getValue(player) as Number).toFloat()
                    }

                    it.startsWith(strings[5]) -> {
                        val player = entity ?: context.player
                        val key = it.removePrefix(strings[6])
                        val data = ScoreSavedData.getForCurrentServer()
                        data.getOrCreateEntry(
                            NbtValueType.getStringType(),
                            key
                        ).getValue(player) as String
                    }

                    it.startsWith(strings[7]) -> {
                        val player = entity ?: context.player
                        val scoreboardName = "tacz_" + it.removePrefix(strings[8])
                        if (!scoreboard.m_83459_(scoreboardName)) {
                            scoreboard.m_83436_(
                                scoreboardName,
                                ObjectiveCriteria.f_83588_,
                                Component.m_237113_(scoreboardName),
                                ObjectiveCriteria.f_83588_.m_83622_()
                            )
                        }
                        val objective = scoreboard.m_83469_(scoreboardName)
                        val score = scoreboard.m_83471_(player.m_6302_(), objective)
                        score.m_83400_()
                    }

                    it.startsWith(strings[9]) -> {
                        val player = entity as? Player
                        if (player != null && ConfigFlags.INSTANCE.isBukkitLoaded() && FeatureFlags.INSTANCE.isPlaceholderApiPresent()) {
                            PlaceholderResolver.replacePlaceholders(player, "%" + it.removePrefix(strings[10]) + "%")
                        } else {
                            it
                        }
                    }

                    it.startsWith(strings[11]) -> {
                        val player = entity as? Player
                        if (player != null && ConfigFlags.INSTANCE.isBukkitLoaded() && FeatureFlags.INSTANCE.isPlaceholderApiPresent()) {
                            PlaceholderResolver.replacePlaceholders(player, "%" + it.removePrefix(strings[12]) + "%")
                        } else {
                            it
                        }
                    }

                    it.startsWith(strings[13]) -> {
                        val player = projEntity ?: context.player
                        PropertyVariables.getVariable(it.removePrefix(strings[14]))?.evaluate(context, player)
                    }

                    it.startsWith(strings[15]) -> {
                        val player = context.entity
                        PropertyVariables.getVariable(it.removePrefix(strings[16]))?.evaluate(context, player)
                    }

                    it.startsWith(strings[17]) -> {
                        val player = projEntity ?: context.player
                        PropertyVariables.getVariable(it.removePrefix(strings[18]))?.evaluate(context, player)
                    }

                    it.startsWith(strings[19]) -> {
                        val player = context.entity
                        PropertyVariables.getVariable(it.removePrefix(strings[20]))?.evaluate(context, player)
                    }

                    it.startsWith(strings[21]) -> {
                        PropertyVariables.getVariable(it.removePrefix(strings[22]))?.evaluate(context, entity)
                    }

                    else -> {
                        PropertyVariables.getVariable(it)?.evaluate(context, entity)
                    }
                }
            )
        }

        return configureExpr
    }

    /**
     * Format a String with several formulars in it.
     */
    fun formatString(string: String?, formulars: List<String>?, context: PlayerEventContext, entity: Entity?): String? {
        if (string == null) {
            return null
        }
        var str: String = string
        if (!formulars.isNullOrEmpty()) {
            IntRange(0, formulars.size - 1).map {
                Pair(it, "$" + (it + 1))
            }.reversed().forEach {
                if (str.contains(it.second)) {
                    val value = buildExpressionWithDefaults(formulars[it.first], context, entity).evaluate()
                    str = str.replace(it.second, value.stringValue)
                }
            }
        }
        return str
    }
}
