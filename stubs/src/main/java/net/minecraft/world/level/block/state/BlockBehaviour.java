/*
 * Stand-in for Minecraft's BlockBehaviour: the overridable block hooks, with the game's defaults,
 * and the block properties the mod sets (light level, push reaction and the rest are kept).
 */
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.block();
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
                                   @Nullable Orientation orientation, boolean movedByPiston) {}

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** The hooks as the host calls them. */
    public static final class Hooks {
        private Hooks() {}

        public static VoxelShape shape(BlockState s, BlockGetter level, BlockPos pos) {
            return s.getBlock().getShape(s, level, pos, CollisionContext.empty());
        }
        public static InteractionResult useItemOn(ItemStack stack, BlockState s, Level level, BlockPos pos,
                                                  Player player, InteractionHand hand, BlockHitResult hit) {
            return s.getBlock().useItemOn(stack, s, level, pos, player, hand, hit);
        }
        public static InteractionResult useWithoutItem(BlockState s, Level level, BlockPos pos, Player player, BlockHitResult hit) {
            return s.getBlock().useWithoutItem(s, level, pos, player, hit);
        }
        public static void onPlace(BlockState s, Level level, BlockPos pos, BlockState old) {
            // movedByPiston is always false here, whereas the game passes whether a piston moved
            // the block.
            s.getBlock().onPlace(s, level, pos, old, false);
        }
        public static void neighborChanged(BlockState s, Level level, BlockPos pos, Block from) {
            // The orientation is always null and movedByPiston always false here; the game passes
            // the update's own values.
            s.getBlock().neighborChanged(s, level, pos, from, null, false);
        }
        public static void tick(BlockState s, ServerLevel level, BlockPos pos, RandomSource random) {
            s.getBlock().tick(s, level, pos, random);
        }
    }

    public static class Properties {
        private @Nullable ResourceKey<Block> id;
        private MapColor mapColor = MapColor.NONE;
        private float strength;
        private BlockSoundSets sound = BlockSoundSets.STONE;
        private boolean occlusion = true;
        private boolean collision = true;
        private boolean ignitedByLava;
        private ToIntFunction<BlockState> lightLevel = s -> 0;
        private PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        /**
         * One number is kept here; Minecraft's strength(float) sets both destroy time and
         * explosion resistance from it.
         */
        public Properties strength(float s) { strength = s; return this; }
        public Properties sound(BlockSoundSets s) { sound = s; return this; }
        public Properties noOcclusion() { occlusion = false; return this; }
        public Properties noCollision() { collision = false; occlusion = false; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightLevel = f; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }

        public @Nullable ResourceKey<Block> id() { return id; }
        public MapColor mapColor() { return mapColor; }
        public float strength() { return strength; }
        public BlockSoundSets sound() { return sound; }
        public boolean occlusion() { return occlusion; }
        public boolean hasCollision() { return collision; }
        public boolean isIgnitedByLava() { return ignitedByLava; }
        public int lightEmission(BlockState state) { return lightLevel.applyAsInt(state); }
        public PushReaction pushReaction() { return pushReaction; }
    }
}
