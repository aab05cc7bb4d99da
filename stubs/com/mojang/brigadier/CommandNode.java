// Stand-in for a Brigadier command node: a literal, or an argument parsed by its type.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public class CommandNode {
    final String name;
    final Function<String, Object> type;
    final List<CommandNode> children = new ArrayList<>();
    ToIntFunction<CommandContext> command;

    public CommandNode(String name, Function<String, Object> type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode then(CommandNode child) {
        children.add(child);
        return this;
    }

    public CommandNode executes(ToIntFunction<CommandContext> command) {
        this.command = command;
        return this;
    }
}
