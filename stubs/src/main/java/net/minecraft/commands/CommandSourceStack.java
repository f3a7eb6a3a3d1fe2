// Stand-in, not the game's code.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final List<Component> messages = new ArrayList<>();
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException(Component.translatable("permissions.requires.player").getString());
        }
        return player;
    }

    /**
     * Stores and prints each message, ignoring allowLogging, which in the game controls telling
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        messages.add(message.get());
        System.out.println(messages.getLast().getString());
    }
}
