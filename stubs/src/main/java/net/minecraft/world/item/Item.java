// Stand-in, not the game's code.
package net.minecraft.world.item;

public record Item(int maxDamage) {}
