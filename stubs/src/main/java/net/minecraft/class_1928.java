// Stand-in for the game's GameRules: a world's rule values, each made from its key's type on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory", new class_4314<>(() -> new class_4310(false)));
    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.type.factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).value;
    }

    public static class class_4313<T> {
        private final String name;
        private final class_4314<T> type;

        public class_4313(String name, class_4314<T> type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class class_4314<T> {
        private final Supplier<T> factory;

        public class_4314(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        /**
         * Sets the value alone, where the game's rule also takes the server and runs its change
         * callback.
         */
        public void method_20758(boolean value) {
            this.value = value;
        }
    }

    public enum class_5198 {
        field_24094
    }
}
