/*
 * Draws rounded rectangles by filling three plain rectangles and stamping each corner with a
 * quarter of a filled circle. The circle is drawn with Java2D into an ARGB image, copied pixel by
 * pixel into a native image, and registered under a fixed texture id through the texture manager.
 * The texture, its id, and the radius and color it was built for live in static fields shared by
 * all calls, so the texture is rebuilt only when the radius or color changes.
 */
package de.renberia.client;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class RenderUtils {
    private static class_2960 circleTextureId = null;
    /**
     * Starts at -1 so that no real radius matches before the first build; the null id check also
     * forces that first build.
     */
    private static int lastRadius = -1;
    private static int lastColor = 0;
    /**
     * Kept so the old texture can be closed when a new radius or color forces a rebuild.
     */
    private static class_1043 dynamicTexture = null;

    // Fills a rectangle with rounded corners; the corners are quarters of a cached circle texture
    public static void fillRoundedRect(class_332 graphics, int x1, int y1, int x2, int y2, int color, int radius) {
        if (radius <= 0) {
            graphics.method_25294(x1, y1, x2, y2, color);
            return;
        }

        int w = x2 - x1;
        int h = y2 - y1;
        // The radius is clamped to half the shorter side. For example, a 40x10 box with radius 6
        // gets radius 5, so opposite corners meet without overlapping.
        radius = Math.min(radius, Math.min(w / 2, h / 2));

        // Center column and the left/right strips between the corners
        graphics.method_25294(x1 + radius, y1, x2 - radius, y2, color);
        graphics.method_25294(x1, y1 + radius, x1 + radius, y2 - radius, color);
        graphics.method_25294(x2 - radius, y1 + radius, x2, y2 - radius, color);

        updateCircleTexture(radius, color);
        if (circleTextureId != null) {
            int s = radius * 2;
            // Each blit takes one radius-by-radius quarter of the 2r-square texture. The UV
            // offsets (0,0), (r,0), (0,r) and (r,r) pick the top-left, top-right, bottom-left and
            // bottom-right quarters.
            graphics.method_25302(class_10799.field_56883, circleTextureId, x1, y1, 0, 0, radius, radius, radius, radius, s, s);
            graphics.method_25302(class_10799.field_56883, circleTextureId, x2 - radius, y1, radius, 0, radius, radius, radius, radius, s, s);
            graphics.method_25302(class_10799.field_56883, circleTextureId, x1, y2 - radius, 0, radius, radius, radius, radius, radius, s, s);
            graphics.method_25302(class_10799.field_56883, circleTextureId, x2 - radius, y2 - radius, radius, radius, radius, radius, radius, radius, s, s);
        }
    }

    // Rebuilds the circle texture only when the radius or color changed
    private static void updateCircleTexture(int radius, int color) {
        if (circleTextureId != null && radius == lastRadius && color == lastColor) return;

        int size = radius * 2;
        if (size <= 0) return;

        // ARGB image so the area outside the circle stays transparent
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = img.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // A color without alpha is treated as fully opaque
        int a = (color >> 24) & 0xFF;
        if (a == 0) a = 255;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        g2d.setBackground(new Color(0, 0, 0, 0));
        g2d.clearRect(0, 0, size, size);
        g2d.setColor(new Color(r, g, b, a));
        g2d.fillOval(0, 0, size, size);
        g2d.dispose();

        // The native image stores pixels as ABGR
        class_1011 ni = new class_1011(size, size, false);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int argb = img.getRGB(x, y);
                int aa = (argb >> 24) & 0xFF;
                int rr = (argb >> 16) & 0xFF;
                int gg = (argb >> 8) & 0xFF;
                int bb = argb & 0xFF;
                // Red and blue swap places while alpha and green stay put. For example, ARGB
                // 0x80FF0000 becomes 0x800000FF.
                int abgr = (aa << 24) | (bb << 16) | (gg << 8) | rr;
                ni.method_4305(x, y, abgr);
            }
        }

        // Closes the previous texture before it is replaced, so each rebuild does not leave the
        // old one open.
        if (dynamicTexture != null) dynamicTexture.close();
        dynamicTexture = new class_1043(() -> "circle_corner_texture", ni);

        // The id is created once and then reused, so each rebuild re-registers the same id instead
        // of adding new ones.
        if (circleTextureId == null)
            circleTextureId = class_2960.method_60655("better-scoreboard", "circle_corner_texture");
        class_310.method_1551().method_1531().method_4616(circleTextureId, dynamicTexture);

        lastRadius = radius;
        lastColor = color;
    }
}
