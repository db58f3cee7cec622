/* Stand-in for Minecraft's ItemStackTemplate: an item and a count from which stacks are made. */
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStackTemplate(Holder<Item> item, int count) {
    public ItemStackTemplate(Item item) {
        this(Holder.direct(item), 1);
    }

    public ItemStack create() {
        return new ItemStack(item.value(), count);
    }
}
