package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack

/** Weather states of the `Weather` condition: rain without thunder, thunder, or any weather. */
enum class WeatherType { NONE, RAIN, THUNDER }

/** How `Hurt` reads its amount: as damage, or as a fraction of the target's current health. */
enum class AmountMode { VALUE, PERCENTAGE }

fun Entity.getCurrentHealth(): Float = TargetHelper.getCurrentHealth(this)

/** `SetTexture` without an id clears the gun's texture override. */
fun GunNbtHelper.setTexture(stack: ItemStack, value: String?) = setTexture(stack, value ?: "")