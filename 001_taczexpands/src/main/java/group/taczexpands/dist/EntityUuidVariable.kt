package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class EntityUuidVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("uqwFxbEME0vdzb6FstWQ8A==", longArrayOf(-2347447487150620333L, 6348116130926103976L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String {
        return entity!!.m_20148_().toString()
    }
}
