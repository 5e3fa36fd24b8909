package group.taczexpands.dist

import net.minecraft.world.entity.LivingEntity

/** Getters and setters of expression values that other mods call (registered by [ExpressionCallbacks]). */
object CallbackRegistry {
    var intGetter: ((LivingEntity, String) -> Int)? = null; private set
    var floatGetter: ((LivingEntity, String) -> Float)? = null; private set
    var stringGetter: ((LivingEntity, String) -> String)? = null; private set
    var intSetter: ((LivingEntity, String, Int) -> Boolean)? = null; private set
    var floatSetter: ((LivingEntity, String, Float) -> Boolean)? = null; private set
    var stringSetter: ((LivingEntity, String, String) -> Boolean)? = null; private set
    var signalHandler: ((LivingEntity, String, Int) -> Boolean)? = null; private set

    fun registerIntGetter(f: (LivingEntity, String) -> Int) { intGetter = f }
    fun registerFloatGetter(f: (LivingEntity, String) -> Float) { floatGetter = f }
    fun registerStringGetter(f: (LivingEntity, String) -> String) { stringGetter = f }
    fun registerIntSetter(f: (LivingEntity, String, Int) -> Boolean) { intSetter = f }
    fun registerFloatSetter(f: (LivingEntity, String, Float) -> Boolean) { floatSetter = f }
    fun registerStringSetter(f: (LivingEntity, String, String) -> Boolean) { stringSetter = f }
    fun registerSignalHandler(f: (LivingEntity, String, Int) -> Boolean) { signalHandler = f }
}
