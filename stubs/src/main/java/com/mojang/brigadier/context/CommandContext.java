// Stand-in, not the game's code.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}
