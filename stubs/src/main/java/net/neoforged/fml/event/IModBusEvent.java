// Stand-in, not the game's code.
package net.neoforged.fml.event;

public interface IModBusEvent {}
