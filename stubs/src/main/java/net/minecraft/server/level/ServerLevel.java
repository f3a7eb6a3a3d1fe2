// Stand-in, not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final StructureManager structureManager = new StructureManager();

    public RegistryAccess registryAccess() { return registryAccess; }
    public StructureManager structureManager() { return structureManager; }
}
