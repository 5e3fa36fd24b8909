package group.taczexpands.dist

import io.lumine.mythic.bukkit.MythicBukkit
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity

/** Casts MythicMobs skills on a hybrid server. */
object Reporter {
    /** Casts [skill] with [caster] casting and [trigger] triggering; [parameters] are the skill's parameters. */
    @JvmStatic
    fun castSkill(skill: String, caster: Entity, trigger: ServerPlayer?, parameters: Map<String, String>?): Boolean =
        MythicBukkit.inst().apiHelper.castSkill(
            EntityBridge.toBukkitEntity(caster), skill, trigger?.let { EntityBridge.toBukkitEntity(it) }, parameters
        )
}
