package group.taczexpands.dist

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext

import java.io.File

import kotlin.jvm.optionals.getOrNull

import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands
import net.minecraft.commands.arguments.EntityArgument
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.event.AddReloadListenerEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.server.ServerStartedEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.loading.FMLPaths

import org.slf4j.Logger

import thedarkcolour.kotlinforforge.KotlinModLoadingContext

@Mod("taczexpands")
class DataManager {

    fun init(): Int {
        // Reads conditions/, actions/ and skills/ (.yml, .yaml) and registers them; a broken file is logged and skipped.
        fun files(dir: String) = File(configPath, dir).listFiles { f -> f.isFile && (f.name.endsWith(".yml") || f.name.endsWith(".yaml")) }
            ?.sortedBy { it.name } ?: emptyList()
        fun <T> load(dir: String, read: (String) -> T, register: (T) -> Unit): Int = files(dir).count { file ->
            try {
                register(read(file.readText(Charsets.UTF_8)))
                true
            } catch (e: Exception) {
                LOGGER.error("Skipping broken file ${file.path}: ${e.message}")
                false
            }
        }
        val yaml = TargetHelper.getYaml()
        // volatile_variables.yml: its variables join the defaults that reloadNative has just reset.
        File(configPath, strings[60]).takeIf { it.isFile }?.let { VolatileVariablesConfig.loadFromBytes(it.readBytes()) }
        load(strings[63], { yaml.decodeFromString(ConditionGroup.serializer(), it) }, CancelHandler::registerConditions)
        load(strings[66], { yaml.decodeFromString(ActionChain.serializer(), it) }, CancelHandler::registerActions)
        return load(strings[61], { TriggerHandler(yaml.decodeFromString(SkillConfig.serializer(), it)) }, CancelHandler::register)
    }
    external fun ver(): Int

    init {
        INSTANCE = this
        LOGGER = LogFactory.getLogger()
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHolder.getSpec())
        Mod.EventBusSubscriber.Bus.FORGE.bus().get().register(CameraManager)
        Mod.EventBusSubscriber.Bus.FORGE.bus().get().register(this)
        Mod.EventBusSubscriber.Bus.FORGE.bus().get().register(DashTickHandler.INSTANCE)
        Mod.EventBusSubscriber.Bus.FORGE.bus().get().register(SilencerPropertyHandler.INSTANCE)
        KotlinModLoadingContext.get().kEventBus.addListener(this::onCommonSetup)
        ModInitializerA.registerCallbacks()
        ClientSetup.register()
        DataParameters.setPrimaryHandler(WBClosure(MissileGuidance))
        DataParameters.setSecondaryHandler(WBClosure2(MissileGuidance))
        ModInitializerB.registerCallbacks()
        ModInitializerC.registerListeners()
        PackDataCodec()
    }

    @SubscribeEvent
    fun onServerTickStart(event: TickEvent.ServerTickEvent) {
        try {
            if (event.phase != TickEvent.Phase.START) return
            GunEntityRegistry.tick()
            BlockBreakProgressManager.INSTANCE.tickProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The per-tick triggers of each player (main hand, off hand, hot bar).
    @SubscribeEvent
    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        val player = event.player as? ServerPlayer ?: return
        if (event.phase == TickEvent.Phase.END) CancelHandler.onPlayerTick(player)
    }

    @SubscribeEvent
    fun onServerStarted(event: ServerStartedEvent) {
        val configDir = FMLPaths.CONFIGDIR.get()
        val folder = File(configDir.toFile(), strings[59])
        if (!folder.exists()) {
            folder.mkdirs()
            val file = File(folder, strings[60])
            val defaultConfig = VolatileVariablesConfig()
            file.writeText(TargetHelper.getYaml().encodeToString(VolatileVariablesConfig.serializer(), defaultConfig), Charsets.UTF_8)
        }
        val skillFolder = File(folder, strings[61])
        if (!skillFolder.exists()) {
            skillFolder.mkdirs()
            val file = File(skillFolder, strings[62])
            val defaultConfig = SkillConfig.getExampleInstance()
            file.writeText(TargetHelper.getYaml().encodeToString(SkillConfig.serializer(), defaultConfig), Charsets.UTF_8)
        }
        val conditionFolder = File(folder, strings[63])
        if (!conditionFolder.exists()) {
            conditionFolder.mkdirs()
            val file = File(conditionFolder, strings[64])
            val defaultConfig = ConditionGroup(strings[65], emptyList())
            file.writeText(TargetHelper.getYaml().encodeToString(ConditionGroup.serializer(), defaultConfig), Charsets.UTF_8)
        }
        val actionFolder = File(folder, strings[66])
        if (!actionFolder.exists()) {
            actionFolder.mkdirs()
            val file = File(actionFolder, strings[67])
            val defaultConfig = ActionChain(strings[68], emptyList())
            file.writeText(TargetHelper.getYaml().encodeToString(ActionChain.serializer(), defaultConfig), Charsets.UTF_8)
        }
        _configPath = folder
        reloadNative()
    }

    @SubscribeEvent
    fun onRegisterCommands(event: RegisterCommandsEvent) {
        val dispatcher = event.dispatcher
        dispatcher.register(Commands.m_82127_(strings[0])
            .requires { canUse(it) }
            .then(Commands.m_82127_(strings[1]).executes { executeExport(this, it) })
            .then(Commands.m_82127_(strings[2]).executes { executeVersion(this, it) })
            .then(Commands.m_82127_(strings[3])
                .then(Commands.m_82129_(strings[4], StringArgumentType.string())
                    .then(Commands.m_82129_(strings[5], IntegerArgumentType.integer()).executes(::executeSignal))
                )
            )
            .then(Commands.m_82127_(strings[6])
                .then(Commands.m_82127_(strings[7])
                    .then(Commands.m_82127_(strings[8])
                        .then(Commands.m_82129_(strings[9], StringArgumentType.string()).executes(::executeCreateStringEntry)))
                    .then(Commands.m_82127_(strings[10])
                        .then(Commands.m_82129_(strings[11], StringArgumentType.string()).executes(::executeRemoveStringEntry)))
                    .then(Commands.m_82127_(strings[12])
                        .then(Commands.m_82129_(strings[13], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[14], EntityArgument.m_91466_())
                                .then(Commands.m_82129_(strings[15], StringArgumentType.string())
                                    .executes { executeSetStringValue(this, it) }))))
                    .then(Commands.m_82127_(strings[16])
                        .then(Commands.m_82129_(strings[17], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[18], EntityArgument.m_91466_())
                                .executes { executeGetStringValue(this, it) })))
                    .then(Commands.m_82127_(strings[19])
                        .then(Commands.m_82129_(strings[20], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[21], EntityArgument.m_91466_())
                                .executes { executeRemoveStringValue(this, it) })))
                )
                .then(Commands.m_82127_(strings[22])
                    .then(Commands.m_82127_(strings[23])
                        .then(Commands.m_82129_(strings[24], StringArgumentType.string()).executes(::executeCreateFloatEntry)))
                    .then(Commands.m_82127_(strings[25])
                        .then(Commands.m_82129_(strings[26], StringArgumentType.string()).executes(::executeRemoveFloatEntry)))
                    .then(Commands.m_82127_(strings[27])
                        .then(Commands.m_82129_(strings[28], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[29], EntityArgument.m_91466_())
                                .then(Commands.m_82129_(strings[30], FloatArgumentType.floatArg())
                                    .executes { executeSetFloatValue(this, it) })))
                    )
                    .then(Commands.m_82127_(strings[31])
                        .then(Commands.m_82129_(strings[32], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[33], EntityArgument.m_91466_())
                                .executes { executeGetFloatValue(this, it) })))
                    .then(Commands.m_82127_(strings[34])
                        .then(Commands.m_82129_(strings[35], StringArgumentType.string())
                            .then(Commands.m_82129_(strings[36], EntityArgument.m_91466_())
                                .executes { executeRemoveFloatValue(this, it) })))
                )
            )
            .then(Commands.m_82127_(strings[37]).executes { executeReload(this, it) })
            .then(Commands.m_82127_(strings[38])
                .then(Commands.m_82129_(strings[39], EntityArgument.m_91466_())
                    .then(Commands.m_82129_(strings[40], FloatArgumentType.floatArg())
                        .then(Commands.m_82129_(strings[41], FloatArgumentType.floatArg())
                            .then(Commands.m_82129_(strings[42], LongArgumentType.longArg())
                                .then(Commands.m_82129_(strings[43], FloatArgumentType.floatArg())
                                    .then(Commands.m_82129_(strings[44], FloatArgumentType.floatArg())
                                        .then(Commands.m_82129_(strings[45], BoolArgumentType.bool()).executes(::executeShake)))))))))
            .then(Commands.m_82127_(strings[46])
                .then(Commands.m_82129_(strings[47], EntityArgument.m_91466_())
                    .then(Commands.m_82129_(strings[48], FloatArgumentType.floatArg())
                        .then(Commands.m_82129_(strings[49], FloatArgumentType.floatArg())
                            .then(Commands.m_82129_(strings[50], LongArgumentType.longArg())
                                .then(Commands.m_82129_(strings[51], FloatArgumentType.floatArg())
                                    .then(Commands.m_82129_(strings[52], FloatArgumentType.floatArg())
                                        .then(Commands.m_82129_(strings[53], BoolArgumentType.bool())
                                            .then(Commands.m_82129_(strings[54], FloatArgumentType.floatArg())
                                                .then(Commands.m_82129_(strings[55], FloatArgumentType.floatArg())
                                                    .executes(::executeShakeExtended)))))))))))
            .then(Commands.m_82127_(strings[56])
                .then(Commands.m_82129_(strings[57], EntityArgument.m_91466_())
                    .then(Commands.m_82127_(strings[58]).executes(::executeStopShake)))
            )
        )
    }

    @SubscribeEvent
    fun onAddReloadListener(event: AddReloadListenerEvent) {
        event.addListener(GunRegistry.INSTANCE)
    }

    @SubscribeEvent
    fun onServerTickEnd(event: TickEvent.ServerTickEvent) {
        try {
            if (event.phase != TickEvent.Phase.END) return
            // A task that reports true, or fails, is dropped from the schedule.
            SCHEDULED_TASKS.indices.reversed().forEach { i ->
                val task = SCHEDULED_TASKS[i]
                val shouldRemove = try { task.execute() } catch (e: Exception) { e.printStackTrace(); true }
                if (shouldRemove) SCHEDULED_TASKS.removeAt(i)
            }
            CancelHandler.tick()
            ShootKeyChecker.tick()
            SignalDispatcher.tick()
            EmitterRegistry.tick()
            TickHandlerD.tick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onCommonSetup(event: FMLCommonSetupEvent) {
        try {
            PacketSender.init()
        } catch (e: UnsatisfiedLinkError) { }
    }

    fun reloadNative(): Pair<Int, Boolean> {
        return try {
            VolatileVariablesConfig.reset()
            CancelHandler.reload()
            MissileGuidance.reloadJammingEntities()
            BlockResistanceRegistry.reloadBlockResistances()
            val n = try { init() } catch (e: Exception) { -1 }
            val loaded = try { initDelegate?.invoke() == true } catch (e: UnsatisfiedLinkError) { false } catch (e: Exception) { false }
            val i = if (n >= 0) n else 0
            // Hybrid entries are the registered ones not counted by the server side.
            val h = if (loaded) CancelHandler.getRegistered().flatMap { it.value }.size - i else 0
            LOGGER.info("Reloaded. (Server: $i Hybrid: $h)")
            n to loaded
        } catch (e: Exception) {
            e.printStackTrace()
            0 to false
        }
    }

    // Requires permission level 2.
    private fun canUse(stack: CommandSourceStack) = stack.m_6761_(2)

    private fun executeExport(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        if (b.ver() != 2) {
            return 0
        }
        DataExporter.export()
        return 1
    }

    private fun executeVersion(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val mod = ModList.get().getModContainerById(strings[69]).getOrNull()
        val customVersion = mod?.modInfo?.version
        val defaultText = strings[70]
        val versionDisplay = customVersion?.let { "v$it" } ?: defaultText
        PacketCodecs.sendFeedback(context.source, Component.m_237110_("message.taczexpands.version.${b.ver()}", versionDisplay))
        return 1
    }

    private fun executeSignal(context: CommandContext<CommandSourceStack>): Int {
        val id = StringArgumentType.getString(context, strings[71])
        val value = IntegerArgumentType.getInteger(context, strings[72])
        SignalDispatcher.dispatch(id, value)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[73]))
        return 1
    }

    private fun executeCreateStringEntry(context: CommandContext<CommandSourceStack>): Int {
        val id = StringArgumentType.getString(context, strings[74])
        val success = ScoreSavedData.getForCurrentServer().createEntry(NbtValueType.getStringType(), id)
        if (success == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[75], id))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[76], id))
        return 1
    }

    private fun executeRemoveStringEntry(context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[77])
        val success = ScoreSavedData.getForCurrentServer().removeEntry(NbtValueType.getStringType(), key)
        if (!success) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[78], key))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[79]))
        return 1
    }

    private fun executeSetStringValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[80])
        val player = EntityArgument.m_91474_(context, strings[81])
        val value = StringArgumentType.getString(context, strings[82])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getStringType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[83], key))
            return 0
        }
        entry.setValue(player, value)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[84]))
        return 1
    }

    private fun executeGetStringValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[85])
        val player = EntityArgument.m_91474_(context, strings[86])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getStringType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[87], key))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[88], key, player.m_7755_(), entry.getValue(player)))
        return 1
    }

    private fun executeRemoveStringValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[89])
        val player = EntityArgument.m_91474_(context, strings[90])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getStringType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[91], key))
            return 0
        }
        entry.removeValue(player)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[92]))
        return 1
    }

    private fun executeCreateFloatEntry(context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[93])
        val success = ScoreSavedData.getForCurrentServer().createEntry(NbtValueType.getFloatType(), key)
        if (success == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[94], key))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[95], key))
        return 1
    }

    private fun executeRemoveFloatEntry(context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[96])
        val success = ScoreSavedData.getForCurrentServer().removeEntry(NbtValueType.getFloatType(), key)
        if (!success) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[97], key))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[98]))
        return 1
    }

    private fun executeSetFloatValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[99])
        val player = EntityArgument.m_91474_(context, strings[100])
        val value = FloatArgumentType.getFloat(context, strings[101])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getFloatType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[102], key))
            return 0
        }
        entry.setValue(player, value)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[103]))
        return 1
    }

    private fun executeGetFloatValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[104])
        val player = EntityArgument.m_91474_(context, strings[105])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getFloatType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[106], key))
            return 0
        }
        PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[107], key, player.m_7755_(), entry.getValue(player).toString()))
        return 1
    }

    private fun executeRemoveFloatValue(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val key = StringArgumentType.getString(context, strings[108])
        val player = EntityArgument.m_91474_(context, strings[109])
        val entry = ScoreSavedData.getForCurrentServer().getEntry(NbtValueType.getFloatType(), key)
        if (entry == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[110], key))
            return 0
        }
        entry.removeValue(player)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[111]))
        return 1
    }

    private fun executeReload(b: DataManager, context: CommandContext<CommandSourceStack>): Int {
        val (n, loaded) = b.reloadNative()
        val serverLoaded = n >= 0
        val r = if (serverLoaded) n else 0
        val h = if (loaded) CancelHandler.getRegistered().flatMap { it.value }.size - r else 0
        if (loaded) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[112], h.toString()))
        } else {
            PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[113]))
        }
        if (serverLoaded) {
            PacketCodecs.sendFeedback(context.source, Component.m_237110_(strings[114], r.toString()))
        } else {
            PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[115]))
        }
        return 1
    }

    private fun executeShake(context: CommandContext<CommandSourceStack>): Int {
        val targetPlayer = EntityArgument.m_91474_(context, strings[116])
        val duration = FloatArgumentType.getFloat(context, strings[117])
        val intensity = FloatArgumentType.getFloat(context, strings[118])
        val fade = LongArgumentType.getLong(context, strings[119])
        val offsetX = FloatArgumentType.getFloat(context, strings[120])
        val offsetY = FloatArgumentType.getFloat(context, strings[121])
        val shakePlayer = BoolArgumentType.getBool(context, strings[122])
        if (targetPlayer == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[123]))
            return 0
        }
        PacketSender.sendTo(ShakeStartPacket(duration, intensity, fade, offsetX, offsetY, shakePlayer, null, null), targetPlayer)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[124]))
        return 1
    }

    private fun executeShakeExtended(context: CommandContext<CommandSourceStack>): Int {
        val targetPlayer = EntityArgument.m_91474_(context, strings[125])
        val duration = FloatArgumentType.getFloat(context, strings[126])
        val intensity = FloatArgumentType.getFloat(context, strings[127])
        val fade = LongArgumentType.getLong(context, strings[128])
        val offsetX = FloatArgumentType.getFloat(context, strings[129])
        val offsetY = FloatArgumentType.getFloat(context, strings[130])
        val shakePlayer = BoolArgumentType.getBool(context, strings[131])
        val optionalX = FloatArgumentType.getFloat(context, strings[132])
        val optionalY = FloatArgumentType.getFloat(context, strings[133])
        if (targetPlayer == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[134]))
            return 0
        }
        PacketSender.sendTo(ShakeStartPacket(duration, intensity, fade, offsetX, offsetY, shakePlayer, optionalX, optionalY), targetPlayer)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[135]))
        return 1
    }

    private fun executeStopShake(context: CommandContext<CommandSourceStack>): Int {
        val targetPlayer = EntityArgument.m_91474_(context, strings[136])
        if (targetPlayer == null) {
            PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[137]))
            return 0
        }
        PacketSender.sendTo(ActionPacket(ActionPacket.Action.StopShake), targetPlayer)
        PacketCodecs.sendFeedback(context.source, Component.m_237115_(strings[138]))
        return 1
    }

    companion object {
        private val strings: Array<String> = arrayOf(
            StringDecryptor.decrypt("aG8AQtY3TMcA2SC3t6RDRQ==", longArrayOf(8530793819766706033L, 7156254497627124128L)),
            StringDecryptor.decrypt("i1JKfoyNr2SIxs9KfC960Q==", longArrayOf(8824492339566500516L, -6163142754741538755L)),
            StringDecryptor.decrypt("GxEJAABoDtIFa/2sCYmMog==", longArrayOf(-8568660435570144560L, -7337546796437191372L)),
            StringDecryptor.decrypt("MsqVQFi3A4KpEA9IDzQssg==", longArrayOf(-9030450993998197633L, 8840176282853078358L)),
            StringDecryptor.decrypt("IPzVUxv6Wey+RZwGS4qSwg==", longArrayOf(3006910137615717221L, -7280968450052336237L)),
            StringDecryptor.decrypt("sefoT9PflL2eiBATa74JSQ==", longArrayOf(9169479504336819846L, -6912255624138869238L)),
            StringDecryptor.decrypt("x7HAQ5oclJJ4L9YZUCRrPg==", longArrayOf(-120009605441149009L, 129975416222663253L)),
            StringDecryptor.decrypt("Mg7m0hci4zDe4BkqZNN3iA==", longArrayOf(-4393998394927973872L, 5659162121999752427L)),
            StringDecryptor.decrypt("xr1XDfzTAANRT/x1886NGQ==", longArrayOf(535951983864093660L, 8489454027956188396L)),
            StringDecryptor.decrypt("s0vg8eL+EdfklO4+zh+z3Q==", longArrayOf(2740110855049500797L, -4185755674272935335L)),
            StringDecryptor.decrypt("cqZ77OsUObpuXhKqW/ABkA==", longArrayOf(1249923204067356249L, -2870385324109822387L)),
            StringDecryptor.decrypt("24XSULHywEQwAKUMh9UUlQ==", longArrayOf(4465662084609369105L, -1979147192273981838L)),
            StringDecryptor.decrypt("kG8+QEOg+dPm/PK3bBOyfQ==", longArrayOf(1502001545046741311L, -9172126747040144565L)),
            StringDecryptor.decrypt("Uczb+ZqhDOpEsSIA00o6Gg==", longArrayOf(986577620168458478L, -5071955206325599264L)),
            StringDecryptor.decrypt("Q8YfWSNmDGHoOMZPi5AqhQ==", longArrayOf(2360214193678427509L, 649592517279981515L)),
            StringDecryptor.decrypt("NrtwTHjin5x/Ctvpzdwt8w==", longArrayOf(-6013312537418439726L, -2325143872514851840L)),
            StringDecryptor.decrypt("QFVT9x7x331Iip0aIyedJw==", longArrayOf(4569483000297159568L, 6873705201753945345L)),
            StringDecryptor.decrypt("fmg+9wcNutwTJZhfc25nbQ==", longArrayOf(5785163584709156036L, 6981404824538833729L)),
            StringDecryptor.decrypt("BcZ3K8jO87XwMlBqq0c/Pw==", longArrayOf(-8673562496334474476L, 5382728545170964294L)),
            StringDecryptor.decrypt("9IMoRa2mI9MtISxsYJTj8A==", longArrayOf(-6073700214828129871L, 4471801314319762985L)),
            StringDecryptor.decrypt("XV3geNhl5CBY48vblzFiMA==", longArrayOf(3777142243142058569L, 4634105371022902224L)),
            StringDecryptor.decrypt("is17GUkdFCdLvEtvfu0RuQ==", longArrayOf(-2741088123087499780L, -1464560621392073228L)),
            StringDecryptor.decrypt("tyIVikLkhoYtn2PTT8Le6g==", longArrayOf(3727777570139805632L, 2865303653689781569L)),
            StringDecryptor.decrypt("vWf5wP9Pp7PtluFfZcpQsg==", longArrayOf(2626640160056955000L, -2421899285047884822L)),
            StringDecryptor.decrypt("lCK/OYQKcDTrZDzwwHApAw==", longArrayOf(-6873909058262179160L, 3618857677615333981L)),
            StringDecryptor.decrypt("JgHodjTKIcpWKvYfMUOwnQ==", longArrayOf(2031719796793689877L, -1867936081137823931L)),
            StringDecryptor.decrypt("ba6TiPBGowIYZMFnXCvjhA==", longArrayOf(2559027381569080811L, -8492023342223166342L)),
            StringDecryptor.decrypt("PnB9hR07P0CTjCmla5+WEQ==", longArrayOf(-2749832781122980997L, -4812035371996784431L)),
            StringDecryptor.decrypt("ziPWnnG5zkd6kam65d19zw==", longArrayOf(-5737523314427843964L, -4133209957523594221L)),
            StringDecryptor.decrypt("AKLWhkXd43Q6za9ryv30vg==", longArrayOf(8700019724944232202L, 9130411740337568394L)),
            StringDecryptor.decrypt("6Q5z1J93jzAGFSs6Pc8o7w==", longArrayOf(6702368000810110782L, 2774011061596574876L)),
            StringDecryptor.decrypt("wnsrl6k8lLyiwCn0+gQoFg==", longArrayOf(-6334202188006778895L, 5921662051432078664L)),
            StringDecryptor.decrypt("sehrDCoIvPp1cC4Jc7thYQ==", longArrayOf(4515187822280809775L, 8797622495867359747L)),
            StringDecryptor.decrypt("622TY6lFVe1iW5pF/aFnsA==", longArrayOf(-4496911215843090311L, 4549061200125076510L)),
            StringDecryptor.decrypt("68Rtd/+aQgZSHvhUMHBztA==", longArrayOf(1624473307593848990L, 2532223735091817114L)),
            StringDecryptor.decrypt("qo6zw+G6cisYAE0eneW3Yg==", longArrayOf(7796473299478361814L, 5088339207405795887L)),
            StringDecryptor.decrypt("elw9HiRbg6H8U5r+CSUq3g==", longArrayOf(8430707332628680609L, 5564067668406455948L)),
            StringDecryptor.decrypt("9icFC33wBAu6EvBWKCEbgA==", longArrayOf(5641862694291472707L, 1111818216602919739L)),
            StringDecryptor.decrypt("yWsf4px2v27tUjaxZCZ3lA==", longArrayOf(7479254093620484806L, -6680640428258438035L)),
            StringDecryptor.decrypt("UaYq/RPu1mbfaO8a80wRvQ==", longArrayOf(-2595585829591346829L, -5187495352366006273L)),
            StringDecryptor.decrypt("OUZ+VJJP9jvptNzlROc9fg==", longArrayOf(-1377715302105481470L, 8004820773970891338L)),
            StringDecryptor.decrypt("b7/Wkdq+Zo9Z70E9+qMkEA==", longArrayOf(-4417253880153804982L, -3249321911233716636L)),
            StringDecryptor.decrypt("f5RJGdW6NcAE7/VkbOwHyA==", longArrayOf(-9185729987081814731L, 1687858732248740426L)),
            StringDecryptor.decrypt("2iYu7tiq6tC3TICB147IpA==", longArrayOf(-4094378847782809738L, -3006920911145755504L)),
            StringDecryptor.decrypt("rn1HlFotwrWLh8Crsl1zXQ==", longArrayOf(-6747609921341102084L, 7075378636990341723L)),
            StringDecryptor.decrypt("Dgt3IfLrC5ZNtkJtRd6GSuWyArbvQw6R9aKCMlTznvw=", longArrayOf(-1276751738335845765L, -5153534719971754276L)),
            StringDecryptor.decrypt("2Y8U9/c5cBJd13cDscUrfQ==", longArrayOf(1038033346189844463L, 2300016764625491125L)),
            StringDecryptor.decrypt("+JVr0UGeyBhpUQJumlqkaA==", longArrayOf(4252419810225672746L, 7627641544349330458L)),
            StringDecryptor.decrypt("libhfLpSI768bWzT8FGBvA==", longArrayOf(457583458033226781L, 795320623178504888L)),
            StringDecryptor.decrypt("aO+nqxg8TCHdcpOLy7exng==", longArrayOf(-7774844388755075209L, -2866126786571332878L)),
            StringDecryptor.decrypt("k10bRqqe1t0QuBzNc7/zJg==", longArrayOf(-5224784277209027117L, 7596200155022019631L)),
            StringDecryptor.decrypt("4/UN4VAojbGIt6YmY8CBIg==", longArrayOf(2942676611713727190L, 8378410469375462283L)),
            StringDecryptor.decrypt("y5CAWxmK6s39M7wdcAYeHA==", longArrayOf(-6827209270711535646L, 144420519758858563L)),
            StringDecryptor.decrypt("bUCLnw91zW6CxOBPGVE4QNWJYbii/2k4ky82qvsPB38=", longArrayOf(7333334589581621697L, 7067873600872568936L)),
            StringDecryptor.decrypt("qFagBD4uKic3NorZEmFovQ==", longArrayOf(5856443590198633380L, -2783603598404794646L)),
            StringDecryptor.decrypt("eGdieNCJT5bGzWYopeuMhQ==", longArrayOf(-5881949204645568533L, 6156788101002872133L)),
            StringDecryptor.decrypt("rDlwz0U0/5TmrrBOW27V0w==", longArrayOf(1828699850743259805L, -28594276026536957L)),
            StringDecryptor.decrypt("9aVfaiZ0FFBqxqBPW1ReGw==", longArrayOf(-3648568400848638967L, -5404252052209415584L)),
            StringDecryptor.decrypt("ldN8Tqi3iFSK5/wPsHnifA==", longArrayOf(8512401521427854863L, -6704318155490828150L)),
            StringDecryptor.decrypt("UzQqEgn3ikxa+nrzEcatRw==", longArrayOf(-6949434640252433624L, -9117811013865225329L)),
            StringDecryptor.decrypt("YzhFXn1kyS2qX/crLOcY7xZu4jJJ5WsNSM6RWM/qf60=", longArrayOf(3268517836179745368L, -3097667922719414520L)),
            StringDecryptor.decrypt("a7kqfoU+zPuzJH8uY+44KA==", longArrayOf(8387207808984760200L, 6517259410380754549L)),
            StringDecryptor.decrypt("DvEAf1NqMN0mAMiyLablVw==", longArrayOf(1664903343906500838L, -4488320490977207587L)),
            StringDecryptor.decrypt("q7GlrroXZeboDQXSqBS79Q==", longArrayOf(-6704060541274371785L, 7992092821946505216L)),
            StringDecryptor.decrypt("Sx5TihyIGaLDUGhRnPNTWg==", longArrayOf(2001909859613212909L, -1881925062157907632L)),
            StringDecryptor.decrypt("13sviyy1Txi44dlAm5SRjg==", longArrayOf(-613187269007013991L, -1433225084776101402L)),
            StringDecryptor.decrypt("w7rYoqzpInnYkSxunTK/7w==", longArrayOf(-717524047449687607L, 1130385934458068298L)),
            StringDecryptor.decrypt("tw/3BVxGBb4aHFC/gk4HLw==", longArrayOf(-5774082880288621340L, -2968440661226174805L)),
            StringDecryptor.decrypt("MgiUjDRSb0IJLK+nv0OaWg==", longArrayOf(5679605087363569534L, -8784609830376213353L)),
            StringDecryptor.decrypt("4uUMcEp3hAOUjQQA9X2j3g==", longArrayOf(1880985695636997902L, -8935184592090345415L)),
            StringDecryptor.decrypt("JLhkA0G53DNOSTuGMAuR4w==", longArrayOf(5320467102318954504L, 2218704490025596191L)),
            StringDecryptor.decrypt("/FUd0pgc5rzngbymEBXFwA==", longArrayOf(-7403497231850574307L, 2552647517122116947L)),
            StringDecryptor.decrypt("JiihFJyZyiXe1IXGm7uHpQ==", longArrayOf(-5996306679534273152L, 3564228120518849524L)),
            StringDecryptor.decrypt("t9ANX5EOQMsyc5uYzkYHPTYfGWo0Im+7XLZNcOns3w4=", longArrayOf(7314450067585552186L, -2099188486288675679L)),
            StringDecryptor.decrypt("VqZZti4DfE+KHSUkd/rA3w==", longArrayOf(3651520754076512802L, -881298482764008522L)),
            StringDecryptor.decrypt("7TNMrhUr5hnHzxnASXg7vGGJYsLjNkwpMykxAS/qiHf8CUoKjpnkuMw8cPw42asJ", longArrayOf(4356317415436788998L, -1023131879730041331L)),
            StringDecryptor.decrypt("M8pYxygnxhM/AFMZNJogJxUUfK2NzKoM0DcqSLq2G3Vj++7/8QiFxS5esI7fUpCE", longArrayOf(-9169019876293013903L, -6473931291997237962L)),
            StringDecryptor.decrypt("0O2z5L2p4ibUdpVcdkLR0Q==", longArrayOf(3149363178711775195L, 513963088364110297L)),
            StringDecryptor.decrypt("cpR0Rq2LreDnJKmNZWUOhyLj2fVMRCTIQhBHO2173magfWnyu/mHyjkt0EVYhMSe", longArrayOf(-3303042681713542298L, 7503626353380362905L)),
            StringDecryptor.decrypt("McrArNjbCaQW5rae8Nt+AgfRYt7f4XnqHpkifmiHs7rFsysckRAc4ApXPhJd46x0", longArrayOf(-56697319432730086L, 8470120334482187238L)),
            StringDecryptor.decrypt("qwiB8EJDueEfue+CxFlS8A==", longArrayOf(2480412925940292889L, -2226929737866944829L)),
            StringDecryptor.decrypt("STnYYgbKWZTDQj+zGGVozw==", longArrayOf(-8161025895875317334L, 8226290229309755331L)),
            StringDecryptor.decrypt("9qL+G9o6rtfvDm8LhmAjPQ==", longArrayOf(-6743156695844691029L, -5742089243309203348L)),
            StringDecryptor.decrypt("JibFBBQ/iDnKQ8tXYmgbeckvimLzfS6/a8RZvwaSe3UmK9c/eLm2wA/Why5j4N9P", longArrayOf(1263460994408864089L, -5646137361209245542L)),
            StringDecryptor.decrypt("gjODgM0kV2qydB7sgNtJoheUdKjRrSa6PBChAeCSwK8=", longArrayOf(6978726217857593250L, -558825849972195445L)),
            StringDecryptor.decrypt("Fm/8V5ApJyS9P+dwn8lH4w==", longArrayOf(-1816894672584878189L, -2499508456477747533L)),
            StringDecryptor.decrypt("RDv+3n7Ku8EcsL6E8UFsgQ==", longArrayOf(-8979874428361209840L, -2346824807833754675L)),
            StringDecryptor.decrypt("DWcg4lirI2n4uIkUjn543mFoxKHINjd6U9J/pp3MtCRXq3YhGgJDbbFmyF2uPOO5", longArrayOf(-766419316163141636L, 4347559163134329102L)),
            StringDecryptor.decrypt("lW35kAAt6C2AkdQwMBRHu35H3RRITW1HF+0wbjNp9Uc=", longArrayOf(-2913142770992892458L, -7008131995910641655L)),
            StringDecryptor.decrypt("oICIufr3LTilvDkrT/V0+w==", longArrayOf(533633580714983663L, -1998525979587459333L)),
            StringDecryptor.decrypt("qb+IPp9pwMhU4rr8fWpkdg==", longArrayOf(-6775443770785723557L, 7012741096357622926L)),
            StringDecryptor.decrypt("tCeEoyFuWjS+bq57DuMIVahEntQhKF9NyyVxntoppUwhiyd21slxQ+MOOadaTIkZ", longArrayOf(6367677440732206521L, 4899232594068460989L)),
            StringDecryptor.decrypt("lezdzIgjKLVYn/Vjd/tFaFBpAssgsj1X+DMzJ/GEdAM=", longArrayOf(1863287233474363610L, -7380506006851236613L)),
            StringDecryptor.decrypt("4nEn4gU6wSmVavRFsEHs1w==", longArrayOf(6074005954250083411L, 1924913164472455214L)),
            StringDecryptor.decrypt("T6dfMZDKlftLXSGW/Rx/18Ak9xhoioepQP7ZBwALat2k5bn1JeUaVLt3MmZX6hE5", longArrayOf(4447912296597503995L, -4914037898856060075L)),
            StringDecryptor.decrypt("UbXg45jtO4Gw6fSkI7KUNHnoTAOBU1mv98dBXs9Vlm7Z+a4Nhts8SAgRc837PX/Z", longArrayOf(-3742411806227275424L, -4206623612774524114L)),
            StringDecryptor.decrypt("cgiYtDckKVsf1QveDDbSEg==", longArrayOf(8579023392390329766L, 8993067250566369968L)),
            StringDecryptor.decrypt("iAjVSfYU9w+kTfNHZuh+G9MMXefpUqx1jxoTUfJCpND1NPyAljZ9xd4bF3JmFGyQ", longArrayOf(-8437705743886539272L, 179808615000264091L)),
            StringDecryptor.decrypt("AfpwEWx7p/Ux7wqUNvvq2sPiBGevtYPW78i2Glste3+bu8ZDpwP2KdZrjtYsqM8R", longArrayOf(-5488119659703869380L, 1057878610624238836L)),
            StringDecryptor.decrypt("VGr7iI1WmZa4Iz4FMhKc2A==", longArrayOf(-3304737771689875175L, 3506268630240134857L)),
            StringDecryptor.decrypt("lW0HKQouuefGLlubW3KylQ==", longArrayOf(-6616019382561320396L, 8330354532527911194L)),
            StringDecryptor.decrypt("+wxapo3u8R62qqjHF6BQrw==", longArrayOf(3631487802068265699L, -6942395631139025563L)),
            StringDecryptor.decrypt("IZbvHUGgp/zHAroCo0cxDzNGHonnCisVQs2mCvxFf28VqsnKBAsGRJl8j6qb/Va6", longArrayOf(1481275926035055447L, -3948385795407122950L)),
            StringDecryptor.decrypt("u0lplbU042TOnVvg5xZX3dwseRz0GYvVc9rA917Usus=", longArrayOf(5103832019122995429L, 61172835598103765L)),
            StringDecryptor.decrypt("U1Il+h8X3kLnjimluCAWaw==", longArrayOf(-3847337592444032661L, 5654903421625470827L)),
            StringDecryptor.decrypt("AB50ixsmUTNygit8Z3djKg==", longArrayOf(-3541474037988217221L, -3779875404280602025L)),
            StringDecryptor.decrypt("aMiW0Q07LRUI8qkCthnFde6G+OTT8eYwUcaOvoGjOe/37+GeQCzNln9auvcCDoFb", longArrayOf(-4472406935251658632L, 3693227558483145886L)),
            StringDecryptor.decrypt("sYr8bRZo+bU8bdHn4auOstlCWaXi9cnlDFALqk/HFx8=", longArrayOf(-7150998936375687268L, -9033539587874548127L)),
            StringDecryptor.decrypt("17Vsb//8FW+nRZ4IrjHjrw==", longArrayOf(-6731686131285216055L, -342506446364119423L)),
            StringDecryptor.decrypt("AFfQLmGDKZwwOr+HWX03PQ==", longArrayOf(4566728884436623876L, 867278309231889500L)),
            StringDecryptor.decrypt("IpRVhWSWVYQxo7wQ4TUDwg9vECpShy94+sZHgq3muOPuhEETLKuCtS3hQUDf3/BQ", longArrayOf(8160973425506031485L, 5090155416327808700L)),
            StringDecryptor.decrypt("yvIEqSKpYYdxQfujPfZSts5bHHvggKhPwGNaQy/vPFw=", longArrayOf(-4686853583948047632L, 8812910179831476544L)),
            StringDecryptor.decrypt("FEzRACUq4aHmXLX2pc1CwfUpv+1XXZanHIVEix1uH1oRoL4EVQqqfkSLgdgaA0JZ", longArrayOf(-8482062157542678425L, -6233342674723464649L)),
            StringDecryptor.decrypt("6Z1bFpJNg94N/FfCtapBzUc4sQfjCgERYiUxbYxINDSBaoI8lFQCqebGnwMJw1kn", longArrayOf(-6319027122169931858L, -4771902151787848743L)),
            StringDecryptor.decrypt("FAJkhhU7QpBaHRix90Z8TKj3eVxfsyXilI3ItKjysDzLiRowSjShc236/j6Ox40b", longArrayOf(6241990444660414810L, -2714342350391711480L)),
            StringDecryptor.decrypt("oxTLYHBh2JH6kp2xqMnpcMba58OCCyfj3PfcyXvXyUp+NqZM/PeAubMFAWZsC2UW", longArrayOf(7119959891456983777L, 5105462855475747207L)),
            StringDecryptor.decrypt("sugSWae6RzUOIk6zMbt5Rw==", longArrayOf(5892225921949866723L, 618115020159389054L)),
            StringDecryptor.decrypt("vbQWGvlKKn74AsL/yRY3XQ==", longArrayOf(-339820809632129897L, 1488313759027293699L)),
            StringDecryptor.decrypt("pRbbKcBYpJREvYrhU+hRfA==", longArrayOf(-7509412588165819238L, -6499739665957188204L)),
            StringDecryptor.decrypt("3hQjL8FCSlwtM2MQwKVs7A==", longArrayOf(-6588426412613184725L, 1105942461938778286L)),
            StringDecryptor.decrypt("h0Yi3J7QI1k/4c6M1qRQKQ==", longArrayOf(6670886671713858294L, 3836297804070370289L)),
            StringDecryptor.decrypt("rh/nlHJY8bPAHA9FxumqMg==", longArrayOf(-6513914242073892678L, 5769939891563588842L)),
            StringDecryptor.decrypt("45HU2k2BQe5dCJfn5dI/YH02w/SCTuBF7s1rO9ZcBkw=", longArrayOf(3227424288564461561L, -3132337553910143944L)),
            StringDecryptor.decrypt("kSq1TBWPECzeWGTT3FVQeoTdZAO9ENsZqKo9hP8kCPGlRN2SjS3vKcymNlCn1TsV", longArrayOf(-718869983309318301L, -8031757169485372496L)),
            StringDecryptor.decrypt("uaKiTTgLtkc0YaEkQnt/DbIItOjKGcFzceCeg/H4wqY=", longArrayOf(-1155707218074962955L, -6977243044895716647L)),
            StringDecryptor.decrypt("Of36Sb+4eozB64vnsLKrlg==", longArrayOf(1806537213880824845L, 1797447656658050656L)),
            StringDecryptor.decrypt("MHVsCCPiDOvAe/GtNuff2w==", longArrayOf(-7912477475562066907L, -2810540132862009215L)),
            StringDecryptor.decrypt("9W3vzou3C65f0/ZROw3m8A==", longArrayOf(2710754134676126904L, 9117670254607941275L)),
            StringDecryptor.decrypt("zGIrmn4cN/HaJZGiIggpLQ==", longArrayOf(-8374450874048081838L, 4887050769748069148L)),
            StringDecryptor.decrypt("3In3tn5e+XkaIy0To6zSLw==", longArrayOf(5438320642536997578L, 8296599494562698884L)),
            StringDecryptor.decrypt("j40NEKt1RLnK1UXQLtEiRQ==", longArrayOf(4073450496026057845L, 4083768888475033968L)),
            StringDecryptor.decrypt("ztdF8igYUbBMk78Jgp82m/o8s8io9dyqAms/CF6N0V4=", longArrayOf(-8040626535137507087L, 184116494093925331L)),
            StringDecryptor.decrypt("qBY+RZ3oCeXA6mXQlGcKSg==", longArrayOf(-3813137206580095598L, -9118926706090748773L)),
            StringDecryptor.decrypt("TApHZFFf1ACyGlg+TewJpQ==", longArrayOf(-4360010454671339624L, 5563415910995400150L)),
            StringDecryptor.decrypt("DVL8ZW4rPEV2iE6pUse6YDJnyKisHSAn2EkBCQN+7ZDZwnqDBGA+iAN96dDN+lkJ", longArrayOf(-3490798725855067559L, 8153102256382325534L)),
            StringDecryptor.decrypt("29PhjOw3Aas/1s+hlg8eHr0yMGY3T4aAdhqdBppKmaM=", longArrayOf(-46626400872661527L, -4793164310246429471L)),
            StringDecryptor.decrypt("VMcKlyf4Tpkez9IhRtWAjg==", longArrayOf(-2053593785758119396L, 6836209235977313117L)),
            StringDecryptor.decrypt("yqedL1e8dHZJGVZHe2wLk9idM4P0fh5y/Z6VvxEGHLsONfsM8uw0DHbSl5mhgCKT", longArrayOf(6694128753094638357L, 6793795230300936721L)),
            StringDecryptor.decrypt("qmpy28jmS9OCdQ57VUcxMYICtln38wT22be+VVuEuOk=", longArrayOf(-7771242848154594840L, 1141721579820729705L))
        )

        lateinit var INSTANCE: DataManager
        lateinit var LOGGER: Logger
        val SCHEDULED_TASKS: MutableList<TaskEntry> = ArrayList()
        var _configPath: File? = null
        val configPath: File
            get() = _configPath!!
        var initDelegate: (() -> Boolean)? = null

        @JvmStatic
        fun getInstance(): DataManager = INSTANCE

        @JvmStatic
        fun getScheduledTasks(): MutableList<TaskEntry> = SCHEDULED_TASKS

        @JvmStatic
        fun getLogger(): Logger = if (::LOGGER.isInitialized) LOGGER else LogFactory.getLogger()
    }
}
