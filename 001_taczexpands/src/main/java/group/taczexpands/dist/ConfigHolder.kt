package group.taczexpands.dist

import net.minecraftforge.common.ForgeConfigSpec

// The COMMON config (taczexpands-common.toml) DataManager registers.
object ConfigHolder {
    private val targetRange: ForgeConfigSpec.DoubleValue
    private val raycastDistance: ForgeConfigSpec.DoubleValue
    private val radarInterval: ForgeConfigSpec.IntValue
    private val jamInterval: ForgeConfigSpec.IntValue
    private val jammingList: ForgeConfigSpec.ConfigValue<List<String>>
    private val blockResistance: ForgeConfigSpec.ConfigValue<List<String>>
    private val spec: ForgeConfigSpec

    init {
        val builder = ForgeConfigSpec.Builder()
        builder.push("target")
        targetRange = builder.comment("Range of the target and hit-block variables").defineInRange("targetRange", 128.0, 0.0, 1024.0)
        raycastDistance = builder.comment("Default distance of the raycast selector").defineInRange("raycastDistance", 64.0, 0.0, 1024.0)
        builder.pop()
        builder.push("missile")
        radarInterval = builder.comment("Ticks between two scans of an active radar missile").defineInRange("radarInterval", 10, 1, 1200)
        jamInterval = builder.comment("Ticks between two jamming checks of a missile").defineInRange("jamInterval", 10, 1, 1200)
        @Suppress("UNCHECKED_CAST")
        jammingList = builder.comment("Decoys: entity_type_or_#tag,score,range")
            .defineList("jammingList", emptyList<String>()) { it is String } as ForgeConfigSpec.ConfigValue<List<String>>
        builder.pop()
        builder.push("bullet")
        @Suppress("UNCHECKED_CAST")
        blockResistance = builder.comment("block_or_#tag,resistance,destroyable,showParticle,accumulateDamage,deflectable")
            .defineList("blockResistance", emptyList<String>()) { it is String } as ForgeConfigSpec.ConfigValue<List<String>>
        builder.pop()
        spec = builder.build()
    }

    @JvmStatic fun getSpec(): ForgeConfigSpec = spec
    @JvmStatic fun getTargetRange(): ForgeConfigSpec.DoubleValue = targetRange
    @JvmStatic fun raycastDistance(): ForgeConfigSpec.DoubleValue = raycastDistance
    @JvmStatic fun getRadarInterval(): ForgeConfigSpec.IntValue = radarInterval
    @JvmStatic fun getJamInterval(): ForgeConfigSpec.IntValue = jamInterval
    @JvmStatic fun getJammingList(): ForgeConfigSpec.ConfigValue<List<String>> = jammingList
    @JvmStatic fun blockResistanceConfig(): ForgeConfigSpec.ConfigValue<List<String>> = blockResistance
}
