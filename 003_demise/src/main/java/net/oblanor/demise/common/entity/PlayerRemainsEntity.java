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
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7265;

import org.jetbrains.annotations.Nullable;

/**
 * Holds up to MAX_SIZE stacks and opens them as a menu. It refuses all damage except a sneaking
 * player's hit.
 */
public class PlayerRemainsEntity extends class_1309 implements class_7265 {
    /**
     * Every list this class creates has this size, and the scan in addInventoryStack stops at it.
     */
    private static final int MAX_SIZE = 54;
    private class_2371<class_1799> inventory;
    private class_7225.class_7874 wrapper;
    public PlayerRemainsEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5684(true);
        // The list is created at full size, so get(i) is in range for every i below MAX_SIZE.
        this.inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);;
    }


    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23719, 0D)
                .method_26868(class_5134.field_23718, 100D)
                .method_26868(class_5134.field_23717, 0D);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The inventory is stored in the same compound, after the superclass data.
        class_1262.method_5429(nbt, this.method_42278(),this.wrapper);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_1262.method_5426(nbt, this.method_42278(),this.wrapper);
    }

    // A sneaking player breaks the remains, dropping everything stored in them
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1657 player && player.method_5715()) {
            // On this side the hit is only accepted. Drops and removal happen only when field_9236
            // is false, so items spawn once.
            if(this.method_5770().field_9236)
                return true;

            // Drops are spawned before removal, while the position and inventory are still
            // readable.
            method_16078();
            method_31472();

            return true;
        }
        // Every other source returns false and leaves the health and inventory untouched.
        return false;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Holding any of these five item types in the main hand returns field_5811 before any menu
        // is opened.
        if (player.method_5998(class_1268.field_5808).method_7909() instanceof class_1753
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1819
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1835
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1787
                || player.method_5998(class_1268.field_5808).method_7909() instanceof class_1764) {
            return class_1269.field_5811;
        }
        if (player.method_37908().field_9236) {
            return class_1269.field_5811;
        }
        method_42284(player);
        return class_1269.field_5812;
    }


    protected void method_16078() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                // Slots are not emptied here; method_5643 removes the entity right after this
                // call.
                class_1542 itemEntity = new class_1542(this.method_37908(), this.method_23317(), this.method_23318(), this.method_23321(), stack.method_7972());
                this.method_37908().method_8649(itemEntity);
            }
        }
    }

    /**
     * The stack is stored as given. When all 54 slots are taken, it is discarded without notice.
     */
    public void addInventoryStack(class_1799 itemStack) {
        if (itemStack.method_7960()) {
            return;
        }
        // Add the item into the first empty slot we find
        for (int i = 0; i < MAX_SIZE; i++) {
            if (inventory.get(i).method_7960()) {
                this.method_5447(i, itemStack);
                break;
            }
        }
    }

    @Override
    public class_2371<class_1799> method_42278() {
        return inventory;
    }

    /**
     * This swaps in a fresh all-empty list rather than clearing the old one in place.
     */
    @Override
    public void method_42273() {
        inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return MAX_SIZE;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = inventory.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        } else if (stack.method_7947() <= amount) {
            inventory.set(slot, class_1799.field_8037);
            return stack;
        } else {
            // A stack of 10 with amount 3 returns 3 and leaves 7 in the slot.
            class_1799 result = stack.method_7971(amount);
            if (stack.method_7947() == 0) {
                inventory.set(slot, class_1799.field_8037);
            } else {
                inventory.set(slot, stack);
            }
            return result;
        }
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Returns the previous stack and leaves the slot empty.
        return inventory.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // No distance or owner check, so any player can use the menu.
        return true;
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return class_1707.method_19247(syncId, playerInventory,this);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return Collections.emptyList();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        // A new field_8162 stack is built on every call.
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        // No equipment slots
    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    public boolean method_5675() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    public void method_42275(@Nullable class_5321<class_52> lootTable) {
    }

    @Override
    public void method_42274(long lootTableSeed) {
    }

    @Override
    public void method_5431() {
    }
}
