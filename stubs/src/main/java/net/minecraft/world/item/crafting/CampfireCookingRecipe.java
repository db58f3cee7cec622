/* Stand-in for Minecraft's CampfireCookingRecipe. */
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

public class CampfireCookingRecipe extends AbstractCookingRecipe {
    public CampfireCookingRecipe(Predicate<ItemStack> ingredient, ItemStackTemplate result, int cookingTime) {
        super(ingredient, result, cookingTime);
    }
}
