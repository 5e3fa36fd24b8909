package group.taczexpands.client.mixin;

import com.tacz.guns.client.gameplay.LocalPlayerShoot;
import group.taczexpands.dist.ActionTypes;
import group.taczexpands.dist.GunActionHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// TaCZ's client shot is refused while the server blocks missile fire (a missile gun not yet locked).
@Mixin(value = LocalPlayerShoot.class, remap = false)
public class MixinLocalPlayerShoot {
    @Inject(method = "shoot", at = @At("HEAD"), cancellable = true)
    private void taczexpands$shoot(CallbackInfoReturnable<Boolean> cir) {
        if (GunActionHandler.INSTANCE.isBlocked(ActionTypes.Action.MissileFire)) {
            cir.setReturnValue(false);
        }
    }
}
