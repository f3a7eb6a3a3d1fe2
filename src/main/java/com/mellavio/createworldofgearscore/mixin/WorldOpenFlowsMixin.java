package com.mellavio.createworldofgearscore.mixin;

import com.mellavio.createworldofgearscore.config.CoreConfig;

import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Acts on CoreConfig.HIDE_EXPERIMENTAL_SETTINGS_WARNING, read each time the warning would show.
 */
@Mixin(WorldOpenFlows.class)
public abstract class WorldOpenFlowsMixin {
    // The only boolean parameter of confirmWorldCreation is skipWarnings.
    @ModifyVariable(method = "confirmWorldCreation", at = @At("HEAD"), argsOnly = true)
    private static boolean createWorldOfGearsCore$skipWarnings(boolean skipWarnings) {
        return skipWarnings || CoreConfig.HIDE_EXPERIMENTAL_SETTINGS_WARNING.get();
    }

    /**
     * Loading a world with experimental or customised settings asks about a backup first; this
     * loads it at once instead.
     */
    @Inject(method = "askForBackup", at = @At("HEAD"), cancellable = true)
    private void createWorldOfGearsCore$loadWithoutAsking(LevelStorageSource.LevelStorageAccess levelAccess,
                                                          boolean customized, Runnable loadLevel,
                                                          Runnable onCancel, CallbackInfo callbackInfo) {
        if (CoreConfig.HIDE_EXPERIMENTAL_SETTINGS_WARNING.get()) {
            loadLevel.run();
            callbackInfo.cancel();
        }
    }
}
