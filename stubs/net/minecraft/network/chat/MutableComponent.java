// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;
import com.google.gson.reflect.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;
    private ChatFormatting style;

    MutableComponent(String key) { this.key = key; }
    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
    public ChatFormatting getStyle() { return style; }

    // As the game shows a missing translation, a key the lang file lacks shows itself.
    @Override public String getString() {
        String[] parts = key.split("\\.");
        // Reads only en_us, from the namespace in the key's second part, where the game merges all
        // namespaces for the chosen language.
        return LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", MutableComponent::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
    }
}
