/*
 * Mixin on living entities that changes two behaviours for players. When the main-hand item is
 * TwoHanded, the off-hand query returns an air stack. Just before death handling runs inside
 * damage, and only when the grave rule is on and keep-inventory is off, it copies the player's
 * inventory, and optionally trinkets, into a new remains entity. The entity is spawned and the
 * player's inventory is cleared only if something was collected.
 */
package net.oblanor.demise.mixin;

import net.oblanor.demise.TrinketsHelper;
import net.oblanor.demise.common.GameruleRegistry;
import net.oblanor.demise.common.TwoHanded;
import net.oblanor.demise.common.entity.EntityTypeRegistry;
import net.oblanor.demise.common.entity.PlayerRemainsEntity;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(
            method = "getOffHandStack",
            at = @At("HEAD"),
            cancellable = true
    )
    public void demise$getOffHandStack(CallbackInfoReturnable<class_1799> cir) {
        // The mixin targets every living entity, so the check limits the change to players.
        if ((Object)this instanceof class_1657 player) {
            if (player.method_6047().method_7909() instanceof TwoHanded) {
                cir.setReturnValue(new class_1799(class_1802.field_8162));
            }
        }
    }

    @Inject(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;onDeath(Lnet/minecraft/entity/damage/DamageSource;)V"))
    private void demise$onDeath(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {

        if ((Object)this instanceof class_1657 player) {
            if (!player.method_37908().method_8450().method_8355(GameruleRegistry.CREATE_GRAVE)) return;
            // Under keep-inventory the player keeps their items, so no remains are made.
            if (player.method_37908().method_8450().method_8355(class_1928.field_19389)) return;


                PlayerRemainsEntity playerRemainsEntity = PlayerRemainsEntity.create(EntityTypeRegistry.PLAYER_REMAINS_TYPE, player.method_37908(), player);
                playerRemainsEntity.method_33574(player.method_19538());
                playerRemainsEntity.method_42273();


                // Copies are taken in order: main inventory, then offhand, then armor.
                for (int i = 0; i < player.method_31548().field_7547.size(); i++) {
                    playerRemainsEntity.addInventoryStack(player.method_31548().field_7547.get(i).method_7972());
                }
                for (int i = 0; i < player.method_31548().field_7544.size(); i++) {
                    playerRemainsEntity.addInventoryStack(player.method_31548().field_7544.get(i).method_7972());
                }
                for (int i = 0; i < player.method_31548().field_7548.size(); i++) {
                    playerRemainsEntity.addInventoryStack(player.method_31548().field_7548.get(i).method_7972());
                }
                // Trinkets are gathered only when both the rule is on and that mod is loaded, and
                // any exception from the helper is swallowed so death handling carries on.
                if (player.method_37908().method_8450().method_8355(GameruleRegistry.SAVE_TRINKETS) && FabricLoader.getInstance().isModLoaded("trinkets")) {
                    try {
                        TrinketsHelper.findAllEquippedBy(player).forEach(playerRemainsEntity::addInventoryStack);
                        // Trinkets are cleared here, before the emptiness check below, so they
                        // leave the player even if nothing is spawned.
                        TrinketsHelper.clearAllEquippedTrinkets(player);
                    } catch (Exception ignore) {}
                }




                // An empty remains entity is neither spawned nor allowed to clear the player's
                // inventory.
                if (!playerRemainsEntity.method_5442()) {
                    playerRemainsEntity.method_5665(player.method_5476());
                    playerRemainsEntity.method_5880(true);
                    player.method_37908().method_8649(playerRemainsEntity);
                    // Clearing happens after spawning, so the copied stacks are the only remaining
                    // instances.
                    player.method_31548().method_5448();
                }

        }
    }
}
