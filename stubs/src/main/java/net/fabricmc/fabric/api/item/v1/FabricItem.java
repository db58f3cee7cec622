/* Stand-in for Fabric API's FabricItem: an item's crafting remainder. */
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

import org.jspecify.annotations.Nullable;

public interface FabricItem {
    default @Nullable ItemStackTemplate getCraftingRemainder(ItemStack stack) { return null; }
}
