// Stand-in for Minecraft's client player: prints its chat lines and sounds.
package net.minecraft;

public class class_746 {
    public class_634 field_3944 = new class_634();

    public void method_7353(class_5250 text, boolean overlay) {
        System.out.println("[chat " + text.style().colour() + "] " + text.string());
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id().id() + " " + volume + " " + pitch);
    }
}
