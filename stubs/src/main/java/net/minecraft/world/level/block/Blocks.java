/* Stand-in for Minecraft's Blocks: the few vanilla blocks the mod and its tests stand on or near. */
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds only five blocks; fire and magma are plain Block instances here, without the behaviour of
 * Minecraft's own fire and magma block classes.
 */
public final class Blocks {
    public static final Block AIR = register("air", new BlockBehaviour.Properties(), Block::new);
    public static final Block STONE = register("stone", new BlockBehaviour.Properties(), Block::new);
    public static final Block MAGMA_BLOCK = register("magma_block", new BlockBehaviour.Properties().lightLevel(s -> 3), Block::new);
    public static final Block FIRE = register("fire", new BlockBehaviour.Properties().noCollision().lightLevel(s -> 15), Block::new);
    public static final Block CAMPFIRE = register("campfire",
            new BlockBehaviour.Properties().lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 15 : 0), CampfireBlock::new);

    private Blocks() {}

    private static Block register(String name, BlockBehaviour.Properties props, java.util.function.Function<BlockBehaviour.Properties, Block> f) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, f.apply(props.setId(key)));
    }
}
