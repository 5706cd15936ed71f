// Stand-in for the game's World: its side, its entities and its game rules.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests each entity's position against the box, not its bounding box as the game does.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.method_1006(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public class_1928 method_8450() {
        return gameRules;
    }
}
