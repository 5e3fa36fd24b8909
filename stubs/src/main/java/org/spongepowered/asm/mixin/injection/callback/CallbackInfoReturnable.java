// Stand-in for Mixin (an injection's handle on a value-returning target method).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) { super(name, cancellable); }

    public CallbackInfoReturnable(String name, boolean cancellable, R value) { super(name, cancellable); returnValue = value; }

    public void setReturnValue(R value) { cancel(); returnValue = value; }
    public R getReturnValue() { return returnValue; }

    public Object getReturnValueObject() { return returnValue; }
}
