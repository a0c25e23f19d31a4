// Stand-in for Cloth Config's ConfigCategory: adds its entries to the screen.
package me.shedaniel.clothconfig2.api;

public record ConfigCategory(ConfigScreen screen) {
    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        screen.entries.add(entry);
        return this;
    }
}
