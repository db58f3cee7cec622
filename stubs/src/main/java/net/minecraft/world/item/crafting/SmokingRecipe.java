/* Stand-in for Minecraft's SmokingRecipe. */
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

public class SmokingRecipe extends AbstractCookingRecipe {
    public SmokingRecipe(Predicate<ItemStack> ingredient, ItemStackTemplate result, int cookingTime) {
        super(ingredient, result, cookingTime);
    }
}
