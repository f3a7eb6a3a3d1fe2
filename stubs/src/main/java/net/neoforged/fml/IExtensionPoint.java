// Stand-in, not the game's code.
package net.neoforged.fml;

public interface IExtensionPoint {}
