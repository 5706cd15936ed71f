package net.oblanor.demise.common;

/**
 * Marks an item that is held in both hands: while a player holds it in the main hand, the off
 * hand reads as empty. Other mods' items implement it.
 */
public interface TwoHanded {
}
