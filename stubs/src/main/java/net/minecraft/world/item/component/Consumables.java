/* Stand-in for Minecraft's Consumables: the default food and drink consumables. */
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;

/**
 * Sets only the sound, not Minecraft's consume time or animation.
 */
public final class Consumables {
    public static final Consumable DEFAULT_FOOD = defaultFood().build();
    public static final Consumable DEFAULT_DRINK = defaultDrink().build();

    private Consumables() {}

    public static Consumable.Builder defaultFood() {
        return Consumable.builder().sound(Holder.direct(SoundEvents.GENERIC_EAT));
    }

    public static Consumable.Builder defaultDrink() {
        return Consumable.builder().drink().sound(Holder.direct(SoundEvents.GENERIC_DRINK));
    }
}
