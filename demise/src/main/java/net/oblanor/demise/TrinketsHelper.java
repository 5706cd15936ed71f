package net.oblanor.demise;

import java.util.List;

import dev.emi.trinkets.api.TrinketsApi;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Reads and empties a player's trinket slots through the Trinkets API; call it only when the
 * "trinkets" mod is loaded.
 */
public class TrinketsHelper {
    /**
     * Returns copies of every equipped stack. It returns an empty list when the player has no
     * trinket component.
     */
    public static List<class_1799> findAllEquippedBy(class_1657 player) {
        return TrinketsApi.getTrinketComponent(player)
                .map(component -> component.getAllEquipped().stream().map(pair -> pair.method_15441().method_7972()).toList())
                .orElse(List.of());
    }

    /**
     * Sets each equipped slot to the empty stack, using that slot's own inventory and index.
     */
    public static void clearAllEquippedTrinkets(class_1657 player) {
        TrinketsApi.getTrinketComponent(player).ifPresent(component -> component.getAllEquipped()
                .forEach(pair -> pair.method_15442().inventory().method_5447(pair.method_15442().index(), class_1799.field_8037)));
    }
}
