// Stand-in, not the game's code.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {}
