package group.taczexpands.dist

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class VolatileVariablesConfig(val variables: MutableList<String> = mutableListOf(
    StringDecryptor.decrypt("lWPKcTwBof6CueZw/skiQw==", longArrayOf(-6577703827167094333L, -8163950408173986915L))
)) {
    companion object {
        @JvmStatic
        fun reset() {
            ConfigManager.setVolatileVariablesConfig(VolatileVariablesConfig())
        }

        // Appends the variables parsed from the given bytes to the active config
        @JvmStatic
        fun loadFromBytes(bytes: ByteArray) {
            try {
                val yaml = TargetHelper.getYaml()
                val config = yaml.decodeFromString<VolatileVariablesConfig>(String(bytes));
                ConfigManager.getVolatileVariablesConfig().variables.addAll(config.variables)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
