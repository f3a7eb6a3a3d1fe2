// Stand-in, not the game's code.
package net.minecraft.server.packs.repository;

public class Pack {
    public enum Position { TOP, BOTTOM }
}
