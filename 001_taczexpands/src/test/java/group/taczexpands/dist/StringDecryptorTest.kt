package group.taczexpands.dist

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StringDecryptorTest {
    private fun strings(owner: Any, field: String): List<String> =
        (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as Array<*>).map { it as String }

    @Test
    fun kotlinObjectStringsDecrypt() {
        val strings = strings(NativeLoader, "strings")
        assertEquals(listOf("os.name", "", "os.arch", "", "win", "x86_64", "amd64", "native_windows_x86_64.dll"), strings.take(8))
        assertEquals("Failed to load natives", strings.last())
    }

    @Test
    fun javaClassStringsDecrypt() {
        val field = ConfigFlags::class.java.getDeclaredField("strings").apply { isAccessible = true }
        assertEquals(listOf("org.bukkit.Bukkit"), (field.get(null) as Array<*>).toList())
    }

    @Test
    fun companionStringsDecrypt() {
        assertEquals(
            listOf("floatScores", "stringScores", "compoundTagScores"),
            listOf(NbtValueType.getFloatType(), NbtValueType.getStringType(), NbtValueType.getCompoundTagType()).map { it.typeName }
        )
    }
}
