/* Stand-in for Minecraft's ItemCooldowns: cooldowns by group (USE_COOLDOWN's group, else the item), in game time. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.UseCooldown;
import net.minecraft.world.level.Level;

public class ItemCooldowns {
    /**
     * Ends are kept in level game time in this stub; Minecraft's cooldowns count their own ticks,
     * advanced by tick().
     */
    private final Level level;
    private final Map<Identifier, Long> endTimes = new HashMap<>();

    public ItemCooldowns(Level level) {
        this.level = level;
    }

    public Identifier getCooldownGroup(ItemStack stack) {
        UseCooldown cooldown = stack.get(DataComponents.USE_COOLDOWN);
        Identifier item = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return cooldown == null ? item : cooldown.cooldownGroup().orElse(item);
    }

    public boolean isOnCooldown(ItemStack stack) {
        Long end = endTimes.get(getCooldownGroup(stack));
        return end != null && level.getGameTime() < end;
    }

    public void addCooldown(ItemStack stack, int ticks) {
        endTimes.put(getCooldownGroup(stack), level.getGameTime() + ticks);
    }
}
