// Stand-in for the game's PlayerInventory: 36 main, 4 armor and 1 off-hand slot.
package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);

    public boolean method_5442() {
        return List.of(field_7547, field_7548, field_7544).stream().flatMap(List::stream).allMatch(class_1799::method_7960);
    }

    public void method_5448() {
        field_7547.clear();
        field_7548.clear();
        field_7544.clear();
    }
}
