package group.taczexpands.dist

import group.taczexpands.dist.CombatScenarios.block
import group.taczexpands.dist.CombatScenarios.connectClient
import group.taczexpands.dist.CombatScenarios.fire
import group.taczexpands.dist.CombatScenarios.holdGun
import group.taczexpands.dist.CombatScenarios.level
import group.taczexpands.dist.CombatScenarios.player
import group.taczexpands.dist.CombatScenarios.sendAction
import group.taczexpands.dist.CombatScenarios.spawnMob
import group.taczexpands.dist.CombatScenarios.tick
import com.tacz.guns.api.GunProperties
import com.tacz.guns.config.common.AmmoConfig
import com.tacz.guns.init.ModBlocks
import com.tacz.guns.api.event.common.AttachmentPropertyEvent
import com.tacz.guns.resource.modifier.AttachmentCacheProperty
import it.unimi.dsi.fastutil.Pair
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue

object HookBlockScenarios {
    private fun hook(type: HookType): (ResistanceHolder) -> Unit = { it.hookData = EventData(type, 0.5, 40.0) }

    // A hook bullet that hits an entity attaches, the tick pulls the entity in, the release key detaches.
    @JvmStatic
    fun entityHookPullsAndReleases() {
        holdGun(setup = hook(HookType.PULLING))
        val target = spawnMob(0.0, 0.0, 12.0)
        fire()
        tick(15)
        val hooks = GunEntityRegistry.getHookControllers()
        assertEquals(1, hooks.size)
        assertSame(target, hooks[0].to)
        val before = target.m_20189_()
        tick(3)
        assertTrue(target.m_20189_() < before, "the hooked entity is pulled towards the shooter")
        sendAction(GunActionPacket.Action.RELEASE_HOOK)
        tick()
        assertTrue(GunEntityRegistry.getHookControllers().isEmpty())
    }

    // A chasing hook on a block pulls the shooter towards it until released; with the connected client moving the shooter,
    // a second one pulls the shooter to the block, where the pull ends (run in the client's loader).
    @JvmStatic
    fun blockHookPullsShooterAndReleases() {
        val mc = connectClient()
        holdGun(setup = hook(HookType.CHASING))
        val pos = block(0, 1, 12, "minecraft:stone")
        fire()
        tick(15)
        val pulls = GunEntityRegistry.getGrapplePulls()
        assertEquals(1, pulls.size)
        assertEquals(pos, pulls[0].blockPos)
        tick(10)
        assertTrue(pulls[0].tick > 10 && GunEntityRegistry.getGrapplePulls().size == 1, "the pull holds over ticks")
        assertTrue(player.m_20184_().f_82481_ > 0.3, "the shooter is pulled towards the block")
        sendAction(GunActionPacket.Action.RELEASE_HOOK)
        tick()
        assertTrue(GunEntityRegistry.getGrapplePulls().isEmpty())
        fire()
        repeat(40) { tick(); mc.runTick() }
        assertTrue(GunEntityRegistry.getGrapplePulls().isEmpty() && player.m_20189_() > 9.0, "the shooter arrives at the block")
        level.m_46961_(pos, false)
    }

    // The configured table: a weak block breaks over several hits, a strong one stops the bullet, a pass-through one lets it by.
    @JvmStatic
    fun bulletsAgainstBlocks() {
        holdGun(damage = 4f) {}
        ConfigHolder.blockResistanceConfig().set(listOf(
            "minecraft:glass,10,true,false,true,false", "minecraft:obsidian,1000,false,false,false,false", "#minecraft:leaves,0,false,false,false,false",
            "minecraft:iron_block,1000,false,false,false,true"))
        CombatScenarios.host.run("taczexpands reload")
        val glass = block(0, 1, 8, "minecraft:glass")
        val sl = level as ServerLevel
        for (shot in 1..2) {
            val b = fire()
            tick(15)
            assertTrue(b.m_213877_(), "shot $shot is stopped")
            assertFalse(level.m_8055_(glass).m_60795_())
            assertEquals(0.4f * shot, BlockBreakProgressManager.INSTANCE.getProgress(sl, glass)!!.progress, 1e-4f)
        }
        val third = fire()
        tick(15)
        assertTrue(level.m_8055_(glass).m_60795_(), "the third hit breaks the glass")
        assertTrue(third.m_20189_() > 9.0 || !third.m_213877_(), "and the bullet goes on")

        val obsidian = block(0, 1, 8, "minecraft:obsidian")
        val stopped = fire()
        tick(15)
        assertTrue(stopped.m_213877_())
        assertFalse(level.m_8055_(obsidian).m_60795_())
        level.m_46961_(obsidian, false)

        // A deflecting block turns the bullet back from where it hit: it flies on and hurts a mob behind the shooter once.
        val iron = block(0, 1, 8, "minecraft:iron_block")
        val behind = spawnMob(0.0, 0.0, -4.0)
        val health = behind.m_21223_()
        val deflected = fire()
        tick(25)
        assertTrue(deflected.m_213877_(), "the deflected bullet hits the mob")
        assertEquals(health - 4f, behind.m_21223_(), 1e-4f)
        behind.m_146870_()
        level.m_46961_(iron, false)

        val leaves = block(0, 1, 8, "minecraft:oak_leaves")
        val leavesBlock = level.m_8055_(leaves).m_60734_()
        leavesBlock.m_204297_().tags.add(net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256747_, net.minecraft.resources.ResourceLocation("minecraft", "leaves")))
        val passing = fire()
        tick(12)
        assertTrue(passing.m_20189_() > 9.0, "the bullet passes the leaves")
        assertFalse(level.m_8055_(leaves).m_60795_())
        level.m_46961_(leaves, false)

        // TaCZ's pass-through list and the bullet-ignore tag let a bullet by whatever the table says.
        AmmoConfig.PASS_THROUGH_BLOCKS.set(listOf("minecraft:stone"))
        val stone = BlockPos(0, 1, 8).also { level.m_46597_(it, Blocks.f_50069_.m_49966_()) }
        val ignored = block(0, 1, 10, "minecraft:iron_bars")
        level.m_8055_(ignored).m_60734_().m_204297_().tags.add(ModBlocks.BULLET_IGNORE_BLOCKS)
        val through = fire()
        tick(14)
        assertTrue(through.m_20189_() > 11.0, "the bullet passes the listed and the ignored block")
        AmmoConfig.PASS_THROUGH_BLOCKS.set(emptyList())
        level.m_46961_(stone, false)
        level.m_46961_(ignored, false)
        ConfigHolder.blockResistanceConfig().set(emptyList())
        BlockResistanceRegistry.reloadBlockResistances()
    }

    // An under-barrel weapon marked to ignore the silencer is not silenced.
    @JvmStatic
    fun silencerIgnoredByUnderBarrel() {
        val stack = holdGun(gunSetup = {
            group.taczexpands.common.accessor.IAccessorGunData.getExtraHolder(it)!!.underBarrel = GunExtraData(null, "tacz", "", true, 0f)
        }) {}
        val cache = AttachmentCacheProperty()
        cache.setCache(GunProperties.SILENCE, Pair.of(1, true))
        GunNbtHelper.setUsingUnderBarrel(stack, true)
        MinecraftForge.EVENT_BUS.post(AttachmentPropertyEvent(stack, cache))
        val silence = cache.getCache<Pair<Int, Boolean>>(GunProperties.SILENCE)
        assertNotNull(silence)
        assertFalse(silence.right())
    }
}
