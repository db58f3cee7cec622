/* Stand-in for Minecraft's ValueInput: reads a block entity's data from a CompoundTag. */
package net.minecraft.world.level.storage;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) { this.tag = tag; }

    public int getIntOr(String key, int fallback) { return tag.get(key) instanceof Integer i ? i : fallback; }
    public boolean getBooleanOr(String key, boolean fallback) { return tag.get(key) instanceof Boolean b ? b : fallback; }
    public Optional<String> getString(String key) { return tag.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
    public Optional<int[]> getIntArray(String key) { return tag.get(key) instanceof int[] a ? Optional.of(a.clone()) : Optional.empty(); }

    /** The tag read from (used by ContainerHelper to parse an item stack). */
    public CompoundTag asTag() { return tag; }

    public Optional<ValueInput> child(String key) {
        return tag.get(key) instanceof CompoundTag c ? Optional.of(new ValueInput(c)) : Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public List<ValueInput> childrenList(String key) {
        return tag.get(key) instanceof List<?> list ? ((List<CompoundTag>) list).stream().map(ValueInput::new).toList() : List.of();
    }
}
