package group.taczexpands.dist

import net.minecraft.locale.Language
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.EventBus
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.config.ConfigTracker
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Files

class HostStartTest {
    @Test
    fun startConstructsTheModRegistersItsListenersAndCommandsAndWritesTheDefaults() {
        val dir = Files.createTempDirectory("host-start")
        val host = StandInServer.start(dir)
        try {
            val mod = ModList.get().getModContainerById("taczexpands").get()
            assertSame(DataManager.INSTANCE, mod.mod)
            assertTrue(ConfigTracker.INSTANCE.fileMap().containsKey("taczexpands-common.toml"))
            val owners = (MinecraftForge.EVENT_BUS as EventBus).listeners.map { it.owner }
            for (o in listOf(DataManager.INSTANCE, CameraManager, DashTickHandler.INSTANCE, PackDataCodec.INSTANCE)) assertTrue(o in owners, "$o")
            assertTrue(ExtensionPackSource in host.packSources)
            assertTrue(GunRegistry.INSTANCE in host.reloadListeners && DataFileLoader in host.reloadListeners)
            val displayType = net.minecraft.resources.ResourceLocation(ModEntities.DELEGATING_LIVING_ENTITY_ID)
            assertSame(ModEntities.delegatingLivingEntityType().get(), net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getValue(displayType))

            val root = host.dispatcher().root.getChild("taczexpands")
            assertEquals(setOf("dump", "version", "signal", "score", "reload", "shake"), root.children.map { it.name }.toSet())

            val folder = dir.resolve("config/taczexpands")
            for (f in listOf("volatile_variables.yml", "skills/example.yaml", "conditions/example.yaml", "actions/example.yaml"))
                assertTrue(Files.isRegularFile(folder.resolve(f)), f)
            assertEquals(folder.toFile(), DataManager.configPath)

            // The console answers; with no native library the hybrid part is reported unsupported.
            host.console.clear()
            assertEquals(1, host.run("/taczexpands reload"))
            val lang = Language.getInstance()
            assertTrue(host.console.any { it.endsWith(lang.getOrDefault("message.taczexpands.reload_hybrid_unsupported")) }, host.console.toString())
            // version and dump stay behind the native edition gate.
            assertEquals(0, host.run("taczexpands version"))
            assertTrue(host.console.last().contains("UnsatisfiedLinkError"), host.console.last())
        } finally {
            host.stop()
        }
    }

    @Test
    fun reloadReadsTheChangedVolatileVariables() {
        val dir = Files.createTempDirectory("host-volatile")
        val host = StandInServer.start(dir)
        try {
            dir.resolve("config/taczexpands/volatile_variables.yml").toFile().writeText("variables:\n  - \"HeldGunAmmo\"\n")
            host.run("taczexpands reload")
            assertEquals(listOf("default", "HeldGunAmmo"), ConfigManager.getVolatileVariablesConfig().variables)
        } finally {
            host.stop()
        }
    }

    // The jamming list and block table of taczexpands-common.toml, edited while the server runs, are used by the next reload.
    @Test
    fun reloadUsesTheEditedConfigTables() {
        val dir = Files.createTempDirectory("host-config")
        val host = StandInServer.start(dir)
        val file = dir.resolve("config/taczexpands-common.toml").toFile()
        fun edit(jamming: String, blocks: String) {
            file.writeText(file.readText().replace(Regex("jammingList = .*"), "jammingList = [$jamming]")
                .replace(Regex("blockResistance = .*"), "blockResistance = [$blocks]"))
            host.tick()
            host.run("taczexpands reload")
        }
        fun tables() = MissileGuidance.getJammingEntities().values.toList() to
            BlockResistanceRegistry.blockResistanceTable.map { (k, v) -> k.rawString to v.resistance }
        try {
            edit("\"minecraft:bat,1.0,8\"", "\"minecraft:glass,3,true,true,true,false\"")
            assertEquals(listOf(1.0 to 8.0) to listOf("minecraft:glass" to 3), tables())
            edit("\"minecraft:bat, 2.0, 16\", \"#minecraft:decoys,1.0,4\"", "\"#minecraft:leaves,0,false,false,false,false\", \"minecraft:glass,7,true,true,true,false\"")
            assertEquals(listOf(2.0 to 16.0, 1.0 to 4.0) to listOf("#minecraft:leaves" to 0, "minecraft:glass" to 7), tables())
            // A value that does not parse, or lies outside its range (0 to 1024), is corrected to its default, in the file too.
            for (bad in listOf("far", "5000")) {
                file.writeText(file.readText().replace(Regex("targetRange = .*"), "targetRange = $bad"))
                host.tick()
                assertEquals(128.0, ConfigHolder.getTargetRange().get())
                assertTrue("targetRange = 128.0" in file.readText(), file.readText())
            }
        } finally {
            edit("", "")
            host.stop()
        }
    }
}
