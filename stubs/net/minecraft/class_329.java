// Stand-in for Minecraft's InGameHud (class_329): draws the sidebar in a layout of its own.
package net.minecraft;

import java.util.Map;

public class class_329 {
    private final class_327 textRenderer = new class_327();

    public void method_1757(class_332 context, class_266 objective) {
        int x = 10, y = 10, width = 80;
        context.method_25294(x, y, x + width, y + 10, 0x66000000);
        context.method_51439(textRenderer, objective.title(), x + 2, y + 1, -1, true);
        for (Map.Entry<class_2561, Integer> line : objective.lines().entrySet()) {
            y += 10;
            String score = line.getValue().toString();
            context.method_25294(x, y, x + width, y + 9, 0x4C000000);
            context.method_51439(textRenderer, line.getKey(), x + 2, y, -1, true);
            // Assumes six pixels per score character; Minecraft measures the text with its
            // renderer.
            context.method_51439(textRenderer, class_2561.method_43470(score), x + width - 6 * score.length(), y, -1, true);
        }
    }
}
