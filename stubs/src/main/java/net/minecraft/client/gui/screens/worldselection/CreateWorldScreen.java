// Stand-in, not the game's code.
package net.minecraft.client.gui.screens.worldselection;

public class CreateWorldScreen {}
