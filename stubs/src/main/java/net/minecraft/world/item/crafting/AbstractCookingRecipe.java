/* Stand-in for Minecraft's AbstractCookingRecipe: one ingredient, a result and a cooking time. */
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

/**
 * Lacks Minecraft's experience, group and category; the ingredient is a plain stack test.
 */
public abstract class AbstractCookingRecipe {
    private final Predicate<ItemStack> ingredient;
    private final ItemStackTemplate result;
    private final int cookingTime;

    protected AbstractCookingRecipe(Predicate<ItemStack> ingredient, ItemStackTemplate result, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    public boolean matches(SingleRecipeInput input) { return ingredient.test(input.item()); }
    public ItemStack assemble(SingleRecipeInput input) { return result.create(); }
    public int cookingTime() { return cookingTime; }
}
