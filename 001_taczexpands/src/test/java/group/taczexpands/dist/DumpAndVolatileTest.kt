package group.taczexpands.dist

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

class DumpAndVolatileTest {
    // /taczexpands dump runs only behind the native ver() gate; the dump itself is DataExporter.export().
    @Test
    fun dumpWritesTriggersVariablesAndParameters() {
        val files = listOf("allTriggers.txt", "allBuiltinVariables.txt", "allModifiableVariables.txt").map { File(it) }
        try {
            DataExporter.export()
            val triggers = files[0].readLines()
            assertEquals(EntryTrigger.entries.size, triggers.size)
            assertTrue("ON_SIGNAL(${EntryTrigger.ON_SIGNAL.description()})" in triggers)
            val described = PropertyVariables.variables().values.mapNotNull { it.description()?.toString() }
            assertEquals(described, files[1].readText().lines().filter { it.isNotEmpty() })
            assertEquals(GunModifierConstants.getParameters().toList(), files[2].readLines())
        } finally {
            files.forEach { it.delete() }
        }
    }

    @Test
    fun volatileVariablesResetAndReadBack() {
        VolatileVariablesConfig.reset()
        assertEquals(listOf("default"), ConfigManager.getVolatileVariablesConfig().variables)
        VolatileVariablesConfig.loadFromBytes("variables:\n  - \"HeldGunAmmo\"\n  - \"VarFloat_heat\"\n".toByteArray())
        assertEquals(listOf("default", "HeldGunAmmo", "VarFloat_heat"), ConfigManager.getVolatileVariablesConfig().variables)
        // A broken file is reported and changes nothing.
        VolatileVariablesConfig.loadFromBytes("variables: {".toByteArray())
        assertEquals(3, ConfigManager.getVolatileVariablesConfig().variables.size)
        VolatileVariablesConfig.reset()
        assertEquals(listOf("default"), ConfigManager.getVolatileVariablesConfig().variables)
    }
}
