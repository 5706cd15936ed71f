package net.oblanor.demise.mixin;

import net.oblanor.demise.TrinketsHelper;
import net.oblanor.demise.common.GameruleRegistry;
import net.oblanor.demise.common.entity.EntityTypeRegistry;
import net.oblanor.demise.common.entity.PlayerRemainsEntity;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Runs just before the onDeath call inside damage, while the player still holds everything.
     */
    @Inject(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;onDeath(Lnet/minecraft/entity/damage/DamageSource;)V"))
    private void grimoire$onDeath(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if(((Object) this) instanceof class_1657 player) {
            if(player.method_37908().method_8450().method_8355(GameruleRegistry.CREATE_GRAVE)) {

                // When field_19389 is on, no remains are made and the inventory stays with the
                // player.
                if (player.method_37908().method_8450().method_8355(class_1928.field_19389)) {
                    return;
                }

                PlayerRemainsEntity remains = new PlayerRemainsEntity(EntityTypeRegistry.PLAYER_REMAINS_TYPE, player.method_37908());
                remains.method_33574(player.method_19538());
                // Start from an all-empty list before filling.
                remains.method_42273();
                // The three lists fill the first free slots in this order. Non-empty stacks past
                // 54 are dropped by addInventoryStack.
                player.method_31548().field_7547.forEach(stack -> remains.addInventoryStack(stack.method_7972()));
                player.method_31548().field_7544.forEach(s -> remains.addInventoryStack(s.method_7972()));
                player.method_31548().field_7548.forEach(s -> remains.addInventoryStack(s.method_7972()));

                // Trinkets Integration
                if (player.method_37908().method_8450().method_8355(GameruleRegistry.SAVE_TRINKETS) &&
                        FabricLoader.getInstance().isModLoaded("trinkets")) {
                    try {
                        // Trinkets come last, so they take whatever slots remain. Any exception in
                        // either call is swallowed, and the remains still spawn.
                        TrinketsHelper.findAllEquippedBy(player).forEach(remains::addInventoryStack);
                        TrinketsHelper.clearAllEquippedTrinkets(player);
                    } catch (Exception e) {
                        // ignore
                    }
                }

                // The player's name goes onto the remains, and the renderer draws it as a label.
                remains.method_5665(player.method_5476());

                remains.method_5880(true);
                player.method_37908().method_8649(remains);
                // The player's inventory is cleared only after the remains are spawned with their
                // own stacks.
                player.method_31548().method_5448();
            }
        }
    }
}
