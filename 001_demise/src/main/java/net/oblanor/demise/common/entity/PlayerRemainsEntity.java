package net.oblanor.demise.common.entity;

import java.util.Collections;

import net.minecraft.class_1262;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7265;

import org.jetbrains.annotations.Nullable;

/**
 * A class_1309 that also acts as a class_7265 with a fixed 54-slot inventory; playerFor is set
 * only through create().
 */
public class PlayerRemainsEntity extends class_1309 implements class_7265 {
    public class_1657 playerFor;

    /**
     * method_5439 reports this size, addInventoryStack scans up to it, and every fresh list is
     * built with it.
     */
    private static final int MAX_SIZE = 54;
    private class_2371<class_1799> inventory;


    /**
     * This constructor leaves playerFor null.
     */
    protected PlayerRemainsEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        super.method_5684(true);
        inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    private PlayerRemainsEntity(class_1299<? extends class_1309> entityType, class_1937 world, class_1657 player) {
        super(entityType, world);
        super.method_5684(true);
        this.playerFor = player;
        inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    public static PlayerRemainsEntity create(class_1299<? extends class_1309> type, class_1937 world, class_1657 player) {
        return new PlayerRemainsEntity(type, world, player);
    }


    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23718, 100.0D)
                .method_26868(class_5134.field_23717, 0.0D);
    }

    @Override
    public boolean method_5851() {
        return true;
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Slots are read back from the same nbt after the super data, mirroring method_5652.
        super.method_5749(nbt);
        class_1262.method_5429(nbt, this.method_42278());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_1262.method_5426(nbt, this.method_42278());
    }


    /**
     * Only a class_1657 source whose method_5715 is true has any effect; every other source
     * returns false without changing anything.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1657 player && player.method_5715()) {
            // When field_9236 is set, this returns early, so the drop and the calls after it run
            // only on the other side.
            if (method_5770().field_9236) return true;
            // Drops run before the two calls that follow, while the slots still hold their stacks.
            method_16078();
            method_42293();
            method_31472();
            return true;
        }
        return false;
    }

    /**
     * Both refusal paths return field_5811; only the side without field_9236 opens the inventory
     * and returns field_5812.
     */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Holding one of these items in the main hand does not open the remains' inventory.
        if (player.method_5998(class_1268.field_5808).method_7909() instanceof class_1753
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1819
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1835
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1787
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1764
        ) {
            return class_1269.field_5811;
        } else {
            if (player.method_37908().field_9236) {
                return class_1269.field_5811;
            }
            this.method_42284(player);
            return class_1269.field_5812;
        }
    }




    public boolean method_5822() {
        return false;
    }


    /**
     * Spawns a copy of each non-empty stack at the entity's position; the slots keep their own
     * stacks.
     */
    protected void method_16078() {
        for(class_1799 stack : inventory) {
            if(stack.method_7960()) continue;
            class_1542 itemEntity = new class_1542(this.method_37908(), this.method_23317(), this.method_23318(), this.method_23321(), stack.method_7972());
            this.method_37908().method_8649(itemEntity);
        }
    }

    /**
     * Puts the whole stack in the first empty slot without merging into matching stacks. Empty
     * input is ignored, and when all 54 slots are taken the stack is not kept.
     */
    public void addInventoryStack(class_1799 stack) {
        if (stack.method_7960()) return;
        for (int i = 0; i < MAX_SIZE; i++) {
            if (inventory.get(i).method_7960()) {
                method_5447(i, stack);
                break;
            }
        }
    }

    public class_2371<class_1799> method_42278() {
        return this.inventory;
    }

    /**
     * Replaces the list with a new one rather than clearing it, so a list obtained earlier from
     * method_42278 keeps its old contents.
     */
    public void method_42273() {
        this.inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return MAX_SIZE;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    /**
     * Example: a slot holding 10 with amount 4 returns 4 and keeps 6; with amount 10 or more the
     * whole stack is returned and the slot is emptied.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = inventory.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }

        if (stack.method_7947() <= amount) {
            inventory.set(slot, class_1799.field_8037);
            return stack;
        }

        class_1799 result = stack.method_7971(amount);
        if (stack.method_7947() == 0) {
            inventory.set(slot, class_1799.field_8037);
        } else {
            inventory.set(slot, stack);
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Returns whatever the slot held and leaves it empty.
        return inventory.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return class_1707.method_19247(syncId, inv, this);
    }

    /**
     * Empties the current list in place, unlike method_42273.
     */
    @Override
    public void method_5448() {
        this.inventory.clear();
    }

    public Iterable<class_1799> method_5661() {
        return Collections.emptyList();
    }

    /**
     * Every slot reports a new field_8162 stack, and method_5673 ignores writes.
     */
    public class_1799 method_6118(class_1304 slot) {
        return new class_1799(class_1802.field_8162);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {

    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    @Nullable
    @Override
    public class_2960 method_42276() {
        // There is never a loot table; the two setters below discard their arguments.
        return null;
    }

    @Override
    public void method_42275(@Nullable class_2960 lootTable) {

    }

    @Override
    public void method_42274(long lootTableSeed) {

    }

    @Override
    public void method_5431() {

    }
}
