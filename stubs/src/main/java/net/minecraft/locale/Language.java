/* Stand-in for Minecraft's Language: the merged en_us.json files found on the classpath. */
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.server.packs.PackResources;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        // Only en_us files are read, whatever the chosen language, while the game's client loads
        // the selected language over en_us.
        for (JsonElement file : PackResources.listJson("assets", "lang").entrySet().stream()
                .filter(e -> e.getKey().getPath().equals("en_us")).map(Map.Entry::getValue).toList()) {
            file.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
