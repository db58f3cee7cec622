/* Stand-in for Minecraft's ItemParticleOption: item crumbs of one item. */
package net.minecraft.core.particles;

import net.minecraft.world.item.Item;

public record ItemParticleOption(ParticleType<ItemParticleOption> type, Item item) implements ParticleOptions {
    @Override public ParticleType<ItemParticleOption> getType() { return type; }
}
