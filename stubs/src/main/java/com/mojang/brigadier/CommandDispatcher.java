// Stand-in, not the game's code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
    public final Map<String, Command<S>> commands = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command.command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Looks up the whole trimmed input as one literal, unlike Brigadier, which parses it node
        // by node with arguments.
        Command<S> command = commands.get(input.trim());
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
        }
        return command.run(new CommandContext<>(source));
    }
}
