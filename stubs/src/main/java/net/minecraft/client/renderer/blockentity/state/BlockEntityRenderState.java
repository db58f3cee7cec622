/* Stand-in for Minecraft's BlockEntityRenderState: the shared fields a renderer extracts. */
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState {
    public static final int FULL_BRIGHT = 0xF000F0;
    public BlockPos blockPos = BlockPos.ZERO;
    public BlockState blockState;
    public int lightCoords;
}
