// Stand-in for net.minecraft.locale.Language (Minecraft 1.20.1): en_us translations read from the mods' lang files.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Static and en_us only; Minecraft's Language is an instance for the chosen locale.
 */
public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    public static void load(Path enUs) throws IOException {
        try (Reader reader = Files.newBufferedReader(enUs)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
