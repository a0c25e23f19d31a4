/*
 * Keeps the scoreboard settings in one shared instance and stores them as JSON through Gson,
 * writing the public fields and reading them back into a new object.
 */
package de.renberia.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class BetterScoreboardConfig {
    private static final Path FILE = Path.of("config", "better-scoreboard.json");
    /**
     * Replaced, not updated, by load; read it through getInstance after loading.
     */
    private static BetterScoreboardConfig instance = new BetterScoreboardConfig();

    public boolean useCustomFont = true;
    public int cornerRadius = 6;
    public int backgroundColor = 0x55000000;
    public int nameColor = 0x77000000;
    public int textColor = 0xFFFFFF;

    public static BetterScoreboardConfig getInstance() {
        return instance;
    }

    // Writes the settings to config/ in the game directory
    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // Gson skips static fields, so the file holds only the five settings.
            Files.writeString(FILE, new Gson().toJson(instance));
        } catch (IOException e) {
            System.err.println("Could not save " + FILE + ": " + e);
        }
    }

    // Reads the saved settings; a missing or unreadable file keeps the current ones
    public static void load() {
        try {
            // An empty file parses to null and keeps the old instance; keys missing from the JSON
            // take the field defaults.
            BetterScoreboardConfig loaded = new Gson().fromJson(Files.readString(FILE), BetterScoreboardConfig.class);
            if (loaded != null) instance = loaded;
        } catch (IOException | RuntimeException e) {
            System.err.println("Could not load " + FILE + ": " + e);
        }
    }
}
