// Stand-in for Mixin (@Unique: a member added to the target class).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Unique {
    boolean silent() default false;
}
