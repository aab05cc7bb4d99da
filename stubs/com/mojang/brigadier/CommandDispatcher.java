// Stand-in for Brigadier's CommandDispatcher: walks the command tree word by word.
package com.mojang.brigadier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher {
    private final CommandNode root = new CommandNode(null, null);

    public void register(CommandNode node) {
        root.then(node);
    }

    public int execute(String input) {
        CommandContext context = new CommandContext();
        CommandNode node = root;
        Matcher words = Pattern.compile("\"[^\"]*\"|\\S+").matcher(input);
        while (words.find()) {
            String word = words.group().replace("\"", "");
            node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command at: " + word));
            if (node.type != null) context.put(node.name, node.type.apply(word));
        }
        // Bad or incomplete input throws IllegalArgumentException here, where Brigadier throws its
        // checked CommandSyntaxException.
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }
}
