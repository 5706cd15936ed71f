// Stand-in for the game's PlayerEntity: a named player with an inventory and an open screen.
package net.minecraft;

import java.util.List;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512;

    public class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    private class_2371<class_1799> slots(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.field_7547 : slot == class_1304.field_6171 ? inventory.field_7544 : inventory.field_7548;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slots(slot).get(Math.max(0, slot.ordinal() - 2));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        slots(slot).set(Math.max(0, slot.ordinal() - 2), stack);
    }

    public void method_17355(class_1270 factory) {
        // The sync id is always 0 here, where the game's server player gives each menu a new one.
        field_7512 = factory.createMenu(0, inventory, this);
    }

    public void method_7346() {
        // Null here; the game puts the player's own inventory menu back instead.
        field_7512 = null;
    }

    @Override
    protected void method_16078() {
        if (method_37908().method_8450().method_8355(class_1928.field_19389)) {
            return;
        }
        for (class_2371<class_1799> slots : List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544)) {
            for (class_1799 stack : slots) {
                if (!stack.method_7960()) {
                    method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack));
                }
            }
        }
        inventory.method_5448();
    }
}
