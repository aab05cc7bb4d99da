// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandNode;
import java.util.function.Function;

public class ClientCommandManager {
    /**
     * Returns a finished node, where Fabric returns an argument builder.
     */
    public static CommandNode literal(String name) {
        return new CommandNode(name, null);
    }

    public static CommandNode argument(String name, Function<String, Object> type) {
        return new CommandNode(name, type);
    }
}
