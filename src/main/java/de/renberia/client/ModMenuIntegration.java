/*
 * Supplies Mod Menu with a factory that builds a Cloth Config screen with one General category for
 * the scoreboard settings. Each entry starts from the current value on the shared config instance,
 * and its save consumer writes the edited value back onto that same instance. The saving runnable
 * then calls the config's save method so the edits are persisted.
 */
package de.renberia.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs each time the screen is opened, so every field shows the config's values
        // at that moment rather than at registration.
        return parent -> {
            BetterScoreboardConfig config = BetterScoreboardConfig.getInstance();
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Better Scoreboard Config"));

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Use Custom Font"),
                            config.useCustomFont)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> config.useCustomFont = newValue)
                    .build());

            // The slider keeps the radius within 0 to 20; 0 gives a plain rectangle, because
            // fillRoundedRect then falls back to a single fill.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Corner Radius"),
                            config.cornerRadius, 0, 20)
                    .setDefaultValue(6)
                    .setSaveConsumer(newValue -> config.cornerRadius = newValue)
                    .build());

            // Alpha mode keeps the top byte, so the default 0x55000000 is a translucent black; the
            // background and the name bar rely on that alpha.
            general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Background Color"),
                            config.backgroundColor)
                    .setDefaultValue(0x55000000)
                    .setAlphaMode(true)
                    .setSaveConsumer(newValue -> config.backgroundColor = newValue)
                    .build());

            general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Name Color"),
                            config.nameColor)
                    .setDefaultValue(0x77000000)
                    .setAlphaMode(true)
                    .setSaveConsumer(newValue -> config.nameColor = newValue)
                    .build());

            // No alpha mode here, because only the low 24 bits are used: the scoreboard mixin ORs
            // this value with each text draw's own alpha byte.
            general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Text Color"),
                            config.textColor)
                    .setDefaultValue(0xFFFFFF)
                    .setSaveConsumer(newValue -> config.textColor = newValue)
                    .build());

            builder.setSavingRunnable(BetterScoreboardConfig::save);

            return builder.build();
        };
    }
}
