/* Stand-in for Minecraft's BlockItem: places its block as getStateForPlacement and BLOCK_STATE say. */
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    public void registerBlocks(Map<Block, Item> map, Item item) { map.put(block, item); }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        return place(new BlockPlaceContext(ctx));
    }

    public InteractionResult place(BlockPlaceContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        if (!level.getBlockState(pos).canBeReplaced()) return InteractionResult.FAIL;
        // Skips Minecraft's checks that the state can survive here and does not collide with
        // entities, and plays no placing sound.
        BlockState state = block.getStateForPlacement(ctx);
        if (state == null) return InteractionResult.FAIL;
        ItemStack stack = ctx.getItemInHand();
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) state = props.apply(state);
        level.setBlock(pos, state, Block.UPDATE_ALL);
        Player player = ctx.getPlayer();
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
