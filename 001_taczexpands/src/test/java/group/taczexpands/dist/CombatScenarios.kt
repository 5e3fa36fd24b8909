package group.taczexpands.dist

import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.entity.IGunOperator
import com.tacz.guns.entity.EntityKineticBullet
import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.index.CommonGunIndex
import com.tacz.guns.resource.pojo.data.gun.BulletData
import com.tacz.guns.resource.pojo.data.gun.GunData
import group.taczexpands.common.accessor.IAccessorBulletData
import java.nio.file.Files
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.Vec3
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import net.minecraftforge.server.StandInServer

// A stand-in world with a shooter holding a gun of the configured bullet; run inside CombatLoader (mixins applied).
object CombatScenarios {
    // Its world's data pack tags the bat minecraft:decoys
    val host: StandInServer by lazy { StandInServer.start(Files.createTempDirectory("combat").also {
        Files.createDirectories(it.resolve("world/datapacks/decoys/data/minecraft/tags/entity_types")).resolve("decoys.json").toFile().writeText("""{"values": ["minecraft:bat"]}""")
    }) }
    val level get() = host.level
    val player: ServerPlayer get() = host.player
    private val gunId = ResourceLocation("tacz", "test_launcher")
    private val mobType = EntityType<Mob>("minecraft:zombie", null, EntityDimensions.m_20395_(0.6f, 1.8f))
    val decoyType: EntityType<Mob> = EntityType.BAT

    // Puts a gun whose bullet has the given extra data in the shooter's hand, at the origin looking along +Z.
    fun holdGun(damage: Float = 5f, speed: Float = 20f, gunSetup: (GunData) -> Unit = {}, setup: (ResistanceHolder) -> Unit): ItemStack {
        GunEntityRegistry.getHookControllers().clear()
        GunEntityRegistry.getGrapplePulls().clear()
        for (e in level.getAllEntities()) if (e !is ServerPlayer) e.m_146870_()
        val bulletData = BulletData()
        bulletData.setDamageAmount(damage)
        bulletData.setSpeed(speed)
        setup(IAccessorBulletData.getBulletExtraHolder(bulletData))
        val gunData = GunData()
        gunData.setAmmoId(ResourceLocation("tacz", "test_ammo"))
        gunData.setBulletData(bulletData)
        gunSetup(gunData)
        TimelessAPI.GUNS[gunId] = CommonGunIndex(gunData, "rpg")
        val stack = ItemStack(ModItems.MODERN_KINETIC_GUN.get())
        ModItems.MODERN_KINETIC_GUN.get().setGunId(stack, gunId)
        player.m_8061_(EquipmentSlot.MAINHAND, stack)
        player.m_7678_(0.0, 0.0, 0.0, 0f, 0f)
        player.m_20256_(Vec3.f_82478_)
        CameraManager.getPlayerState(player).setTarget(null)
        CameraManager.getPlayerState(player).setAimHitEntity(null)
        aim(true)
        return stack
    }

    fun aim(aiming: Boolean) {
        (IGunOperator.fromLivingEntity(player) as IGunOperator.State).aiming = aiming
    }

    fun look(yaw: Float, pitch: Float = 0f) {
        player.m_146922_(yaw)
        player.m_146926_(pitch)
    }

    fun spawnMob(x: Double, y: Double, z: Double, type: EntityType<Mob> = mobType): Mob {
        val mob = Mob(type, level)
        mob.m_6034_(x, y, z)
        level.m_7967_(mob)
        return mob
    }

    // Fires one bullet of the held gun as TaCZ does: built from the gun data, shot along the given rotation, added.
    fun fire(yaw: Float = player.m_146908_(), pitch: Float = player.m_146909_()): EntityKineticBullet {
        val index = TimelessAPI.getCommonGunIndex(gunId).get()
        val bulletData = index.gunData.bulletData
        val bullet = EntityKineticBullet(level, player, player.m_21205_(), index.gunData.ammoId, gunId, index.pojo.display, false,
            index.gunData, bulletData)
        bullet.m_37251_(player, pitch, yaw, 0f, bulletData.speed / 20f, 0f)
        level.m_7967_(bullet)
        return bullet
    }

    fun block(x: Int, y: Int, z: Int, id: String): BlockPos {
        val pos = BlockPos(x, y, z)
        level.m_46597_(pos, Block(ResourceLocation(id)).m_49966_())
        return pos
    }

    fun tick(n: Int = 1) = host.tick(n)

    // Run in the client's loader: connects the stand-in client as the shooter (the server starts first, with the mod's client side).
    fun connectClient(): Minecraft {
        FMLEnvironment.dist = Dist.CLIENT
        val client = player
        return Minecraft.getInstance().also { it.start(); it.connect(client) }
    }

    fun sendAction(action: GunActionPacket.Action, yaw: Float = 0f, pitch: Float = 0f) {
        GunActionPacketHandler.handle(GunActionPacket(action, yaw, pitch), Supplier { NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player) })
    }

    fun missile(type: GuidanceType, profile: BulletExtraType = BulletExtraType.PURE_PURSUIT): (ResistanceHolder) -> Unit = {
        it.missileData.isMissile = true
        it.missileData.guidanceType = type
        it.missileData.flightProfileType = profile
        it.missileData.lockingTime = 5
        it.missileData.thrustPerTick = 0.1
        it.missileData.maxSpeedPerTick = 1.5
        it.missileData.accelerationLimitPerTick = 0.6
        it.missileData.maxOffAxisAngleOnLocking = 10.0
        it.missileData.maxOffAxisAngleOnGuidance = 90.0
    }
}
