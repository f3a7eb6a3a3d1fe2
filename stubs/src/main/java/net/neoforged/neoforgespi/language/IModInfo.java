// Stand-in, not the game's code.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getDisplayName();
}
