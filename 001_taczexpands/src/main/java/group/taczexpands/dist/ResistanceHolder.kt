package group.taczexpands.dist

import com.google.gson.annotations.SerializedName
import java.util.function.Function
import net.minecraft.world.level.block.state.BlockState

// A TaCZ bullet's extra data (`bullet.taczexpands` in the gun pack's JSON): missile settings and its own block table.
class ResistanceHolder {
    @SerializedName("missile") var missileData = MissileData()
    @SerializedName("block_resistance") var resistanceTable = ResistanceTable()
    @SerializedName("hook") var hookData: EventData? = null
}

class ResistanceTable {
    @SerializedName("entries") private var entries: MutableList<ResistanceRecord> = mutableListOf()
    fun getEntries(): MutableList<ResistanceRecord> = entries
    @Transient var blockResistanceCache: Function<BlockState, ResistanceValue?>? = null
}

object DefaultBlockResistances {
    fun getTable(): Map<TypeHolder, ResistanceValue> = BlockResistanceRegistry.blockResistanceTable
}
