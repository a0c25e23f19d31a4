// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value, "%b");
    }

    /**
     * Ignores min and max, which bound Cloth Config's slider.
     */
    public ConfigEntry<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new ConfigEntry<>(name, value, "%d");
    }

    public ConfigEntry<Integer> startColorField(class_2561 name, int value) {
        return new ConfigEntry<>(name, value, "0x%08X");
    }
}
