// Stand-in for the Trinkets API's SlotReference: one slot of a trinket inventory.
package dev.emi.trinkets.api;

public record SlotReference(TrinketInventory inventory, int index) {
}
