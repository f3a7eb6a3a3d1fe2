// Stand-in, not the game's code.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
