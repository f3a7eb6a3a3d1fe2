package com.mellavio.createworldofgearscore.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only entry point. Keeping the factory here means the screen classes are referenced only
 * once the constructor has checked the dist.
 */
public final class ClientConfigScreens {
    private ClientConfigScreens() {
    }

    /**
     * The Mods list's Config button opens CwgConfigScreen, and its Done returns to that list.
     */
    public static void register(ModContainer modContainer) {
        modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                (container, modListScreen) -> new CwgConfigScreen(modListScreen));
    }
}
