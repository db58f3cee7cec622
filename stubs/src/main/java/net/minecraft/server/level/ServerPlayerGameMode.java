/*
 * Stand-in for Minecraft's ServerPlayerGameMode: a player's click on a block and use of an item in
 * the air, dispatched as the game does.
 */
package net.minecraft.server.level;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class ServerPlayerGameMode {
    private ServerPlayerGameMode() {}

    /**
     * The block's useItemOn first (unless the player sneaks with something in hand), then
     * useWithoutItem on TRY_WITH_EMPTY_HAND with the main hand, then the stack's useOn.
     */
    public static InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        boolean suppress = player.isSecondaryUseActive() && !stack.isEmpty();
        if (!suppress) {
            InteractionResult result = BlockBehaviour.Hooks.useItemOn(stack,
                    state, level, hit.getBlockPos(), player, hand, hit);
            if (result.consumesAction()) return result;
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
                InteractionResult empty = BlockBehaviour.Hooks.useWithoutItem(level.getBlockState(hit.getBlockPos()),
                        level, hit.getBlockPos(), player, hit);
                if (empty.consumesAction()) return empty;
            }
        }
        if (stack.isEmpty()) return InteractionResult.PASS;
        return stack.getItem().useOn(new UseOnContext(level, player, hand, stack, hit));
    }

    /** A use in the air: a consumable is consumed at once, as at the end of its use, unless on cooldown. */
    public static InteractionResult useItem(Player player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty() || !stack.has(DataComponents.CONSUMABLE)) return InteractionResult.PASS;
        if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && !player.canEat(food.canAlwaysEat())) return InteractionResult.FAIL;
        player.setItemInHand(hand, stack.finishUsingItem(level, player));
        return InteractionResult.CONSUME;
    }
}
