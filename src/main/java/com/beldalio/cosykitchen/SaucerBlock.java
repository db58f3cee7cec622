/*
 * Dyeable saucer block with a fixed flat shape and only a colour in its state. useItemOn sends a
 * held dye to Dyeable.dye. A held cup item turns the saucer block into that cup's block with its
 * SAUCER flag set and uses up one cup. cupOnSaucer is public and static; it builds that cup state
 * and returns null for anything that is not a cup. Other items go on to bare-hand handling.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Saucer — a dyeable dish. Right-clicking it with a cup turns the block
 * into that cup standing on a saucer.
 */
public class SaucerBlock extends Block {
    /**
     * A 10 by 10 pixel dish, one pixel high, centred on the block.
     */
    private static final VoxelShape SHAPE = Block.box(3.0, 0.0, 3.0, 13.0, 1.0, 13.0);

    public SaucerBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any().setValue(Dyeable.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(Dyeable.COLOR);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    /** The state of the held cup standing on this saucer, or null if the stack isn't a cup. */
    public static BlockState cupOnSaucer(ItemStack stack, BlockState saucer, Player player) {
        // Only a block item whose block is a CupBlock counts; any other item gives null.
        if (!(stack.getItem() instanceof BlockItem bi) || !(bi.getBlock() instanceof CupBlock cup)) {
            return null;
        }
        // An empty cup keeps its own colour; a cup with a drink takes the saucer's.
        Drink drink = stack.getItem() instanceof DrinkItem d ? d.drink() : Drink.NONE;
        // For example, an empty red cup on a white saucer stays red, while a filled cup on a white
        // saucer turns white.
        DyeColor colour = drink == Drink.NONE ? Dyeable.colourOf(stack) : saucer.getValue(Dyeable.COLOR);
        // The cup faces the player: a player looking north gets a cup facing south.
        return cup.defaultBlockState()
                .setValue(KitchenBlock.FACING, player.getDirection().getOpposite())
                .setValue(CupBlock.DRINK, drink)
                .setValue(CupBlock.SAUCER, true)
                .setValue(Dyeable.COLOR, colour);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // A held dye recolours the saucer
        if (stack.has(DataComponents.DYE)) {
            // Dye is checked before cups, so a dye is never treated as a cup.
            return Dyeable.dye(stack, state, level, pos, player);
        }

        BlockState cupped = cupOnSaucer(stack, state, player);
        if (cupped == null) {
            // Non-cups move on to bare-hand handling.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (level instanceof ServerLevel sl) {
            // The saucer block itself is replaced; from now on the saucer exists only as the cup's
            // SAUCER flag.
            sl.setBlock(pos, cupped, Block.UPDATE_ALL);
            stack.consume(1, player);
            sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.8F, 1.1F);
        }
        return InteractionResult.SUCCESS;
    }
}
