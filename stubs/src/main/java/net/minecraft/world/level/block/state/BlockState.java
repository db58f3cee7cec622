/* Stand-in for Minecraft's BlockState: one block with one value for each of its properties. */
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return net.minecraft.tags.TagLoader.contains(tag, BuiltInRegistries.BLOCK.getKey(block)); }
    /**
     * Only air and fire count here; in Minecraft this reads a replaceable flag from the block's
     * properties, which is also set on water, lava and grass.
     */
    public boolean canBeReplaced() { return isAir() || block == net.minecraft.world.level.block.Blocks.FIRE; }
    /**
     * Only the plain air block counts here, unlike Minecraft, where cave air and void air are air
     * too.
     */
    public boolean isAir() { return block == net.minecraft.world.level.block.Blocks.AIR; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> T getValueOrElse(Property<T> property, T fallback) {
        Comparable<?> value = values.get(property);
        return value == null ? fallback : property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException(value + " is not allowed for " + property);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(property, value);
        return definition.lookup(Map.copyOf(m));
    }

    public int getLightEmission() { return block.properties().lightEmission(this); }

    @Override public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).sorted().collect(Collectors.joining(","));
        return BuiltInRegistries.BLOCK.getKey(block) + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
