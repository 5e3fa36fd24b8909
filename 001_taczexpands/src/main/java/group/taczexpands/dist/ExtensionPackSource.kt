package group.taczexpands.dist

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.function.Consumer
import java.util.zip.ZipInputStream

import net.minecraft.SharedConstants
import net.minecraft.network.chat.Component
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.metadata.pack.PackMetadataSection
import net.minecraft.server.packs.repository.Pack
import net.minecraft.server.packs.repository.PackSource
import net.minecraft.server.packs.repository.RepositorySource
import net.minecraftforge.fml.loading.FMLLoader
import net.minecraftforge.fml.loading.FMLPaths
import net.minecraftforge.resource.DelegatingPackResources

object ExtensionPackSource : RepositorySource {

    var packType: PackType = if (FMLLoader.getDist().isClient) {
        PackType.CLIENT_RESOURCES
    } else {
        PackType.SERVER_DATA
    }

    override fun m_7686_(consumer: Consumer<Pack>) {
        val extensionsFolder = FMLPaths.GAMEDIR.get().resolve(strings[0]).toFile()
        if (!extensionsFolder.isDirectory) return

        val files = extensionsFolder.listFiles() ?: emptyArray<File>()
        val extensionResources = files.flatMap { file ->
            when {
                file.isFile && file.name.endsWith(strings[1]) -> {
                    loadExtensionEntries(file.name, file.readBytes())
                }

                file.isDirectory -> {
                    val extensionFolder = file.resolve(strings[2])
                    if (!extensionFolder.isDirectory) return@flatMap emptyList()
                    val subFiles = extensionFolder.listFiles { subFile -> subFile.isFile && subFile.name.endsWith(strings[8]) }
                        ?: return@flatMap emptyList()
                    return@flatMap subFiles.flatMap { subFile ->
                        loadExtensionEntries("${file.name}/${subFile.name}", subFile.readBytes())
                    }
                }

                file.isFile && file.name.endsWith(strings[3]) -> {
                    return@flatMap try {
                        ZipInputStream(FileInputStream(file)).use { zipInputStream ->
                            generateSequence { zipInputStream.nextEntry }
                                .filter { entry ->
                                    entry.name.startsWith(strings[9]) &&
                                            entry.name.endsWith(strings[10]) &&
                                            !entry.name.substringAfter(strings[11]).contains('/')
                                }
                                .flatMap { entry ->
                                    val bytes = ByteArrayOutputStream().use { output ->
                                        zipInputStream.copyTo(output)
                                        output.toByteArray()
                                    }
                                    val entryName = entry.name.substringAfterLast('/')
                                    loadExtensionEntries("${file.name}/$entryName", bytes)
                                }
                                .toList()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogFactory.getLogger().error("Failed to load extension from ZIP ${file.name}, skipped. ")
                        emptyList()
                    }
                }

                else -> {
                    return@flatMap emptyList()
                }
            }
        }
        if (extensionResources.isEmpty()) return
        val pack = Pack.m_245429_(
            strings[4],
            Component.m_237113_(strings[5]),
            true,
            { location -> createPackResources(extensionResources, location) },
            packType,
            Pack.Position.TOP,
            PackSource.f_10528_
        ) ?: return

        consumer.accept(pack)
    }

    fun loadExtensionEntries(entryId: String, bytes: ByteArray): List<ZipPackResources> {
        val entries = listOf(ZipPackResources(entryId, DataRegistry.getInstance().load(bytes), false))
        return entries +
                entries.flatMap { resource ->
                    resource.listResourceEntries()
                        .flatMap { (name, supplier) ->
                            val read = supplier.m_247737_()?.use { it.readBytes() }
                            if (read != null) {
                                val newId = "$entryId/${name.substringAfterLast(strings[6]).removeSuffix(strings[7])}"
                                loadExtensionEntries(newId, read)
                            } else {
                                emptyList()
                            }
                        }
                }
    }

    private fun createPackResources(
        packs: List<PackResources>,
        location: String
    ): PackResources {
        val description = Component.m_237113_(strings[12])
        return object : DelegatingPackResources(
            location,
            false,
            PackMetadataSection(
                description,
                SharedConstants.m_183709_().m_264084_(packType)
            ),
            packs
        ) {
            fun isArchive(): Boolean {
                return true
            }
        }
    }

    private val strings: Array<String> =
        arrayOf(
            StringDecryptor.decrypt("warLOE9Q3wVTk4kDmgxefA==", longArrayOf(8517925606649728419L, -8520113015168112217L)),
            StringDecryptor.decrypt("YcDvkgrAI7rPbvmgodS2Bw==", longArrayOf(2039897905213995310L, -5225190001243266716L)),
            StringDecryptor.decrypt("qSbh2tDHoH20mLMYikRLpQ==", longArrayOf(-9026132330069839565L, 521901896684042754L)),
            StringDecryptor.decrypt("GJmEOycz1VvlVj0p9B8gNw==", longArrayOf(-739122928546451067L, -6123739587151249080L)),
            StringDecryptor.decrypt("Z9bhNslq6+mn/tTap08R5VYpHCZoIB1RzSesFOufZVk=", longArrayOf(-8163147299608386299L, -5709516754447372932L)),
            StringDecryptor.decrypt("vtx+/4bQswkIC5D0l+bq5GzTJAGBSaW8IfufjbihQ1s=", longArrayOf(3545091564723422867L, -808575047268788937L)),
            StringDecryptor.decrypt("MR+FxHE/4/gwfSUFobZvNA==", longArrayOf(-3590553633678937717L, -1298590996270128447L)),
            StringDecryptor.decrypt("xBIEc/tLZ3/uKEMBlbutOA==", longArrayOf(6634950208421475541L, 1735126124488605930L)),
            StringDecryptor.decrypt("yLMjcKd9mnOYzcIpYBt1UQ==", longArrayOf(-8659289569776368776L, 6103878264505904537L)),
            StringDecryptor.decrypt("kmB3YHWpMXDqUEcuXRQ6yQ==", longArrayOf(-1969493508862224893L, 3994228125646567551L)),
            StringDecryptor.decrypt("PWkAkkLDgxGRnbQWh76fMQ==", longArrayOf(8237276364796821414L, -8505518103574365539L)),
            StringDecryptor.decrypt("c1AEwiOV0Xb62ft4ApyDSQ==", longArrayOf(-6625979018503078479L, 8523065945241670837L)),
            StringDecryptor.decrypt("dLjrsID3SOtm1vtz+poygSPk6oEHytmn9wnWX9U82Jo=", longArrayOf(6797087815628671912L, -7620154725983142824L))
        )
}
