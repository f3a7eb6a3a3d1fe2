// Stand-in, not the game's code.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class PlayerDestroyItemEvent extends Event {
    private final Player player;
    private final ItemStack original;
    private final InteractionHand hand;

    public PlayerDestroyItemEvent(Player player, ItemStack original, InteractionHand hand) { this.player = player; this.original = original; this.hand = hand; }
    public Player getEntity() { return player; }
    public ItemStack getOriginal() { return original; }
    public InteractionHand getHand() { return hand; }
}
