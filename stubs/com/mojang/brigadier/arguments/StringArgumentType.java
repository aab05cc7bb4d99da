// Stand-in for Brigadier's StringArgumentType: a word or a quoted phrase.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import java.util.function.Function;

public class StringArgumentType {
    public static Function<String, Object> string() {
        return word -> word;
    }

    public static String getString(CommandContext context, String name) {
        return (String) context.get(name);
    }
}
