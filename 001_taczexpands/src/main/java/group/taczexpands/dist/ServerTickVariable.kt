package group.taczexpands.dist

import net.minecraft.world.entity.Entity
import net.minecraftforge.server.ServerLifecycleHooks

class ServerTickVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("MMzoP/SyQ7Z1sNXSZDSmYQ==", longArrayOf(5284847781903581968L, -1105720775192753044L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Int {
        return ServerLifecycleHooks.getCurrentServer().m_129921_() - context.serverTick
    }
}
