/*
 * Stack of one to four plates in a single colour, whose HolderBlockEntity holds one food item. The
 * plate count and colour live in block state, and the food lives in the block entity. useItemOn
 * allows adding matching plates, dyeing and plating food only while the holder is empty, and sends
 * an empty hand on to useWithoutItem. useWithoutItem eats the food or takes it back, or removes a
 * plate when there is no food. eatFrom is public and static and takes any holder and slot, so it
 * does not depend on this block.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Plate — a stack of 1–4 plates of one colour that doubles as a one-slot
 * holder for food.
 *
 * With food on it: right-click eats it, sneak-right-click takes it back.
 * Without food: matching plates pile up, a dye recolours the stack, and a
 * bare hand takes the top plate off.
 */
public class PlateBlock extends Block implements EntityBlock, ItemHolder {
    /**
     * The plate count also indexes SHAPES as PLATES - 1. The limit of 4 is written again in
     * useItemOn.
     */
    public static final IntegerProperty PLATES = IntegerProperty.create("plates", 1, 4);

    /**
     * Each extra plate adds one pixel of height: 1.5, 2.5, 3.5, then 4.5 out of 16.
     */
    private static final VoxelShape[] SHAPES = {
            Block.box(2.0, 0.0, 2.0, 14.0, 1.5, 14.0),
            Block.box(2.0, 0.0, 2.0, 14.0, 2.5, 14.0),
            Block.box(2.0, 0.0, 2.0, 14.0, 3.5, 14.0),
            Block.box(2.0, 0.0, 2.0, 14.0, 4.5, 14.0),
    };

    public PlateBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any()
                .setValue(PLATES, 1).setValue(Dyeable.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PLATES, Dyeable.COLOR);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // For example, three plates select SHAPES[2], which is 3.5 pixels tall.
        return SHAPES[state.getValue(PLATES) - 1];
    }

    // Holds a single item, laid out as on a plate.
    @Override public int capacity()   { return 1; }
    @Override public Layout layout() { return Layout.PLATE; }

    /** Anything with FOOD is plateable except drinks and berry jam. */
    public static boolean isPlateable(ItemStack stack) {
        // Needs a FOOD component. Drinks and berry jam are left out by name, even though they
        // count as food.
        return stack.has(DataComponents.FOOD)
                && !(stack.getItem() instanceof DrinkItem)
                && !stack.is(CosyKitchen.BERRY_JAM);
    }

    // ── Piling and plating ─────────────────────────────────────────────────

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                          BlockPos pos, Player player, InteractionHand hand,
                                          BlockHitResult hit) {
        // PASS when the block entity is missing or is some other type.
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity holder)) {
            return InteractionResult.PASS;
        }
        // Read once; it gates adding plates, dyeing and plating alike.
        boolean empty = holder.isEmpty();

        // More plates of the same colour — only an empty stack grows
        if (stack.is(asItem())) {
            // All three must hold. A white stack of 2 plus a white plate gives 3, while a red
            // plate, a fifth plate or a stack with food on it falls to PASS below.
            if (empty && state.getValue(PLATES) < 4 && Dyeable.colourOf(stack) == state.getValue(Dyeable.COLOR)) {
                if (level instanceof ServerLevel sl) {
                    sl.setBlock(pos, state.setValue(PLATES, state.getValue(PLATES) + 1), Block.UPDATE_ALL);
                    stack.consume(1, player);
                    sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.8F, 1.1F);
                }
                return InteractionResult.SUCCESS;
            }
            // PASS, unlike TRY_WITH_EMPTY_HAND, does not go on to useWithoutItem.
            return InteractionResult.PASS;
        }

        // An empty plate stack takes a dye
        if (empty && stack.has(DataComponents.DYE)) {
            // Dye is taken only while no food is on the plate.
            return Dyeable.dye(stack, state, level, pos, player);
        }

        // Food goes only onto an empty plate
        if (empty && isPlateable(stack)) {
            if (level instanceof ServerLevel sl) {
                // The holder receives the stack before it shrinks; consuming first would leave a
                // hand stack of one empty by the time it was added.
                holder.add(stack);
                stack.consume(1, player);
                sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.6F, 0.9F);
            }
            return InteractionResult.SUCCESS;
        }

        // An empty hand falls through to useWithoutItem
        return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : InteractionResult.PASS;
    }

    // ── Holding and eating ─────────────────────────────────────────────────

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Same block-entity guard as useItemOn.
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity holder)) {
            return InteractionResult.PASS;
        }

        // With food: take it (sneak) or eat it (plain)
        if (!holder.isEmpty()) {
            if (level instanceof ServerLevel sl) {
                // Sneaking takes the food back from slot 0, the only slot; a plain click tries to
                // eat it.
                if (player.isSecondaryUseActive()) {
                    Kitchen.give(player, holder.take(0), sl, pos);
                } else if (!eatFrom(holder, 0, sl, pos, player)) {
                    Kitchen.tell(player, "full");
                }
            }
            return InteractionResult.SUCCESS;
        }

        // Empty: the top plate comes off, keeping the stack's colour
        if (state.getValue(PLATES) > 1) {
            if (level instanceof ServerLevel sl) {
                sl.setBlock(pos, state.setValue(PLATES, state.getValue(PLATES) - 1), Block.UPDATE_ALL);
                // The removed plate carries the stack's colour, so a blue stack of 3 becomes a
                // blue stack of 2 and gives back a blue plate.
                Kitchen.give(player, Dyeable.coloured(new ItemStack(this),
                        state.getValue(Dyeable.COLOR)), sl, pos);
                sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.8F, 1.2F);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /** Eats the food in the given slot server-side; false if it wasn't eaten. */
    public static boolean eatFrom(HolderBlockEntity holder, int slot, ServerLevel level,
                                  BlockPos pos, Player player) {
        // Each check below returns false before anything is taken, so a refused bite leaves the
        // slot unchanged.
        ItemStack food = holder.get(slot);
        FoodProperties props = food.get(DataComponents.FOOD);
        if (food.isEmpty() || props == null) return false;
        // Creative players can eat even when not hungry; otherwise canEat respects the food's
        // always-edible flag.
        if (!(player.canEat(props.canAlwaysEat()) || player.getAbilities().instabuild)) return false;
        if (player.getCooldowns().isOnCooldown(food)) return false;

        // Take the food out of the slot and eat one of it; a different
        // leftover item goes to the player.
        ItemStack one = holder.take(slot).copyWithCount(1);
        // Only a one-item copy is eaten, so at most one item's effects apply however many were in
        // the slot.
        ItemStack remainder = one.finishUsingItem(level, player);
        // A leftover such as a bowl goes to the player. A result of the same item is the eaten
        // food itself and is not given back.
        if (!remainder.isEmpty() && !remainder.is(one.getItem())) Kitchen.give(player, remainder, level, pos);
        level.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.4F, 1.3F);
        return true;
    }

    // ── Block Entity ───────────────────────────────────────────────────────

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each plate gets a holder entity; both use methods rely on finding it at this position.
        return new HolderBlockEntity(pos, state);
    }
}
