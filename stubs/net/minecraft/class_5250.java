// Stand-in for Minecraft's MutableText (class_5250): a literal with a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text, class_2583 style) {
        this.text = text;
        this.style = style;
    }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text, style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_2583 method_10866() {
        return style;
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /**
     * Prints text@font and siblings in a compact form the tests compare, unlike Minecraft's own
     * toString.
     */
    public String toString() {
        class_11719 font = style.method_27708();
        return text + (font == null ? "" : "@" + font) + (siblings.isEmpty() ? "" : siblings);
    }
}
