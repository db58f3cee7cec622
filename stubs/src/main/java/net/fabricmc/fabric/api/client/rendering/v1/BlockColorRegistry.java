/* Stand-in for Fabric API's BlockColorRegistry: tint sources per block, which can be asked for a state's tint. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockColorRegistry {
    private static final Map<Block, List<BlockTintSource>> SOURCES = new LinkedHashMap<>();

    private BlockColorRegistry() {}

    public static void register(List<BlockTintSource> sources, Block... blocks) {
        for (Block block : blocks) SOURCES.put(block, List.copyOf(sources));
    }

    public static List<BlockTintSource> get(Block block) { return SOURCES.getOrDefault(block, List.of()); }

    public static Map<Block, List<BlockTintSource>> all() { return SOURCES; }

    /** The tint of a state at the given tint index, or -1 (no tint). */
    public static int getColor(BlockState state, int tintIndex) {
        List<BlockTintSource> sources = get(state.getBlock());
        return tintIndex < sources.size() ? sources.get(tintIndex).color(state) : -1;
    }
}
