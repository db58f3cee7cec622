/* Stand-in for Minecraft's Block: state definition, default state, placement and its item. */
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        defaultState = stateDefinition.any();
    }

    /** Drops the stack into the world at the block. */
    public static void popResource(Level level, BlockPos pos, net.minecraft.world.item.ItemStack stack) {
        // Records the stack with the level instead of spawning an item entity as Minecraft does.
        if (!stack.isEmpty()) level.addDrop(pos, stack);
    }

    /** A shape in sixteenths of a block. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState(); }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    public @Nullable ResourceKey<Block> key() { return properties.id(); }

    public String getDescriptionId() {
        return properties.id() == null ? "block.unregistered" : properties.id().identifier().toLanguageKey("block");
    }

    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    @Override public String toString() { return "Block{" + (properties.id() == null ? "?" : properties.id().identifier()) + "}"; }
}
