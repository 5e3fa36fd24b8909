/*
 * Builds a client-side Forge config spec with one boolean option inside a single pushed section,
 * then loads it by hand from a given path instead of through normal registration. The spec is
 * built once in the object's init block. createAndUnregisterConfig wraps the spec in a
 * PreLoadModConfig for the active mod container, then removes that config from ConfigTracker's
 * client set and file map. loadConfig then reads the file, fires the loading event and saves.
 */
package group.taczexpands.dist

import com.tacz.guns.config.PreLoadModConfig

import java.nio.file.Path

import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ConfigTracker
import net.minecraftforge.fml.config.IConfigEvent
import net.minecraftforge.fml.config.ModConfig

object StateMachineReplacementConfig {
    private lateinit var strings: Array<String>
    private val spec: ForgeConfigSpec
    private var enableDefaultStateMachineReplacement: ForgeConfigSpec.BooleanValue

    init {
        // initStrings must run first, because the section name, the option key and the file name
        // all come from the strings array.
        initStrings()
        val builder: ForgeConfigSpec.Builder = ForgeConfigSpec.Builder()

        builder.push(strings[1])
        // The default is the fixed constant expression on the next line, and the returned
        // BooleanValue is the one the getter hands out.
        enableDefaultStateMachineReplacement = builder
            .define(strings[2], (0x2d8a3a9 and 0x221b5bc ushr 4 xor 0x200a1a) != 0)
        builder.pop()

        spec = builder.build()
    }

    private fun initStrings() {
        // 解密所有字符串
        strings = arrayOf(
            StringDecryptor.decrypt("1UPPCw5UezddW25TxjxFm0eBWGfQkONNhorGYK6YJEU=", longArrayOf(5353365735497039546L, 191576168885204417L)),
            StringDecryptor.decrypt("B33Ud0kklNuTkk7qu81Mqg==", longArrayOf(2767603555447743471L, -748242852490002814L)),
            StringDecryptor.decrypt("/2a54+kQrnJxtKOMfKsHyBFfbtcRaCrSiQfz5SlMGahiT6Z+2jAoHwrJkvhhBBSW", longArrayOf(8349988772020249404L, 9162728893768980663L)),
        )
    }

    fun getEnableDefaultStateMachineReplacement(): ForgeConfigSpec.BooleanValue {
        return enableDefaultStateMachineReplacement
    }

    fun createAndUnregisterConfig(): PreLoadModConfig {
        val modLoadingContext = ModLoadingContext.get()
        val config = PreLoadModConfig(
            ModConfig.Type.CLIENT,
            spec,
            modLoadingContext.getActiveContainer(),
            strings[0]
        )
        (ConfigTracker.INSTANCE.configSets().get(ModConfig.Type.CLIENT) as MutableSet<ModConfig>).remove(config)
        // The two-argument remove drops the entry only while fileName still maps to this exact
        // config instance.
        ConfigTracker.INSTANCE.fileMap().remove(config.fileName, config)
        return config
    }


    fun loadConfig(configPath: Path?) {
        // Once the spec is loaded, this returns early, so repeated calls neither reread nor
        // rewrite the file.
        if (spec.isLoaded) {
            return
        }
        val config = createAndUnregisterConfig()
        // The handler reads configPath, and the result becomes the config's data before the
        // loading event fires.
        config.setConfigData(
            config.handler.reader(configPath).apply(config)
        )
        config.fireEvent(IConfigEvent.loading(config))
        config.save()
    }

    fun setEnableDefaultStateMachineReplacement(enableDefaultStateMachineReplacement: ForgeConfigSpec.BooleanValue) {
        // Replacing this field leaves spec unchanged, so the new value only changes what the
        // getter returns.
        StateMachineReplacementConfig.enableDefaultStateMachineReplacement = enableDefaultStateMachineReplacement
    }
}
