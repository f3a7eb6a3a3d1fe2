// Stand-in, not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(BlockPos pos) { x = pos.getX() >> 4; z = pos.getZ() >> 4; }
}
