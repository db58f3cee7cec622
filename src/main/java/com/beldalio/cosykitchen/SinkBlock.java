/*
 * Sink block that tracks two boolean state flags, tap running and basin filled, and uses them to
 * decide whether held containers can be filled. Item clicks go through useItemOn: an empty bucket
 * or glass bottle is swapped for a water-filled one, a kettle item is topped up through
 * KettleBlock, and a water bucket is poured into an empty basin. Each take then calls useWater,
 * which clears FILLED only while the tap is off. An empty-hand click toggles the tap, and turning
 * it on also fills the basin, so the basin is still full after the tap is closed. While the tap
 * runs, animateTick draws falling water and splashes on the client.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Sink with a tap that can be on or off and a basin that may hold water.
 * A running tap supplies water without limit; a filled basin is used up by one take.
 */
public class SinkBlock extends KitchenBlock {
    /**
     * Tap flag; while true, hasWater is true whatever FILLED holds, and takes never empty the
     * basin.
     */
    public static final BooleanProperty RUNNING = BooleanProperty.create("running");
    /**
     * Basin flag; one take clears it while the tap is off, and it is set by pouring in a water
     * bucket or opening the tap.
     */
    public static final BooleanProperty FILLED = BooleanProperty.create("filled");

    public SinkBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape);
        // Both flags start false, so a newly placed sink gives no water until the tap is opened or
        // a bucket is poured in.
        registerDefaultState(defaultBlockState().setValue(RUNNING, false).setValue(FILLED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        super.createBlockStateDefinition(b);
        // Both properties must be added here, or the constructor's setValue calls could not use
        // them.
        b.add(RUNNING, FILLED);
    }

    /**
     * Serves as the precondition for every fill in useItemOn.
     */
    public static boolean hasWater(BlockState state) {
        return state.getValue(RUNNING) || state.getValue(FILLED);
    }

    /** Taking water empties the basin unless the tap is running. */
    private static void useWater(BlockState state, Level level, BlockPos pos) {
        // With the tap running the state is left unchanged, so any number of takes succeed.
        if (state.getValue(RUNNING)) {
            // water is coming in as fast as it's taken — never runs dry
        } else {
            // UPDATE_ALL notifies neighbours and sends the new state to clients.
            level.setBlock(pos, state.setValue(FILLED, false), Block.UPDATE_ALL);
        }
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Stays EMPTY for anything other than a bucket or bottle, so the shared fill step below is
        // skipped for it.
        ItemStack filled = ItemStack.EMPTY;
        if (stack.is(Items.BUCKET)) {
            filled = new ItemStack(Items.WATER_BUCKET);
        } else if (stack.is(Items.GLASS_BOTTLE)) {
            filled = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        } else if (stack.is(CosyKitchen.KETTLE.asItem())) {
            // top a kettle up at the sink
            if (hasWater(state) && KettleBlock.waterIn(stack) < KettleBlock.MAX_WATER) {
                // Only the server changes items, state and sound; the client returns the same
                // SUCCESS without changing anything.
                if (level instanceof ServerLevel serverLevel) {
                    KettleBlock.fillItem(stack);
                    useWater(state, serverLevel, pos);
                    serverLevel.playSound(null, pos, CosyKitchen.SINK_SPLASH, SoundSource.BLOCKS, 0.8f, 1.1f);
                }
                return InteractionResult.SUCCESS;
            }
            // A kettle that cannot be filled falls through to useWithoutItem, so the click toggles
            // the tap instead.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        } else if (stack.is(Items.WATER_BUCKET) && !state.getValue(FILLED)) {
            // dump a water bucket into the empty basin (leaves an empty bucket)
            if (level instanceof ServerLevel serverLevel) {
                // ItemUtils.createFilledResult decides what ends up in the hand, rather than the
                // held stack being replaced directly.
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
                serverLevel.setBlock(pos, state.setValue(FILLED, true), Block.UPDATE_ALL);
                serverLevel.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8f, 1.0f);
            }
            return InteractionResult.SUCCESS;
        }
        // Example: tap off, basin filled, a bottle gives a water bottle and clears FILLED; a
        // second bottle then gets TRY_WITH_EMPTY_HAND and the click opens the tap. A water bucket
        // on a filled basin also reaches this line with filled empty and ends up toggling the tap.
        if (!filled.isEmpty() && hasWater(state)) {
            if (level instanceof ServerLevel serverLevel) {
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, filled));
                useWater(state, serverLevel, pos);
                serverLevel.playSound(null, pos,
                        filled.is(Items.WATER_BUCKET) ? SoundEvents.BUCKET_FILL : SoundEvents.BOTTLE_FILL,
                        SoundSource.BLOCKS, 0.8f, 1.0f);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Only the server toggles; the client still reports SUCCESS.
        if (level instanceof ServerLevel serverLevel) toggleTap(state, serverLevel, pos);
        return InteractionResult.SUCCESS;
    }

    public static void toggleTap(BlockState state, Level level, BlockPos pos) {
        boolean running = !state.getValue(RUNNING);
        // FILLED turns true when the tap opens and keeps its value when it closes. Example:
        // opening then closing an empty sink leaves a full basin good for one more take.
        level.setBlock(pos, state.setValue(RUNNING, running)
                        .setValue(FILLED, running || state.getValue(FILLED)), Block.UPDATE_ALL);
        // Closing plays the tap sound at a lower pitch (0.8) than opening (1.0).
        level.playSound(null, pos, CosyKitchen.SINK_TAP, SoundSource.BLOCKS, 0.7f, running ? 1.0f : 0.8f);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // All effects below run only while the tap is on.
        if (!state.getValue(RUNNING)) return;
        double x = pos.getX() + 0.5;
        double z = pos.getZ() + 0.5;
        // The stream is drawn 0.2 blocks from the centre toward the back, opposite FACING.
        Direction back = state.getValue(FACING).getOpposite();
        level.addParticle(ParticleTypes.FALLING_WATER,
                x + back.getStepX() * 0.2, pos.getY() + 1.1, z + back.getStepZ() * 0.2, 0, 0, 0);
        // About half of the display ticks add a splash within 0.2 blocks of the centre on each
        // horizontal axis.
        if (random.nextInt(2) == 0) {
            level.addParticle(ParticleTypes.SPLASH,
                    x + random.nextDouble() * 0.4 - 0.2, pos.getY() + 0.9,
                    z + random.nextDouble() * 0.4 - 0.2, 0, 0.05, 0);
        }
        // One display tick in five plays a quiet splash, with pitch spread between 0.9 and 1.1.
        if (random.nextInt(5) == 0) {
            level.playLocalSound(pos, CosyKitchen.SINK_SPLASH, SoundSource.BLOCKS,
                    0.3f, 0.9f + random.nextFloat() * 0.2f, false);
        }
    }
}
