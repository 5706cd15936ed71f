// Stand-in for the game's GenericContainerScreenHandler: a chest menu of rows of 9 slots over an inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    private class_1707(class_1263 inventory, int rows) {
        if (inventory.method_5439() < rows * 9) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + rows * 9);
        }
        this.inventory = inventory;
        this.rows = rows;
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // The sync id and player inventory are dropped; the game's menu keeps both.
        return new class_1707(inventory, 6);
    }

    public class_1263 method_7629() {
        return inventory;
    }

    public int method_17388() {
        return rows;
    }
}
