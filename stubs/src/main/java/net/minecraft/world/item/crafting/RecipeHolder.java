/* Stand-in for Minecraft's RecipeHolder: a recipe with its id. */
package net.minecraft.world.item.crafting;

import net.minecraft.resources.Identifier;

public record RecipeHolder<T>(Identifier id, T value) {}
