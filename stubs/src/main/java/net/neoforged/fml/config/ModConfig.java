// Stand-in, not the game's code.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON }
}
