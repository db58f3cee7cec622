/*
 * Stand-in for Minecraft's RecipeManager: reads the smoking and campfire cooking recipes of every
 * data pack on the classpath (data/<ns>/recipe) and finds the first one matching an input.
 */
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

public final class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    /**
     * Reads only smoking and campfire_cooking recipes from data/<ns>/recipe on the classpath and
     * skips every other type, whereas Minecraft loads all recipe types through its data pack
     * reload.
     */
    public static RecipeManager load() {
        RecipeManager manager = new RecipeManager();
        for (Map.Entry<Identifier, JsonElement> e : PackResources.listJson("data", "recipe").entrySet()) {
            JsonObject json = e.getValue().getAsJsonObject();
            String type = json.get("type").getAsString();
            if (!type.contains(":")) type = "minecraft:" + type;
            if (!type.equals(RecipeType.SMOKING.id()) && !type.equals(RecipeType.CAMPFIRE_COOKING.id())) continue;
            Predicate<ItemStack> ingredient = ingredient(json.get("ingredient"));
            JsonObject result = json.getAsJsonObject("result");
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(result.get("id").getAsString()));
            if (item == null) throw new IllegalStateException("Unknown result item in recipe " + e.getKey());
            int count = result.has("count") ? result.get("count").getAsInt() : 1;
            ItemStackTemplate template = new ItemStackTemplate(net.minecraft.core.Holder.direct(item), count);
            int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : type.equals(RecipeType.SMOKING.id()) ? 100 : 600;
            Object recipe = type.equals(RecipeType.SMOKING.id()) ? new SmokingRecipe(ingredient, template, time)
                    : new CampfireCookingRecipe(ingredient, template, time);
            manager.recipes.add(new RecipeHolder<>(e.getKey(), recipe));
        }
        return manager;
    }

    private static Predicate<ItemStack> ingredient(JsonElement json) {
        List<Predicate<ItemStack>> options = new ArrayList<>();
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            String text = entry.isJsonObject() ? entry.getAsJsonObject().get("item").getAsString() : entry.getAsString();
            if (text.startsWith("#")) {
                TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(text.substring(1)));
                options.add(s -> s.is(tag));
            } else {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(text));
                options.add(s -> !s.isEmpty() && s.is(item));
            }
        }
        return s -> options.stream().anyMatch(o -> o.test(s));
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractCookingRecipe> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
        for (RecipeHolder<?> holder : recipes) {
            boolean ofType = type == RecipeType.SMOKING ? holder.value() instanceof SmokingRecipe : holder.value() instanceof CampfireCookingRecipe;
            if (ofType && ((AbstractCookingRecipe) holder.value()).matches(input)) return Optional.of((RecipeHolder<T>) holder);
        }
        return Optional.empty();
    }
}
