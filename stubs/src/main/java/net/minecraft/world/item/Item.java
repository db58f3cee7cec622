/* Stand-in for Minecraft's Item: its default components, use on a block, and finishing a use. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private final @Nullable ResourceKey<Item> id;
    private final String descriptionId;

    public Item(Properties properties) {
        components = Map.copyOf(properties.components);
        id = properties.id;
        // An item without an id gets "item.unregistered" in this stub; Minecraft throws because
        // the item id is not set.
        descriptionId = properties.descriptionId != null ? properties.descriptionId
                : id == null ? "item.unregistered" : id.identifier().toLanguageKey("item");
    }

    public Map<DataComponentType<?>, Object> components() { return components; }
    public String getDescriptionId() { return descriptionId; }
    public @Nullable ResourceKey<Item> key() { return id; }

    @Override public Item asItem() { return this; }

    public InteractionResult useOn(UseOnContext ctx) { return InteractionResult.PASS; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
    }

    @Override public String toString() { return id == null ? "?" : id.identifier().toString(); }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private @Nullable ResourceKey<Item> id;
        private @Nullable String descriptionId;
        private boolean blockDescription;

        public Properties() {
            // Only the stack size is a default in this stub; Minecraft's properties start from its
            // common item components, such as rarity, lore and enchantments.
            components.put(DataComponents.MAX_STACK_SIZE, 64);
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            if (blockDescription) descriptionId = id.identifier().toLanguageKey("block");
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            blockDescription = true;
            if (id != null) descriptionId = id.identifier().toLanguageKey("block");
            return this;
        }

        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }

        public Properties food(FoodProperties food) { return food(food, Consumables.DEFAULT_FOOD); }

        public Properties food(FoodProperties food, Consumable consumable) {
            return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable);
        }

        public Properties usingConvertsTo(Item item) {
            return component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStackTemplate(item)));
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
