package com.mellavio.createworldofgearscore.event;

import com.mellavio.createworldofgearscore.config.CoreConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Hand Restock. The use events only remember what a hand held; whether it ran out is checked on
 * the next server tick, after the use has taken its item.
 */
public final class InventoryTweaks {
    // Cleared on every server tick, so no entry outlives the tick it was made in.
    private static final List<PendingRestock> PENDING = new ArrayList<>();

    private InventoryTweaks() {
    }

    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        remember(event.getEntity(), event.getHand(), event.getItem());
    }

    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        remember(event.getEntity(), event.getHand(), event.getItem());
    }

    public static void onItemBreak(PlayerDestroyItemEvent event) {
        remember(event.getEntity(), event.getHand(), event.getOriginal());
    }

    public static void onItemRightClick(PlayerInteractEvent.RightClickItem event) {
        remember(event.getEntity(), event.getHand(), event.getItemStack());
    }

    public static void onBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
        remember(event.getEntity(), event.getHand(), event.getItemStack());
    }

    // A stack the player threw away is not refilled.
    public static void onItemToss(ItemTossEvent event) {
        PENDING.removeIf(pending -> pending.player() == event.getPlayer());
    }

    public static void onServerTick(ServerTickEvent.Post event) {
        for (PendingRestock pending : PENDING) {
            if (pending.player().getItemInHand(pending.hand()).isEmpty()) {
                restock(pending);
            }
        }
        PENDING.clear();
    }

    // A broken item's hand is null when it was not held, such as armour.
    private static void remember(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        if (CoreConfig.ENABLE_HAND_RESTOCK.get() && entity instanceof ServerPlayer player && hand != null
                && !stack.isEmpty()) {
            PENDING.add(new PendingRestock(player, hand, stack.copy()));
        }
    }

    // The selected slot is the main hand, so an emptied off hand never takes the main hand's stack.
    private static void restock(PendingRestock pending) {
        Inventory inventory = pending.player().getInventory();
        List<ItemStack> items = inventory.items;
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack candidate = items.get(slot);
            // A broken tool's damage always differs from its spare's, so damageable items match on
            // the item alone.
            boolean matches = pending.stack().isDamageableItem()
                    ? ItemStack.isSameItem(candidate, pending.stack())
                    : ItemStack.isSameItemSameComponents(candidate, pending.stack());
            if (slot != inventory.selected && !candidate.isEmpty() && matches) {
                pending.player().setItemInHand(pending.hand(), candidate);
                items.set(slot, ItemStack.EMPTY);
                return;
            }
        }
    }

    private record PendingRestock(ServerPlayer player, InteractionHand hand, ItemStack stack) {
    }
}
