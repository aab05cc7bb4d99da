/*
 * Registers a client-side /cyclecommand that sends a template once per step, replacing $(cycle)
 * with the step number from 1 to count. The Brigadier callback rejects templates without $(cycle)
 * through sendErrorMessage. executeCycle schedules every step up front on a timer and hands each
 * send to client.execute. Disconnect sets the shared isCancelled array, and each run keeps its own
 * array.
 */
package net.pelnetia.core;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class PelneTia implements ClientModInitializer {

    /**
     * This scheduler only times the steps, since each task passes its work to client.execute, so
     * one thread serves all runs.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * The flag sits in an array so lambdas can hold the flag object: each run captures the array
     * current at its start, and disconnect flips whichever array is current.
     */
    private static boolean[] isCancelled = {false};

    private static final class_3414 LEVELUP_SOUND = class_3414.method_47908(class_2960.method_60654("minecraft:entity.player.levelup"));
    private static final class_3414 CLICK_SOUND = class_3414.method_47908(class_2960.method_60654("minecraft:ui.button.click"));

    @Override
    public void onInitializeClient() {
        // Pending steps of earlier runs see this flag when they come due and skip.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> isCancelled[0] = true);

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Brigadier enforces count of at least 1 and delayMs of at least 0; the command
            // argument is one word or a quoted string, so templates with spaces need quotes.
            dispatcher.register(ClientCommandManager.literal("cyclecommand")
                    .then(ClientCommandManager.argument("command", StringArgumentType.string())
                            .then(ClientCommandManager.argument("count", IntegerArgumentType.integer(1))
                                    .then(ClientCommandManager.argument("delayMs", IntegerArgumentType.integer(0))
                                            .executes(context -> {
                                                String commandTemplate = StringArgumentType.getString(context, "command");
                                                int count = IntegerArgumentType.getInteger(context, "count");
                                                int delayMs = IntegerArgumentType.getInteger(context, "delayMs");

                                                if (!commandTemplate.contains("$(cycle)")) {
                                                    sendErrorMessage();
                                                    return 0;
                                                }

                                                // A flag set by an earlier disconnect is replaced
                                                // rather than reset, so old steps still see true
                                                // while this run proceeds.
                                                if (isCancelled[0]) isCancelled = new boolean[1];
                                                executeCycle(commandTemplate, count, delayMs);
                                                return 1;
                                            })
                                    )
                            )
                    ).executes(context -> {
                        // Reached for bare /cyclecommand, while a partial argument list has no
                        // executor and Brigadier rejects it.
                        sendErrorMessage();
                        return 0;
                    })
            );
        });
    }

    private static void sendErrorMessage() {
        class_310 client = class_310.method_1551();
        // Nothing is shown while field_1724 is null.
        client.execute(() -> {
            if (client.field_1724 != null) {
                class_5250 errorText = class_2561.method_43470("❌ Ошибка макроса! Неверный формат или отсутствует $(cycle).")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1061));
                class_5250 formatText = class_2561.method_43470("/cyclecommand \"<сообщение в чат>\" <повторения> <задержка в мс>")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1060));
                class_5250 exampleText = class_2561.method_43470("📝 Пример: /cyclecommand \"/rg addmember warp_$(cycle) noob\" 5 500")
                        .method_10862(class_2583.field_24360.method_10977(class_124.field_1054));

                client.field_1724.method_7353(errorText, false);
                client.field_1724.method_7353(formatText, false);
                client.field_1724.method_7353(exampleText, false);
            }
        });
    }

    private static void executeCycle(String template, int count, int delayMs) {
        class_310 client = class_310.method_1551();
        // Every step of this run tests this one array, even after isCancelled is replaced.
        boolean[] cancelled = isCancelled;

        for (int i = 1; i <= count; i++) {
            final int currentStep = i;
            // Every occurrence is replaced, so at step 3 warp_$(cycle) becomes warp_3.
            final String finalCommand = template.replace("$(cycle)", String.valueOf(currentStep));

            scheduler.schedule(() -> {
                client.execute(() -> {
                    // The flag is checked when the step runs, not when it was scheduled.
                    if (cancelled[0]) return; // защита от выхода и отключения

                    if (client.field_1724 != null && client.field_1724.field_3944 != null) {
                        try {
                            // A leading slash is stripped before method_45730, and other text goes
                            // to method_45729.
                            if (finalCommand.startsWith("/")) {
                                client.field_1724.field_3944.method_45730(finalCommand.substring(1));
                            } else {
                                client.field_1724.field_3944.method_45729(finalCommand);
                            }

                            if (client.field_1724 != null) {
                                if (currentStep == count) {

                                    client.field_1724.method_5783(LEVELUP_SOUND, 0.7F, 1.2F);
                                } else {

                                    float pitch = 1.0F;
                                    if (count > 1) {
                                        // Pitch rises linearly from 1.0; with count 5, steps 1 to
                                        // 4 give 1.0, 1.25, 1.5 and 1.75, and step 5 plays
                                        // LEVELUP_SOUND. The count > 1 test keeps the divisor
                                        // nonzero.
                                        pitch = 1.0F + (float)(currentStep - 1) / (count - 1);
                                    }
                                    client.field_1724.method_5783(CLICK_SOUND, 1.0F, pitch);
                                }
                            }
                        } catch (Exception e) {
                            // A failing step is printed and later steps, already scheduled, still
                            // run.
                            e.printStackTrace();
                        }
                    }
                });
            }, (long) delayMs * (i - 1), TimeUnit.MILLISECONDS);
        }
    }
}
