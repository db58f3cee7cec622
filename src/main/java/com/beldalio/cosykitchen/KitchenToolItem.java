/*
 * Kitchen utensil item that names its own item as its crafting remainder, so a recipe that uses it
 * leaves the tool behind in the crafting grid.
 */
package com.beldalio.cosykitchen;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

/** Base class for kitchen utensils; a tool is left over after crafting with it. */
public class KitchenToolItem extends Item implements FabricItem {
    public KitchenToolItem(Properties props) {
        super(props);
    }

    @Override
    public ItemStackTemplate getCraftingRemainder(ItemStack stack) {
        // The remainder is built from the item alone; the used stack passed in is ignored.
        return new ItemStackTemplate(this);
    }
}
