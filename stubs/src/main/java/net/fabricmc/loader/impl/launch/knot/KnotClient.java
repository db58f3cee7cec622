/*
 * Stand-in for Fabric Loader's client launcher: reads fabric.mod.json from the classpath, runs each
 * mod's main entrypoints and then its client ones, once, and prints what was loaded.
 */
package net.fabricmc.loader.impl.launch.knot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;

public final class KnotClient {
    private static final List<String> LOADED = new ArrayList<>();

    private KnotClient() {}

    public static void main(String[] args) {
        // Unlike Fabric Loader's KnotClient, which launches the game, this main only loads the
        // mods and prints what each one registered.
        for (String id : load()) System.out.println(summary(id));
    }

    /** Loads every mod on the classpath once; returns their ids. */
    public static synchronized List<String> load() {
        if (!LOADED.isEmpty()) return LOADED;
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (JsonObject mod : mods) for (Object e : entrypoints(mod, "main")) ((ModInitializer) e).onInitialize();
            for (JsonObject mod : mods) for (Object e : entrypoints(mod, "client")) ((ClientModInitializer) e).onInitializeClient();
            for (JsonObject mod : mods) LOADED.add(mod.get("id").getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("Could not load mods", e);
        }
        return LOADED;
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws ReflectiveOperationException {
        List<Object> out = new ArrayList<>();
        if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) return out;
        for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            // Each value is taken as a class name and built through its no-argument constructor.
            // Fabric Loader's default adapter also accepts Class::member references, which
            // Class.forName does not resolve here.
            String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            out.add(Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return out;
    }

    private static String summary(String modId) {
        StringBuilder out = new StringBuilder("Loaded " + modId + "\n");
        List<Identifier> blocks = ofMod(BuiltInRegistries.BLOCK, modId);
        out.append("Blocks (").append(blocks.size()).append("): ").append(blocks).append('\n');
        List<Identifier> items = ofMod(BuiltInRegistries.ITEM, modId);
        out.append("Items (").append(items.size()).append("): ").append(items).append('\n');
        out.append("Block entity types: ").append(ofMod(BuiltInRegistries.BLOCK_ENTITY_TYPE, modId)).append('\n');
        for (Identifier tab : ofMod(BuiltInRegistries.CREATIVE_MODE_TAB, modId)) {
            CreativeModeTab t = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab);
            out.append("Creative tab ").append(tab).append(" \"").append(t.getDisplayName().getString()).append("\": ")
                    .append(t.getDisplayItems().size()).append(" stacks\n");
        }
        out.append("Tinted blocks: ").append(BlockColorRegistry.all().keySet().stream()
                .map(BuiltInRegistries.BLOCK::getKey).filter(id -> id.getNamespace().equals(modId)).toList()).append('\n');
        out.append("Block entity renderers: ").append(ofMod(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER, modId));
        return out.toString();
    }

    private static List<Identifier> ofMod(Registry<?> registry, String modId) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).toList();
    }
}
