/*
 * Holds five stacks in HolderBlockEntity's items list plus a matching array of countdowns in
 * ticks. put looks up a smoking or campfire recipe, stores one item and starts its countdown.
 * serverTick counts down and swaps the item for the recipe result at zero. The take methods reset
 * the countdown before removing an item. Countdowns are saved and loaded under the "Cooking" key
 * alongside the items.
 */
package com.beldalio.cosykitchen;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Stove cooking state: slots 0-3 are the burners, slot 4 is the oven. Each slot keeps a countdown
 * of remaining cooking ticks; at zero the item is replaced by its cooked result.
 */
public class StoveBlockEntity extends HolderBlockEntity {
    /**
     * Burner slots are 0 to BURNERS - 1.
     */
    public static final int BURNERS = 4;
    /**
     * Oven slot index, the one directly after burners 0-3.
     */
    public static final int OVEN = 4;
    /**
     * Remaining ticks per slot; zero means finished or not cooking.
     */
    private int[] cooking = new int[5];

    public StoveBlockEntity(BlockPos pos, BlockState state) {
        super(CosyKitchen.STOVE_BE, pos, state);
    }

    /** Half the recipe's cooking time, but at least 40 ticks. */
    public static int stoveTime(int recipeTime) {
        // Examples: a 100-tick recipe gives 50, a 600-tick one gives 300, and a 60-tick one gives
        // the floor of 40.
        return Math.max(40, recipeTime / 2);
    }

    public record Cooked(ItemStack result, int ticks) {
    }

    /** Smoking recipes first, campfire recipes otherwise; empty when neither matches. */
    public static Optional<Cooked> recipeFor(ServerLevel level, ItemStack stack) {
        SingleRecipeInput input = new SingleRecipeInput(stack);
        Optional<? extends RecipeHolder<? extends AbstractCookingRecipe>> holder =
                level.recipeAccess().getRecipeFor(RecipeType.SMOKING, input, level);
        if (holder.isEmpty()) {
            holder = level.recipeAccess().getRecipeFor(RecipeType.CAMPFIRE_COOKING, input, level);
        }
        // Builds the result stack from the matched recipe and converts its time through stoveTime.
        return holder.map(h -> new Cooked(h.value().assemble(input), stoveTime(h.value().cookingTime())));
    }

    public boolean isCooking(int slot) {
        // False both for an empty slot and for a finished item still sitting in it.
        return cooking[slot] > 0;
    }

    /**
     * Put one of the item on the first free burner, or into the oven when {@code preferOven}.
     * Returns false when there is no recipe for it or the chosen place is full.
     */
    public boolean put(ServerLevel level, ItemStack stack, boolean preferOven) {
        Optional<Cooked> recipe = recipeFor(level, stack);
        // A stack with no recipe is refused before free space is checked.
        if (recipe.isEmpty()) return false;
        int slot = -1;
        if (!preferOven) {
            // Burners are tried in order 0 to 3, and the first empty one is taken.
            for (int s = 0; s < BURNERS; s++) {
                if (items.get(s).isEmpty()) {
                    slot = s;
                    break;
                }
            }
        } else {
            // A full oven refuses the item rather than sending it to a burner.
            slot = items.get(OVEN).isEmpty() ? OVEN : -1;
        }
        if (slot < 0) return false;
        cooking[slot] = recipe.get().ticks();
        set(slot, stack.copyWithCount(1));
        return true;
    }

    /** A finished burner item first; otherwise the last filled burner, even if it is still cooking. */
    public ItemStack takeFromBurners() {
        for (int s = 0; s < BURNERS; s++) {
            // First pass: the lowest burner holding a finished item.
            if (!items.get(s).isEmpty() && cooking[s] == 0) return take(s);
        }
        // Second pass from the highest burner down; its countdown is cleared so the slot does not
        // keep cooking once it is emptied.
        for (int s = BURNERS - 1; s >= 0; s--) {
            if (!items.get(s).isEmpty()) {
                cooking[s] = 0;
                return take(s);
            }
        }
        return ItemStack.EMPTY;
    }

    public ItemStack takeFromOven() {
        // The countdown is cleared whether or not the oven holds anything.
        cooking[OVEN] = 0;
        return take(OVEN); // may be an unfinished bake
    }

    public boolean burnersEmpty() {
        for (int s = 0; s < BURNERS; s++) {
            if (!items.get(s).isEmpty()) return false;
        }
        return true;
    }

    /** Advance timers; finished food is swapped for its cooked result in the same slot. */
    public void serverTick(ServerLevel level) {
        boolean changed = false;
        for (int slot = 0; slot < items.size(); slot++) {
            // Skips slots that are not counting down or are empty.
            if (cooking[slot] <= 0 || items.get(slot).isEmpty()) continue;
            changed = true;
            if (--cooking[slot] == 0) {
                ItemStack raw = items.get(slot);
                // The recipe is looked up again; if it no longer matches, the raw item stays, and
                // with its countdown at zero it now counts as finished.
                ItemStack done = recipeFor(level, raw).map(Cooked::result).orElse(raw);
                set(slot, done);
                level.playSound(null, worldPosition, CosyKitchen.STOVE_SIZZLE, SoundSource.BLOCKS, 0.5f, 1.4f);
                level.sendParticles(ParticleTypes.POOF,
                        worldPosition.getX() + 0.5, worldPosition.getY() + 1.05, worldPosition.getZ() + 0.5,
                        3, 0.2, 0.02, 0.2, 0.01);
            }
        }
        // While any slot is counting down, the entity is marked changed once every 20 game ticks
        // rather than on every tick.
        if (changed && level.getGameTime() % 20L == 0L) {
            setChanged();
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing tag gives an empty array, which leaves every countdown at zero.
        int[] saved = input.getIntArray("Cooking").orElse(new int[0]);
        cooking = new int[5];
        // Copies at most five values; a shorter array leaves the rest at zero, and a longer one is
        // cut off.
        System.arraycopy(saved, 0, cooking, 0, Math.min(5, saved.length));
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putIntArray("Cooking", cooking);
    }
}
