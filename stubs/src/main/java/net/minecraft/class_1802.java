// Stand-in for the game's Items: the two items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792();
    public static final class_1792 field_8398 = new class_1792();
}
