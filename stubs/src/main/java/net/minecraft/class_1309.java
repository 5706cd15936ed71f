// Stand-in for the game's LivingEntity: health, damage and death, hands, equipment and attributes.
package net.minecraft;

import java.util.List;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0f;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0);
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (invulnerable || method_37908().field_9236 || health <= 0) {
            return false;
        }
        // Takes the full amount off health, with none of the armor, effects or hurt cooldown that
        // the game's LivingEntity applies.
        health -= amount;
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        method_16078();
    }

    protected void method_16078() {
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public abstract class_1799 method_6118(class_1304 slot);

    public abstract void method_5673(class_1304 slot, class_1799 stack);

    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public void method_5652(class_2487 nbt) {
        nbt.entries.put("Health", health);
    }

    public void method_5749(class_2487 nbt) {
        health = (Float) nbt.entries.getOrDefault("Health", health);
    }
}
