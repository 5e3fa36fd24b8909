package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

object EntityHelper {
    @JvmStatic
    fun getLookVector(entity: Entity): Vec3 = entity.getLookVector()
}
