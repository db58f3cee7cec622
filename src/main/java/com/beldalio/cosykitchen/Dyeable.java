/*
 * Holds the colour property and tint lookups for dyeable kitchen blocks, and moves a colour
 * between a block state and an item stack's stored block-state component. White is the default
 * both ways: coloured writes nothing for white and colourOf returns white when nothing is stored,
 * so a white stack and an uncoloured one read the same. dye changes the block on the server and
 * uses up one dye.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Helpers for blocks that carry a dye colour in their state and on their item stacks.
 */
public final class Dyeable {

    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    /** Tint per dye colour as 0xRRGGBB, indexed by {@link DyeColor#getId()}. */
    public static final int[] RGB = {
            0xF7F5F0, 0xF09A4A, 0xD46BC8, 0x7DB8E8,
            0xF5D45A, 0x9AD85A, 0xF2A0C0, 0x7A7A80,
            0xB8B8BC, 0x4FB3B8, 0x9A66CC, 0x4A6FCC,
            0x8A5A3A, 0x5E8A3A, 0xCC4A4A, 0x2E2C30 };

    private Dyeable() {}

    public static int rgb(DyeColor color) {
        return RGB[color.getId()];
    }

    /** The opaque tint for a block state's colour. */
    public static int argb(BlockState state) {
        // OR-ing in 0xFF000000 sets the alpha byte to full, leaving the colour bits as stored.
        return 0xFF000000 | RGB[state.getValue(COLOR).getId()];
    }

    /** The colour of an item stack, read off its stored block state. */
    public static DyeColor colourOf(ItemStack stack) {
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        // A stack with no stored state, or a stored state without COLOR, reads as white.
        if (props != null) {
            DyeColor color = props.get(COLOR);
            if (color != null) return color;
        }
        return DyeColor.WHITE;
    }

    /** Put the colour on a stack that is going to be given back. */
    public static ItemStack coloured(ItemStack stack, DyeColor color) {
        if (color != DyeColor.WHITE) {
            // Built from EMPTY, so any other properties already stored on the stack are replaced
            // by this one.
            stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(COLOR, color));
        }
        return stack;
    }

    /**
     * Dye the block with the held dye, using one. Nothing happens if the block already has that colour.
     */
    public static InteractionResult dye(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player) {
        DyeColor color = stack.get(DataComponents.DYE);
        // No dye or the same colour: fall through to the empty-hand use rather than spending a
        // dye.
        if (color == null || state.getValue(COLOR) == color) return InteractionResult.TRY_WITH_EMPTY_HAND;

        if (level instanceof ServerLevel sl) {
            sl.setBlock(pos, state.setValue(COLOR, color), Block.UPDATE_ALL);
            stack.consume(1, player);
            sl.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
            // Six particles centred just below mid-block, spread 0.3 across and 0.2 up, with zero
            // speed.
            sl.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5, pos.getY() + 0.4, pos.getZ() + 0.5, 6, 0.3, 0.2, 0.3, 0.0);
        }
        return InteractionResult.SUCCESS;
    }
}
