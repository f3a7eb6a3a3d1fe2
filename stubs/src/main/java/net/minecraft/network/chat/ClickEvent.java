// Stand-in, not the game's code.
package net.minecraft.network.chat;

public record ClickEvent(Action getAction, String getValue) {
    public enum Action { SUGGEST_COMMAND }
}
