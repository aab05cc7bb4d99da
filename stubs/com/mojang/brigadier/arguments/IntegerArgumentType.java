// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import java.util.function.Function;

public class IntegerArgumentType {
    public static Function<String, Object> integer(int min) {
        return word -> {
            // A non-number throws NumberFormatException here, not Brigadier's
            // CommandSyntaxException.
            int value = Integer.parseInt(word);
            if (value < min) throw new IllegalArgumentException("Must be at least " + min + ": " + value);
            return value;
        };
    }

    public static int getInteger(CommandContext context, String name) {
        return (Integer) context.get(name);
    }
}
