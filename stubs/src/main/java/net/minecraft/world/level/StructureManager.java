// Stand-in, not the game's code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    public final List<StructureStart> starts = new ArrayList<>();

    /**
     * Matches by box overlap, not by the chunk's stored structure references.
     */
    public List<StructureStart> startsForStructure(ChunkPos chunkPos, Predicate<Structure> predicate) {
        int minX = chunkPos.x << 4;
        int minZ = chunkPos.z << 4;
        return starts.stream().filter(start -> start.getBoundingBox().intersects(minX, minZ, minX + 15, minZ + 15)
                && predicate.test(start.getStructure())).toList();
    }
}
