/*
 * The fridge: a single standing storage block with three rows; StorageBlockEntity plays the
 * fridge's own sounds for it.
 */
package com.beldalio.cosykitchen;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FridgeBlock extends StorageBlock {
    public FridgeBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape, 3, false);
    }
}
