// Stand-in for Cloth Config's field builders and the entries they build: a name and a value a player may change.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    private final String format;
    private Consumer<T> saveConsumer;

    ConfigEntry(class_2561 name, T value, String format) {
        this.name = name;
        this.value = value;
        this.format = format;
    }

    /**
     * Ignores the default, unlike Cloth Config, which keeps it for resetting.
     */
    public ConfigEntry<T> setDefaultValue(T value) {
        return this;
    }

    public ConfigEntry<T> setAlphaMode(boolean alphaMode) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    void save() {
        saveConsumer.accept(value);
    }

    public String toString() {
        return name + " = " + String.format(format, value);
    }
}
