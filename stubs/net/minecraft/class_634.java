// Stand-in for Minecraft's client connection: prints what it would send.
package net.minecraft;

public class class_634 {
    public void method_45730(String command) {
        System.out.println("[sent] /" + command);
    }

    public void method_45729(String message) {
        System.out.println("[sent] " + message);
    }
}
