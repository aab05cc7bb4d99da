// Stand-in for Minecraft's text colours (Formatting).
package net.minecraft;

public enum class_124 {
    field_1061("red"), field_1060("green"), field_1054("yellow");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Minecraft returns a formatting code instead.
        return name;
    }
}
