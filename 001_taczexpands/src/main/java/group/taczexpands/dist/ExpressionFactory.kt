package group.taczexpands.dist

import com.ezylang.evalex.Expression
import net.minecraft.world.entity.Entity

// The display placer's name for the expression builder.
typealias ExpressionFactory = ExpressionEvaluator

fun ExpressionEvaluator.buildExpression(
    expression: String,
    context: PlayerEventContext,
    entity: Entity?,
    projEntity: Entity?,
    configure: ((Expression) -> Expression?)?
): Expression = buildExpressionWithDefaults(expression, context, entity, projEntity, configure)
