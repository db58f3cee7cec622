/*
 * Stand-in for Minecraft's block loot tables: reads data/<ns>/loot_table/blocks/<block>.json from
 * the classpath and rolls it for a broken block. Keeps the parts the mod's tables use: pools with
 * rolls, item entries, the copy_block_state and set_count functions, and the survives_explosion,
 * block_state_property and inverted conditions (no explosion, so survives_explosion holds).
 */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class LootTables {
    private static Map<Identifier, JsonElement> tables;

    private LootTables() {}

    private static synchronized Map<Identifier, JsonElement> tables() {
        if (tables == null) tables = PackResources.listJson("data", "loot_table");
        return tables;
    }

    /** What breaking a block in this state drops; nothing when it has no table. */
    public static List<ItemStack> dropsFor(BlockState state, RandomSource random) {
        Identifier block = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        List<ItemStack> out = new ArrayList<>();
        if (block == null) return out;
        JsonElement table = tables().get(Identifier.fromNamespaceAndPath(block.getNamespace(), "blocks/" + block.getPath()));
        if (table == null || !table.getAsJsonObject().has("pools")) return out;
        for (JsonElement poolJson : table.getAsJsonObject().getAsJsonArray("pools")) {
            JsonObject pool = poolJson.getAsJsonObject();
            if (!conditions(pool, state)) continue;
            // Rolls must be a plain whole number here and bonus_rolls is ignored; Minecraft also
            // accepts number providers such as a uniform range.
            int rolls = pool.has("rolls") ? pool.get("rolls").getAsInt() : 1;
            for (int r = 0; r < rolls; r++) {
                for (JsonElement entryJson : pool.getAsJsonArray("entries")) {
                    JsonObject entry = entryJson.getAsJsonObject();
                    // Entries of other types are skipped here, while Minecraft also handles types
                    // such as alternatives, tag and loot_table.
                    if (!"minecraft:item".equals(entry.get("type").getAsString()) || !conditions(entry, state)) continue;
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString()));
                    if (item == null) throw new IllegalStateException("Unknown item in loot table of " + block);
                    ItemStack stack = new ItemStack(item);
                    // Only the entry's own functions run here; Minecraft also applies the pool's
                    // and the table's functions.
                    if (entry.has("functions")) {
                        for (JsonElement f : entry.getAsJsonArray("functions")) stack = apply(f.getAsJsonObject(), stack, state);
                    }
                    out.add(stack);
                    // Keeps the first passing item entry per roll, unlike Minecraft, which picks
                    // among passing entries at random by weight; the random argument is never
                    // used.
                    break;
                }
            }
        }
        return out;
    }

    private static ItemStack apply(JsonObject function, ItemStack stack, BlockState state) {
        if (!conditions(function, state)) return stack;
        switch (function.get("function").getAsString()) {
            case "minecraft:set_count" -> {
                // The count must be a plain number here; Minecraft also takes number providers.
                int count = function.get("count").getAsInt();
                boolean add = function.has("add") && function.get("add").getAsBoolean();
                stack.setCount(add ? stack.getCount() + count : count);
            }
            case "minecraft:copy_block_state" -> {
                if (state.getBlock() != BuiltInRegistries.BLOCK.getValue(Identifier.parse(function.get("block").getAsString()))) break;
                BlockItemStateProperties props = stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
                for (JsonElement name : function.getAsJsonArray("properties")) {
                    Property<?> property = property(state, name.getAsString());
                    if (property != null) props = copy(props, state, property);
                }
                stack.set(DataComponents.BLOCK_STATE, props);
            }
            default -> throw new IllegalStateException("Unsupported loot function " + function.get("function"));
        }
        return stack;
    }

    private static <T extends Comparable<T>> BlockItemStateProperties copy(BlockItemStateProperties props, BlockState state, Property<T> property) {
        return props.with(property, state.getValue(property));
    }

    private static Property<?> property(BlockState state, String name) {
        return state.getValues().keySet().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    private static boolean conditions(JsonObject owner, BlockState state) {
        if (!owner.has("conditions")) return true;
        JsonArray conditions = owner.getAsJsonArray("conditions");
        for (JsonElement c : conditions) if (!test(c.getAsJsonObject(), state)) return false;
        return true;
    }

    private static boolean test(JsonObject condition, BlockState state) {
        return switch (condition.get("condition").getAsString()) {
            case "minecraft:survives_explosion" -> true;
            case "minecraft:inverted" -> !test(condition.getAsJsonObject("term"), state);
            case "minecraft:block_state_property" -> {
                if (state.getBlock() != BuiltInRegistries.BLOCK.getValue(Identifier.parse(condition.get("block").getAsString()))) yield false;
                boolean all = true;
                if (condition.has("properties")) {
                    for (Map.Entry<String, JsonElement> e : condition.getAsJsonObject("properties").entrySet()) {
                        Property<?> p = property(state, e.getKey());
                        all &= p != null && valueName(state, p).equals(e.getValue().getAsString());
                    }
                }
                yield all;
            }
            default -> throw new IllegalStateException("Unsupported loot condition " + condition.get("condition"));
        };
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.getName(state.getValue(property));
    }
}
