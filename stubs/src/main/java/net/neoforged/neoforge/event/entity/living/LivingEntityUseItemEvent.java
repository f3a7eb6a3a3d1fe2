// Stand-in, not the game's code.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final InteractionHand hand;
    private final ItemStack item;

    private LivingEntityUseItemEvent(LivingEntity entity, InteractionHand hand, ItemStack item) { this.entity = entity; this.hand = hand; this.item = item; }
    public LivingEntity getEntity() { return entity; }
    public InteractionHand getHand() { return hand; }
    public ItemStack getItem() { return item; }

    public static class Start extends LivingEntityUseItemEvent {
        public Start(LivingEntity entity, InteractionHand hand, ItemStack item) { super(entity, hand, item); }
    }

    /**
     * Has no result stack here; the game's Finish event lets listeners replace the returned item.
     */
    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(LivingEntity entity, InteractionHand hand, ItemStack item) { super(entity, hand, item); }
    }
}
