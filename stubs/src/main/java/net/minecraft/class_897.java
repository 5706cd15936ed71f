// Stand-in for the game's EntityRenderer: draws an entity and records the labels it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_897<T extends class_1297> {
    public final List<class_2561> labels = new ArrayList<>();

    protected class_897(class_5617.class_5618 ctx) {
    }

    public abstract void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light);

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        labels.add(text);
    }

    public abstract class_2960 method_3931(T entity);
}
