// Stand-in for Cloth Config's screen: holds the entries; save() is its Save button.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public final List<ConfigEntry<?>> entries = new ArrayList<>();
    Runnable savingRunnable;

    public void save() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
