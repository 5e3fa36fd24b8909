package group.taczexpands.client.mixin;

import group.taczexpands.client.accessor.IAccessorIrisApiV0Impl;
import net.irisshaders.iris.apiimpl.IrisApiV0Impl;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IrisApiV0Impl.class)
public class MixinIrisApiV0Impl implements IAccessorIrisApiV0Impl {
    @Unique
    private boolean taczexpands$hookUsingShaderPack;

    @Override
    public void taczexpands$setHookUsingShaderPack() {
        taczexpands$hookUsingShaderPack = true;
    }

    @Override
    public void taczexpands$unSetHookUsingShaderPack() {
        taczexpands$hookUsingShaderPack = false;
    }

    @Inject(method = "isShaderPackInUse", at = @At("HEAD"), cancellable = true)
    private void taczexpands$isShaderPackInUse(CallbackInfoReturnable<Boolean> cir) {
        if (taczexpands$hookUsingShaderPack) {
            cir.setReturnValue(false);
        }
    }
}
