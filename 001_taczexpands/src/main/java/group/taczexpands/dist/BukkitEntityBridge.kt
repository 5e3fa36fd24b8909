package group.taczexpands.dist

import net.minecraft.world.entity.player.Player
import org.bukkit.entity.Entity

object BukkitEntityBridge {
    var getHandleMethod: java.lang.reflect.Method? = null
    var getBukkitEntityMethod: java.lang.reflect.Method? = null
    private val strings = initStrings()

    // The reflective handle is looked up on the first call and cached, again for an entity the cached method is not of.
    fun getHandle(entity: Entity): net.minecraft.world.entity.Entity {
        if (getHandleMethod?.declaringClass?.isInstance(entity) != true) {
            getHandleMethod = entity.javaClass.getMethod(strings[0])
        }
        return getHandleMethod!!.invoke(entity) as net.minecraft.world.entity.Entity
    }

    fun getBukkitEntity(entity: net.minecraft.world.entity.Entity): Entity {
        if (getBukkitEntityMethod?.declaringClass?.isInstance(entity) != true) {
            getBukkitEntityMethod = entity.javaClass.getMethod(strings[2])
        }
        return getBukkitEntityMethod!!.invoke(entity) as Entity
    }

    fun hasPlayerPermission(player: Player, permission: String): Boolean {
        return (EntityBridge.toBukkitEntity(player) as org.bukkit.entity.Player).hasPermission(permission)
    }

    private fun initStrings(): Array<String> {
        val values = arrayOfNulls<String>(5)
        values[0] = StringDecryptor.decrypt(
            "VdEvox1wVQsGiIePvNHJkQ==", longArrayOf(8594214438175023190L, 801080824828380540L)
        )
        values[1] = StringDecryptor.decrypt(
            "1Rw3YL7KRx+JQG1qWCfEEg==", longArrayOf(-4679764456291759786L, -3252752741461337596L)
        )
        values[2] = StringDecryptor.decrypt(
            "PB1CVzQ+o4X9SUBxiScsnQ==", longArrayOf(-8525671349142193922L, -3459082163297782398L)
        )
        values[3] = StringDecryptor.decrypt(
            "6GuWxaOKUoL8Ice7pJqvcA==", longArrayOf(-6914265490118968538L, 3408958878384609372L)
        )
        values[4] = StringDecryptor.decrypt(
            "HMCES8X1O064NcALGtFQ2Q==", longArrayOf(7930823715517035033L, -8846910803234926089L)
        )
        return values as Array<String>
    }
}
