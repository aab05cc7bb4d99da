/*
 * Drives the mod end to end through the game stub and checks exactly what it prints. Stdout and
 * stderr go into one shared buffer, the game starts once for the class, and each test sends a chat
 * line, waits a fixed time, then reads all output from that span.
 */
package net.pelnetia.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;

public class PelneTiaTest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static String started;

    @BeforeClass
    public static void start() {
        System.setOut(new PrintStream(out, true, UTF_8));
        System.setErr(System.out);
        Main.start();
        started = out.toString(UTF_8);
    }

    /**
     * Resets the buffer first, so the result holds only output printed during this call and its
     * wait.
     */
    private static String chat(String line, long waitMs) throws InterruptedException {
        out.reset();
        Main.chat(line);
        Thread.sleep(waitMs);
        return out.toString(UTF_8);
    }

    @Test
    public void startLogsHello() {
        assertTrue(started, started.contains("Hello Fabric world!"));
    }

    @Test
    public void cycleSendsEachStepWithRisingClicksThenLevelUp() throws Exception {
        String click = "[sound] minecraft:ui.button.click 1.0 ", levelUp = "[sound] minecraft:entity.player.levelup 0.7 1.2\n";
        // Click pitch rises from 1.0 to 1.5, and the last step plays the level-up sound in place
        // of a click.
        assertEquals("[sent] /warp 1\n" + click + "1.0\n[sent] /warp 2\n" + click + "1.5\n[sent] /warp 3\n" + levelUp,
                chat("/cyclecommand \"/warp $(cycle)\" 3 50", 300));
        assertEquals("[sent] hi 1\n" + levelUp, chat("/cyclecommand \"hi $(cycle)\" 1 0", 100));
    }

    @Test
    public void formatHelpAndBadCountSendNothing() throws Exception {
        for (String line : new String[] {"/cyclecommand \"hello\" 2 0", "/cyclecommand"}) {
            // A template without $(cycle) and a bare command both get the red, green and yellow
            // reply and send nothing.
            assertTrue(chat(line, 100).matches("\\[chat red] ❌.*\n\\[chat green] .*\n\\[chat yellow] 📝.*\n"));
        }
        assertTrue(chat("/cyclecommand \"a $(cycle)\" 0 10", 100).matches("\\[chat red] .*\n"));
    }

    @Test
    public void disconnectStopsPendingSteps() throws Exception {
        assertEquals("[sent] step 1\n[sound] minecraft:ui.button.click 1.0 1.0\n", chat("/cyclecommand \"step $(cycle)\" 3 200", 100));
        Main.disconnect();
        // The 500 ms wait would catch any leftover step 2 or 3 from the cycle started before the
        // disconnect.
        assertTrue(chat("/cyclecommand \"new $(cycle)\" 1 0", 500).matches("\\[sent] new 1\n\\[sound] .*\n"));
    }
}
