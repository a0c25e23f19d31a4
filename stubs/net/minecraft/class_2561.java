// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, new class_2583(null));
    }

    class_5250 method_27661();

    class_2583 method_10866();

    List<class_2561> method_10855();
}
