/*
 * Container block that stores a row count and a wall flag, and opens the menu of a
 * StorageBlockEntity on empty-hand clicks. Wall variants take their facing from a horizontal
 * clicked face, and any other placement uses KitchenBlock's rule. storagePos lets subclasses point
 * the click at a block entity at a different position.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Container block: an empty-hand click opens the storage menu of its block entity.
 * Wall variants face away from the clicked side face when placed against a wall.
 */
public class StorageBlock extends KitchenBlock implements EntityBlock {
    /**
     * Row count; here it is only stored and returned by rows().
     */
    private final int rows;
    private final boolean wall;

    public StorageBlock(BlockBehaviour.Properties props, VoxelShape shape, int rows, boolean wall) {
        super(props, shape);
        this.rows = rows;
        this.wall = wall;
    }

    public int rows() {
        return rows;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // With a wall variant, clicking the top or bottom of a block falls back to the default
        // placement.
        if (wall && ctx.getClickedFace().getAxis().isHorizontal()) {
            // FACING is the clicked face itself, e.g. clicking the south side of a wall gives
            // SOUTH, pointing away from the wall.
            return defaultBlockState().setValue(FACING, ctx.getClickedFace());
        }
        return super.getStateForPlacement(ctx);
    }

    /** Where the storage block entity lives; the block itself by default. */
    protected BlockPos storagePos(BlockState state, BlockPos pos) {
        return pos;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The menu opens only on the server; if no StorageBlockEntity is found at storagePos,
        // nothing opens, but the click still counts as SUCCESS.
        if (!level.isClientSide() && level.getBlockEntity(storagePos(state, pos)) instanceof StorageBlockEntity menu) {
            player.openMenu(menu);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed StorageBlock gets its own StorageBlockEntity at its own position, even when
        // a subclass's storagePos points elsewhere.
        return new StorageBlockEntity(pos, state);
    }
}
