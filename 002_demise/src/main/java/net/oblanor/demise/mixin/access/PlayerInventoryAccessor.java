package net.oblanor.demise.mixin.access;

import net.minecraft.class_10630;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin accessor returning the class_10630 held in class_1661's field_56552.
 */
@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
    @Accessor("field_56552")
    class_10630 equipment();
}
