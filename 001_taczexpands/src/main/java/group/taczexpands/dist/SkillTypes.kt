package group.taczexpands.dist

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack

/** Weather states of the `Weather` condition: rain without thunder, thunder, or any weather. */
enum class WeatherType { NONE, RAIN, THUNDER }

/** How `Hurt` reads its amount: as damage, or as a fraction of the target's current health. */
enum class AmountMode { VALUE, PERCENTAGE }

fun Entity.getCurrentHealth(): Float = TargetHelper.getCurrentHealth(this)

/** The hit block of a bullet context, by the property name the conditions read. */
val PlayerEventContext.hitBlockPos: BlockPos? get() = getHitBlockPos()

/** `SetTexture` without an id clears the gun's texture override. */
fun GunNbtHelper.setTexture(stack: ItemStack, value: String?) = setTexture(stack, value ?: "")

/** The triggering player, by the getter name the selectors call. */
fun PlayerEventContext.getPlayer(): ServerPlayer = player
