package net.oblanor.demise.mixin.access;

import java.util.EnumMap;

import net.minecraft.class_10630;
import net.minecraft.class_1304;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin accessor exposing the private field_55944 slot map of class_10630.
 */
@Mixin(class_10630.class)
public interface EntityEquipmentAccessor {
    @Accessor("field_55944")
    EnumMap<class_1304, class_1799> map();
}
