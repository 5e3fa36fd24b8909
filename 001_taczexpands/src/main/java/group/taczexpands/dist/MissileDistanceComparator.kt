package group.taczexpands.dist

import java.util.Comparator

import kotlin.comparisons.compareValues

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

class MissileDistanceComparator(private val missilePos: Vec3) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        o1 as Entity
        o2 as Entity
        return compareValues(TargetHelper.getCenterPosition(o1).m_82557_(missilePos), TargetHelper.getCenterPosition(o2).m_82557_(missilePos))
    }
}
