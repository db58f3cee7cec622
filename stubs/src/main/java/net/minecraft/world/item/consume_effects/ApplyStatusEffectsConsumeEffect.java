/* Stand-in for Minecraft's ApplyStatusEffectsConsumeEffect: gives each effect to the consumer. */
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Has no probability, unlike Minecraft's; every effect applies.
 */
public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects) implements ConsumeEffect {
    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        boolean any = false;
        for (MobEffectInstance effect : effects) any |= entity.addEffect(new MobEffectInstance(effect));
        return any;
    }
}
