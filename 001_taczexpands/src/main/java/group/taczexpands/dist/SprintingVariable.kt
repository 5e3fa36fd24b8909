package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity

class SprintingVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean? {
        return entity!!.m_20142_()
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("tPXd5M+ZqttYgk6bKy/kSA==", longArrayOf(938495026211168836L, -7834198776220868358L))
        )
    }
}
