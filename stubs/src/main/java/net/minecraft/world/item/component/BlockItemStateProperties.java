/* Stand-in for Minecraft's BlockItemStateProperties: block state values stored on an item, by name. */
package net.minecraft.world.item.component;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jspecify.annotations.Nullable;

/**
 * Keeps state values as name-to-text pairs, as Minecraft does; the encode and decode text form
 * belongs to this stub only, with pairs sorted and joined by commas.
 */
public record BlockItemStateProperties(Map<String, String> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());

    public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> property, T value) {
        Map<String, String> m = new LinkedHashMap<>(properties);
        m.put(property.getName(), property.getName(value));
        return new BlockItemStateProperties(Map.copyOf(m));
    }

    public <T extends Comparable<T>> @Nullable T get(Property<T> property) {
        String text = properties.get(property.getName());
        return text == null ? null : property.getValue(text).orElse(null);
    }

    /** The state with every stored value that it has applied. */
    public BlockState apply(BlockState state) {
        for (Property<?> property : state.getValues().keySet()) state = applyOne(state, property);
        return state;
    }

    private <T extends Comparable<T>> BlockState applyOne(BlockState state, Property<T> property) {
        T value = get(property);
        return value == null ? state : state.setValue(property, value);
    }

    public boolean isEmpty() { return properties.isEmpty(); }

    public static String encode(BlockItemStateProperties p) {
        return p.properties.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).sorted().collect(Collectors.joining(","));
    }

    public static BlockItemStateProperties decode(String text) {
        if (text.isEmpty()) return EMPTY;
        return new BlockItemStateProperties(Arrays.stream(text.split(","))
                .map(kv -> kv.split("=", 2)).collect(Collectors.toUnmodifiableMap(kv -> kv[0], kv -> kv[1])));
    }
}
