// Stand-in, not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { onPress.onPress(this); }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button build) {
        /**
         * Position and size are ignored, where the game's builder applies them to the built
         * button.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
    }
}
