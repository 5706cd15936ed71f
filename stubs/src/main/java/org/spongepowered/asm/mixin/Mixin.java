// Stand-in for Mixin's @Mixin: the classes a mixin class is woven into.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
