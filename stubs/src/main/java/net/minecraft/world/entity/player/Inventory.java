// Stand-in, not the game's code.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = Arrays.asList(new ItemStack[36]);
    public final List<ItemStack> offhand = Arrays.asList(ItemStack.EMPTY);
    public int selected;

    public Inventory() { items.replaceAll(stack -> ItemStack.EMPTY); }
}
