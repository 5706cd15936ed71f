// Stand-in for the game's Entity: type, world, position, name, sneaking, invulnerability, removal and age.
package net.minecraft;

public abstract class class_1297 {
    public int field_6012;
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean sneaking;
    private boolean removed;
    boolean invulnerable;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected void method_5693() {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1937 method_5770() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public double method_5707(class_243 other) {
        double x = pos.field_1352 - other.field_1352, y = pos.field_1351 - other.field_1351, z = pos.field_1350 - other.field_1350;
        return x * x + y * y + z * z;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    /**
     * Gives the custom name, so null when none is set, where the game's Entity falls back to the
     * type's name.
     */
    public class_2561 method_5476() {
        return customName;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5851() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_5675() {
        return true;
    }
}
