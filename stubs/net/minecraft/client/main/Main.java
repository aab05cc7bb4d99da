// Stand-in for the game under Fabric Loader: starts the mod, reads chat lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class Main {
    private static final CommandDispatcher dispatcher = new CommandDispatcher();
    private static final class_310 client = class_310.method_1551();

    public static void start() {
        new net.pelveno.PelneTia().onInitialize();
        new net.pelnetia.core.PelneTia().onInitializeClient();
        client.field_1724 = new class_746();
        // Fires the registration callback once, with null where Fabric passes a
        // CommandRegistryAccess.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
    }

    public static void chat(String line) {
        // Lines without a slash are dropped, where the game would send them as chat.
        if (!line.startsWith("/")) return;
        try {
            dispatcher.execute(line.substring(1));
        } catch (RuntimeException e) {
            System.out.println("[chat red] " + e.getMessage());
        }
    }

    public static void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(listener -> listener.onPlayDisconnect(client.field_1724.field_3944, client));
    }

    public static void main(String[] args) {
        start();
        new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).lines().forEach(Main::chat);
        disconnect();
        System.exit(0);
    }
}
