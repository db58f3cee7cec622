/* Stand-in for Minecraft's PotionContents: which potion a bottle holds. */
package net.minecraft.world.item.alchemy;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record PotionContents(Optional<Holder<Potion>> potion) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty());

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion));
    }

    public boolean is(Holder<Potion> other) {
        return potion.isPresent() && potion.get().value().equals(other.value());
    }

    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    public static String encode(PotionContents contents) {
        return contents.potion.map(h -> h.value().name()).orElse("");
    }

    /**
     * Names other than those in Potions.ALL decode to EMPTY, so only water and awkward potions
     * survive a trip through encode.
     */
    public static PotionContents decode(String text) {
        return Potions.ALL.stream().filter(h -> h.value().name().equals(text)).findFirst()
                .map(PotionContents::new).orElse(EMPTY);
    }
}
