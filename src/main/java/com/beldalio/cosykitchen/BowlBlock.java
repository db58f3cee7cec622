/*
 * Holds one soup item in a single-slot holder block entity and mirrors its kind in the SOUP block
 * state so the model can show it. Using the empty bowl with dye recolours it, and using it with a
 * soup stores one item from the hand. A bare-hand use either takes the soup back out while
 * sneaking or hands eating over to PlateBlock.eatFrom. The server changes the holder and the state
 * together, so SOUP is NONE exactly when the slot was last emptied here.
 */
package com.beldalio.cosykitchen;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/** A bowl that holds one soup in the block: put a soup in, then eat from it or sneak-use to
 * take it back out. Any "is food + leaves a bowl" item works; the soup type only decides the
 * look. */
public class BowlBlock extends Block implements EntityBlock, ItemHolder {

    public enum Soup implements StringRepresentable {
        NONE, STEW, BEETROOT, VEGGIE;
        public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

        /**
         * Maps a stack to its look, checked in order: empty gives NONE, beetroot soup gives
         * BEETROOT, veggie soup gives VEGGIE, and anything else, such as mushroom stew or a soup
         * from another mod, falls back to STEW.
         */
        public static Soup of(ItemStack stack) {
            if (stack.isEmpty()) return NONE;
            if (stack.is(Items.BEETROOT_SOUP)) return BEETROOT;
            if (stack.is(CosyKitchen.VEGGIE_SOUP)) return VEGGIE;
            return STEW;
        }
    }

    public static final EnumProperty<Soup> SOUP = EnumProperty.create("soup", Soup.class);
    /**
     * The box runs from 4 to 12 pixels on x and z and from 0 to 4 in height, so the bowl is an 8
     * by 4 by 8 pixel shape centred in the block.
     */
    private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 4, 12);

    public BowlBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any().setValue(SOUP, Soup.NONE)
                .setValue(Dyeable.COLOR, DyeColor.WHITE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SOUP, Dyeable.COLOR);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    /**
     * One slot, kept hidden, because the SOUP state draws the contents instead of the holder.
     */
    @Override public int capacity() { return 1; }
    @Override public Layout layout() { return Layout.HIDDEN; }

    /** Any item that is a food AND leaves a bowl when eaten — generic mod soups included. */
    public static boolean isSoup(ItemStack stack) {
        // The remainder component can be absent, so it is null-checked before the conversion
        // target is compared with a plain bowl.
        UseRemainder rem = stack.get(DataComponents.USE_REMAINDER);
        return stack.has(DataComponents.FOOD) && rem != null
                && rem.convertInto().item().value() == Items.BOWL;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // A full bowl or a missing holder turns away any item; an empty hand is passed on so
        // useWithoutItem can still run.
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity bowl) || !bowl.isEmpty())
            return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : InteractionResult.PASS;
        if (stack.has(DataComponents.DYE)) // dye beats soup
            return Dyeable.dye(stack, state, level, pos, player);
        if (!isSoup(stack)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // The holder and state change only on the server, while SUCCESS is returned on both sides.
        if (level instanceof ServerLevel server) {
            bowl.add(stack);
            // Soup.of runs before consume: if the hand held one stew, consume would bring that
            // stack to zero, so it would read as empty and the state would become NONE.
            server.setBlock(pos, state.setValue(SOUP, Soup.of(stack)), Block.UPDATE_ALL);
            stack.consume(1, player);
            server.playSound(null, pos, CosyKitchen.TEAPOT_POUR, SoundSource.BLOCKS, 0.6f, 0.8f);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // An empty bowl does nothing on a bare-hand use.
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity bowl) || bowl.isEmpty())
            return InteractionResult.PASS;
        if (level instanceof ServerLevel server) {
            boolean done;
            if (player.isSecondaryUseActive()) {
                Kitchen.give(player, bowl.take(0), server, pos); // dish it up whole
                done = true;
            } else {
                // eatFrom returning false means nothing was eaten, so the player is told "full"
                // and the soup and its state stay in place.
                done = PlateBlock.eatFrom(bowl, 0, server, pos, player);
                if (!done) Kitchen.tell(player, "full");
            }
            // SOUP is reset only when the slot was taken or eaten, which keeps the look in line
            // with the holder.
            if (done) server.setBlock(pos, state.setValue(SOUP, Soup.NONE), Block.UPDATE_ALL);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HolderBlockEntity(pos, state);
    }
}
