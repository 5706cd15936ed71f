/*
 * Client-side model for player remains that draws and poses nothing, because both overridden hooks
 * have empty bodies. Its static factory builds the matching model data.
 */
package net.oblanor.demise.common.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_583;

/**
 * Fabric loads this class only in the client environment, so server-side code must not reference
 * it.
 */
@Environment(EnvType.CLIENT)
public class PlayerRemainsEntityModel<T extends PlayerRemainsEntity> extends class_583<PlayerRemainsEntity> {

    @Override
    public void method_2819(PlayerRemainsEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
    }

    public static class_5607 getTexturedModelData() {
        // Builds the model data from a null first argument and the sizes 8 and 8, with nothing
        // else added.
        return class_5607.method_32110(null,8,8);
    }
}
