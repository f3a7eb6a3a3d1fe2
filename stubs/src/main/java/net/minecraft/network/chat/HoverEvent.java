// Stand-in, not the game's code.
package net.minecraft.network.chat;

public class HoverEvent {
    /**
     * Action and value are dropped here.
     */
    public <T> HoverEvent(Action<T> action, T value) {}

    public static final class Action<T> {
        public static final Action<Component> SHOW_TEXT = new Action<>();
    }
}
