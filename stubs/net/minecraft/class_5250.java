// Stand-in for Minecraft's MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    final String string;
    class_2583 style;

    class_5250(String string) {
        this.string = string;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }
}
