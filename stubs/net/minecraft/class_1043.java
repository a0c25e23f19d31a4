// Stand-in for Minecraft's NativeImageBackedTexture (class_1043).
package net.minecraft;

import java.util.function.Supplier;

public record class_1043(Supplier<String> name, class_1011 image) {
    /**
     * Frees nothing here.
     */
    public void close() {
    }
}
