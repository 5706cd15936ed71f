// Stand-in for the game's ItemRenderer: records each stack it draws and the matrix it draws it under.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_918 {
    public record Drawn(class_1799 stack, class_811 mode, Matrix4f matrix) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        return new class_1087() {
        };
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay, class_1087 model) {
        drawn.add(new Drawn(stack, mode, new Matrix4f(matrices.stack.peek())));
    }
}
