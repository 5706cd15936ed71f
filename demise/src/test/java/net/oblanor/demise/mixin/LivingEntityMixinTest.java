/*
 * Kills a server-side player and checks the remains the mod leaves, plus the two-handed off-hand
 * rule. One remains entity appears where the player died, named after them, holding copies of
 * their stacks packed from slot 0: inventory stacks, then off hand, then armor, then trinkets when
 * saveTrinkets is on. The player ends empty and no items drop. No remains appear when createGrave
 * is off, when the rule the test names keepInventory is on, or when there is nothing to keep.
 */
package net.oblanor.demise.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.emi.trinkets.api.TrinketsApi;
import net.oblanor.demise.Demise;
import net.oblanor.demise.common.GameruleRegistry;
import net.oblanor.demise.common.TwoHanded;
import net.oblanor.demise.common.entity.PlayerRemainsEntity;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LivingEntityMixinTest {
    private static final class_238 AREA = new class_238(-50, 0, -50, 50, 128, 50);
    /**
     * Three distinct plain items, compared by identity to tell which stack landed in which slot.
     */
    private final class_1792 sword = new class_1792();
    private final class_1792 shield = new class_1792();
    private final class_1792 boots = new class_1792();
    private class_1937 world;
    private class_3222 player;

    @BeforeAll
    static void load() {
        new Demise().onInitialize();
    }

    @BeforeEach
    void spawnPlayer() {
        // Each test gets a new server-side world with Steve at (1, 64, 2), the spot where remains
        // should appear.
        world = new class_1937(false);
        player = new class_3222(world, "Steve");
        player.method_33574(new class_243(1, 64, 2));
        world.method_8649(player);
    }

    /**
     * Deals 25 damage from a source with no attacker, then returns every remains entity in AREA,
     * which is empty when none were made.
     */
    private List<PlayerRemainsEntity> die() {
        player.method_5643(new class_1282(null), 25);
        return world.method_8390(PlayerRemainsEntity.class, AREA, entity -> true);
    }

    /**
     * Changes the rule in the current world only, so a rule set after spawnPlayer() applies to the
     * new world.
     */
    private void setRule(class_1928.class_4313<class_1928.class_4310> rule, boolean value) {
        world.method_8450().method_20746(rule).method_20758(value);
    }

    @Test
    void deathLeavesNamedRemainsWithCopiesOfMainOffHandAndArmorStacks() {
        class_1799 held = new class_1799(sword, 1);
        player.method_5673(class_1304.field_6173, held);
        player.method_31548().field_7547.set(7, new class_1799(sword, 12));
        player.method_5673(class_1304.field_6171, new class_1799(shield, 1));
        player.method_5673(class_1304.field_6166, new class_1799(boots, 1));

        // Expected layout: slot 0 the main-hand sword, slot 1 the 12 swords from inventory slot 7,
        // slot 2 the shield, slot 3 the boots, slot 4 empty, so filled stacks are packed without
        // gaps.
        List<PlayerRemainsEntity> remains = die();

        assertEquals(1, remains.size());
        PlayerRemainsEntity grave = remains.get(0);
        assertEquals(1, grave.method_23317());
        assertEquals(64, grave.method_23318());
        assertEquals(2, grave.method_23321());
        assertEquals("Steve", grave.method_5797().getString());
        assertSame(sword, grave.method_5438(0).method_7909());
        // The remains hold a copy, not the player's own stack object.
        assertNotSame(held, grave.method_5438(0));
        assertEquals(12, grave.method_5438(1).method_7947());
        assertSame(shield, grave.method_5438(2).method_7909());
        assertSame(boots, grave.method_5438(3).method_7909());
        assertTrue(grave.method_5438(4).method_7960());
        // The player is left empty and no item entities exist, so the stacks moved only into the
        // remains.
        assertTrue(player.method_31548().method_5442());
        assertTrue(world.method_8390(class_1542.class, AREA, entity -> true).isEmpty());
    }

    @Test
    void twoHandedMainHandItemEmptiesTheOffHand() {
        class_1799 offHand = new class_1799(shield, 1);
        player.method_5673(class_1304.field_6171, offHand);
        player.method_5673(class_1304.field_6173, new class_1799(new TwoHandedItem()));
        // With a TwoHanded item in the main hand the off hand reads empty; once a sword replaces
        // it, the same shield stack object shows again, so it was hidden, not removed.
        assertTrue(player.method_6079().method_7960());

        player.method_5673(class_1304.field_6173, new class_1799(sword));
        assertSame(offHand, player.method_6079());
    }

    @Test
    void noRemainsWhenCreateGraveIsOffOrKeepInventoryIsOn() {
        player.method_5673(class_1304.field_6173, new class_1799(sword));
        setRule(class_1928.field_19389, true);
        assertTrue(die().isEmpty());
        // With the rule on, no remains are made and the player still holds the sword.
        assertSame(sword, player.method_6047().method_7909());

        spawnPlayer();
        player.method_5673(class_1304.field_6173, new class_1799(sword));
        setRule(GameruleRegistry.CREATE_GRAVE, false);
        assertTrue(die().isEmpty());
        // With createGrave off there are no remains and the sword falls as one item entity
        // instead.
        assertEquals(1, world.method_8390(class_1542.class, AREA, entity -> true).size());
    }

    @Test
    void noRemainsForAnEmptyInventory() {
        assertTrue(die().isEmpty());
    }

    /**
     * Worked layout: 36 swords take slots 0–35, the shield 36, four boots 37–40, then rings from
     * 41. Ring n has count n, so slots 41–53 get rings 1–13 and slot 53 holds 13; rings 14–16 find
     * no slot, yet every trinket slot is still emptied.
     */
    @Test
    void trinketsAreKeptAloneOrLastWhenSaveTrinketsIsOnAndStacksPast54AreNotKept() {
        player.method_31548().field_7547.replaceAll(stack -> new class_1799(sword));
        player.method_31548().field_7548.replaceAll(stack -> new class_1799(boots));
        player.method_5673(class_1304.field_6171, new class_1799(shield));
        class_1792 ring = new class_1792();
        for (int slot = 0; slot < 16; slot++) {
            TrinketsApi.getTrinketComponent(player).get().getInventory().method_5447(slot, new class_1799(ring, slot + 1));
        }

        PlayerRemainsEntity grave = die().get(0);

        assertSame(shield, grave.method_5438(36).method_7909());
        assertSame(boots, grave.method_5438(37).method_7909());
        assertSame(ring, grave.method_5438(41).method_7909());
        assertEquals(13, grave.method_5438(53).method_7947());
        assertTrue(TrinketsApi.getTrinketComponent(player).get().getAllEquipped().isEmpty());

        spawnPlayer();
        TrinketsApi.getTrinketComponent(player).get().getInventory().method_5447(0, new class_1799(ring));
        // With only a trinket equipped, it lands in slot 0.
        assertSame(ring, die().get(0).method_5438(0).method_7909());

        spawnPlayer();
        player.method_5673(class_1304.field_6173, new class_1799(sword));
        TrinketsApi.getTrinketComponent(player).get().getInventory().method_5447(0, new class_1799(ring));
        setRule(GameruleRegistry.SAVE_TRINKETS, false);
        assertTrue(die().get(0).method_5438(1).method_7960());
        // With saveTrinkets off, slot 1 after the sword stays empty and the ring is still
        // equipped.
        assertEquals(1, TrinketsApi.getTrinketComponent(player).get().getAllEquipped().size());
    }

    /**
     * A bare item whose only trait is the TwoHanded marker.
     */
    private static class TwoHandedItem extends class_1792 implements TwoHanded {
    }
}
