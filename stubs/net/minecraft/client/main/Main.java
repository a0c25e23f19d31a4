// Stand-in for Minecraft with Fabric Loader and Mod Menu: starts the mod and plays its client mixin by hand.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private final JsonObject entrypoints = json("fabric.mod.json").getAsJsonObject("entrypoints");
    private final class_329 hud = new class_329();
    private Object clientMixin;

    public Main() throws ReflectiveOperationException {
        // Runs only client entrypoints, not the main ones Fabric Loader also starts.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        for (JsonElement name : json("fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject config = json(name.getAsString());
            if (config.has("client")) {
                // Keeps only the first client mixin of a config, and a later config replaces it,
                // where Mixin applies every listed one.
                clientMixin = create(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString());
            }
        }
    }

    public ConfigScreen openConfigScreen() throws ReflectiveOperationException {
        ModMenuApi api = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        return (ConfigScreen) api.getModConfigScreenFactory().create(null);
    }

    // InGameHud.method_1757 with the client mixin woven in
    public class_332 drawSidebar(class_266 objective) {
        class_332 context = new class_332();
        CallbackInfo ci = new CallbackInfo("method_1757", false);
        callMixin("HEAD", context, objective, ci);
        // Fill and text calls go only to matching handlers, so a call no handler redirects is
        // dropped rather than drawn.
        hud.method_1757(new class_332() {
            public void method_25294(int x1, int y1, int x2, int y2, int color) {
                callMixin("method_25294", context, x1, y1, x2, y2, color);
            }

            public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
                callMixin("method_51439", context, font, text, x, y, color, shadow);
            }
        }, objective);
        callMixin("TAIL", context, objective, ci);
        return context;
    }

    // Calls the handlers injected at this point or redirecting this method's calls
    private void callMixin(String point, Object... args) {
        for (Method handler : clientMixin.getClass().getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            Redirect redirect = handler.getAnnotation(Redirect.class);
            // Matches by substring of the at value or target, ignoring the method the handler
            // names.
            String at = inject != null ? inject.at()[0].value() : redirect != null ? redirect.at().target() : "";
            if (at.contains(point)) {
                try {
                    handler.setAccessible(true);
                    handler.invoke(clientMixin, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Main game = new Main();
        game.openConfigScreen().entries.forEach(System.out::println);
        Map<class_2561, Integer> lines = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] line = args[i].split("=");
            lines.put(class_2561.method_43470(line[0]), Integer.parseInt(line[1]));
        }
        game.drawSidebar(new class_266(class_2561.method_43470(args[0]), lines)).calls.forEach(System.out::println);
    }
}
