// Stand-in, not the game's code.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.*;

// Reads assets/<namespace>/lang/en_us.json for minecraft and for the key's first segment.
public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    public synchronized String getOrDefault(String key) {
        load("minecraft");
        load(key.split("\\.")[0]);
        return texts.getOrDefault(key, key);
    }

    private void load(String namespace) {
        if (!loaded.add(namespace)) {
            return;
        }
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet()
                        .forEach(entry -> texts.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
