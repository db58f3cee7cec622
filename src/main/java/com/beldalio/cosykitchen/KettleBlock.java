/*
 * Kettle block that stores its water level (0–4) and a hot flag in block state, and stores the
 * same pair on the item through the BLOCK_STATE component. Filling, placing and neighbour updates
 * all go through maybeStartBoiling. On the server it schedules a single tick BOIL_TICKS later when
 * there is water, the kettle is still cold and the block below gives heat. The tick checks those
 * conditions again before setting HOT. A held teapot takes all of the hot water and leaves the
 * kettle empty and cold. animateTick only shows steam and sound on the client, based on the
 * current state and the heat below.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Kettle — fill it with water, set it on heat, and it boils.
 *
 * Water level (0–4) and HOT are block state. As an item, the kettle carries
 * that state in the BLOCK_STATE component.
 *
 * Heat is read off the block below: a lit stove, a lit campfire, fire or
 * magma. Once heated with water in it, the kettle schedules its own boil.
 */
public class KettleBlock extends KitchenBlock {
    /**
     * Upper bound of the WATER property, and the level that both a water bucket and fillItem set;
     * a water bottle adds only one.
     */
    public static final int MAX_WATER  = 4;
    /**
     * Delay in game ticks between heat being found and the kettle turning hot; at 20 ticks a
     * second, 100 is about five seconds.
     */
    public static final int BOIL_TICKS = 100;

    public static final IntegerProperty WATER = IntegerProperty.create("water", 0, MAX_WATER);
    public static final BooleanProperty HOT   = BooleanProperty.create("hot");

    public KettleBlock(BlockBehaviour.Properties props, VoxelShape bodyShape) {
        super(props, bodyShape);
        // A new kettle starts empty and cold; the parent's properties keep the defaults the parent
        // set.
        registerDefaultState(defaultBlockState().setValue(WATER, 0).setValue(HOT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        // The parent's properties, including the FACING that animateTick reads, must be added here
        // as well, or setting them on a state would fail.
        super.createBlockStateDefinition(b);
        b.add(WATER, HOT);
    }

    // ── The item carries the kettle's state ────────────────────────────────

    public static int waterIn(ItemStack kettle) {
        // Falls back to 0 when the stack has no BLOCK_STATE component or the component has no
        // water entry, so an emptied kettle item reads as 0.
        BlockItemStateProperties p = kettle.get(DataComponents.BLOCK_STATE);
        Integer w = p == null ? null : p.get(WATER);
        return w == null ? 0 : w;
    }

    /**
     * A missing component or missing entry reads as cold.
     */
    public static boolean hotIn(ItemStack kettle) {
        BlockItemStateProperties p = kettle.get(DataComponents.BLOCK_STATE);
        Boolean h = p == null ? null : p.get(HOT);
        return h != null && h;
    }

    /**
     * Replaces the whole component, so any earlier hot flag is lost and the item ends up full and
     * cold.
     */
    public static void fillItem(ItemStack kettle) {
        kettle.set(DataComponents.BLOCK_STATE,
                BlockItemStateProperties.EMPTY.with(WATER, MAX_WATER).with(HOT, false));
    }

    public static void emptyItem(ItemStack kettle) {
        // With no component at all, waterIn gives 0 and hotIn gives false.
        kettle.remove(DataComponents.BLOCK_STATE);
    }

    // ── Heat ───────────────────────────────────────────────────────────────

    /** Is this spot being heated? Heat comes from the block below. */
    public static boolean isHeated(LevelReader level, BlockPos pos) {
        // Only the block directly beneath counts. Stoves and campfires must also be lit, and
        // getValueOrElse treats a missing LIT property as unlit.
        BlockState below = level.getBlockState(pos.below());
        if (below.getBlock() instanceof StoveBlock) {
            return below.getValueOrElse(StoveBlock.LIT, false);
        }
        if (below.is(BlockTags.CAMPFIRES)) {
            return below.getValueOrElse(CampfireBlock.LIT, false);
        }
        // CAMPFIRES is checked first so unlit campfires read cold.
        return below.is(BlockTags.FIRE) || below.is(Blocks.MAGMA_BLOCK);
    }

    // ── Boiling ────────────────────────────────────────────────────────────

    private void maybeStartBoiling(BlockState state, Level level, BlockPos pos) {
        // Boiling is decided only on the server, and only for a kettle with water that is not yet
        // hot and is heated from below.
        if (level.isClientSide() || state.getValue(WATER) <= 0
                || state.getValue(HOT) || !isHeated(level, pos)) return;
        // Skips scheduling while a boil is already pending here, so repeated neighbour updates do
        // not queue another tick.
        if (level.getBlockTicks().hasScheduledTick(pos, this)) return;
        // Nothing cancels this tick; tick checks water, hot and heat again, so a kettle taken off
        // the stove before the delay ends simply stays cold.
        level.scheduleTick(pos, this, BOIL_TICKS);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos,
                           BlockState oldState, boolean movedByPiston) {
        maybeStartBoiling(state, level, pos);    // placing onto a lit stove starts the boil
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos,
                                   Block block, Orientation orientation, boolean movedByPiston) {
        // Any change next to the kettle, such as a stove below being lit, starts the same check.
        // HOT is never cleared here when the heat goes away: in this class only fill and pouring
        // into a teapot reset it.
        maybeStartBoiling(state, level, pos);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The state or the heat may have changed during the BOIL_TICKS delay, so every condition
        // is checked again.
        if (state.getValue(WATER) <= 0 || state.getValue(HOT) || !isHeated(level, pos)) return;
        level.setBlock(pos, state.setValue(HOT, true), Block.UPDATE_ALL);
        level.playSound(null, pos, CosyKitchen.KETTLE_WHISTLE, SoundSource.BLOCKS, 0.8F, 1.0F);
        // Five clouds around a point centred half a block in and 0.6 up, spread 0.1 on each axis,
        // at speed 0.02.
        level.sendParticles(ParticleTypes.CLOUD,
                pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, 5, 0.1, 0.1, 0.1, 0.02);
    }

    // ── Taps ───────────────────────────────────────────────────────────────

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                          BlockPos pos, Player player, InteractionHand hand,
                                          BlockHitResult hit) {
        // Read once; every branch below compares against this level from before the tap.
        int water = state.getValue(WATER);

        // Water bucket → full kettle, cold by definition
        if (stack.is(Items.WATER_BUCKET) && water < MAX_WATER) {
            // Only the server changes blocks and items. The client just returns SUCCESS, and
            // setBlock carries the new state back to it.
            if (level instanceof ServerLevel sl) {
                // createFilledResult puts an empty bucket in the hand in place of the water
                // bucket. A kettle at 3 still takes a whole bucket and ends at 4.
                player.setItemInHand(hand,
                        ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
                fill(state, sl, pos, MAX_WATER);
                sl.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // Water bottle → one level of water; the glass bottle comes back
        PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);
        // The water < MAX_WATER guard keeps water + 1 within the property's 0–4 range; for
        // example, 3 becomes 4, and a full kettle refuses the bottle.
        if (stack.is(Items.POTION) && potion != null && potion.is(Potions.WATER) && water < MAX_WATER) {
            if (level instanceof ServerLevel sl) {
                player.setItemInHand(hand,
                        ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE)));
                // Going through fill clears HOT, so topping up a hot kettle makes it cold and
                // starts a new boil if it is on heat.
                fill(state, sl, pos, water + 1);
                sl.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 0.8F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }

        // Teapot → pour from a hot kettle, always all of it
        if (stack.is(CosyKitchen.TEAPOT.asItem())) {
            // Pouring needs both a hot kettle and some water; otherwise the message below explains
            // which one is missing.
            if (state.getValue(HOT) && water != 0) {
                // A teapot already holding cups takes no pour
                if (TeapotBlock.cupsIn(stack) > 0) return InteractionResult.TRY_WITH_EMPTY_HAND;
                if (level instanceof ServerLevel sl) {
                    // Passes the kettle's whole level to the teapot item, for example 3 for a hot
                    // kettle at 3.
                    TeapotBlock.fillItem(stack, water);
                    // The kettle is emptied and cooled in one update; at water 0 maybeStartBoiling
                    // would not start anything anyway.
                    sl.setBlock(pos, state.setValue(WATER, 0).setValue(HOT, false), Block.UPDATE_ALL);
                    sl.playSound(null, pos, CosyKitchen.TEAPOT_POUR, SoundSource.BLOCKS, 0.8F, 1.0F);
                }
                return InteractionResult.SUCCESS;
            }
            // A kettle that has water but is not hot reads as cold here, even if it is on heat and
            // boiling.
            Kitchen.tell(player, water == 0 ? "kettle_empty" : "kettle_cold");
            return InteractionResult.SUCCESS;
        }

        // Any other held item moves on to useWithoutItem.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    /**
     * Shared by bucket and bottle. It hands the new state straight to maybeStartBoiling, so a
     * kettle already on heat starts boiling without waiting for a neighbour update.
     */
    private void fill(BlockState state, ServerLevel level, BlockPos pos, int water) {
        BlockState filled = state.setValue(WATER, water).setValue(HOT, false);
        level.setBlock(pos, filled, Block.UPDATE_ALL);
        maybeStartBoiling(filled, level, pos);
    }

    /** Bare hand: tells the player how the kettle is doing. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The checks run in order: empty wins over everything, then hot, then heated but not yet
        // hot ("heating"), and anything else is cold.
        int water = state.getValue(WATER);
        Kitchen.tell(player, water == 0 ? "kettle_empty"
                : state.getValue(HOT) ? "kettle_hot"
                : isHeated(level, pos) ? "kettle_heating" : "kettle_cold");
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The spout sits 0.3 block from the centre toward the facing side; facing north, for
        // example, gives mz = z + 0.2.
        Direction front = state.getValue(FACING);
        double mx = pos.getX() + 0.5 + front.getStepX() * 0.3;
        double mz = pos.getZ() + 0.5 + front.getStepZ() * 0.3;

        // A hot kettle puts out a cloud on about half the display ticks, drifting slowly out of
        // the front.
        if (state.getValue(HOT)) {
            if (random.nextInt(2) == 0) {
                level.addParticle(ParticleTypes.CLOUD,
                        mx, pos.getY() + 0.55, mz,
                        front.getStepX() * 0.02, 0.04, front.getStepZ() * 0.02);
            }
        } else if (state.getValue(WATER) > 0 && isHeated(level, pos)) {
            // Heated but not yet hot: a little steam and the boiling sound
            if (random.nextInt(3) == 0) {
                // Roughly one display tick in three shows a wisp of smoke going straight up.
                level.addParticle(ParticleTypes.WHITE_SMOKE,
                        mx, pos.getY() + 0.55, mz, 0.0, 0.02, 0.0);
            }
            // The boiling sound plays on about one display tick in ten, and only for the local
            // client.
            if (random.nextInt(10) == 0) {
                level.playLocalSound(pos, CosyKitchen.KETTLE_BOIL, SoundSource.BLOCKS, 0.4F, 1.0F, false);
            }
        }
    }
}
