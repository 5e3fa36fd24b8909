package group.taczexpands.dist

import com.google.common.collect.Maps
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.server.packs.resources.SimplePreparableReloadListener
import net.minecraft.util.profiling.ProfilerFiller

/**
 * Resource reload listener that collects matching data files as raw bytes,
 * keyed by their resource location.
 */
object DataFileLoader : SimplePreparableReloadListener<Map<String, ByteArray>>() {

    private val dataMap: HashMap<String, ByteArray> = Maps.newHashMap()
    /**
     * Index 0 is the directory handed to the resource listing; index 1 is the suffix a file path
     * must end with to be collected.
     */
    private val strings = initStrings()

    private fun initStrings(): Array<String> = arrayOf(
        StringDecryptor.decrypt("mM3atYBG+gbHaSd/Zqq6Xg==", longArrayOf(6544983133713033345L, -1711392234600596816L)),
        StringDecryptor.decrypt("dSpVKOP627fdKOI0gTILBA==", longArrayOf(342345126762951758L, -3184461406877408612L))
    )

    private fun matchesFilter(resLoc: ResourceLocation): Boolean {
        val path = resLoc.m_135815_()
        return path.endsWith(strings[1])
    }

    private fun reloadTask(entry: TaskEntry) {
        DataManager.getInstance().reloadNative()
    }

    override fun m_5787_(data: Map<String, ByteArray>, resourceManager: ResourceManager, profiler: ProfilerFiller) {
        // Clearing first means files dropped since the last reload do not linger alongside the new
        // set.
        dataMap.clear()
        dataMap.putAll(data)
        TargetHelper.scheduleTask(0) { reloadTask(it) }
    }

    override fun m_5944_(resourceManager: ResourceManager, profiler: ProfilerFiller): Map<String, ByteArray> {
        val result: MutableMap<String, ByteArray> = Maps.newHashMap()
        val entries = resourceManager.m_214159_(strings[0]) { resLoc ->
            matchesFilter(resLoc)
        }
        for ((resLoc, resource) in entries) {
            // use closes the stream even if reading throws.
            val data = resource.m_215507_().use { it.readAllBytes() }
            // Keys are full location strings, so equal paths in different namespaces stay
            // separate; a repeated key fails the whole load.
            val prev = result.put(resLoc.toString(), data)
            if (prev != null) {
                throw IllegalStateException("Duplicate data file ignored with namespace $resLoc")
            }
        }
        return result
    }

    // PackDataCodec's reload hands the collected data to the native side.
    fun kr() = pushToRegistry()

    fun pushToRegistry() {
        // HashMap order is not fixed, so files reach loadData in no set sequence.
        for ((namespace, data) in dataMap) {
            val registry = PackDataCodec.getInstance()
            registry.loadData(data)
        }
    }
}
