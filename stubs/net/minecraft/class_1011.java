// Stand-in for Minecraft's NativeImage (class_1011): keeps its pixels.
package net.minecraft;

public class class_1011 {
    public final int[][] pixels;

    public class_1011(int width, int height, boolean useStb) {
        pixels = new int[height][width];
    }

    public void method_4305(int x, int y, int color) {
        pixels[y][x] = color;
    }
}
