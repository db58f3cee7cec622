/*
 * Lets players put single items onto a block and take them back one at a time, storing them in a
 * HolderBlockEntity whose slot count comes from this block's capacity. A held item that passes
 * accepts goes into the first free slot and one is used up. With an empty hand, or with an item
 * that is refused or finds no room, the last filled slot is handed back instead. Capacity, layout
 * and the filter are fixed per block instance and exposed through ItemHolder for the block entity
 * to read.
 */
package com.beldalio.cosykitchen;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * A block that items are placed on and taken from one at a time, such as a plate or a tray. How many
 * it holds, how they are laid out and which items it accepts are given at construction.
 */
public class DisplayBlock extends KitchenBlock implements EntityBlock, ItemHolder {

    /**
     * Number of slots the block entity creates, read through capacity() by
     * HolderBlockEntity.capacityOf.
     */
    private final int capacity;
    private final ItemHolder.Layout layout;
    private final Predicate<ItemStack> accepts;

    public DisplayBlock(BlockBehaviour.Properties props, VoxelShape shape, int capacity, ItemHolder.Layout layout,
                        Predicate<ItemStack> accepts) {
        super(props, shape);
        this.capacity = capacity;
        this.layout = layout;
        this.accepts = accepts;
    }

    @Override public int capacity() { return capacity; }
    @Override public ItemHolder.Layout layout() { return layout; }

    public boolean accepts(ItemStack stack) {
        // Empty stacks are refused before the filter runs, so the filter never sees one.
        return !stack.isEmpty() && accepts.test(stack);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Refused item, no block entity, or no free slot: fall through to useWithoutItem, which
        // takes an item off instead.
        if (!accepts(stack) || !(level.getBlockEntity(pos) instanceof HolderBlockEntity be) || be.firstFree() < 0) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (level instanceof ServerLevel sl) {
            be.add(stack);
            stack.consume(1, player);
            // Pitch rises with the count after adding, e.g. 0.9 + 0.1 × 3 = 1.2 once three items
            // are on.
            sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.5f, 0.9f + 0.1f * be.count());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity be) || be.isEmpty()) {
            // PASS lets the click go on to other handling when the block holds nothing.
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel sl) {
            // The last filled slot comes off first, the reverse of the front-to-back order in
            // which add fills them.
            Kitchen.give(player, be.takeLast(), sl, pos);
            sl.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.5f, 1.2f);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HolderBlockEntity(pos, state);
    }
}
