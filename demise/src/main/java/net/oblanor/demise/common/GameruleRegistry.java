package net.oblanor.demise.common;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

/**
 * The mod's game rules, both on by default: createGrave (a dying player leaves remains) and
 * saveTrinkets (the remains also take the player's trinkets).
 */
public class GameruleRegistry {
    public static class_1928.class_4313<class_1928.class_4310> CREATE_GRAVE;
    public static class_1928.class_4313<class_1928.class_4310> SAVE_TRINKETS;

    /**
     * Both fields stay null until this runs, and LivingEntityMixin reads them on every player
     * death.
     */
    public static void register() {
        CREATE_GRAVE = GameRuleRegistry.register("createGrave", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
        SAVE_TRINKETS = GameRuleRegistry.register("saveTrinkets", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    }
}
