// Stand-in for the game's Registries: the entity type registry.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
}
