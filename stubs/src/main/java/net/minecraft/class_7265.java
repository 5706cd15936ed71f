// Stand-in for the game's VehicleInventory: an entity's own inventory that a player opens as a menu.
package net.minecraft;

public interface class_7265 extends class_1263, class_1270 {
    class_2960 method_42276();

    void method_42275(class_2960 lootTableId);

    void method_42274(long lootTableSeed);

    long method_42277();

    class_2371<class_1799> method_42278();

    void method_42273();

    default void method_42284(class_1657 player) {
        player.method_17355(this);
    }

    default void method_42293() {
        method_42278().clear();
    }
}
