/* Stand-in for Minecraft's ValueOutput: writes a block entity's data into a CompoundTag. */
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) { this.tag = tag; }

    public void putInt(String key, int value) { tag.put(key, value); }
    public void putBoolean(String key, boolean value) { tag.put(key, value); }
    public void putString(String key, String value) { tag.put(key, value); }
    public void putIntArray(String key, int[] value) { tag.put(key, value.clone()); }

    /** Writes an item stack's saved components (used by ContainerHelper). */
    public void putComponents(CompoundTag components) { tag.put("components", components); }

    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        tag.put(key, child);
        return new ValueOutput(child);
    }

    /** Appends a new child to the list under key. */
    @SuppressWarnings("unchecked")
    public ValueOutput addToList(String key) {
        List<CompoundTag> list = (List<CompoundTag>) tag.get(key);
        if (list == null) tag.put(key, list = new ArrayList<>());
        CompoundTag child = new CompoundTag();
        list.add(child);
        return new ValueOutput(child);
    }
}
