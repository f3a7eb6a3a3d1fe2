// Stand-in, not the game's code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private boolean blurred;

    public PoseStack pose() { return pose; }
    public void blurBeforeThisStratum() { if (blurred) throw new IllegalStateException("Can only blur once per frame"); blurred = true; }
    /**
     * Draws nothing here, like the other drawing methods below.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {}
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {}
    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {}
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
}
