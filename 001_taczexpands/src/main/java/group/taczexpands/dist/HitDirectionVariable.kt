package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class HitDirectionVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("nFqfqhW4zBj4vDItO8sLKA==", longArrayOf(7489165441942667519L, -8599317516761965397L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): String {
        return context.blockHitResult?.m_82434_()?.m_122433_()
            ?: StringDecryptor.decrypt("CSEJE10zwUkMJEk6GTClSQ==", longArrayOf(-7819696433680660341L, -4091539760035886897L))
    }
}
