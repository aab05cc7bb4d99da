// Stand-in for Brigadier's CommandContext: the parsed arguments by name.
package com.mojang.brigadier;

public class CommandContext extends java.util.HashMap<String, Object> {
}
