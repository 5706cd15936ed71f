// Stand-in for the Trinkets API's TrinketComponent: an entity's trinket slots.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class TrinketComponent {
    /**
     * One fixed 16-slot inventory; real Trinkets keeps one inventory per slot group and type.
     */
    private final TrinketInventory inventory = new TrinketInventory(16);

    public TrinketInventory getInventory() {
        return inventory;
    }

    public List<class_3545<SlotReference, class_1799>> getAllEquipped() {
        List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();
        for (int index = 0; index < inventory.stacks.size(); index++) {
            if (!inventory.stacks.get(index).method_7960()) {
                equipped.add(new class_3545<>(new SlotReference(inventory, index), inventory.stacks.get(index)));
            }
        }
        return equipped;
    }
}
