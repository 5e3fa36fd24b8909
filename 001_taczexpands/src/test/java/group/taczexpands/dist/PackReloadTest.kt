package group.taczexpands.dist

import com.tacz.guns.init.ModItems
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.resource.DelegatingPackResources
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PackReloadTest {
    private fun File.put(path: String, text: String) = resolve(path).apply { parentFile.mkdirs(); writeText(text) }

    private fun zip(file: File, vararg entries: String) = ZipOutputStream(file.outputStream()).use { z ->
        for (e in entries) { z.putNextEntry(ZipEntry(e)); z.write(byteArrayOf(1, 2, 3)); z.closeEntry() }
    }

    // gunpack_skills.json of every namespace is merged by gun id; a broken file is skipped.
    @Test
    fun gunpackSkillsAreMergedAcrossNamespaces() {
        val dir = Files.createTempDirectory("host-gunpack").toFile()
        dir.put("world/datapacks/p1/data/pack_one/gunpack_skills.json", """{"tacz:ak47": ["burst"]}""")
        dir.put("world/datapacks/p2/data/pack_two/gunpack_skills.json", """{"tacz:ak47": ["scope", "burst"], "tacz:m4": ["dash"]}""")
        dir.put("world/datapacks/p3/data/pack_three/gunpack_skills.json", """{"tacz:ak47": [""")
        val host = StandInServer.start(dir.toPath())
        try {
            assertEquals(setOf("burst", "scope"), GunRegistry.getGunName(ResourceLocation("tacz", "ak47")).toSet())
            assertEquals(listOf("dash"), GunRegistry.getGunName(ResourceLocation("tacz", "m4")))
            assertEquals(emptyList<String>(), GunRegistry.getGunName(ResourceLocation("tacz", "awp")))
            // A skill named in the file matches the gun.
            val gun = ModItems.MODERN_KINETIC_GUN.get()
            val stack = ItemStack(gun).also { gun.setGunId(it, ResourceLocation("tacz", "ak47")) }
            assertTrue(TriggerHandler(SkillConfig("scope", "ON_ACTION_1")).isMatchingGun(stack))
            assertFalse(TriggerHandler(SkillConfig("dash", "ON_ACTION_1")).isMatchingGun(stack))
        } finally {
            host.stop()
        }
    }

    // <gamedir>/tacz: .dat files, <folder>/recursion/*.dat and recursion/*.dat inside zips make one pack.
    @Test
    fun extensionPackIsBuiltFromFilesFoldersAndArchives() {
        val dir = Files.createTempDirectory("host-ext").toFile()
        dir.put("tacz/a.dat", "x")
        dir.put("tacz/p1/recursion/b.dat", "x")
        dir.put("tacz/p1/recursion/notes.txt", "x")
        dir.put("tacz/p2/c.dat", "x")
        zip(dir.resolve("tacz/c.zip"), "recursion/d.dat", "recursion/sub/e.dat", "f.dat")
        val host = StandInServer.start(dir.toPath())
        try {
            val pack = host.packs.single()
            assertEquals("tacz_expands_resources", pack.m_10446_())
            val children = (pack.m_10445_() as DelegatingPackResources).children.map { it.m_5542_() }
            // The contents are decoded by the native PackDataCodec, unavailable here: the entries stay empty.
            assertEquals(listOf("a.dat", "c.zip/d.dat", "p1/b.dat"), children.sorted())
            assertTrue(host.run("taczexpands reload") == 1)
        } finally {
            host.stop()
        }
    }
}
