/* Stand-in for Minecraft's UseCooldown: seconds of cooldown after use, optionally shared by a group. */
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public record UseCooldown(float seconds, Optional<Identifier> cooldownGroup) {
    public int ticks() { return (int) (seconds * 20); }
}
