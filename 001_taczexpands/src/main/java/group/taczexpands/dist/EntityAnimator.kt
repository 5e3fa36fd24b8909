package group.taczexpands.dist

import com.tacz.guns.api.client.animation.AnimationController
import com.tacz.guns.api.client.animation.AnimationListenerSupplier
import com.tacz.guns.api.client.animation.Animations
import com.tacz.guns.api.client.animation.ObjectAnimation
import com.tacz.guns.client.model.BedrockAnimatedModel
import com.tacz.guns.client.resource.ClientAssetsManager
import com.tacz.guns.client.resource.pojo.model.BedrockVersion
import net.minecraft.resources.ResourceLocation

class EntityAnimator(
    val entity: DelegatingLivingEntity,
    val modelID: ResourceLocation,
    val textureID: ResourceLocation,
    val animationID: ResourceLocation?,
    val animationName: String?,
    val animationDelay: Int
) {
    var controller: AnimationController?
    var model: BedrockAnimatedModel
    var deathAnimationPlayed = false
    var animationPlayed = false

    init {
        val modelPOJO = ClientAssetsManager.INSTANCE.getBedrockModelPOJO(modelID)
            ?: throw RuntimeException(strings[0])
        model = when {
            BedrockVersion.isLegacyVersion(modelPOJO) && modelPOJO.geometryModelLegacy != null ->
                BedrockAnimatedModel(modelPOJO, BedrockVersion.LEGACY)

            BedrockVersion.isNewVersion(modelPOJO) && modelPOJO.geometryModelNew != null ->
                BedrockAnimatedModel(modelPOJO, BedrockVersion.NEW)

            else -> throw RuntimeException(strings[1])
        }
        controller = if (animationID != null) {
            val gltfAnimation = ClientAssetsManager.INSTANCE.getGltfAnimation(animationID)
            val bedrockAnimations = ClientAssetsManager.INSTANCE.getBedrockAnimations(animationID)
            // Bedrock animations take precedence over glTF ones
            if (bedrockAnimations != null) {
                Animations.createControllerFromBedrock(bedrockAnimations, model as AnimationListenerSupplier)
            } else if (gltfAnimation != null) {
                Animations.createControllerFromGltf(gltfAnimation, model as AnimationListenerSupplier)
            } else {
                null
            }
        } else {
            AnimationController(ArrayList(), model as AnimationListenerSupplier)
        }
    }

    fun playDelayedAnimation() {
        if (deathAnimationPlayed) {
            return
        }
        if (animationPlayed || entity.f_19797_ < animationDelay) {
            return
        }
        animationPlayed = true
        if (animationName != null && animationName != strings[2]) {
            controller?.runAnimation(
                0,
                animationName,
                ObjectAnimation.PlayType.PLAY_ONCE_HOLD,
                0f
            )
        }
    }

    fun playDeathAnimationFromTag() {
        if (!deathAnimationPlayed && entity.renderData.m_128441_(strings[3])) {
            val animationName = entity.renderData.m_128461_(strings[4])
            deathAnimationPlayed = true
            if (animationName != null && animationName != strings[5]) {
                controller?.runAnimation(
                    0,
                    animationName,
                    ObjectAnimation.PlayType.PLAY_ONCE_HOLD,
                    0f
                )
            }
        }
    }

    companion object {
        private val strings: Array<String> = arrayOf(
            StringDecryptor.decrypt("2Vi6rcf4iiKtV4AtyfLEaMCckHGf5tjlHtSnVzUpoL8=", longArrayOf(1752243635046636390L, 7752697084334190886L)),
            StringDecryptor.decrypt("1fqZK0ykDpP2JbDZwX0Rz+DpX5O3JgkwXgkY6trPgb4=", longArrayOf(-1154018193801066820L, -8157858073333160334L)),
            StringDecryptor.decrypt("vcoVg86x8x5SSgrROfcs0g==", longArrayOf(2992925027065563131L, -4763683824214247075L)),
            StringDecryptor.decrypt("p5bvtI9rgbQsZuMqFL3PWBeg8X+CT3y1o3ek+n2CGgc=", longArrayOf(-5303980284388095012L, 6004594265524378050L)),
            StringDecryptor.decrypt("ei02nLRBw5AYaRg84BYRmHcuqt85GKHzATgsk86aIhw=", longArrayOf(3457415702275024888L, -4796042622755096740L)),
            StringDecryptor.decrypt("XVA/eYbT+VHs5gqX8JfBzw==", longArrayOf(6315287780294600380L, 5213634938015574910L))
        )
    }
}
