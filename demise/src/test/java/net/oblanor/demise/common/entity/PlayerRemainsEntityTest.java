/*
 * Drives a remains entity through its use, slot, break and save behavior in a stand-alone world.
 * Before each test the remains stand at (0, 64, 0) holding 10 dirt in slot 0 and 3 in slot 1.
 * Using them opens a six-row chest menu on their own slots. A sneaking player's hit on the server
 * drops the stacks, closes menus of players near enough and removes the entity. Any other hit
 * changes nothing.
 */
package net.oblanor.demise.common.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.oblanor.demise.Demise;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerRemainsEntityTest {
    /**
     * Spans x and z from -50 to 50 and y from 0 to 128, so it covers every entity these tests
     * spawn near the origin.
     */
    private static final class_238 AREA = new class_238(-50, 0, -50, 50, 128, 50);
    /**
     * Checks compare items by identity against this one object.
     */
    private final class_1792 dirt = new class_1792();
    private class_1937 world;
    private PlayerRemainsEntity remains;

    @BeforeAll
    static void load() {
        new Demise().onInitialize();
    }

    @BeforeEach
    void spawnRemains() {
        spawnRemains(false);
    }

    /**
     * Replaces both world and remains, so a test can switch to a client world partway through. The
     * two stacks fill slots in order, 10 dirt to slot 0 and 3 to slot 1.
     */
    private void spawnRemains(boolean isClient) {
        world = new class_1937(isClient);
        remains = EntityTypeRegistry.PLAYER_REMAINS_TYPE.method_5883(world);
        remains.method_33574(new class_243(0, 64, 0));
        remains.addInventoryStack(new class_1799(dirt, 10));
        remains.addInventoryStack(new class_1799(dirt, 3));
        world.method_8649(remains);
    }

    /**
     * Players stand at height 64 like the remains, so their distance depends on x and z alone.
     */
    private class_3222 player(double x, double z) {
        class_3222 player = new class_3222(world, "Alex");
        player.method_33574(new class_243(x, 64, z));
        world.method_8649(player);
        return player;
    }

    private List<class_1542> drops() {
        return world.method_8390(class_1542.class, AREA, entity -> true);
    }

    @Test
    void useOpensAChestMenuOfSixRowsOnTheSlots() {
        class_3222 player = player(1, 0);

        assertEquals(class_1269.field_5812, remains.method_5688(player, class_1268.field_5808));
        // The open menu is read from the player's current screen handler.
        class_1707 menu = (class_1707) player.field_7512;
        assertEquals(6, menu.method_17388());
        // The menu's inventory is the remains entity itself, so the menu reads and writes the
        // remains' slots directly.
        assertSame(remains, menu.method_7629());
    }

    @Test
    void useWithABowShieldTridentFishingRodOrCrossbowOrOnTheClientPasses() {
        class_3222 player = player(1, 0);
        // Each of the five items held in the main hand makes the use return field_5811 with no
        // menu opened.
        for (class_1792 item : List.of(new class_1753(), new class_1819(), new class_1835(), new class_1787(), new class_1764())) {
            player.method_5673(class_1304.field_6173, new class_1799(item));
            assertEquals(class_1269.field_5811, remains.method_5688(player, class_1268.field_5808));
        }
        assertNull(player.field_7512);

        // In a client world an empty-handed use also returns field_5811 and opens nothing.
        spawnRemains(true);
        class_3222 clientPlayer = player(1, 0);
        assertEquals(class_1269.field_5811, remains.method_5688(clientPlayer, class_1268.field_5808));
        assertNull(clientPlayer.field_7512);
    }

    @Test
    void slotsGiveSplitAndTakeStacksAsAChestDoes() {
        // Slot 0 holds 10: splitting off 4 leaves 6; asking for 64 gives only the 6 present and
        // empties the slot; splitting an empty slot gives an empty stack.
        assertEquals(4, remains.method_5434(0, 4).method_7947());
        assertEquals(6, remains.method_5438(0).method_7947());
        assertEquals(6, remains.method_5434(0, 64).method_7947());
        assertTrue(remains.method_5438(0).method_7960());
        assertTrue(remains.method_5434(0, 1).method_7960());

        // Taking slot 1 returns its whole 3-dirt stack and leaves the slot empty.
        assertEquals(3, remains.method_5441(1).method_7947());
        assertTrue(remains.method_5438(1).method_7960());

        // Slot 53 is the last of 54, six rows of nine; clearing empties it along with the rest.
        remains.method_5447(53, new class_1799(dirt, 5));
        assertEquals(5, remains.method_5438(53).method_7947());
        remains.method_5448();
        assertTrue(remains.method_5438(53).method_7960());
    }

    @Test
    void aSneakingPlayersHitDropsEverythingClosesNearbyScreensAndRemovesTheRemains() {
        class_3222 breaker = player(1, 0);
        // Distances from the remains: breaker 1, near 9.5, far √(8² + 8²) ≈ 11.3. Near's menu
        // closes and far's stays open, so the closing radius lies between 9.5 and 11.3.
        class_3222 near = player(0, 9.5);
        class_3222 far = player(8, 8);
        // All three open the menu first so the test can see whose menus the break closes.
        for (class_3222 player : List.of(breaker, near, far)) {
            remains.method_5688(player, class_1268.field_5808);
        }
        breaker.method_5660(true);

        // Even 1 damage counts as a break when the attacker sneaks.
        assertTrue(remains.method_5643(new class_1282(breaker), 1));

        // One drop per stack in slot order, 10 then 3; the first lands at x 0, where the remains
        // stood.
        assertEquals(List.of(10, 3), drops().stream().map(drop -> drop.method_6983().method_7947()).toList());
        assertEquals(0, drops().get(0).method_23317());
        // The slots are emptied, so the stacks exist only as drops afterwards.
        assertTrue(remains.method_5438(0).method_7960());
        assertNull(breaker.field_7512);
        assertNull(near.field_7512);
        assertNotNull(far.field_7512);
        assertTrue(remains.method_31481());
    }

    @Test
    void anyOtherHitDoesNothing() {
        class_3222 player = player(1, 0);
        // A standing player's hit and a source with no attacker both return false.
        assertFalse(remains.method_5643(new class_1282(player), 1));
        assertFalse(remains.method_5643(new class_1282(null), 1));

        spawnRemains(true);
        class_1657 clientPlayer = player(1, 0);
        clientPlayer.method_5660(true);
        // On a client world a sneaking hit returns true, yet nothing drops, the entity stays and
        // slot 0 keeps its 10 dirt.
        assertTrue(remains.method_5643(new class_1282(clientPlayer), 1));

        assertTrue(drops().isEmpty());
        assertFalse(remains.method_31481());
        assertEquals(10, remains.method_5438(0).method_7947());
    }

    @Test
    void slotsAreWrittenToNbtAndReadBack() {
        // Slot 40 is set apart from the two filled slots to show that gaps between slots survive
        // the round trip.
        remains.method_5447(40, new class_1799(dirt, 7));
        class_2487 nbt = new class_2487();
        remains.method_5652(nbt);

        // A new entity of the same type reading the saved data must end with the same stacks and
        // an empty slot 2.
        PlayerRemainsEntity loaded = EntityTypeRegistry.PLAYER_REMAINS_TYPE.method_5883(world);
        loaded.method_5749(nbt);

        assertEquals(10, loaded.method_5438(0).method_7947());
        assertEquals(3, loaded.method_5438(1).method_7947());
        assertSame(dirt, loaded.method_5438(40).method_7909());
        assertEquals(7, loaded.method_5438(40).method_7947());
        assertTrue(loaded.method_5438(2).method_7960());
    }
}
