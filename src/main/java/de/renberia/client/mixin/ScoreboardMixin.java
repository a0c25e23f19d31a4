/*
 * Restyles the sidebar scoreboard by hooking into its render method. At the head it resets the
 * bounding box and the queue of text draws. While vanilla runs, each background fill is swallowed
 * and only widens the box, and each text draw is queued, with the custom font applied when
 * enabled. At the tail it draws one rounded background over the padded box and a name-color bar
 * over the title row, then replays the queued text on top in the configured color. All of this
 * state is per instance and lives only for one render call.
 */
package de.renberia.client.mixin;

import de.renberia.client.BetterScoreboardConfig;
import de.renberia.client.RenderUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class ScoreboardMixin {
    /**
     * The font applied to text whose style has no font or the default font.
     */
    @Unique private static final class_11719 CUSTOM_FONT = 
        new class_11719.class_11721(class_2960.method_60655("better-scoreboard", "scoreboard"));

    @Unique private int minX = Integer.MAX_VALUE;
    @Unique private int minY = Integer.MAX_VALUE;
    @Unique private int maxX = Integer.MIN_VALUE;
    @Unique private int maxY = Integer.MIN_VALUE;
    /**
     * The bottom edge of the first fill seen, which is treated as the title row's background.
     */
    @Unique private int titleMaxY;
    @Unique private final List<TextDrawCommand> textDrawCommands = new ArrayList<>();

    @Unique
    private static class TextDrawCommand {
        class_327 font;
        class_2561 text;
        int x, y, color;
        boolean dropShadow;

        public TextDrawCommand(class_327 font, class_2561 text, int x, int y, int color, boolean dropShadow) {
            this.font = font;
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
            this.dropShadow = dropShadow;
        }
    }

    /**
     * Works on a copy, so the component vanilla passed in is left unchanged. Siblings are replaced
     * recursively, so nested parts of a line also get the custom font unless they already name
     * another font.
     */
    @Unique
    private class_2561 applyCustomFont(class_2561 component) {
        if (component == null) return null;
        class_5250 copy = component.method_27661();
        class_2583 style = copy.method_10866();
        class_11719 currentFont = style.method_27708();
        
        if (currentFont == null || currentFont.equals(class_11719.field_61972)) {
            copy.method_10862(style.method_27704(CUSTOM_FONT));
        }

        List<class_2561> siblings = copy.method_10855();
        for (int i = 0; i < siblings.size(); i++) {
            siblings.set(i, applyCustomFont(siblings.get(i)));
        }
        return copy;
    }

    @Inject(method = "method_1757", at = @At("HEAD"))
    private void onDisplayScoreboardSidebarHead(class_332 guiGraphics, class_266 objective, CallbackInfo ci) {
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
        textDrawCommands.clear();
    }

    // Suppresses the vanilla background fills and only records their bounds
    @Redirect(method = "method_1757", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25294(IIIII)V"))
    private void redirectFill(class_332 guiGraphics, int x1, int y1, int x2, int y2, int color) {
        // The first fill is recognized by minX still holding its sentinel, and its larger y
        // becomes the title's bottom edge. Both coordinates of each corner are checked, so fills
        // given in either order widen the box correctly.
        if (minX == Integer.MAX_VALUE) titleMaxY = Math.max(y1, y2);
        if (x1 < minX) minX = x1;
        if (x2 < minX) minX = x2;
        if (y1 < minY) minY = y1;
        if (y2 < minY) minY = y2;
        if (x1 > maxX) maxX = x1;
        if (x2 > maxX) maxX = x2;
        if (y1 > maxY) maxY = y1;
        if (y2 > maxY) maxY = y2;
    }

    // Defers text drawing until the rounded background has been drawn
    @Redirect(method = "method_1757", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)V"))
    private void redirectDrawString(class_332 guiGraphics, class_327 font, class_2561 text, int x, int y, int color, boolean dropShadow) {
        if (BetterScoreboardConfig.getInstance().useCustomFont) {
            text = applyCustomFont(text);
        }
        textDrawCommands.add(new TextDrawCommand(font, text, x, y, color, dropShadow));
    }

    @Inject(method = "method_1757", at = @At("TAIL"))
    private void onDisplayScoreboardSidebarTail(class_332 guiGraphics, class_266 objective, CallbackInfo ci) {
        // If no fill was recorded, nothing is drawn here, and the queued text is dropped along
        // with it.
        if (minX != Integer.MAX_VALUE) {
            int padding = 2;
            int bgMinX = minX - padding;
            int bgMinY = minY - padding;
            int bgMaxX = maxX + padding;
            int bgMaxY = maxY + padding;

            BetterScoreboardConfig config = BetterScoreboardConfig.getInstance();
            RenderUtils.fillRoundedRect(guiGraphics, bgMinX, bgMinY, bgMaxX, bgMaxY, config.backgroundColor, config.cornerRadius);
            // The title bar uses the unpadded box, so it sits inside the background's 2-pixel
            // margin.
            guiGraphics.method_25294(minX, minY, maxX, titleMaxY, config.nameColor);
            
            // Shadows are off whenever the custom font is on; otherwise each line keeps its own
            // vanilla shadow flag.
            boolean drawShadow = !config.useCustomFont;
            for (TextDrawCommand cmd : textDrawCommands) {
                // Keeps each draw's alpha byte and replaces its RGB. For example, color 0xFF555555
                // with textColor 0xFFFFFF draws 0xFFFFFFFF.
                guiGraphics.method_51439(cmd.font, cmd.text, cmd.x, cmd.y, (cmd.color & 0xFF000000) | config.textColor, drawShadow && cmd.dropShadow);
            }
        }
    }
}
