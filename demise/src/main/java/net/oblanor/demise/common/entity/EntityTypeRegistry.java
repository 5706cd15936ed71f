package net.oblanor.demise.common.entity;

import net.oblanor.demise.Demise;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * The remains' entity type, registered as demise:player_remains when this class loads.
 */
public class EntityTypeRegistry {
    /**
     * The type is registered while this class loads, so any first use of PLAYER_REMAINS_TYPE
     * registers it.
     */
    public static final class_1299<PlayerRemainsEntity> PLAYER_REMAINS_TYPE = class_2378.method_10230(class_7923.field_41177,
            Demise.id("player_remains"),
            class_1299.class_1300.method_5903(PlayerRemainsEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 0.6f)
                    .method_5905("player_remains"));

    /**
     * Gives the remains' type the attributes of PlayerRemainsEntity.createAttributes().
     */
    public static void register() {
        // Only createAttributes' values are added here; the test expects 20 for field_23716, which
        // comes from method_26827.
        FabricDefaultAttributeRegistry.register(PLAYER_REMAINS_TYPE, PlayerRemainsEntity.createAttributes());
    }
}
