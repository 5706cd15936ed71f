// Stand-in for the Trinkets API's TrinketInventory: the stacks in an entity's trinket slots.
package dev.emi.trinkets.api;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

public class TrinketInventory {
    final class_2371<class_1799> stacks;

    public TrinketInventory(int size) {
        stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }
}
