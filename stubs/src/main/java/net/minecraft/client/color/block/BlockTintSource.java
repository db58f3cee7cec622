/* Stand-in for Minecraft's BlockTintSource: a block state's tint colour and the properties it reads. */
package net.minecraft.client.color.block;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public interface BlockTintSource {
    int color(BlockState state);

    default Set<Property<?>> relevantProperties() { return Set.of(); }
}
