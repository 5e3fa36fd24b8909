package group.taczexpands.dist

import net.minecraft.server.level.ServerPlayer

/** A context carrying a label (the signal name `CurrentSignalName` reads). */
open class LabelContext(player: ServerPlayer, val labelText: String?) : PlayerEventContext(player)
