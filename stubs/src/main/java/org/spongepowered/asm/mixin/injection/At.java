// Stand-in for Mixin (@At: where an injection goes: HEAD, RETURN, TAIL, INVOKE).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface At {
    String value();
    String target() default "";
    Shift shift() default Shift.NONE;
    int ordinal() default -1;
    boolean remap() default true;

    enum Shift { NONE, BEFORE, AFTER }
}
