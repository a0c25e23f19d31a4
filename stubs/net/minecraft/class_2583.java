// Stand-in for Minecraft's Style (class_2583): only its font.
package net.minecraft;

public record class_2583(class_11719 font) {
    public class_11719 method_27708() {
        return font;
    }

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(font);
    }
}
