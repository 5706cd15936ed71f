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
     * Fetched once, when the renderer is constructed.
     */
    class_918 itemRenderer = class_310.method_1551().method_1480();
    public PlayerRemainsEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new PlayerRemainsEntityModel<>(), 0.3f);
    }

    @Override
    public void method_4054(PlayerRemainsEntity livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        class_1799 stack = new class_1799(class_1802.field_8398);

        // Floating, spinning item
        matrixStack.method_22903();
        // The scale comes first, so the 0.2 lift below becomes 0.34 in the parent space.
        matrixStack.method_22905(1.7f,1.7f,1.7f);
        matrixStack.method_22904(0,0.2,0);
        // Bobbing: sin+1 stays within 0 to 2, so the lift ranges from 0 to 2/7 (about 0.29),
        // repeating about every 94 ticks.
        matrixStack.method_22904(0, Math.abs(Math.sin(livingEntity.field_6012 / 15.f) + 1) / 7.f, 0);
        // Spins t/20 radians, one full turn about every 126 ticks.
        matrixStack.method_22907(class_7833.field_40716.rotation(livingEntity.field_6012 / 20.f));
        itemRenderer.method_23179(stack, class_811.field_4318, false, matrixStack, vertexConsumerProvider, light, 0, itemRenderer.method_4019(stack, livingEntity.method_37908(), null, 0));
        // Pop before the label, so it is neither scaled nor spun.
        matrixStack.method_22909();

        if(livingEntity.method_5797() != null)
            method_3926(livingEntity, livingEntity.method_5797(), matrixStack, vertexConsumerProvider , light);
    }

    @Override
    public class_2960 method_3931(PlayerRemainsEntity entity) {
        return null;
    }
}
