/*
 * Lists the possible cup contents, gives each a lower-case name used as its block-state value,
 * maps brewing ingredients to drinks, and maps each drink to its cup or mug item.
 */
package com.beldalio.cosykitchen;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

/**
 * What is in a cup or mug.
 */
public enum Drink implements StringRepresentable {
    NONE, TEA, COFFEE, COCOA;

    @Override
    public String getSerializedName() {
        // Locale.ROOT keeps the lower-casing the same on every system locale, e.g. COCOA always
        // becomes "cocoa".
        return name().toLowerCase(Locale.ROOT);
    }

    /** The drink brewed from the given item, or null if it brews none. */
    public static @Nullable Drink brewedFrom(ItemStack stack) {
        // Checks run in order and the first match wins; null means the item brews nothing.
        if (stack.is(CosyKitchen.TEA_LEAVES)) return TEA;
        if (stack.is(CosyKitchen.COFFEE_BEANS)) return COFFEE;
        if (stack.is(Items.COCOA_BEANS)) return COCOA;
        return null;
    }

    /** The item for a cup or mug of this drink; the empty cup or mug for NONE. */
    public Item item(boolean mug) {
        return switch (this) {
            case TEA    -> mug ? CosyKitchen.MUG_OF_TEA    : CosyKitchen.CUP_OF_TEA;
            case COFFEE -> mug ? CosyKitchen.MUG_OF_COFFEE : CosyKitchen.CUP_OF_COFFEE;
            case COCOA  -> mug ? CosyKitchen.MUG_OF_COCOA  : CosyKitchen.CUP_OF_COCOA;
            // NONE gives the empty cup or mug block item, so every constant maps to some item.
            case NONE   -> mug ? CosyKitchen.MUG.asItem()  : CosyKitchen.CUP.asItem();
        };
    }
}
