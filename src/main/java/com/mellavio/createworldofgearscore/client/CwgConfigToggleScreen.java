/*
 * Page for one config category, showing one row per boolean setting. The Category enum holds a
 * title key, a restart flag and ToggleEntry rows, and each row pairs label and tooltip keys with a
 * BooleanValue from CoreConfig. init makes one button per row that flips its value, saves
 * CoreConfig.SPEC and relabels itself. render draws the matching labels, finds the row under the
 * mouse and paints a custom tooltip box for it. Both methods recompute the same row layout
 * separately, so the x and y arithmetic must stay identical in init and render.
 */
package com.mellavio.createworldofgearscore.client;

import com.mellavio.createworldofgearscore.config.CoreConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class CwgConfigToggleScreen extends Screen {
    /**
     * The label column is 260 wide, followed by an 18 px gap and then a 120 px button column, so
     * each row spans 398 px.
     */
    private static final int LABEL_WIDTH = 260;
    private static final int BUTTON_WIDTH = 120;
    private static final int ROW_HEIGHT = 20;

    private final Screen parent;
    private final Category category;

    public CwgConfigToggleScreen(Screen parent, Category category) {
        super(category.title());
        this.parent = parent;
        this.category = category;
    }

    @Override
    protected void init() {
        int totalWidth = LABEL_WIDTH + 18 + BUTTON_WIDTH;
        int x = (this.width - totalWidth) / 2;
        // Rows are centred vertically, shifted 18 px up, and clamped to start at 48 or lower so
        // they stay clear of the title at 20 and the restart note at 34. For example,
        // DISABLED_RECIPES has 8 rows: at height 240 the formula gives 120 - 80 - 18 = 22, which
        // is clamped to 48; at height 480 it gives 142.
        int y = Math.max(48, this.height / 2 - (this.category.entries().size() * ROW_HEIGHT) / 2 - 18);

        for (ToggleEntry entry : this.category.entries()) {
            // Labels are drawn at y in render, so each 20 px button starts 5 px higher to sit
            // around its label text.
            int buttonY = y - 5;

            this.addRenderableWidget(Button.builder(
                    toggleText(entry.value()),
                    button -> {
                        // This flips the live config value and saves the spec immediately; nothing
                        // is batched until the screen closes.
                        entry.value().set(!entry.value().get());
                        CoreConfig.SPEC.save();
                        // A button's text is fixed when it is built, so it has to be rebuilt from
                        // the new value after each click.
                        button.setMessage(toggleText(entry.value()));
                    }
            ).bounds(x + LABEL_WIDTH + 18, buttonY, BUTTON_WIDTH, 20).build());

            y += ROW_HEIGHT;
        }

        // Back is placed independently of the rows, 200 px wide and 32 px above the bottom edge.
        this.addRenderableWidget(Button.builder(
                Component.translatable("gui.back"),
                button -> this.minecraft.setScreen(this.parent)
        ).bounds((this.width - 200) / 2, this.height - 32, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);

        // Only the two recipe categories set this flag, so their changes show a warning that a
        // restart is needed.
        if (this.category.requiresRestart()) {
            guiGraphics.drawCenteredString(
                    this.font,
                    Component.translatable("create_world_of_gears_core.configuration.restartRequired"),
                    this.width / 2,
                    34,
                    0xFFAA00
            );
        }

        int totalWidth = LABEL_WIDTH + 18 + BUTTON_WIDTH;
        int x = (this.width - totalWidth) / 2;
        // This must match init exactly, or the labels drift away from their buttons.
        int y = Math.max(48, this.height / 2 - (this.category.entries().size() * ROW_HEIGHT) / 2 - 18);

        ToggleEntry hoveredEntry = null;
        for (ToggleEntry entry : this.category.entries()) {
            guiGraphics.drawString(this.font, entry.label(), x, y, 0xFFFFFF, false);

            // The hover zone covers the whole row, label and button alike, from y - 5 to y + 20.
            // Neighbouring zones overlap by 5 px, and because the loop keeps overwriting, the
            // lower row wins in that strip.
            if (mouseX >= x && mouseX <= x + totalWidth
                    && mouseY >= y - 5 && mouseY <= y + ROW_HEIGHT) {
                hoveredEntry = entry;
            }

            y += ROW_HEIGHT;
        }

        // The tooltip is drawn last, after every label, so later drawing cannot cover it.
        if (hoveredEntry != null) {
            this.renderConfigTooltip(guiGraphics, hoveredEntry, mouseX, mouseY);
        }
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.parent);
    }

    private void renderConfigTooltip(GuiGraphics guiGraphics, ToggleEntry entry, int mouseX, int mouseY) {
        // Tooltip text wraps at the label column width, and the box then grows to fit the widest
        // of the label and the wrapped lines.
        List<FormattedCharSequence> descriptionLines = this.font.split(entry.tooltip(), LABEL_WIDTH);
        int contentWidth = this.font.width(entry.label());

        for (FormattedCharSequence line : descriptionLines) {
            contentWidth = Math.max(contentWidth, this.font.width(line));
        }

        int boxWidth = contentWidth + 12;
        // This height matches the drawing below: 6 px top padding, the label, 3 px, a 1 px
        // separator, 5 px, the description lines, then 9 px at the bottom. With a line height of 9
        // and two description lines, that is 23 + 9 + 18 = 50.
        int boxHeight = 8 + this.font.lineHeight + 4 + 1 + 4 + descriptionLines.size() * this.font.lineHeight + 6;
        int x = mouseX + 12;
        int y = mouseY - 12;

        // If the box would run past the right edge, it moves to the left of the cursor instead.
        if (x + boxWidth > this.width) {
            x = mouseX - boxWidth - 12;
        }

        // The bottom clamp runs before the top clamp, so a box taller than the screen ends up
        // pinned at y = 6 and overflows downward.
        if (y + boxHeight > this.height) {
            y = this.height - boxHeight - 6;
        }

        if (y < 6) {
            y = 6;
        }

        guiGraphics.pose().pushPose();
        // Pushing the box to z = 400 draws it over the buttons rendered earlier. The matching
        // popPose below stops the offset from leaking into later drawing.
        guiGraphics.pose().translate(0.0F, 0.0F, 400.0F);

        // A translucent background is filled first, then four 1 px white fills draw the top,
        // bottom, left and right edges.
        guiGraphics.fill(x, y, x + boxWidth, y + boxHeight, 0xF0100010);
        guiGraphics.fill(x, y, x + boxWidth, y + 1, 0xFFFFFFFF);
        guiGraphics.fill(x, y + boxHeight - 1, x + boxWidth, y + boxHeight, 0xFFFFFFFF);
        guiGraphics.fill(x, y, x + 1, y + boxHeight, 0xFFFFFFFF);
        guiGraphics.fill(x + boxWidth - 1, y, x + boxWidth, y + boxHeight, 0xFFFFFFFF);

        int textX = x + 6;
        int textY = y + 6;
        guiGraphics.drawString(this.font, entry.label(), textX, textY, 0xFFFFFF, false);
        textY += this.font.lineHeight + 3;
        // The separator line is inset 6 px on both sides to line up with the text padding.
        guiGraphics.fill(textX, textY, x + boxWidth - 6, textY + 1, 0xFF777777);
        textY += 5;

        for (FormattedCharSequence line : descriptionLines) {
            guiGraphics.drawString(this.font, line, textX, textY, 0xD0D0D0, false);
            textY += this.font.lineHeight;
        }

        guiGraphics.pose().popPose();
    }

    /**
     * The text is green for enabled and red for disabled, chosen from the value as it is read
     * right now. It is called both when a button is built and after each flip.
     */
    private static MutableComponent toggleText(ModConfigSpec.BooleanValue value) {
        return Component.translatable(value.get()
                        ? "create_world_of_gears_core.configuration.enabled"
                        : "create_world_of_gears_core.configuration.disabled")
                .withStyle(value.get() ? ChatFormatting.GREEN : ChatFormatting.RED);
    }

    /**
     * Each constant fixes one page: its title key, whether changes need a restart, and the ordered
     * rows. Row order here is the on-screen order from top to bottom.
     */
    public enum Category {
        DISABLED_RECIPES(
                "create_world_of_gears_core.configuration.disabledRecipes",
                true,
                List.of(
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.createCrushingLimestone",
                                "create_world_of_gears_core.configuration.createCrushingLimestone.tooltip",
                                CoreConfig.DISABLE_CREATE_CRUSHING_LIMESTONE_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.createMillingLimestone",
                                "create_world_of_gears_core.configuration.createMillingLimestone.tooltip",
                                CoreConfig.DISABLE_CREATE_MILLING_LIMESTONE_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.cufTfmgCrushingLimestone",
                                "create_world_of_gears_core.configuration.cufTfmgCrushingLimestone.tooltip",
                                CoreConfig.DISABLE_CREATE_ULTIMATE_FACTORY_TFMG_CRUSHING_LIMESTONE_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.cufCrushingLimestone",
                                "create_world_of_gears_core.configuration.cufCrushingLimestone.tooltip",
                                CoreConfig.DISABLE_CUF_CRUSHING_LIMESTONE_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.garnishedCrushedSaltCrushing",
                                "create_world_of_gears_core.configuration.garnishedCrushedSaltCrushing.tooltip",
                                CoreConfig.DISABLE_GARNISHED_CRUSHED_SALT_CRUSHING_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.cufAeronauticsCrushingEndstone",
                                "create_world_of_gears_core.configuration.cufAeronauticsCrushingEndstone.tooltip",
                                CoreConfig.DISABLE_CUF_AERONAUTICS_CRUSHING_ENDSTONE_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.aeronauticsCrushingEndStonePowder",
                                "create_world_of_gears_core.configuration.aeronauticsCrushingEndStonePowder.tooltip",
                                CoreConfig.DISABLE_AERONAUTICS_CRUSHING_END_STONE_POWDER_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.createSmeltingScoria",
                                "create_world_of_gears_core.configuration.createSmeltingScoria.tooltip",
                                CoreConfig.DISABLE_CREATE_SMELTING_SCORIA_RECIPE
                        )
                )
        ),
        ADDED_RECIPES(
                "create_world_of_gears_core.configuration.addedRecipes",
                true,
                List.of(
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.customLimestoneCrushing",
                                "create_world_of_gears_core.configuration.customLimestoneCrushing.tooltip",
                                CoreConfig.ENABLE_LIMESTONE_CRUSHING_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.customEndStoneCrushing",
                                "create_world_of_gears_core.configuration.customEndStoneCrushing.tooltip",
                                CoreConfig.ENABLE_END_STONE_CRUSHING_RECIPE
                        ),
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.customSoulSoilSmelting",
                                "create_world_of_gears_core.configuration.customSoulSoilSmelting.tooltip",
                                CoreConfig.ENABLE_SOUL_SOIL_SMELTING_RECIPE
                        )
                )
        ),
        DROPS(
                "create_world_of_gears_core.configuration.drops",
                false,
                List.of(
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.shulkersDropTwoShells",
                                "create_world_of_gears_core.configuration.shulkersDropTwoShells.tooltip",
                                CoreConfig.SHULKERS_DROP_TWO_SHELLS
                        )
                )
        ),
        INVENTORY(
                "create_world_of_gears_core.configuration.inventory",
                false,
                List.of(
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.handRestock",
                                "create_world_of_gears_core.configuration.handRestock.tooltip",
                                CoreConfig.ENABLE_HAND_RESTOCK
                        )
                )
        ),
        CLIENT(
                "create_world_of_gears_core.configuration.client",
                false,
                List.of(
                        new ToggleEntry(
                                "create_world_of_gears_core.configuration.hideExperimentalSettingsWarning",
                                "create_world_of_gears_core.configuration.hideExperimentalSettingsWarning.tooltip",
                                CoreConfig.HIDE_EXPERIMENTAL_SETTINGS_WARNING
                        )
                )
        );

        private final String titleKey;
        private final boolean requiresRestart;
        private final List<ToggleEntry> entries;

        /**
         * The entry lists are built once with List.of when the enum initialises, so rows cannot be
         * added or removed at runtime.
         */
        Category(String titleKey, boolean requiresRestart, List<ToggleEntry> entries) {
            this.titleKey = titleKey;
            this.requiresRestart = requiresRestart;
            this.entries = entries;
        }

        private Component title() {
            return Component.translatable(this.titleKey);
        }

        private boolean requiresRestart() {
            return this.requiresRestart;
        }

        private List<ToggleEntry> entries() {
            return this.entries;
        }
    }

    /**
     * Only keys are stored, so label and tooltip are translated afresh on each call and follow
     * language changes. value is the live config handle shared with CoreConfig.
     */
    private record ToggleEntry(String labelKey, String tooltipKey, ModConfigSpec.BooleanValue value) {
        private Component label() {
            return Component.translatable(this.labelKey);
        }

        private Component tooltip() {
            return Component.translatable(this.tooltipKey);
        }
    }
}
