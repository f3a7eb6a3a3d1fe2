// Stand-in, not the game's code.
package net.neoforged.neoforge.event;

import java.net.URL;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    public final List<URL> packs = new ArrayList<>();
    private final PackType packType;

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }
    public PackType getPackType() { return packType; }

    /**
     * Records only the path's pack.mcmeta URL and ignores the other arguments; a missing file
     * throws NullPointerException.
     */
    public void addPackFinders(ResourceLocation packLocation, PackType packType, Component packNameDisplay,
                               PackSource packSource, boolean alwaysActive, Pack.Position packPosition) {
        packs.add(Objects.requireNonNull(Thread.currentThread().getContextClassLoader()
                .getResource(packLocation.getPath() + "/pack.mcmeta"), "No pack at " + packLocation));
    }
}
