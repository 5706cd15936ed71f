/*
 * Keeps up to 54 item stacks in one fixed slot list and exposes them through the container methods
 * below, all of which work on that list. Stacks come in through addInventoryStack or the slot
 * setters and are saved to and loaded from NBT along with the entity's own data. An interaction
 * opens a menu built by createMenu over this entity. A hit from a sneaking player drops copies of
 * the stacks, closes nearby players' screens and removes the entity.
 */
package net.oblanor.demise.common.entity;

import java.util.Collections;
import java.util.List;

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
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7265;

import org.jetbrains.annotations.Nullable;

public class PlayerRemainsEntity extends class_1309 implements class_7265 {
    public class_1657 playerFor;

    /**
     * Sets the slot count for every allocation and loop here, so slot indices run from 0 to 53.
     */
    private static final int MAX_SIZE = 54;

    private class_2371<class_1799> inventory;

    public PlayerRemainsEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5684(true);
        // Fills all 54 slots with class_1799.field_8037, the value the class writes back whenever
        // a slot is emptied.
        this.inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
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

    /**
     * Starts from the base attribute builder of class_1309 and sets three attributes to 0, 100 and
     * 0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23719, 0)
                .method_26868(class_5134.field_23718, 100)
                .method_26868(class_5134.field_23717, 0);
    }

    @Override
    public boolean method_5851() {
        return true;
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Base data is read first, then the stacks are loaded into the list that method_42278
        // returns.
        super.method_5749(nbt);
        class_1262.method_5429(nbt, this.method_42278());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_1262.method_5426(nbt, this.method_42278());
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only a sneaking player can break the remains
        if (source.method_5529() instanceof class_1657 player && player.method_5715()) {
            // Check if we're on the client side
            if (this.method_5770().field_9236) {
                // On the client the hit counts as handled, but nothing is dropped or removed; the
                // server does that work.
                return true;
            }

            // Drops run first, while the list still holds every stack and the entity is still in
            // its world.
            this.method_16078();
            this.method_42293();

            double radius = 10.0;
            class_243 center = this.method_19538();

            // The box reaches 10 units each way horizontally but only 5 vertically, and the filter
            // also keeps entities within distance 10. Example: an offset of (7, 0, 7) gives 98 ≤
            // 100 and is kept; (8, 0, 8) gives 128 and is skipped though it is inside the box; (0,
            // 8, 0) is outside the box, so it is skipped though its distance is 8.
            class_238 box = new class_238(center.field_1352 - radius, center.field_1351 - radius * 0.5, center.field_1350 - radius,
                    center.field_1352 + radius, center.field_1351 + radius * 0.5, center.field_1350 + radius);

            List<class_1309> entities = this.method_37908().method_8390(class_1309.class, box,
                    entity -> entity.method_5707(center) <= radius * radius);

            // Close the open screens of nearby players
            for (class_1309 entity : entities) {
                if (entity instanceof class_3222 playerEntity) {
                    playerEntity.method_7346();
                }
            }

            // Removal comes last, after the drops and the closing of screens.
            this.method_31472();
            return true;
        }
        // Any other source, including a player who fails method_5715, leaves the entity untouched.
        return false;
    }



    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Tests the item in the field_5808 hand, whatever hand is passed in. If that item is an
        // instance of any of the five listed classes, the call returns field_5811 and no screen
        // opens.
        if(player.method_5998(class_1268.field_5808).method_7909() instanceof class_1753 ||
        player.method_5998(class_1268.field_5808).method_7909() instanceof class_1819 ||
        player.method_5998(class_1268.field_5808).method_7909() instanceof class_1835 ||
        player.method_5998(class_1268.field_5808).method_7909() instanceof class_1787 ||
        player.method_5998(class_1268.field_5808).method_7909() instanceof class_1764)
            return class_1269.field_5811;
        // Only the server calls method_42284 and answers field_5812.
        if (player.method_37908().field_9236)
            return class_1269.field_5811;
        // Open the inventory screen for the player
        this.method_42284(player);
        return class_1269.field_5812;
    }

    public boolean method_5822() {
        return false;
    }

    protected void method_16078(){
        // Each non-empty slot spawns a class_1542 at the entity's coordinates holding a copy from
        // method_7972, so the list itself is not changed here.
        for (class_1799 stack : inventory) {
            if(stack.method_7960())
                continue;
            class_1542 itemEntity = new class_1542(
                    this.method_37908(),
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    stack.method_7972()
            );
            this.method_37908().method_8649(itemEntity);
        }
    }

    /**
     * Stores the given object, not a copy, in the lowest-index empty slot. Empty input is ignored,
     * and when all 54 slots are full the stack is not stored and the method returns normally.
     */
    public void addInventoryStack(class_1799 itemStack){
        if (itemStack.method_7960())
            return;
        for(int i = 0; i< MAX_SIZE; i++){
            if(inventory.get(i).method_7960()){
                this.method_5447(i, itemStack);
                break;
            }
        }
    }

    @Override
    public class_2371<class_1799> method_42278(){
        return inventory;
    }

    @Override
    public void method_42273(){
        // Swaps in a new list of 54 empty slots, so a list obtained earlier from method_42278 no
        // longer shows the contents.
        inventory = class_2371.method_10213(MAX_SIZE, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return MAX_SIZE;
    }

    @Override
    public boolean method_5442() {
        return inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Example: a slot of 10 with amount 4 splits off 4 through method_7971 and leaves 6 in the
        // slot; with an amount of 10 or more the slot is emptied and the whole stack object is
        // returned.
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
        // List.set returns the previous entry, so the old stack is handed back and the slot is
        // left empty.
        return inventory.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Any player may use the container, with no distance check.
        return true;
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return class_1707.method_19247(syncId, inv, this);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    public Iterable<class_1799> method_5661() {
        // Reports no equipped items; with method_6118 and the empty method_5673, equipment never
        // changes.
        return Collections.emptyList();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {

    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public @Nullable class_2960 method_42276() {
        // The loot-table hooks are fixed: no id, setters do nothing and the seed is 0.
        return null;
    }

    @Override
    public void method_42275(@Nullable class_2960 lootTableId) {

    }

    @Override
    public void method_42274(long lootTableSeed) {

    }

    @Override
    public long method_42277() {
        return 0;
    }

    /**
     * Left empty, so change notifications from the container have no effect here.
     */
    @Override
    public void method_5431() {

    }
}
