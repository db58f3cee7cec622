/* Stand-in for Minecraft's tag loading: item and block tags read from every data pack on the classpath. */
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

import org.jspecify.annotations.Nullable;

public final class TagLoader {
    private static final Map<String, Map<Identifier, JsonElement>> RAW = new HashMap<>();

    private TagLoader() {}

    /** True when the tag, read from data/<ns>/tags/<registry>/<path>.json, holds the id (nested tags included). */
    public static boolean contains(TagKey<?> tag, @Nullable Identifier id) {
        return id != null && members(tag.registry().identifier().getPath(), tag.location(), new HashSet<>()).contains(id);
    }

    private static Set<Identifier> members(String registry, Identifier tag, Set<Identifier> seen) {
        Set<Identifier> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        Map<Identifier, JsonElement> tags;
        synchronized (RAW) {
            tags = RAW.computeIfAbsent(registry, r -> PackResources.listJson("data", "tags/" + r));
        }
        JsonElement json = tags.get(tag);
        if (json == null) return out;
        for (String entry : PackResources.strings(json.getAsJsonObject().get("values"))) {
            if (entry.startsWith("#")) out.addAll(members(registry, Identifier.parse(entry.substring(1)), seen));
            else out.add(Identifier.parse(entry));
        }
        return out;
    }
}
