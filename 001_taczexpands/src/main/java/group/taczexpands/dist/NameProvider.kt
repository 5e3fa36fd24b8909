/*
 * Returns the label stored in the event context, falling back to strings[1] when the label is
 * null; the entity is ignored.
 */
package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable
import net.minecraft.world.entity.Entity

class NameProvider : Variable(strings[0]) {
    companion object {
        private lateinit var strings: Array<String>
        init {
            initStrings()
        }
        private fun initStrings() {
            strings = arrayOf(
                StringDecryptor.decrypt("fNvIHV8tLQxcwh5L2MSbi0YVDQd4bVRj6/w+uisjZFE=", longArrayOf(784254597539669311L, -6211414524117237820L)),
                StringDecryptor.decrypt("tS7k0LiECp48v2JUSA2T7g==", longArrayOf(-7036444184417284117L, 1031559223840429230L))
            )
        }
    }
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String {
        // The fallback is decrypted once when the companion initializes, so it costs nothing per
        // call.
        return context.label ?: strings[1]
    }
}
