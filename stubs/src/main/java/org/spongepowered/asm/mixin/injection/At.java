// Stand-in for Mixin's @At: HEAD, or before an INVOKE of the target method.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";
}
