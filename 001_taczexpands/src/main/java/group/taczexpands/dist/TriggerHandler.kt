package group.taczexpands.dist

import com.tacz.guns.api.DefaultAssets
import com.tacz.guns.api.item.attachment.AttachmentType
import com.tacz.guns.init.ModItems

import group.taczexpands.server.accessor.IAccessorBullet

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.server.ServerLifecycleHooks

class TriggerHandler(private val config: SkillConfig) {
    private val trigger = EntryTrigger.valueOf(config.trigger)

    private val coolDownMap = mutableMapOf<Player, Int>()

    fun runReverseActions(context: PlayerEventContext) {
        if (config.hasReverseActions) {
            config.reverseActionsCopy!!.forEach { action ->
                try {
                    action.execute(this, context)
                } catch (exception: Exception) {
                    TargetHelper.getLogger().error(strings[8], exception)
                }
            }
        }
    }

    fun applyEffects(context: PlayerEventContext): Boolean {
        if (config.flags.cooldown > 0) {
            if (!config.flags.cooldownKey.isNullOrEmpty())
                GlobalState.coolDowns[context.player to config.flags.cooldownKey] = ServerLifecycleHooks.getCurrentServer().m_129921_() + config.flags.cooldown
            else coolDownMap[context.player] = ServerLifecycleHooks.getCurrentServer().m_129921_()
        }

        if (config.flags.chance <= 0) {
            return false
        }

        if (config.flags.chance < 100 && GlobalState.random.nextInt(1, 100) >= config.flags.chance) {
            return false
        }

        for (action in config.actions) {
            try {
                action.execute(this, context)
            } catch (exception: Exception) {
                TargetHelper.getLogger().error(strings[6], exception)
            }
        }

        if (config.flags.repeatCount > 0) {
            if (config.flags.repeatDelay > 0) {
                val counter = intArrayOf(0)

                // Runs the actions again every repeatDelay until repeatCount runs have been made
                TargetHelper.sendTask(this, null, config.flags.repeatDelay) { task ->
                    for (action in config.actions) {
                        try {
                            action.execute(this, context)
                        } catch (exception: Exception) {
                            TargetHelper.getLogger().error(strings[9], exception)
                        }
                    }

                    if (++counter[0] < config.flags.repeatCount) {
                        task.schedule(config.flags.repeatDelay)
                    }
                }
            } else {
                repeat(config.flags.repeatCount) {
                    for (action in config.actions) {
                        try {
                            action.execute(this, context)
                        } catch (exception: Exception) {
                            TargetHelper.getLogger().error(strings[7], exception)
                        }
                    }
                }
            }
        }

        return true
    }

    fun getTrigger(): EntryTrigger {
        return trigger
    }

    fun canTrigger(context: PlayerEventContext, slot: Int): Boolean {
        if (!config.flags.cooldownKey.isNullOrEmpty()) {
            if (ServerLifecycleHooks.getCurrentServer().m_129921_() <= (GlobalState.coolDowns.getOrDefault(context.player to config.flags.cooldownKey, 0))) {
                return false
            }
        } else if (config.flags.cooldown > 0 && ServerLifecycleHooks.getCurrentServer().m_129921_() - (coolDownMap.getOrDefault(context.player, 0)) <= config.flags.cooldown) {
            return false
        }

        if (trigger == EntryTrigger.ON_PLAYER_TICK && config.flags.tickInterval != 0) {
            if ((context.player.f_19797_) % config.flags.tickInterval != 0) {
                return false
            }
        }


        val item = if (trigger == EntryTrigger.ON_OFF_HAND) {
            context.player.m_21206_()
        } else if (trigger == EntryTrigger.ON_HOT_BAR || trigger == EntryTrigger.ON_SIGNAL) {
            context.player.m_150109_().m_8020_(slot)
        } else {
            if (config.flags.useBulletGun) {
                (context.bullet as? IAccessorBullet)?.`taczexpands$getGunItem`() ?: context.player.m_21205_()
            } else {
                context.player.m_21205_()
            }
        }

        if (!isMatchingGun(item) && !isAllowedGun(item) && !hasMatchingAttachment(item)) {
            if (!hasMatchingLore(item))
                return !true
        }

        if (config.flags.conditionMode == strings[4]) {
            for (condition in config.conditionsCopy) {
                if (!condition.matches(context)) {
                    return !true
                }
            }
            return true
        }

        // Passes only when none of the conditions hold
        if (config.flags.conditionMode == strings[5]) {
            for (condition in config.conditionsCopy) {
                if (condition.matches(context)) {
                    return !true
                }
            }
            return !false
        }

        val expression = ExpressionEvaluator.buildExpressionWithDefaults(config.flags.conditionMode, context, null)

        // Condition results are bound as C1, C2, ... in the expression
        config.conditionsCopy.map { it.matches(context) }.forEachIndexed { i, passed ->
            expression.with("C${i + 1}", passed)
        }

        return expression.evaluate().booleanValue

    }

    fun getCoolDownMap(): Map<Player, Int> {
        return coolDownMap
    }

    fun getConfig(): SkillConfig {
        return config
    }

    fun isMatchingGun(item: ItemStack): Boolean {
        val modernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()

        if (item.m_41720_() != modernKineticGunItem) {
            return !true
        }

        val gunSkillNames = GunRegistry.getGunName(modernKineticGunItem.getGunId(item))

        if (TargetHelper.matchesAnyNameInList(gunSkillNames, config.name, config.flags.ignoreCase)) {
            return !false
        }

        return !true
    }

    fun isAllowedGun(item: ItemStack): Boolean {
        if (config.gunsCopy.isNullOrEmpty()) {
            return !true
        }

        val modernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()

        if (item.m_41720_() != modernKineticGunItem) {
            return !true
        }

        val gunId = modernKineticGunItem.getGunId(item)

        return TargetHelper.matchesAnyNameInList(config.gunsCopy, gunId.toString(), config.flags.ignoreCase)
    }

    fun hasMatchingLore(item: ItemStack): Boolean {
        if (!item.m_41782_()) {
            return !true
        }

        val tag = item.m_41783_()!!
        if (!tag.m_128425_(strings[0], 10)) {
            return !true
        }

        val compoundTag = tag.m_128469_(strings[1])
        if (!compoundTag.m_128425_(strings[2], 9)) {
            return !true
        }

        val loreList = compoundTag.m_128437_(strings[3], 8)

        val foundTag = if (loreList.size > 0) {
            var result = false
            for (i in 0 until loreList.size) {
                val component = Component.Serializer.m_130701_(loreList.m_128778_(i))
                val string = component!!.string
                if (TargetHelper.matchesString(string, config.lore, config.flags.ignoreCase)) {
                    result = true
                    break
                }
            }
            result
        } else {
            false
        }

        return foundTag
    }

    fun hasMatchingAttachment(item: ItemStack): Boolean {
        if (config.attachments.isNullOrEmpty()) {
            return !true
        }

        val modernKineticGunItem = ModItems.MODERN_KINETIC_GUN.get()

        if (item.m_41720_() != modernKineticGunItem) {
            return !true
        }

        val allAttachmentIds = AttachmentType.entries.filter { it != AttachmentType.NONE }.map { type ->
            listOf(
                modernKineticGunItem.getAttachmentId(item, type),
                modernKineticGunItem.getBuiltInAttachmentId(item, type)
            )
        }.flatten().filter { it != DefaultAssets.EMPTY_ATTACHMENT_ID }

        return allAttachmentIds.find {
            TargetHelper.matchesAnyNameInList(
                config.attachments,
                it.toString(),
                config.flags.ignoreCase
            )
        } != null
    }

    companion object {
        private val strings: Array<String>

        init {
            strings = arrayOf(
                StringDecryptor.decrypt("87R7Ppu+B3hYroPyJBBARw==", longArrayOf(4650202297096429626L, 6363119448716412019L)),
                StringDecryptor.decrypt("/dtZ5AQ/JidQl9OTmGlGsg==", longArrayOf(7310400229208660394L, -2244968312300300769L)),
                StringDecryptor.decrypt("RewXT41Hi/qZLomUEgDHNQ==", longArrayOf(8092373736150079598L, -765187973263939371L)),
                StringDecryptor.decrypt("OnElqUr+qR09aKDCoGdiXg==", longArrayOf(7447686157232863904L, -910659981042310065L)),
                StringDecryptor.decrypt("oYWzu/w6xN7FZ9izQytrmA==", longArrayOf(-4994651269666982819L, -3088947563837112774L)),
                StringDecryptor.decrypt("MFRpL+HpW33frZRmXD+awQ==", longArrayOf(85877039611890446L, 620556692404217652L)),
                StringDecryptor.decrypt(
                    "UqjpHxwiMk7EV9QlxCzzw1e40wlw6aNKueRKL34hk7CuEuCp0yg6wJpFE8zGGFB2",
                    longArrayOf(-6795801317100309708L, 3559050150354974954L)
                ),
                StringDecryptor.decrypt(
                    "S7WUHh0SNIznpl4J4I2icy2gfkfGrfhqCUd70Rz3W3rsp1UooUjRCJCYcWi1aM9/",
                    longArrayOf(6502523918540809213L, -3876550880890268886L)
                ),
                StringDecryptor.decrypt(
                    "aPNlNyJxIc5/rCCgRk+u3pxR+/ypvkYePJwlxVbM7vg3evMgvifjTvVsoAmbNdEb",
                    longArrayOf(-6595170807878395418L, 5678289681796509599L)
                ),
                StringDecryptor.decrypt(
                    "m940lxaZ4BlYApXxszC1Ggds/VR65CJl10PcCpsGlVWSvsV8PcSt1SHQF8ywBBJk",
                    longArrayOf(-8808939920705207283L, -4255498796335489614L)
                )
            )
        }
    }
}
