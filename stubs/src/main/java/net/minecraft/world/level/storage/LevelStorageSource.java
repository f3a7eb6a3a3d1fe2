// Stand-in, not the game's code.
package net.minecraft.world.level.storage;

public class LevelStorageSource {
    public class LevelStorageAccess {}
}
