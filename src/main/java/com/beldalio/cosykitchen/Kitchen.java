/*
 * Small helpers shared by the kitchen blocks: handing a stack to a player, action-bar messages,
 * and where a click landed within a block.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Kitchen {
    private Kitchen() {}

    /** Put the stack in the player's inventory; what does not fit drops at the block. */
    public static void give(Player player, ItemStack stack, ServerLevel level, BlockPos pos) {
        if (!player.getInventory().add(stack)) Block.popResource(level, pos, stack);
    }

    /** Show message.cosykitchen.{key} on the player's action bar. */
    public static void tell(Player player, String key, Object... args) {
        player.displayClientMessage(Component.translatable("message.cosykitchen." + key, args), true);
    }

    /** The hit point relative to the block's corner, each axis from 0 to 1. */
    public static Vec3 local(BlockHitResult hit, BlockPos pos) {
        return hit.getLocation().subtract(pos.getX(), pos.getY(), pos.getZ());
    }
}
