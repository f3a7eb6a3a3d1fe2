// Stand-in, not the game's code.
package net.minecraft.world.level.levelgen.structure;

public class Structure {}
