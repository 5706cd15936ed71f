/*
 * Renders a remains entity once with its name set and once with no name, and checks what the
 * renderer records. An item renderer logs each draw in its drawn list, and the entity renderer
 * keeps the labels it showed.
 */
package net.oblanor.demise.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.oblanor.demise.Demise;
import net.oblanor.demise.DemiseClient;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PlayerRemainsEntityRendererTest {
    @Test
    void aSkullFloatsScaledAboveTheRemainsWithTheNameAsLabel() {
        new Demise().onInitialize();
        // The main entrypoint supplies the entity type and the client entrypoint supplies the
        // renderer factory, so both must run first.
        new DemiseClient().onInitializeClient();
        class_897<PlayerRemainsEntity> renderer = EntityRendererRegistryImpl.get(EntityTypeRegistry.PLAYER_REMAINS_TYPE).create(new class_5617.class_5618());
        PlayerRemainsEntity remains = EntityTypeRegistry.PLAYER_REMAINS_TYPE.method_5883(new class_1937(true));
        remains.method_5665(class_2561.method_43470("Steve"));
        List<class_918.Drawn> drawn = class_310.method_1551().method_1480().drawn;
        // The drawn list comes from a shared item renderer, so it is emptied to make the counts
        // start at zero.
        drawn.clear();

        // Yaw 0, tick delta 0, a fresh matrix stack, no vertex consumers, light 15.
        renderer.method_4054(remains, 0, 0, new class_4587(), null, 15);

        assertEquals(1, drawn.size());
        assertSame(class_1802.field_8398, drawn.get(0).stack().method_7909());
        assertSame(class_811.field_4318, drawn.get(0).mode());
        assertEquals(1.5f, drawn.get(0).matrix().getScale(new Vector3f()).y, 1e-5);
        // The stack is scaled by 1.5 and lifted by 1.5 × (0.2 + 1/7) ≈ 0.514, the same offset
        // multiplied by that scale.
        assertEquals(1.5f * (0.2f + 1 / 7f), drawn.get(0).matrix().getTranslation(new Vector3f()).y, 1e-5);
        assertEquals(List.of("Steve"), renderer.labels.stream().map(class_2561::getString).toList());

        remains.method_5665(null);
        // Without a name the item is still drawn, giving 2 draws in all, but no label is added, so
        // labels stays at 1.
        renderer.method_4054(remains, 0, 0, new class_4587(), null, 15);
        assertEquals(2, drawn.size());
        assertEquals(1, renderer.labels.size());
    }
}
