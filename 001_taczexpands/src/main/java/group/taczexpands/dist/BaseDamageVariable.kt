package group.taczexpands.dist

import net.minecraft.world.entity.Entity

class BaseDamageVariable: PropertyVariables.Variable(
    StringDecryptor.decrypt("uTCXvYi71SVJv/81SFf4uQ==", longArrayOf(4776875633866088115L, 4142414091079844588L))
) {
    override fun evaluate(context: PlayerEventContext, entity: Entity?): Float {
        if (context !is EntityContext) {
            throw Exception(
                StringDecryptor.decrypt("PTue0Hx+sViscpnpZllCvrUJSsX+Q/jJRCBMovY7H10=", longArrayOf(2674750589366631176L, -3641328583046212182L))
            )
        }
        return context.asHurtPre()!!.baseAmount
    }
}
