/*
 * Top-level config menu that stacks five category buttons in a centred column. Each button opens a
 * CwgConfigToggleScreen for one Category, passing this screen as its parent so that page's Back
 * button returns here. A final Done button, or Escape through onClose, returns to whichever screen
 * opened this menu.
 */
package com.mellavio.createworldofgearscore.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class CwgConfigScreen extends Screen {
    /**
     * Shared width and height for every button so the column lines up, with GAP as the vertical
     * space between category buttons.
     */
    private static final int BUTTON_WIDTH = 260;
    private static final int BUTTON_HEIGHT = 20;
    private static final int GAP = 8;

    /**
     * Screen shown again when this menu closes, kept so leaving never drops straight back to the
     * game.
     */
    private final Screen parent;

    public CwgConfigScreen(Screen parent) {
        super(Component.translatable("create_world_of_gears_core.configuration.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // This centres the column horizontally; for example, a scaled width of 427 gives (427 -
        // 260) / 2 = 83.
        int x = (this.width - BUTTON_WIDTH) / 2;
        // The column starts 72 px above the vertical centre. For a height of 240 that is y = 48,
        // so the category buttons sit at 48, 76, 104, 132 and 160, each 28 px apart.
        int y = this.height / 2 - 72;

        this.addRenderableWidget(Button.builder(
                Component.translatable("create_world_of_gears_core.configuration.disabledRecipes"),
                button -> this.minecraft.setScreen(new CwgConfigToggleScreen(
                        this,
                        CwgConfigToggleScreen.Category.DISABLED_RECIPES
                ))
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        y += BUTTON_HEIGHT + GAP;

        this.addRenderableWidget(Button.builder(
                Component.translatable("create_world_of_gears_core.configuration.addedRecipes"),
                button -> this.minecraft.setScreen(new CwgConfigToggleScreen(
                        this,
                        CwgConfigToggleScreen.Category.ADDED_RECIPES
                ))
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        y += BUTTON_HEIGHT + GAP;

        this.addRenderableWidget(Button.builder(
                Component.translatable("create_world_of_gears_core.configuration.drops"),
                button -> this.minecraft.setScreen(new CwgConfigToggleScreen(
                        this,
                        CwgConfigToggleScreen.Category.DROPS
                ))
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        y += BUTTON_HEIGHT + GAP;

        this.addRenderableWidget(Button.builder(
                Component.translatable("create_world_of_gears_core.configuration.inventory"),
                button -> this.minecraft.setScreen(new CwgConfigToggleScreen(
                        this,
                        CwgConfigToggleScreen.Category.INVENTORY
                ))
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        y += BUTTON_HEIGHT + GAP;

        this.addRenderableWidget(Button.builder(
                Component.translatable("create_world_of_gears_core.configuration.client"),
                button -> this.minecraft.setScreen(new CwgConfigToggleScreen(
                        this,
                        CwgConfigToggleScreen.Category.CLIENT
                ))
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        // An 18 px gap instead of GAP sets Done apart from the categories; with the example above,
        // Done lands at y = 198 and ends at 218.
        y += BUTTON_HEIGHT + 18;

        this.addRenderableWidget(Button.builder(
                Component.translatable("gui.done"),
                button -> this.minecraft.setScreen(this.parent)
        ).bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The title is drawn after super.render so that it sits above the background and widgets.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 24, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.parent);
    }
}
