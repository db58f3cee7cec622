package com.beldalio.cosykitchen;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Test helper: the loaded mod, a fresh stand-in world, one player in it, and clicks as the game dispatches them. */
class Play {
    static { KnotClient.load(); }

    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, BlockPos.ZERO.offset(0, 0, 3));

    ItemStack hold(ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    ItemStack hand() {
        return player.getMainHandItem();
    }

    void place(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /** A click at the centre of a face of the block at pos, with what the player holds. */
    InteractionResult click(BlockPos pos, Direction face) {
        return click(pos, face, 0.5 + face.getStepX() * 0.5, 0.5 + face.getStepY() * 0.5, 0.5 + face.getStepZ() * 0.5);
    }

    /** A click on a face of the block at pos, at (x, y, z) within the block. */
    InteractionResult click(BlockPos pos, Direction face, double x, double y, double z) {
        Vec3 at = new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z);
        return ServerPlayerGameMode.useItemOn(player, level, hand(), InteractionHand.MAIN_HAND,
                new BlockHitResult(at, face, pos, false));
    }
}
