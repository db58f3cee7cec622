/*
 * Stand-in for Minecraft's ItemStack: an item, a count and its components (the item's defaults,
 * changed per stack), with consuming, finishing a use and saving.
 */
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.UseCooldown;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final @Nullable Item item;
    private int count;
    /**
     * Holds a full copy of the item's defaults taken at creation; Minecraft stores only a patch
     * over the item's prototype components.
     */
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item == null ? Map.of() : this.item.components());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { setCount(count - n); }
    public void grow(int n) { setCount(count + n); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && TagLoader.contains(tag, BuiltInRegistries.ITEM.getKey(item)); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public <T> @Nullable T get(DataComponentType<T> type) {
        @SuppressWarnings("unchecked") T value = (T) components.get(type);
        return value;
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        @SuppressWarnings("unchecked") T old = (T) (value == null ? components.remove(type) : components.put(type, value));
        return old;
    }

    public <T> @Nullable T remove(DataComponentType<T> type) { return set(type, null); }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = copy();
        copy.setCount(n);
        return copy;
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    /** Uses up n, unless the entity is a player with infinite materials (creative). */
    public void consume(int n, @Nullable LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) shrink(n);
    }

    /** Finishes eating or drinking one: the item's use, then its remainder and cooldown. */
    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        ItemStack before = copy();
        ItemStack result = getItem().finishUsingItem(this, level, entity);
        UseRemainder remainder = before.get(DataComponents.USE_REMAINDER);
        // As the game: no leftover for a creative player, or when none was used up.
        if (remainder != null && !entity.hasInfiniteMaterials() && result.getCount() < before.getCount()) {
            ItemStack rest = remainder.convertInto().create();
            if (result.isEmpty()) {
                result = rest;
            } else if (entity instanceof Player player && !player.getInventory().add(rest)) {
                player.drop(rest);
            }
        }
        if (entity instanceof Player player) {
            UseCooldown cooldown = before.get(DataComponents.USE_COOLDOWN);
            if (cooldown != null) player.getCooldowns().addCooldown(before, cooldown.ticks());
        }
        return result;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components));
    }

    public Map<DataComponentType<?>, Object> components() { return components; }

    /** The stack as the game saves it: id, count and the kept components that differ from the item's. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.put("count", getCount());
        CompoundTag changed = new CompoundTag();
        for (Map.Entry<DataComponentType<?>, Object> e : components.entrySet()) {
            if (e.getKey().isPersistent() && !Objects.equals(item.components().get(e.getKey()), e.getValue())) {
                changed.put(e.getKey().toString(), e.getKey().encode(e.getValue()));
            }
        }
        for (DataComponentType<?> type : item.components().keySet()) {
            if (type.isPersistent() && !components.containsKey(type)) changed.put("!" + type, "");
        }
        if (!changed.isEmpty()) tag.put("components", changed);
        return tag;
    }

    public static ItemStack parse(CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse((String) tag.get("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, (Integer) tag.get("count"));
        if (tag.get("components") instanceof CompoundTag changed) {
            for (DataComponentType<?> type : DataComponents.persistent()) {
                if (changed.get(type.toString()) instanceof String text) stack.setDecoded(type, text);
                if (changed.contains("!" + type)) stack.remove(type);
            }
        }
        return stack;
    }

    private <T> void setDecoded(DataComponentType<T> type, String text) { set(type, type.decode(text)); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
