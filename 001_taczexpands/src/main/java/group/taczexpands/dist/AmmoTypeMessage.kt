/*
 * Carries one ammo type ResourceLocation over the network, and its companion gives Forge-style
 * encoder and decoder functions for it.
 */
package group.taczexpands.dist

import java.util.function.BiConsumer
import java.util.function.Function
import kotlin.jvm.JvmStatic
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.resources.ResourceLocation

/**
 * Network message with an ammo type ResourceLocation.
 */
class AmmoTypeMessage(val ammoType: ResourceLocation) {
    companion object {
        @JvmStatic
        fun getDecoder(): Function<FriendlyByteBuf, AmmoTypeMessage> =
            Function { buf -> decode(buf) }

        @JvmStatic
        fun decode(buf: FriendlyByteBuf) = AmmoTypeMessage(buf.m_130281_())

        @JvmStatic
        fun getEncoder(): BiConsumer<AmmoTypeMessage, FriendlyByteBuf> =
            BiConsumer { message, buf -> encode(message, buf) }

        /**
         * The encoder writes only the ammo type, which is the single value decode reads back, so
         * the two must stay in step.
         */
        @JvmStatic
        fun encode(message: AmmoTypeMessage, buf: FriendlyByteBuf) { buf.m_130085_(message.ammoType) }
    }
}
