// Stand-in, not the game's code.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(FormattedText text) { return text.getString().length() * 6; }
    public int width(FormattedCharSequence text) { return text.text().length() * 6; }

    /**
     * Cuts every maxWidth/6 characters; the game measures glyphs and breaks at words.
     */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        String string = text.getString();
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (int start = 0; start < string.length(); start += maxWidth / 6) {
            String line = string.substring(start, Math.min(string.length(), start + maxWidth / 6));
            lines.add(() -> line);
        }
        return lines;
    }
}
