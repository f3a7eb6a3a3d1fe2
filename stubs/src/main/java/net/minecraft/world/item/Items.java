// Stand-in, not the game's code.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(0);
    public static final Item STONE = new Item(0);
    public static final Item BREAD = new Item(0);
    public static final Item SHULKER_SHELL = new Item(0);
    public static final Item DIAMOND_PICKAXE = new Item(1561);
}
