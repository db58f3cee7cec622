/* Stand-in for Minecraft's Items: the vanilla items the mod and its jobs use, with their components. */
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumables;

/**
 * Registers a small set of vanilla items in the stub item registry under their vanilla ids; cake
 * and cocoa beans are plain Item instances here, whereas Minecraft makes both of them block items.
 */
public final class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item BREAD = register("bread", p -> new Item(p.food(food(5, 0.6f))));
    public static final Item CARROT = register("carrot", p -> new Item(p.food(food(3, 0.6f))));
    public static final Item POTATO = register("potato", p -> new Item(p.food(food(1, 0.3f))));
    public static final Item EGG = register("egg", p -> new Item(p.stacksTo(16)));
    public static final Item BOWL = register("bowl", Item::new);
    public static final Item CAKE = register("cake", p -> new Item(p.stacksTo(1)));
    public static final Item BEETROOT_SOUP = register("beetroot_soup",
            p -> new Item(p.stacksTo(1).food(food(6, 0.6f)).usingConvertsTo(BOWL)));
    public static final Item MUSHROOM_STEW = register("mushroom_stew",
            p -> new Item(p.stacksTo(1).food(food(6, 0.6f)).usingConvertsTo(BOWL)));
    public static final Item GLASS_BOTTLE = register("glass_bottle", Item::new);
    public static final Item BUCKET = register("bucket", p -> new Item(p.stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", p -> new Item(p.stacksTo(1)));
    public static final Item POTION = register("potion", p -> new Item(p.stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)
            .component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK).usingConvertsTo(GLASS_BOTTLE)));
    public static final Item COCOA_BEANS = register("cocoa_beans", Item::new);
    public static final Item WHITE_DYE = dye(DyeColor.WHITE);
    public static final Item ORANGE_DYE = dye(DyeColor.ORANGE);
    public static final Item MAGENTA_DYE = dye(DyeColor.MAGENTA);
    public static final Item LIGHT_BLUE_DYE = dye(DyeColor.LIGHT_BLUE);
    public static final Item YELLOW_DYE = dye(DyeColor.YELLOW);
    public static final Item LIME_DYE = dye(DyeColor.LIME);
    public static final Item PINK_DYE = dye(DyeColor.PINK);
    public static final Item GRAY_DYE = dye(DyeColor.GRAY);
    public static final Item LIGHT_GRAY_DYE = dye(DyeColor.LIGHT_GRAY);
    public static final Item CYAN_DYE = dye(DyeColor.CYAN);
    public static final Item PURPLE_DYE = dye(DyeColor.PURPLE);
    public static final Item BLUE_DYE = dye(DyeColor.BLUE);
    public static final Item BROWN_DYE = dye(DyeColor.BROWN);
    public static final Item GREEN_DYE = dye(DyeColor.GREEN);
    public static final Item RED_DYE = dye(DyeColor.RED);
    public static final Item BLACK_DYE = dye(DyeColor.BLACK);

    private Items() {}

    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build();
    }

    private static Item dye(DyeColor colour) {
        return register(colour.getName() + "_dye", p -> new Item(p.component(DataComponents.DYE, colour)));
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
