// Stand-in for the game's EquipmentSlot: main hand, off hand, then the armor slots in the order of the player's armor list.
package net.minecraft;

public enum class_1304 {
    field_6173,
    field_6171,
    field_6166,
    field_6172,
    field_6174,
    field_6169
}
