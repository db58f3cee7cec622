/* Stand-in for Minecraft's Consumable: the sound and effects of eating or drinking an item. */
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

/**
 * Has no consume time or use animation, unlike Minecraft's Consumable, so onConsume does
 * everything at once, at a fixed volume and pitch.
 */
public record Consumable(Holder<SoundEvent> sound, boolean drink, List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() { return new Builder(); }

    /** Eats one of the stack: plays the sound, feeds a player, applies the effects, uses it up. */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        level.playSound(null, entity.blockPosition(), sound.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && entity instanceof Player player) player.getFoodData().eat(food);
        for (ConsumeEffect effect : onConsumeEffects) effect.apply(level, stack, entity);
        stack.consume(1, entity);
        return stack;
    }

    public static final class Builder {
        private Holder<SoundEvent> sound = Holder.direct(net.minecraft.sounds.SoundEvents.GENERIC_EAT);
        private boolean drink;
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder sound(Holder<SoundEvent> sound) { this.sound = sound; return this; }
        public Builder drink() { drink = true; return this; }
        public Builder onConsume(ConsumeEffect effect) { effects.add(effect); return this; }
        public Consumable build() { return new Consumable(sound, drink, List.copyOf(effects)); }
    }
}
