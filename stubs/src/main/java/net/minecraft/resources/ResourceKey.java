// Stand-in, not the game's code.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
