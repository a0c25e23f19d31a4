// Stand-in for Minecraft's DrawContext (class_332): records every draw call instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    /**
     * Records no pipeline, and takes it as a String where Minecraft passes a RenderPipeline.
     */
    public void method_25302(String pipeline, class_2960 id, int x, int y, float u, float v, int width, int height,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        calls.add(String.format("texture %s %d %d %.0f %.0f %d %d %d %d %d %d", id, x, y, u, v, width, height,
                regionWidth, regionHeight, textureWidth, textureHeight));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text %d %d %08X %b %s", x, y, color, shadow, text));
    }
}
