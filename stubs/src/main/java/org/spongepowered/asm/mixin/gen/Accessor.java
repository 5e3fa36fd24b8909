// Stand-in for Mixin (@Accessor: a getter or setter of a target field).
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Accessor {
    String value() default "";
    boolean remap() default true;
}
