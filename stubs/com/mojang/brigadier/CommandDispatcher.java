// Replacement for Brigadier's CommandDispatcher: its commands by name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;

public class CommandDispatcher<S> extends HashMap<String, Command<S>> {
    public void register(LiteralArgumentBuilder<S> command) { put(command.literal(), command.command()); }

    public int execute(String input) {
        // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
        if (!containsKey(input)) throw new IllegalArgumentException("Unknown command: " + input);
        return get(input).run(new CommandContext<>());
    }
}
