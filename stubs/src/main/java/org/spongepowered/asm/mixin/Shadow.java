// Stand-in for Mixin (@Shadow: a member of the target class the mixin refers to).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Shadow {
    String prefix() default "shadow$";
    boolean remap() default true;
}
