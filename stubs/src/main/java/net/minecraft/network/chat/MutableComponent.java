// Stand-in, not the game's code.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent withStyle(ChatFormatting format) { return withStyle(style -> style.withColor(format)); }
    public MutableComponent withStyle(UnaryOperator<Style> operator) { style = operator.apply(style); return this; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text != null ? text : Language.getInstance().getOrDefault(key));
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
