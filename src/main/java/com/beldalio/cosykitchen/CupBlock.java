/*
 * Places a cup or mug as a block whose state records its drink, whether it stands on a saucer, and
 * its dye colour. A held item is tried first. A dye colours an empty cup through Dyeable.dye, and
 * a saucer item adds a saucer to a cup that has none. Any other item falls through to the
 * empty-hand path. There, an empty cup, or any cup while sneaking, is picked up as an item,
 * leaving a saucer block behind if one was under it; otherwise the drink is sipped unless its item
 * is on cooldown. State changes happen only on the server.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A cup or mug on its own or standing on a saucer. Right-click it with an empty hand to sip whatever
 * is inside; sneak-right-click it, or right-click it when empty, to pick it up.
 *
 * A sip calls {@link ItemStack#finishUsingItem} on the matching drink item, so the block stays put and
 * the drink item's cooldown is honoured.
 */
public class CupBlock extends KitchenBlock {

    /**
     * Drink.NONE marks an empty cup; both the pickup path and the dyeing check branch on it.
     */
    public static final EnumProperty<Drink> DRINK  = EnumProperty.create("drink", Drink.class);
    public static final BooleanProperty SAUCER     = BooleanProperty.create("saucer");

    /**
     * Chooses between the mug and cup items in Drink.item, so one block class serves both shapes.
     */
    private final boolean mug;

    public CupBlock(BlockBehaviour.Properties props, VoxelShape shape, boolean mug) {
        super(props, shape);
        this.mug = mug;
        // New cups start empty, with no saucer, and white, which is also the colour
        // Dyeable.coloured leaves off the item stack.
        registerDefaultState(defaultBlockState()
                .setValue(DRINK, Drink.NONE)
                .setValue(SAUCER, false)
                .setValue(Dyeable.COLOR, DyeColor.WHITE));
    }

    public boolean isMug() { return mug; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // All three properties must be added here, after the parent's, or the setValue calls in
        // the constructor would throw for an unknown property.
        builder.add(DRINK, SAUCER, Dyeable.COLOR);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return super.getStateForPlacement(ctx);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Only an empty cup can be dyed.
        if (state.getValue(DRINK) == Drink.NONE && stack.has(DataComponents.DYE)) {
            return Dyeable.dye(stack, state, level, pos, player);
        }
        if (stack.is(CosyKitchen.SAUCER.asItem()) && !state.getValue(SAUCER)) {
            if (level instanceof ServerLevel sl) {
                // The client returns SUCCESS without changing anything; the server sets the saucer
                // flag and uses up one saucer item.
                sl.setBlock(pos, state.setValue(SAUCER, true), Block.UPDATE_ALL);
                stack.consume(1, player);
                sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.7f, 1.2f);
            }
            return InteractionResult.SUCCESS;
        }
        // TRY_WITH_EMPTY_HAND lets the game go on to useWithoutItem, so clicking with an unrelated
        // item still sips or picks up.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        // The client only reports success; the server's setBlock reaches clients as a block
        // update.
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;

        Drink drink = state.getValue(DRINK);
        // Empty, or sneaking: pick the cup up, leaving the saucer behind if there is one.
        if (drink == Drink.NONE || player.isSecondaryUseActive()) {
            // An empty cup comes back as this block's own item carrying its colour, while a full
            // one comes back as the drink item from Drink.item without a colour.
            ItemStack give = drink == Drink.NONE
                    ? Dyeable.coloured(new ItemStack(this), state.getValue(Dyeable.COLOR))
                    : new ItemStack(drink.item(mug));
            // With a saucer, the position becomes a saucer block in the cup's colour; without one
            // it becomes air.
            BlockState empty = state.getValue(SAUCER) ? CosyKitchen.SAUCER.defaultBlockState()
                    .setValue(Dyeable.COLOR, state.getValue(Dyeable.COLOR)) : Blocks.AIR.defaultBlockState();
            sl.setBlock(pos, empty, Block.UPDATE_ALL);
            Kitchen.give(player, give, sl, pos);
            sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.7f, 1.0f);
            return InteractionResult.SUCCESS;
        }

        // The drink item is still on cooldown for this player.
        if (player.getCooldowns().isOnCooldown(new ItemStack(drink.item(mug)))) {
            Kitchen.tell(player, "drink_cooldown");
            return InteractionResult.SUCCESS;
        }

        sip(state, sl, pos, player);
        return InteractionResult.SUCCESS;
    }

    /** Drink the contents and leave the cup empty. */
    public static void sip(BlockState state, ServerLevel level, BlockPos pos, Player player) {
        // Callers must pass a state of a CupBlock, or this cast throws.
        CupBlock cup = (CupBlock) state.getBlock();
        ItemStack drink = new ItemStack(state.getValue(DRINK).item(cup.mug));
        // finishUsingItem on a throwaway stack applies the drink item's use to the player, while
        // the block itself is what gets emptied.
        drink.finishUsingItem(level, player);
        // Only DRINK changes, so the saucer and colour stay as they were.
        level.setBlock(pos, state.setValue(DRINK, Drink.NONE), Block.UPDATE_ALL);
        level.playSound(null, pos, CosyKitchen.DRINK_SIP, SoundSource.PLAYERS, 0.8f, 1.0f);
    }
}
