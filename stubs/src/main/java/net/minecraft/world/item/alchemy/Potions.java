/* Stand-in for Minecraft's Potions: the water bottle's potion. */
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.core.Holder;

/**
 * Holds only two of Minecraft's many potions.
 */
public final class Potions {
    public static final Holder<Potion> WATER = Holder.direct(new Potion("water"));
    public static final Holder<Potion> AWKWARD = Holder.direct(new Potion("awkward"));

    static final List<Holder<Potion>> ALL = List.of(WATER, AWKWARD);

    private Potions() {}
}
