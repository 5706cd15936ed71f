package net.oblanor.demise.common.entity;

import java.util.List;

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
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7265;

import org.jetbrains.annotations.Nullable;

/**
 * Holds up to MAX_SIZE stacks and acts as their container; MAX_SIZE is 9 * 6 = 54 slots.
 */
public class PlayerRemainsEntity extends class_1309 implements class_7265 {
    private static final int MAX_SIZE = 9 * 6;
    private class_2371<class_1799> inventory;
    private class_7225.class_7874 wrapper;
    public class_1657 player;

    public PlayerRemainsEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5684(true);
        // All 54 slots start as class_1799.field_8037, so the loops below never see null.
        this.inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    // Stationary entity with 100 max health
    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23718, 100.0D)
                .method_26868(class_5134.field_23717, 0.0D);
    }

    @Override
    public boolean method_5851() { return true; }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Only a hit whose method_5529 is a class_1657 with method_5715 true reaches the drop
        // path. Any other hit returns false.
        if (source.method_5529() instanceof class_1657 player && player.method_5715()) {

            // Returning here when method_8608 is true skips the drop, the screen closing and the
            // removal.
            if (this.method_73183().method_8608()) return true;

            // Drop all items
            this.method_16078(world);

            this.method_42293();

            // Close the screen of nearby players
            class_243 center = this.method_73189();
            double radius = 10.0;

            // The box spans 10 blocks each way horizontally but only 5 vertically. The filter then
            // keeps entities within radius squared (100), so the area is a sphere clipped to ±5 in
            // y.
            class_238 box = new class_238(center.field_1352 - radius, center.field_1351 - radius/2, center.field_1350 - radius,
                    center.field_1352 + radius, center.field_1351 + radius/2, center.field_1350 + radius);

            List<class_1309> entities = this.method_73183().method_8390(class_1309.class, box,
                    e -> e.method_5707(center) <= radius * radius);

            for (class_1309 entity : entities) {
                // Only class_3222 entities in range get method_7346. Other matches are ignored.
                if (entity instanceof class_3222 playerEntity) {
                    playerEntity.method_7346();
                }
            }

            this.method_31472();
            return true;
        }
        return false;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Always checks the field_5808 hand, whatever the hand argument is. Holding any of these
        // five classes returns field_5811 without opening anything.
        if (!(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1753) &&
                !(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1819) &&
                !(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1835) &&
                !(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1787) &&
                !(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1764)
        )
        {
            if (player.method_73183().method_8608()) return class_1269.field_5811;
            this.method_42284(player);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    protected void method_16078(class_3218 world) {
        // Spawns one item entity per non-empty slot, using method_7972 of the stack. The inventory
        // itself is not changed here.
        for (class_1799 stack : this.inventory) {
            if (stack.method_7960()) continue;
            class_1542 itemEntity = new class_1542(world, this.method_23317(), this.method_23318(), this.method_23321(), stack.method_7972());
            world.method_8649(itemEntity);
        }
    }

    /**
     * Ignores empty stacks. Fills only the first empty slot; with all 54 full, the stack is stored
     * nowhere.
     */
    public void addInventoryStack(class_1799 stack) {
        if (stack.method_7960()) return;
        for (int i = 0; i < MAX_SIZE; i++) {
            if (this.inventory.get(i).method_7960()) {
                // Stores the given stack object itself.
                this.method_5447(i, stack);
                break;
            }
        }
    }

    @Override
    public class_2371<class_1799> method_42278() {
        // Returns the live list, so changes made through it change this inventory.
        return this.inventory;
    }

    @Override
    public void method_42273() {
        // Replaces the list, so lists returned earlier by method_42278 keep the old contents.
        this.inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    @Override
    public boolean method_5822(boolean allowVehicles) {
        return false;
    }

    @Override
    public int method_5439() {
        return MAX_SIZE;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = this.inventory.get(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        // With method_7947 of 3 and amount 3, the whole stack object is returned and the slot
        // emptied. With 10 and amount 3, method_7971 is used instead.
        if (stack.method_7947() <= amount) {
            this.inventory.set(slot, class_1799.field_8037);
            return stack;
        } else {
            class_1799 result = stack.method_7971(amount);
            // If method_7947 drops to 0, the slot is reset to field_8037.
            if (stack.method_7947() == 0) {
                this.inventory.set(slot, class_1799.field_8037);
            } else {
                this.inventory.set(slot, stack);
            }
            return result;
        }
    }

    @Override
    public class_1799 method_5441(int slot) {
        // List.set returns the previous stack and leaves field_8037 in the slot.
        return this.inventory.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.inventory.set(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true; // Allow anyone to use it
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory,
                                    class_1657 player) {
        return class_1707.method_19247(syncId, playerInventory, this);
    }

    @Override
    public void method_5448() {
        // Clears the same list instance, unlike method_42273.
        this.inventory.clear();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        // Every slot reports a new field_8162 stack; method_5673 below ignores writes.
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {

    }

    // default values for LivingEntity where we don't care
    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }
    @Override
    public boolean method_5810(){return false;}
    @Override
    public boolean method_5675(){return false;}

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    public @org.jspecify.annotations.Nullable class_5321<class_52> method_42276() {
        // There is never a loot table: this returns null and both setters discard their arguments.
        return null;
    }

    @Override
    public void method_42275(@Nullable class_5321<class_52> lootTable) {}

    @Override
    public void method_42274(long lootTableSeed) {}

    @Override
    public void method_5431() {}
}
