package group.taczexpands.dist

import group.taczexpands.dist.CombatScenarios.host
import group.taczexpands.dist.CombatScenarios.level
import group.taczexpands.dist.CombatScenarios.player
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.init.ModItems
import kotlinx.serialization.PolymorphicSerializer
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

// Each condition and action type decoded from its YAML and run in the stand-in world (see SkillTypeScenarios).
class SkillTypesTest {
    private fun run(scenario: String) = CombatLoader.run("group.taczexpands.dist.SkillTypeScenarios", scenario)

    @Test fun everyConditionType() = run("everyConditionType")
    @Test fun everyActionTypeFromASkillFile() = run("everyActionTypeFromASkillFile")
}

object SkillTypeScenarios {
    private val zombie: EntityType<Mob> by lazy {
        val id = ResourceLocation("minecraft:zombie")
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(id))
            ForgeRegistries.ENTITY_TYPES.register(id, EntityType<Mob>(id.toString(), { t, l -> Mob(t, l) }, EntityDimensions.m_20395_(0.6f, 1.8f)))
        @Suppress("UNCHECKED_CAST")
        ForgeRegistries.ENTITY_TYPES.getValue(id) as EntityType<Mob>
    }

    private fun stone(x: Int, y: Int, z: Int) = level.m_46597_(BlockPos(x, y, z), Blocks.STONE.m_49966_())

    private fun holds(yaml: String, ctx: PlayerEventContext = PlayerEventContext(player)) =
        TargetHelper.getYaml().decodeFromString(PolymorphicSerializer(Condition::class), yaml).matches(ctx)

    private fun dirt() = (0 until player.m_150109_().m_6643_()).map { player.m_150109_().m_8020_(it) }
        .filter { it.m_41720_() === ForgeRegistries.ITEMS.getValue(ResourceLocation("minecraft:dirt")) }.sumOf { it.m_41613_() }

    @JvmStatic
    fun everyConditionType() {
        val gun = CombatScenarios.holdGun {}
        stone(0, -1, 0)
        assertTrue(holds("!<SelfStandsOn>\nblocks: [ \"minecraft:stone\" ]"))
        assertFalse(holds("!<SelfStandsOn>\nblocks: [ \"minecraft:water\" ]"))

        assertFalse(holds("!<IsBraced>\nis: true"))
        stone(0, 0, 1)
        assertTrue(holds("!<IsBraced>\nis: true"))

        player.m_150109_().m_36054_(ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("minecraft:dirt"))!!, 3))
        assertTrue(holds("!<HasItem>\nitems: [ { item: \"minecraft:dirt\", count: 3 } ]"))
        assertFalse(holds("!<HasItem>\nitems: [ { item: \"minecraft:dirt\", count: 4 } ]"))
        assertTrue(holds("!<ConsumeItem>\nitems: [ { item: \"minecraft:dirt\", count: 2 } ]"))
        assertEquals(1, dirt())
        assertFalse(holds("!<ConsumeItem>\nitems: [ { item: \"minecraft:dirt\", count: 2 } ]"))
        assertEquals(1, dirt())
        assertFalse(holds("!<ConsumeItem>\nitems: [ { item: \"minecraft:dirt\", count: 1, nbt: [ { path: Kind, value: red } ] } ]"))
        assertEquals(1, dirt())
        val plain = ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("minecraft:dirt"))!!)
        assertTrue(!GeneratedItemTags.isGenerated(plain) && plain.m_41783_() == null, "the check adds no tag")

        assertFalse(holds("!<AmmoCount>\nrange: \"1..\""))
        ModItems.MODERN_KINETIC_GUN.get().setCurrentAmmoCount(gun, 5)
        assertTrue(holds("!<AmmoCount>\nrange: \"5\""))

        level.setDayTime(6000)
        assertTrue(holds("!<Time>\nrange: \"5000..7000\""))
        assertFalse(holds("!<Time>\nrange: \"..5000\""))
        assertFalse(holds("!<Weather>\nweathers: [ RAIN, THUNDER ]"))
        level.setWeather(true, false)
        assertFalse(holds("!<Weather>\nweathers: [ NONE ]"))
        level.setWeather(false, false)

        val mob = Mob(zombie, level).also { it.m_6034_(0.0, 0.0, 3.0); level.m_7967_(it) }
        val onMob = EntityContext(player, mob, null, null)
        assertTrue(holds("!<TargetIsEntities>\nentities: [ \"minecraft:zombie\" ]", onMob))
        assertFalse(holds("!<TargetIsEntities>\nentities: [ \"minecraft:player\" ]", onMob))
        assertTrue(holds("!<TargetIsPlayer>\nis: false", onMob))
        assertThrows(Exception::class.java) { holds("!<TargetIsPlayer>\nis: false") }

        val bullet = EntityKineticBullet(level, player, gun, ResourceLocation("tacz:test_ammo"), ResourceLocation("tacz:test_launcher"),
            ResourceLocation("tacz:test_launcher"), false, com.tacz.guns.api.TimelessAPI.getCommonGunIndex(ResourceLocation("tacz:test_launcher")).get().gunData,
            com.tacz.guns.api.TimelessAPI.getCommonGunIndex(ResourceLocation("tacz:test_launcher")).get().gunData.bulletData)
        val hit = BlockImpactContext(player, bullet, BlockHitResult(Vec3(0.5, 0.5, 1.0), Direction.NORTH, BlockPos(0, 0, 1), false))
        assertTrue(holds("!<HitBlockType>\nblocks: [ \"minecraft:stone\" ]", hit))
        assertFalse(holds("!<HitBlockType>\nblocks: [ \"minecraft:water\" ]", hit))
        mob.m_146870_()
        level.m_46597_(BlockPos(0, 0, 1), Blocks.AIR.m_49966_())
    }

    @JvmStatic
    fun everyActionTypeFromASkillFile() {
        val gun = CombatScenarios.holdGun {}
        zombie
        player.m_21153_(20f)
        val dir = File(DataManager.configPath, "skills").also { it.mkdirs() }
        File(dir, "all.yml").writeText(
            """
            name: all
            trigger: ON_SIGNAL
            guns: [ "tacz:test_launcher" ]
            actions:
              - !<Summon> { type: "minecraft:zombie", x: "$1", y: "0", z: "4", args: [ "1 + 2" ] }
              - !<Hurt> { type: "minecraft:generic", amount: "3" }
              - !<Ignite> { time: 40, extraDamage: 2 }
              - !<ParticleEmitter> { type: "minecraft:flame", mode: BALL, x: "0", y: "1", z: "2", radius: 1.0, maxNum: 4, duration: 2, startDelay: 0, blockSight: false }
              - !<InvalidateCache> { name: "label" }
              - !<SudoAction> { action: "Inspect" }
              - !<SetTexture> { id: "example:textures/gun.png" }
              - !<GenerateBullet> { gunId: "tacz:test_launcher", x: "0", y: "1", z: "0", yaw: "0", pitch: "0", inaccuracy: "0", isTracer: false, bypassSpawnTrigger: false, soundDistance: 16, silenceSound: true }
            """.trimIndent()
        )
        host.run("taczexpands reload")
        val sentBefore = ModChannel.channel.sent.size
        host.run("taczexpands signal go 10")
        host.tick(3)
        val summoned = level.getAllEntities().filterIsInstance<Mob>().single { it.m_6095_() === zombie }
        assertEquals(Vec3(3.0, 0.0, 4.0), summoned.m_20182_())
        assertEquals(20f - 3f - (1f + 2f), player.m_21223_()) // hurt, then one burning hurt with the extra damage
        assertTrue(player.m_6060_())
        assertEquals("example:textures/gun.png", GunNbtHelper.getTexture(gun))
        assertEquals(1, level.getAllEntities().count { it is EntityKineticBullet })
        val sent = ModChannel.channel.sent.drop(sentBefore).map { it.message }
        assertTrue(sent.any { it is InvalidateMessage && it.type == InvalidateMessage.Type.INVALIDATE_VARIABLE && it.name == "label" })
        assertTrue(sent.any { it is ActionPacket })
        assertTrue(level.particles.isNotEmpty())
        dir.listFiles()!!.forEach { it.delete() }
        summoned.m_146870_()
    }
}
