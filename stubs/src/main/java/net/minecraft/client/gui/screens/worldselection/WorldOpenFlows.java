// Stand-in, not the game's code.
package net.minecraft.client.gui.screens.worldselection;

import com.mojang.serialization.Lifecycle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelStorageSource;

public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }

    static void confirmWorldCreation(Minecraft minecraft, CreateWorldScreen screen, Lifecycle lifecycle, Runnable createWorld, boolean skipWarnings) {
        if (skipWarnings || lifecycle == Lifecycle.stable()) {
            createWorld.run();
        } else {
            minecraft.setScreen(new Screen(Component.translatable("selectWorld.warning.experimental.title")) {});
        }
    }

    /**
     * All arguments are ignored: the screen has no buttons, so neither loadLevel nor onCancel ever
     * runs.
     */
    private void askForBackup(LevelStorageSource.LevelStorageAccess levelAccess, boolean customized, Runnable loadLevel, Runnable onCancel) {
        minecraft.setScreen(new Screen(Component.translatable("selectWorld.backupQuestion.experimental")) {});
    }
}
