// Stand-in, not the game's code.
package net.minecraft.world.item;

// Of an item's data components, only the damage is held here.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private int damage;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item item) { return this.item == item; }
    public boolean isDamageableItem() { return item.maxDamage() > 0; }
    public void setDamageValue(int damage) { this.damage = damage; }
    /**
     * Unlike the game, an empty stack is copied instead of returning EMPTY.
     */
    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.damage = damage; return copy; }
    public static boolean isSameItem(ItemStack first, ItemStack second) { return first.is(second.item); }
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) { return isSameItem(first, second) && first.damage == second.damage; }
}
