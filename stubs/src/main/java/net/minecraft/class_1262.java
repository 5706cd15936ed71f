// Stand-in for the game's Inventories: writes a list's non-empty stacks to NBT by slot, and reads them back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1262 {
    /**
     * A map here, not the game's slot-tagged list.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        Map<Integer, class_1799> items = new HashMap<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                items.put(slot, stacks.get(slot).method_7972());
            }
        }
        nbt.entries.put("Items", items);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        ((Map<Integer, class_1799>) nbt.entries.getOrDefault("Items", Map.of())).forEach((slot, stack) -> {
            if (slot < stacks.size()) {
                stacks.set(slot, stack.method_7972());
            }
        });
    }
}
