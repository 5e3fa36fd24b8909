package group.taczexpands.dist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import net.minecraft.server.level.ServerLevel

@Serializable
@SerialName("CustomDisplay")
data class CustomDisplay(
    val modelID: String = stringTable[0],
    val textureID: String = stringTable[1],
    val life: Int = 40,
    val animationID: String? = stringTable[2],
    val animationName: String? = stringTable[3],
    val animationDelay: Int = 0,
    val x: String? = null,
    val y: String? = null,
    val z: String? = null,
    val yaw: String? = null,
    val pitch: String? = null,
    val dimensionWidth: String? = null,
    val dimensionHeight: String? = null,
    val maxHealth: String? = null,
    val onDeath: ChainAction? = null,
    val deathAnimationName: String? = null,
    val selector: EntitySelectorData? = null,
    override val delay: Int? = null
) : Action {
    
    override fun createEffect(handler: TriggerHandler, context: PlayerEventContext): ActionResult =
        ActionResult(SelectorHelper.createAlternateSelector(selector, context))
    
    override fun execute(handler: TriggerHandler, context: PlayerEventContext, effect: Effect) {
        for (entity in effect.content.select(context)) {
            val level = entity.m_9236_() as ServerLevel
            DelegatingLivingEntity(
                level = level,
                pos = entity.m_20182_(),
                yRot = entity.m_6080_(),
                xRot = entity.m_146909_(),
                modelID = modelID,
                textureID = textureID,
                animationID = animationID ?: stringTable[5],
                animationName = animationName ?: stringTable[6],
                animationDelay = animationDelay,
                deathAnimationName = deathAnimationName ?: stringTable[7],
            )
                .also {
                    ExpressionEntityPlacer(
                        entity = it,
                        target = entity,
                        context = context,
                        x = x,
                        y = y,
                        z = z,
                        yaw = yaw,
                        pitch = pitch,
                        life = life,
                        skill = handler,
                        onDeath = onDeath,
                        nbtX = dimensionWidth,
                        nbtY = dimensionHeight,
                        nbtZ = maxHealth,
                    )
                }
                .apply { level.m_7967_(this) }
        }
    }

    companion object {
        // Encrypted string constants, decrypted when the class is initialized.
        private lateinit var stringTable: Array<String>

        init {
            initStrings()
        }

        val EXAMPLE = CustomDisplay()

        private fun initStrings() {
            stringTable = arrayOf<String>(
                StringDecryptor.decrypt("z4ANFjJGA6AjNTvolLJHLw==", longArrayOf(-6457022940072376425, -3721174154360080626)),
                StringDecryptor.decrypt("ATAVLjNVjcwZTwd12miOKQ==", longArrayOf(2972415059546950274, -322176390939397079)),
                StringDecryptor.decrypt("eQzrFSpUKjW9heYzhjpPHQ==", longArrayOf(-3862627327992247362, 8537621712756895693)),
                StringDecryptor.decrypt("FyJdzpIVn/jJkdzUIandPA==", longArrayOf(8763228806800800993, 3384891531266824162)),
                StringDecryptor.decrypt("Gf1v0B6a1T68Y3Q3c5o25Q==", longArrayOf(-3132664326001608763, -6011243400927031199)),
                StringDecryptor.decrypt("iriMpkU1U14eL7iV5YOfWg==", longArrayOf(6112693275507103075, 5124998818400558526)),
                StringDecryptor.decrypt("ZMlFpU7oTyZdSeYpqc2MLw==", longArrayOf(-131623421986815114, 5850579380826091599)),
                StringDecryptor.decrypt("k9XIs7pp+RVW6kVl0yivDw==", longArrayOf(3037186311848675295, 284827357089635527)),
                StringDecryptor.decrypt("rFFZp+GGLQcXSupminAghA==", longArrayOf(-1481526438621836099, -8926905338763738244)),
                StringDecryptor.decrypt("6y0+So1eDA/M0gukOill1A==", longArrayOf(2669989950323733048, -1588313177505487704)),
                StringDecryptor.decrypt("SfVRMmY7dE+dcdwJfkLkZQ==", longArrayOf(-5568584432876424159, -7252726737440423759)),
                StringDecryptor.decrypt("fYdwQ5zWGlRnQZ2AlNpaAw==", longArrayOf(7071376067951399354, -7363415599807178265)),
                StringDecryptor.decrypt("9FZ3DmJDoUrez1OHerCyOg==", longArrayOf(4058119113602940357, 1270247323260621067)),
                StringDecryptor.decrypt("b82tt5mgtbM2WhsRBg9jEQ==", longArrayOf(1323081707671221927, -1624871437362221652)),
                StringDecryptor.decrypt("KONODjeSQ3qZVNmSYRYDKg==", longArrayOf(7497030063513427933, 4366943913289761111)),
                StringDecryptor.decrypt("s0tCmYHVV6o1fBnmBU5JLA==", longArrayOf(-2700619827642824941, -2082543986633809781))
            )
        }
    }
}
