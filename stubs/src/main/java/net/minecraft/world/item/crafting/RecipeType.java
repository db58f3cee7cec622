/* Stand-in for Minecraft's RecipeType: the cooking recipe types, by their JSON type id. */
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String id) {
    public static final RecipeType<SmokingRecipe> SMOKING = new RecipeType<>("minecraft:smoking");
    public static final RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = new RecipeType<>("minecraft:campfire_cooking");
}
