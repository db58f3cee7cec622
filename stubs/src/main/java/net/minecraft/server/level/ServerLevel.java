/*
 * Stand-in for Minecraft's ServerLevel: the server world. Adds recipes, breaking blocks with
 * their loot, sent particles, and tick(): game time, due block ticks, then block entity tickers.
 */
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.ticks.LevelTicks;

public class ServerLevel extends Level {
    private static RecipeManager recipes;

    public ServerLevel() {
        super(false);
    }

    public RecipeManager recipeAccess() {
        synchronized (ServerLevel.class) {
            if (recipes == null) recipes = RecipeManager.load();
            return recipes;
        }
    }

    /**
     * This stub returns count as given, while the game returns how many players the particles were
     * sent to.
     */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                        double dx, double dy, double dz, double speed) {
        recordParticles(options, x, y, z, count);
        return count;
    }

    /** Breaks the block as a player's tool would: its loot table's drops, then air. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // No break sound or particles are recorded, unlike the game, which fires the block's break
        // effect.
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) {
            for (var stack : LootTables.dropsFor(state, getRandom())) addDrop(pos, stack);
        }
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** One game tick. */
    public void tick() {
        gameTime++;
        for (LevelTicks.ScheduledTick<Block> due : getBlockTicks().takeDue(gameTime)) {
            BlockState state = getBlockState(due.pos());
            if (state.getBlock() == due.type()) BlockBehaviour.Hooks.tick(state, this, due.pos(), getRandom());
        }
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(entity.getBlockPos()) != entity) continue;
            tickEntity(entity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickEntity(T entity) {
        BlockState state = getBlockState(entity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.getTicker(this, state,
                (net.minecraft.world.level.block.entity.BlockEntityType<T>) entity.getType());
        if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) tick();
    }
}
