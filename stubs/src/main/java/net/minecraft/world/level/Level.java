/*
 * Stand-in for Minecraft's Level: block states and block entities by position, setBlock with its
 * side effects (onPlace, neighbour updates, old block entity's removal), scheduled block ticks,
 * game time, and a record of the sounds, particles and dropped stacks (nothing is played or drawn).
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.LevelTicks;

import org.jspecify.annotations.Nullable;

public abstract class Level implements LevelReader {
    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions options, double x, double y, double z, int count) {}
    public record Dropped(BlockPos pos, ItemStack stack) {}

    private final boolean clientSide;
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    protected long gameTime;
    /**
     * Seeded with a fixed 42, so the same calls give the same rolls on every run, unlike
     * Minecraft's unseeded level random.
     */
    public final RandomSource random = RandomSource.create(42L);
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private final List<Dropped> drops = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Positions that were never set read as air, since there are no chunks or world height
        // limits here.
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        BlockEntity oldEntity = blockEntities.get(pos);
        boolean sameBlock = old.getBlock() == state.getBlock();
        if (oldEntity != null && !sameBlock) {
            oldEntity.preRemoveSideEffects(pos, old);
            blockEntities.remove(pos);
        }
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null) {
            entity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity created = eb.newBlockEntity(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        }
        if (!clientSide) BlockBehaviour.Hooks.onPlace(state, this, pos, old);
        // Only UPDATE_NEIGHBORS is honoured here: UPDATE_CLIENTS changes nothing, and Minecraft's
        // neighbour shape updates never happen.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockBehaviour.Hooks.neighborChanged(getBlockState(n), this, n, state.getBlock());
            }
        }
        return true;
    }

    /** Puts a block entity in place as loading a chunk does (no side effects). */
    public void loadBlockEntity(BlockEntity entity) {
        entity.setLevel(this);
        states.put(entity.getBlockPos(), entity.getBlockState());
        blockEntities.put(entity.getBlockPos(), entity);
    }

    /**
     * Does nothing here, since this stub has no clients to send to.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public LevelTicks<Block> getBlockTicks() { return blockTicks; }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        blockTicks.schedule(new LevelTicks.ScheduledTick<>(block, pos, gameTime + delay));
    }

    /**
     * Only records the sound; the except player is ignored and nothing is heard.
     */
    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    /**
     * Records the sound the same way as playSound; the delay flag is ignored.
     */
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    /**
     * The velocity arguments are ignored, and each call records one particle.
     */
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z, 1));
    }

    protected void recordParticles(ParticleOptions options, double x, double y, double z, int count) {
        particles.add(new Particle(options, x, y, z, count));
    }

    /** A stack dropped into the world at a position; the level keeps it. */
    public void addDrop(BlockPos pos, ItemStack stack) {
        if (!stack.isEmpty()) drops.add(new Dropped(pos, stack));
    }

    public List<PlayedSound> sounds() { return sounds; }
    public List<Particle> particles() { return particles; }
    public List<Dropped> drops() { return drops; }
}
