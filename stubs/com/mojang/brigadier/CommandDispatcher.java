// Stand-in for Brigadier: holds the registered command trees and runs typed commands through them.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Host: walks the tree word by word, a literal by its name, else an argument through its type,
     * passing over nodes whose requirement the source fails, and runs the command at the end.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            ArgumentBuilder<S, ?> argument = null;
            // Only the first argument child is tried, and only when no literal matches; Brigadier
            // tries each.
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (!child.requirement.test(source)) continue;
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(word)) {
                    next = child;
                } else if (child instanceof RequiredArgumentBuilder<?, ?> && argument == null) {
                    argument = child;
                }
            }
            if (next == null && argument instanceof RequiredArgumentBuilder<?, ?> required) {
                arguments.put(required.name, required.type.parse(word));
                next = argument;
            }
            if (next == null) throw new CommandSyntaxException("Unknown command or argument at '" + word + "'");
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
