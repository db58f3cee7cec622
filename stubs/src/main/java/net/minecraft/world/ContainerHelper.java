/* Stand-in for Minecraft's ContainerHelper: saves and loads a list of stacks as an "Items" list with slots. */
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    private ContainerHelper() {}

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;
            ValueOutput entry = output.addToList("Items");
            entry.putInt("Slot", i);
            CompoundTag saved = stack.save();
            entry.putString("id", (String) saved.get("id"));
            entry.putInt("count", (Integer) saved.get("count"));
            if (saved.get("components") instanceof CompoundTag c) entry.putComponents(c);
        }
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        // Every slot is cleared first, while the game's loadAllItems leaves slots that are missing
        // from the list unchanged.
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
        for (ValueInput entry : input.childrenList("Items")) {
            int slot = entry.getIntOr("Slot", -1);
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.parse(entry.asTag()));
        }
    }
}
