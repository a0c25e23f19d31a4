/*
 * Drives the mod through the Main stub: draws a sidebar through the client mixin and compares the
 * recorded draw calls, saves and reloads settings through the config screen and file, and checks
 * rounded rectangles and their cached corner texture. The tests share the static config instance,
 * the file on disk and the client's texture map.
 */
package de.renberia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class BetterScoreboardTest {
    @Test
    void sidebarHasOneRoundedBackgroundUnderItsTextsInTheCustomFont() throws Exception {
        Main game = new Main();
        // Fetched after new Main, whose startup can replace the instance by loading the file.
        BetterScoreboardConfig config = BetterScoreboardConfig.getInstance();
        config.useCustomFont = true;
        config.cornerRadius = 6;
        config.textColor = 0x123456;
        // a name already in another font keeps it, its sibling gets the custom font
        class_5250 name = class_2561.method_43470("Alice");
        name.method_10862(name.method_10866().method_27704(new class_11719.class_11721(class_2960.method_60655("x", "y"))));
        name.method_10855().add(class_2561.method_43470("!"));
        class_266 sidebar = new class_266(class_2561.method_43470("Deaths"), Map.of(name, 12));

        // the game's fills span 10,10 to 90,29
        class_332 expected = new class_332();
        // The background reaches two pixels past each side of that span: 10-2=8, 90+2=92, 29+2=31.
        RenderUtils.fillRoundedRect(expected, 8, 8, 92, 31, config.backgroundColor, 6);
        // Only the title row keeps a fill, in nameColor, and the texts use textColor with full
        // alpha and no shadow.
        expected.calls.addAll(List.of("fill 10 10 90 20 77000000", "text 12 11 FF123456 false Deaths@better-scoreboard:scoreboard",
                "text 12 20 FF123456 false Alice@x:y[!@better-scoreboard:scoreboard]",
                "text 78 20 FF123456 false 12@better-scoreboard:scoreboard"));
        assertEquals(expected.calls, game.drawSidebar(sidebar).calls);

        config.useCustomFont = false;
        // Calls 0 to 6 are the rounded background and 7 is the title fill, so 8 to 10 are the
        // texts.
        assertEquals(List.of("text 12 11 FF123456 true Deaths", "text 12 20 FF123456 true Alice@x:y[!]",
                "text 78 20 FF123456 true 12"), game.drawSidebar(sidebar).calls.subList(8, 11));
    }

    @Test
    @SuppressWarnings("unchecked")
    void configScreenSavesAndSettingsLoadBack() throws Exception {
        ConfigScreen screen = new Main().openConfigScreen();
        BetterScoreboardConfig config = BetterScoreboardConfig.getInstance();
        ((ConfigEntry<Boolean>) screen.entries.get(0)).value = false;
        ((ConfigEntry<Integer>) screen.entries.get(1)).value = 3;
        ((ConfigEntry<Integer>) screen.entries.get(4)).value = 0xFFFFFF;
        screen.save();
        Path file = Path.of("config/better-scoreboard.json");
        // Ints are written in decimal: 0x55000000 is 1426063360 and 0x77000000 is 1996488704.
        assertEquals("{\"useCustomFont\":false,\"cornerRadius\":3,\"backgroundColor\":1426063360,\"nameColor\":1996488704,"
                + "\"textColor\":16777215}", Files.readString(file));

        config.cornerRadius = 9;
        // A new Main is expected to load the saved file, replacing the unsaved 9 with 3.
        new Main();
        assertEquals(3, BetterScoreboardConfig.getInstance().cornerRadius);

        // A malformed file fails to parse, so the loaded value 3 stays.
        Files.writeString(file, "{");
        new Main();
        assertEquals(3, BetterScoreboardConfig.getInstance().cornerRadius);
    }

    @Test
    void roundedRectangle() {
        class_332 context = new class_332();
        RenderUtils.fillRoundedRect(context, 0, 0, 20, 8, 0x123456, 0);
        assertEquals(List.of("fill 0 0 20 8 00123456"), context.calls);

        // the radius is clamped to 4, half the height
        RenderUtils.fillRoundedRect(context, 0, 0, 20, 8, 0x123456, 9);
        // Call 7 is the bottom-right corner: drawn at 16,4 (20-4, 8-4) from u,v 4,4 of an 8x8
        // texture, two radii wide.
        assertEquals("texture better-scoreboard:circle_corner_texture 16 4 4 4 4 4 4 4 8 8", context.calls.get(7));
        Map<class_2960, class_1043> textures = class_310.method_1551().method_1531().textures;
        class_1043 texture = textures.get(class_2960.method_60655("better-scoreboard", "circle_corner_texture"));
        // Stored with full alpha and red and blue swapped, FF563412; the corner pixel 0,0 stays
        // transparent.
        assertEquals(0xFF563412, texture.image().pixels[4][4]);
        assertEquals(0, texture.image().pixels[0][0]);

        RenderUtils.fillRoundedRect(context, 0, 0, 20, 8, 0x123456, 4);
        // The same color reuses the texture; a new color registers another under the same id,
        // replacing it.
        assertSame(texture, textures.values().iterator().next());
        RenderUtils.fillRoundedRect(context, 0, 0, 20, 8, 0x55000000, 4);
        assertNotSame(texture, textures.values().iterator().next());
    }
}
