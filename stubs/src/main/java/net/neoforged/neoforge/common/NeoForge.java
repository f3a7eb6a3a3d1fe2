// Stand-in, not the game's code.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

public final class NeoForge {
    // Not final here: each start of the launcher is a new game with a new bus.
    public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
