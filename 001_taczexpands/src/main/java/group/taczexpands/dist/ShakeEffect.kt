package group.taczexpands.dist

import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

// A camera shake: yaw and pitch swing by their amplitudes (degrees) at the frequency, fading out over the duration.
// randomness scales each frame's swing by a random factor in [1 - randomness, 1 + randomness]; a dynamic phase offset
// starts each axis at a random phase unless the phase offsets (radians) are given.
class ShakeEffect(
    val amplitudeYRot: Float,
    val amplitudeXRot: Float,
    val durationMillis: Long,
    val frequencyHz: Float,
    val randomness: Float,
    val dynamicPhaseOffset: Boolean,
    phaseOffsetYRot: Float?,
    phaseOffsetXRot: Float?,
    val startMillis: Long = System.currentTimeMillis(),
) {
    private val random = Random(startMillis)
    val phaseYRot: Float = phaseOffsetYRot ?: if (dynamicPhaseOffset) random.nextFloat() * 2 * PI.toFloat() else 0f
    val phaseXRot: Float = phaseOffsetXRot ?: if (dynamicPhaseOffset) random.nextFloat() * 2 * PI.toFloat() else 0f

    fun isFinished(now: Long = System.currentTimeMillis()) = now - startMillis >= durationMillis

    // (yaw, pitch) offsets at the given time; zero once finished.
    fun offsets(now: Long = System.currentTimeMillis()): Pair<Float, Float> {
        val elapsed = now - startMillis
        if (elapsed < 0 || elapsed >= durationMillis) return 0f to 0f
        val fade = 1f - elapsed.toFloat() / durationMillis
        val jitter = 1f + randomness * (random.nextFloat() * 2f - 1f)
        val angle = 2 * PI.toFloat() * frequencyHz * elapsed / 1000f
        return amplitudeYRot * sin(angle + phaseYRot) * fade * jitter to amplitudeXRot * sin(angle + phaseXRot) * fade * jitter
    }
}
