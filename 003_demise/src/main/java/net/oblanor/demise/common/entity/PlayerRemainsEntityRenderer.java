package net.oblanor.demise.common.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_804;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_922;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class PlayerRemainsEntityRenderer extends class_922<PlayerRemainsEntity, PlayerRemainsEntityModel<PlayerRemainsEntity>> {
    public PlayerRemainsEntityRenderer(class_5617.class_5618 ctx) {

        super(ctx, new PlayerRemainsEntityModel<>(), 0.3f);
    }

    @Override
    public void method_4054(PlayerRemainsEntity livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        class_918 r = class_310.method_1551().method_1480();
        class_1799 stack  =new class_1799(class_1802.field_8398);

        // The item turns 2.5 degrees per tick, a full turn every 144 ticks.
        float rotation = 2.5f * (livingEntity.method_37908().method_8510()+tickDelta);

        class_1087 model = r.method_4019(stack, livingEntity.method_37908(), null, 0);
        class_804 transform = model.method_4709().field_4303;
        // Pushed so the scale, offsets and rotation end at method_22909 and do not reach the name
        // label.
        matrixStack.method_22903();

        matrixStack.method_22905(1.5f,1.5f,1.5f);

        // This runs after the 1.5 scale, so the lift is 0.375 blocks.
        matrixStack.method_22904(0,.250,0);

        // Bob the item up and down over time
        matrixStack.method_22904(0,0.1f * Math.sin((livingEntity.method_37908().method_8510()+tickDelta) * .1f),0);

        matrixStack.method_22907(new Quaternionf().fromAxisAngleDeg(0,1,0,rotation));

        r.method_23179(stack, class_811.field_4318,false,matrixStack,vertexConsumerProvider,light,0, r.method_4019(stack, livingEntity.method_37908(),null,0));

        matrixStack.method_22909();

        // The label is drawn after the pop, so it is neither scaled nor spun.
        if(livingEntity.method_5797() != null)
            this.method_3926(livingEntity,livingEntity.method_5797(),matrixStack,vertexConsumerProvider,light,tickDelta);
    }



    @Override
    public class_2960 method_3931(PlayerRemainsEntity entity) {
        return null;
    }
}
