/*
 * Stove block with a LIT state that routes clicks by the zone that was hit and keeps the cooking
 * items in a StoveBlockEntity. useItemOn puts food-like stacks onto the burners or into the oven
 * through the entity's put method. useWithoutItem takes food from the clicked zone, and toggles
 * LIT when nothing comes out. getTicker supplies a server ticker only while the stove is lit, so
 * cooking countdowns stand still while it is off. animateTick shows steam when the entity holds
 * something and flames when it is empty.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Stove with four burners on top and an oven in front.
 *
 * Interaction splits by zone: cookable items go onto the top or into the oven; an empty-hand click
 * takes food back from the clicked zone, or toggles the heat when there is nothing to take.
 * The ticker only runs while the stove is lit.
 */
public class StoveBlock extends KitchenBlock implements EntityBlock, ItemHolder {
    /**
     * Gates both the server ticker and the client particles; items can still be placed while it is
     * false.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public StoveBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        super.createBlockStateDefinition(b);
        b.add(LIT);
    }

    @Override
    public int capacity() {
        // Five slots: the four burners plus the oven slot that StoveBlockEntity uses.
        return 5;
    }

    @Override
    public Layout layout() {
        return Layout.STOVE;
    }

    /** Which part of the stove was clicked. */
    public enum Zone { TOP, KNOBS, OVEN, OTHER }

    /** The top face is TOP; on the front face the upper quarter is KNOBS and the rest OVEN. */
    public static Zone zone(BlockState state, BlockPos pos, BlockHitResult hit) {
        Direction face = hit.getDirection();
        if (face == Direction.UP) return Zone.TOP;
        if (face == state.getValue(FACING)) {
            // The y of Kitchen.local(hit, pos) is compared with 0.75, e.g. 0.8 gives KNOBS and 0.5
            // gives OVEN.
            return Kitchen.local(hit, pos).y >= 0.75 ? Zone.KNOBS : Zone.OVEN;
        }
        // Sides, back and bottom give OTHER; useItemOn answers PASS for that zone, and
        // useWithoutItem finds nothing to take there, so it toggles the heat.
        return Zone.OTHER;
    }

    private static boolean looksCookable(ItemStack stack) {
        // Only a first filter; recipeFor in the block entity decides, so food with no smoking or
        // campfire recipe is refused when put returns false.
        return stack.has(DataComponents.FOOD) || stack.is(CosyKitchen.STOVE_EXTRAS);
    }

    public static void toggle(BlockState state, Level level, BlockPos pos) {
        boolean lit = !state.getValue(LIT);
        level.setBlock(pos, state.setValue(LIT, lit), Block.UPDATE_ALL);
        // Lighting clicks at a higher pitch (1.2) than turning off (0.9).
        level.playSound(null, pos, CosyKitchen.STOVE_CLICK, SoundSource.BLOCKS, 0.8f, lit ? 1.2f : 0.9f);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        Zone zone = zone(state, pos, hit);
        // TRY_WITH_EMPTY_HAND hands the click to useWithoutItem; a knob click takes nothing there,
        // so the knobs always toggle the heat, whatever is held.
        if (zone == Zone.KNOBS || stack.isEmpty()) {
            // knobs or an empty hand: handled as an empty-hand click
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if ((zone == Zone.TOP || zone == Zone.OVEN) && looksCookable(stack)) {
            if (level instanceof ServerLevel serverLevel
                    && serverLevel.getBlockEntity(pos) instanceof StoveBlockEntity stove) {
                // When put refuses (no recipe, or no free place), nothing is consumed.
                if (!stove.put(serverLevel, stack, zone == Zone.OVEN)) return InteractionResult.PASS;
                // One item leaves the held stack only after put has stored its own single copy.
                stack.consume(1, player);
                serverLevel.playSound(null, pos, CosyKitchen.STOVE_SIZZLE, SoundSource.BLOCKS, 0.4f, 1.0f);
                // Placing food on an unlit stove still succeeds; the player gets a notice, and the
                // food waits because no ticker runs.
                if (!state.getValue(LIT)) Kitchen.tell(player, "stove_off");
            }
            // The client returns SUCCESS for any food-like stack in these zones, even when the
            // server's put fails.
            return InteractionResult.SUCCESS;
        }
        // Reached for non-food items on TOP or OVEN, and for any item on OTHER.
        return InteractionResult.PASS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel serverLevel
                && serverLevel.getBlockEntity(pos) instanceof StoveBlockEntity stove) {
            Zone zone = zone(state, pos, hit);
            ItemStack taken = ItemStack.EMPTY;
            if (zone == Zone.TOP) {
                taken = stove.takeFromBurners();
            } else if (zone == Zone.OVEN) {
                taken = stove.takeFromOven();
            }
            // Example: clicking an empty oven toggles the heat, while clicking an oven that holds
            // food hands the food over and leaves LIT alone.
            if (taken.isEmpty()) {
                toggle(state, serverLevel, pos);
            } else {
                Kitchen.give(player, taken, serverLevel, pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.getValue(LIT)) return;
        // Busy when the block entity reports holding anything; this picks steam over flames.
        boolean busy = level.getBlockEntity(pos) instanceof StoveBlockEntity stove && !stove.isEmpty();
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 1.0;
        double z = pos.getZ() + 0.5;
        if (busy) {
            // cooking: steam and sizzle — no flames while something is on the heat
            level.addParticle(ParticleTypes.WHITE_SMOKE,
                    x + random.nextDouble() * 0.6 - 0.3, y + 0.05, z + random.nextDouble() * 0.6 - 0.3,
                    0, 0.03, 0);
            if (random.nextInt(6) == 0) {
                level.playLocalSound(pos, CosyKitchen.STOVE_SIZZLE, SoundSource.BLOCKS,
                        0.35f, 0.9f + random.nextFloat() * 0.2f, false);
            }
        } else if (random.nextInt(4) == 0) {
            // empty and lit: small flames on top
            level.addParticle(ParticleTypes.SMALL_FLAME,
                    x + random.nextDouble() * 0.5 - 0.25, y + 0.02, z + random.nextDouble() * 0.5 - 0.25,
                    0, 0.005, 0);
        }
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StoveBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                            BlockEntityType<T> type) {
        // No ticker on the client, while unlit, or for another block entity type.
        if (!level.isClientSide() && state.getValue(LIT) && type == CosyKitchen.STOVE_BE) {
            // The cast is sound because the type was checked to be STOVE_BE.
            return (lvl, blockPos, blockState, be) -> ((StoveBlockEntity) be).serverTick((ServerLevel) lvl);
        }
        return null;
    }
}
