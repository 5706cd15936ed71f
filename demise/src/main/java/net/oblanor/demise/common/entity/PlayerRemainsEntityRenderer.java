/*
 * Client-side renderer for the remains entity that draws one item in place of a textured model.
 * The item is scaled, lifted, bobbed and spun according to the entity's tick age, and the entity's
 * name label is drawn after it when a custom name is set.
 */
package net.oblanor.demise.common.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public class PlayerRemainsEntityRenderer extends class_922<PlayerRemainsEntity, PlayerRemainsEntityModel<PlayerRemainsEntity>> {

    /**
     * Fetched from the client singleton once, when the renderer is constructed, and reused for
     * every frame.
     */
    class_918 itemRenderer = class_310.method_1551().method_1480();


    public PlayerRemainsEntityRenderer(class_5617.class_5618 context) {
        // The last argument is the shadow radius passed to the living-entity renderer.
        super(context, new PlayerRemainsEntityModel<>(), 0.3f);
    }

    @Override
    public void method_4054(PlayerRemainsEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1799 stack = new class_1799(class_1802.field_8398);
        // Every transform is pushed onto the matrix stack here and popped after the item draw, so
        // none of it leaks into later rendering.
        matrices.method_22903();
        matrices.method_22905(1.5f, 1.5f, 1.5f);
        matrices.method_22904(0, 0.2, 0);
        // sin(age/15)+1 lies between 0 and 2, so dividing by 7 bobs the item between 0 and about
        // 0.29 units above the base lift.
        matrices.method_22904(0, Math.abs(Math.sin((entity.field_6012 / 15f)) + 1) / 7.0, 0);
        // The angle is in radians and grows by 1 every 20 ticks, so at age 40 the item has turned
        // 2 radians.
        matrices.method_22907(class_7833.field_40716.rotation(entity.field_6012 / 20f));
        itemRenderer.method_23179(stack,
                class_811.field_4318,
                false,
                matrices,
                vertexConsumers,
                light,
                0,
                itemRenderer.method_4019(stack, entity.method_37908(), null, 0));
        // The stack is popped before the label so the label ignores the item's scale and spin.
        matrices.method_22909();
        if (entity.method_5797() != null) {
            this.method_3926(entity, entity.method_5797(), matrices, vertexConsumers, light);
        }
    }

    @Override
    public class_2960 method_3931(PlayerRemainsEntity entity) {
        // This overridden render never calls the base render, so no texture lookup reaches this
        // value.
        return null;
    }
}
