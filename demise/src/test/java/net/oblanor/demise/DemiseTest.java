/*
 * Runs the mod's two entrypoints and checks what they register: the remains' entity type under
 * demise:player_remains with its default attributes, the createGrave and saveTrinkets rules, and a
 * renderer factory for that type. The attribute and renderer registries keep static maps, so these
 * registrations stay for the rest of the run.
 */
package net.oblanor.demise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.oblanor.demise.common.GameruleRegistry;
import net.oblanor.demise.common.entity.EntityTypeRegistry;
import net.oblanor.demise.common.entity.PlayerRemainsEntityRenderer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class DemiseTest {
    @Test
    void loadRegistersTheRemainsTypeWithItsAttributesAndTheGameRules() {
        new Demise().onInitialize();

        // The lookup must return the very type object the mod holds, not merely an equal one.
        assertSame(EntityTypeRegistry.PLAYER_REMAINS_TYPE, class_7923.field_41177.method_10223(class_2960.method_43902("demise", "player_remains")));
        class_5132 attributes = FabricDefaultAttributeRegistry.get(EntityTypeRegistry.PLAYER_REMAINS_TYPE);
        // Each expected number (20, 0, 100, 0) is one default from
        // PlayerRemainsEntity.createAttributes(); a change there has to be matched here.
        assertEquals(20.0, attributes.method_26864(class_5134.field_23716));
        assertEquals(0.0, attributes.method_26864(class_5134.field_23719));
        assertEquals(100.0, attributes.method_26864(class_5134.field_23718));
        assertEquals(0.0, attributes.method_26864(class_5134.field_23717));
        // A rule key's toString() is the name it was registered with.
        assertEquals("createGrave", GameruleRegistry.CREATE_GRAVE.toString());
        assertEquals("saveTrinkets", GameruleRegistry.SAVE_TRINKETS.toString());
        // A new server-side world must read both rules as true, their registered default.
        class_1928 rules = new class_1937(false).method_8450();
        assertTrue(rules.method_8355(GameruleRegistry.CREATE_GRAVE));
        assertTrue(rules.method_8355(GameruleRegistry.SAVE_TRINKETS));
    }

    @Test
    void clientLoadBindsTheRemainsTypeToItsRenderer() {
        new DemiseClient().onInitializeClient();

        // The factory, given a fresh context, has to build a PlayerRemainsEntityRenderer.
        assertInstanceOf(PlayerRemainsEntityRenderer.class,
                EntityRendererRegistryImpl.get(EntityTypeRegistry.PLAYER_REMAINS_TYPE).create(new class_5617.class_5618()));
    }
}
