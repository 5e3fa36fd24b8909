package group.taczexpands.dist

import group.taczexpands.dist.PropertyVariables.Variable

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class HoldingGunVariable : Variable(strings[0]) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Boolean? {
        return GunNbtHelper.isUsingUnderBarrel((entity as LivingEntity).m_21205_())
    }

    companion object {
        private val strings = arrayOf(
            StringDecryptor.decrypt("iKO4tS4OtWEZbDGsjwIJVUZz8zGWilRLwLP/CyjA1ZA=", longArrayOf(-3754367091214379152L, 4164467718076703928L)),
            StringDecryptor.decrypt("RgHHdgPJC+lQqC6PMHajIQ==", longArrayOf(222410605924133684L, -4730867239565311035L))
        )
    }
}
