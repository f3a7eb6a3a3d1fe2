// Stand-in, not the game's code.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return slots(hand).get(index(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { slots(hand).set(index(hand), stack); }
    private List<ItemStack> slots(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items : inventory.offhand; }
    private int index(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.selected : 0; }
}
