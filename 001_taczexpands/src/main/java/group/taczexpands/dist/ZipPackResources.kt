package group.taczexpands.dist

import com.google.common.base.Splitter
import com.google.common.collect.Lists
import com.google.common.collect.Sets
import com.mojang.logging.LogUtils
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.AbstractPackResources
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.IoSupplier
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale

class ZipPackResources(name: String, private val input: ByteArray?, builtin: Boolean) : AbstractPackResources(name, builtin) {

    private val entries: MutableMap<String, Pair<ArchiveEntry,ByteArray>> = mutableMapOf()

    init {
        if (input != null) {
            ZipArchiveInputStream(ByteArrayInputStream(input)).use { zais ->
                entries.clear()
                var current: ArchiveEntry? = null
                while(zais.nextEntry?.also { current = it } != null){
                    val entry = current!!
                    entries.put(entry.name, entry to ByteArrayOutputStream().use { baos ->
                        zais.copyTo(baos)
                        baos.toByteArray()
                    })
                }
            }
        }
    }

    override fun close() {
    }

    fun isArchive(): Boolean = true

    override fun m_8017_(vararg path: String?): IoSupplier<InputStream>? {
        val joinedPath = path.joinToString(strings[3])
        return getEntrySupplier(joinedPath)
    }

    override fun m_5698_(type: PackType): Set<String> {
        val out = Sets.newHashSet<String>()
        for (e in entries) {
            val name = e.value.first.name
            if (name.startsWith(type.m_10305_() + "/")) {
                val split = Lists.newArrayList(SPLITTER.split(name))
                if (split.size > 1) {
                    val ns = split[1]
                    // only lowercase namespaces are accepted
                    if (ns == ns.lowercase(Locale.ROOT)) {
                        out.add(ns)
                    }
                }
            }
        }
        return out
    }

    override fun m_214146_(
        type: PackType,
        location: ResourceLocation
    ): IoSupplier<InputStream>? {
        return getEntrySupplier(buildPath(type, location))
    }

    override fun m_8031_(
        type: PackType,
        namespace: String,
        path: String,
        output: PackResources.ResourceOutput
    ) {
        val base = type.m_10305_()
        val prefix = "$base/$namespace/"
        val search = "$prefix$path/"

        for ((_, pair) in entries) {
            val entry = pair.first
            if (entry.isDirectory) continue
            val name = entry.name
            if (!name.startsWith(search)) continue
            // name format: type/namespace/path...
            val rest = name.substring(prefix.length) // "path/..."
            val resLoc = ResourceLocation.m_214293_(namespace, rest)
            if (resLoc != null) {
                output.accept(resLoc, IoSupplier { openEntry(pair) })
            }
        }
    }

    fun listResourceEntries(): List<Pair<String, IoSupplier<InputStream>>> {
        return entries.keys
            .filter { name ->
                name.startsWith(strings[0]) &&
                        name.endsWith(strings[1]) &&
                        !name.substringAfter(strings[2]).contains('/')
            }
            .map { name -> name to IoSupplier { openEntryByName(name) } }
    }

    private fun openEntryByName(name: String): InputStream {
        val (_, bytes) = entries[name]!!
        return ByteArrayInputStream(bytes)
    }

    private fun getEntrySupplier(key: String): IoSupplier<InputStream>? {
        val pair = entries[key] ?: return null
        return IoSupplier { openEntry(pair) }
    }

    private fun openEntry(pair: Pair<ArchiveEntry, ByteArray>): InputStream {
        return ByteArrayInputStream(pair.second)
    }

    protected fun finalize() {
        this.close()
    }

    companion object {
        private val strings = initStrings()
        private val LOGGER = LogUtils.getLogger()
        private val SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3)
        private val formatStrings = initFormatStrings()

        fun getSplitter(): Splitter {
            return SPLITTER
        }

        private fun initStrings(): Array<String> {
            val decrypted = Array<String>(6) { "" }

            decrypted[0] = StringDecryptor.decrypt("vPpZ4XtQZgY5/Ph6k7YQzQ==",longArrayOf(2287451129011199791,-5513527879193408485))
            decrypted[1] = StringDecryptor.decrypt("hPzCt7Q6MgP6GGXUZoRrvw==",longArrayOf(3653066855060689025,7167906347418954447))
            decrypted[2] = StringDecryptor.decrypt("kRqENBw/Px517z2kbTeSrQ==",longArrayOf(-6415880153091316070,432756036588011281))
            decrypted[3] = StringDecryptor.decrypt("GAJvTg6ci05M9LHv4jf79w==",longArrayOf(2235537578555139878,-1173817910438369159))
            decrypted[4] = StringDecryptor.decrypt("dukFlRWXyFJq/nZyjYaGgA==",longArrayOf(-3040165282099035964,5506957427858672053))
            decrypted[5] = StringDecryptor.decrypt("RXAb/X1DynQhucrjmzIoDA==",longArrayOf(3420280318808218412,-1390488488527975202))

            return decrypted
        }

        private fun initFormatStrings(): Array<String> {
            val decrypted = Array<String>(2) { "" }

            decrypted[0] = StringDecryptor.decrypt("/ulrEyCT7NlvkMvpWAISKg==",longArrayOf(-140263410438732655,-3253008096452873242))
            decrypted[1] = StringDecryptor.decrypt("pgJWEc0jH5V0bgg6OoMV3Q==",longArrayOf(237064448609281427,5544199779985346242))

            return decrypted
        }

        private fun buildPath(type: PackType, location: ResourceLocation): String {
            return String.format(Locale.ROOT, formatStrings[0], type.m_10305_(), location.m_135827_(), location.m_135815_())
        }
    }
}
