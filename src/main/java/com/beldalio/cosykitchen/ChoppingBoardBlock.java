/*
 * Lays up to four ingredients on a board and, on a bare-hand use, turns a set that matches one of
 * a few fixed recipes into one dish. Matching ignores order but counts duplicates. Chopping clears
 * the board, plays a sound and shows particles, then puts back any leftover. The use handler gives
 * the player the dish and then that leftover. A use that chops nothing falls through to
 * DisplayBlock.
 */
package com.beldalio.cosykitchen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A wooden board: lay the ingredients on it and use it with a bare hand to chop — it matches
 * a tiny recipe and dishes the result instead (a recipe may leave a leftover, a bottle for
 * jam). */
public class ChoppingBoardBlock extends DisplayBlock {

    /** Input set (matched order-free) -> output, plus what is left on the board afterwards. */
    public record BoardRecipe(List<Item> ingredients, Item result, Item leftover) {
        /**
         * Both lists are copied and sorted by registry id, so order does not matter but counts do:
         * bread and cheese in either order matches the sandwich, while bread, bread and cheese
         * fails on size.
         */
        boolean matches(List<Item> on) {
            if (on.size() != ingredients.size()) return false;
            Comparator<Item> byId = Comparator.comparing(i -> BuiltInRegistries.ITEM.getKey(i).toString());
            List<Item> a = new ArrayList<>(on); List<Item> b = new ArrayList<>(ingredients);
            a.sort(byId); b.sort(byId);
            return a.equals(b);
        }
    }

    /**
     * A fresh list is built on every call; Items.AIR as the leftover means nothing stays behind.
     */
    public static List<BoardRecipe> recipes() {
        return List.of(
                new BoardRecipe(List.of(Items.BREAD, CosyKitchen.CHEESE), CosyKitchen.CHEESE_SANDWICH, Items.AIR),
                new BoardRecipe(List.of(Items.CARROT, Items.POTATO, Items.BOWL), CosyKitchen.CHOPPED_VEGGIES, Items.AIR),
                new BoardRecipe(List.of(CosyKitchen.GOLDEN_TOAST, CosyKitchen.BERRY_JAM), CosyKitchen.BERRY_JAM_TOAST, Items.GLASS_BOTTLE));
    }

    public ChoppingBoardBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        // Four slots in the BOARD layout; only items whose maximum stack size is above 1 may be
        // placed.
        super(props, shape, 4, ItemHolder.Layout.BOARD, stack -> stack.getMaxStackSize() > 1);
    }

    public static Optional<BoardRecipe> match(HolderBlockEntity board) {
        List<Item> on = new ArrayList<>();
        // Empty slots are skipped, so a gap between items does not change the match.
        for (ItemStack s : board.items()) if (!s.isEmpty()) on.add(s.getItem());
        // The first matching recipe wins if more than one could match.
        return recipes().stream().filter(r -> r.matches(on)).findFirst();
    }

    /** Consume the inputs (the first slot's item is used for the particles), put any leftover
     * back on the board and return the result item. EMPTY if no recipe matches. */
    public static ItemStack chop(HolderBlockEntity board, ServerLevel level, BlockPos pos) {
        Optional<BoardRecipe> recipe = match(board);
        if (recipe.isEmpty()) return ItemStack.EMPTY;
        // The first slot is read before clear, because afterwards it would be empty and give no
        // particle item.
        ItemStack first = board.get(0);
        board.clear();
        level.playSound(null, pos, CosyKitchen.BOARD_CHOP, SoundSource.BLOCKS, 0.9f, 1.0f);
        if (!first.isEmpty())
            level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, first.getItem()),
                    pos.getX() + 0.5, pos.getY() + 0.2, pos.getZ() + 0.5, 8, 0.2, 0.05, 0.2, 0.05);
        // The leftover goes back on only after clear, so the jam recipe ends with just a glass
        // bottle on the board.
        if (recipe.get().leftover() != Items.AIR) board.add(new ItemStack(recipe.get().leftover()));
        return new ItemStack(recipe.get().result());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof HolderBlockEntity board) || board.isEmpty())
            return InteractionResult.PASS;
        if (level instanceof ServerLevel server) {
            ItemStack dish = chop(board, server, pos);
            if (!dish.isEmpty()) {
                Kitchen.give(player, dish, server, pos);
                // After chop, anything still on the board can only be the leftover it put back, so
                // taking the last item empties the board.
                if (!board.isEmpty()) Kitchen.give(player, board.takeLast(), server, pos); // leftover
                return InteractionResult.SUCCESS;
            }
        }
        // On the client level this branch always runs, since chopping happens only on the server.
        return super.useWithoutItem(state, level, pos, player, hit); // nothing chopped: default handling
    }
}
