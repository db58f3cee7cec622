/* Stand-in for Minecraft's MobEffects: the effects the mod's drinks give. */
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Direct holders in this stub; Minecraft's are references registered in the effect registry.
     */
    public static final Holder<MobEffect> SPEED = Holder.direct(new MobEffect("speed"));
    public static final Holder<MobEffect> HASTE = Holder.direct(new MobEffect("haste"));
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect("regeneration"));
    public static final Holder<MobEffect> ABSORPTION = Holder.direct(new MobEffect("absorption"));

    private MobEffects() {}
}
