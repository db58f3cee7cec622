/* Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays. */
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * These sounds are not registered in any registry, unlike the game's.
     */
    public static final SoundEvent GENERIC_EAT = vanilla("entity.generic.eat");
    public static final SoundEvent GENERIC_DRINK = vanilla("entity.generic.drink");
    public static final SoundEvent DYE_USE = vanilla("item.dye.use");
    public static final SoundEvent BUCKET_EMPTY = vanilla("item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = vanilla("item.bucket.fill");
    public static final SoundEvent BOTTLE_EMPTY = vanilla("item.bottle.empty");
    public static final SoundEvent BOTTLE_FILL = vanilla("item.bottle.fill");

    private SoundEvents() {}

    private static SoundEvent vanilla(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
