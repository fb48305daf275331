// Stand-in for Brigadier's CommandDispatcher, with its builder, command and context: runs a literal typed alone.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        this.commands.put(command.literal, command.command);
    }

    /**
     * Only an input equal to a registered literal runs; Brigadier parses arguments and throws
     * CommandSyntaxException instead.
     */
    public int execute(String input, S source) {
        Command<S> command = this.commands.get(input);
        if (command == null) {
            throw new IllegalArgumentException(input);
        }
        return command.run(new CommandContext<>(source));
    }

    public record LiteralArgumentBuilder<S>(String literal, Command<S> command) {
        public LiteralArgumentBuilder<S> executes(Command<S> command) {
            return new LiteralArgumentBuilder<>(this.literal, command);
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> context);
    }

    public record CommandContext<S>(S source) {
    }
}
