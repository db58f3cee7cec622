/*
 * Stand-in for Minecraft's Registry: an ordered map of identifier to value that really registers,
 * refuses a second entry under one id, and answers keys and values both ways.
 */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.jspecify.annotations.Nullable;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> toId = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * No freeze check is made here, so registering works at any time, while the game's registries
     * throw once they are frozen after bootstrap.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key);
        registry.byId.put(id, value);
        registry.toId.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return Holder.direct(register(registry, id, value));
    }

    public @Nullable Identifier getKey(T value) { return toId.get(value); }
    public @Nullable T getValue(Identifier id) { return byId.get(id); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    public java.util.Set<Identifier> keySet() { return byId.keySet(); }
    public List<T> values() { return new ArrayList<>(byId.values()); }
    public int size() { return byId.size(); }
    @Override public java.util.Iterator<T> iterator() { return values().iterator(); }
}
