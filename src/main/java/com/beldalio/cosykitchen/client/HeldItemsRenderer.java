/*
 * Draws the item stacks that kitchen block entities hold. extractRenderState first copies the
 * block entity's layout, facing, plate count and toasting flag into a State, along with one
 * resolved item model per slot. Missing block state properties fall back to north, one plate and
 * not toasting. submit then takes each non-empty slot, asks spot() where that slot sits for the
 * layout, and draws it rotated to the block's facing.
 */
package com.beldalio.cosykitchen.client;

import com.beldalio.cosykitchen.HolderBlockEntity;
import com.beldalio.cosykitchen.ItemHolder;
import com.beldalio.cosykitchen.KitchenBlock;
import com.beldalio.cosykitchen.PlateBlock;
import com.beldalio.cosykitchen.StoveBlockEntity;
import com.beldalio.cosykitchen.ToasterBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** Draws the stored stacks on whatever kitchen surface the holder sits on. */
public class HeldItemsRenderer<T extends HolderBlockEntity>
        implements BlockEntityRenderer<T, HeldItemsRenderer.State> {
    /** Render state: the resolved item models plus the block state values that place them. */
    public static class State extends BlockEntityRenderState {
        /**
         * List index equals slot index, and submit passes that index to spot() to place each item.
         */
        public List<ItemStackRenderState> items = new ArrayList<>();
        public ItemHolder.Layout layout = ItemHolder.Layout.HIDDEN;
        public Direction facing = Direction.NORTH;
        public int plates = 1;
        public boolean toasting;
    }

    /**
     * Taken from the provider context. It turns each stored stack into a drawable model during
     * extraction.
     */
    private final ItemModelResolver itemModelResolver;

    public HeldItemsRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(T blockEntity, State state, float partialTicks, Vec3 cameraPosition,
            ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The shared base fields are filled first. submit later draws with state.lightCoords.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        BlockState blockState = blockEntity.getBlockState();
        state.layout = blockEntity.layout();
        state.facing = blockState.hasProperty(KitchenBlock.FACING) ? blockState.getValue(KitchenBlock.FACING) : Direction.NORTH;
        state.plates = blockState.hasProperty(PlateBlock.PLATES) ? blockState.getValue(PlateBlock.PLATES) : 1;
        state.toasting = blockState.hasProperty(ToasterBlock.TOASTING) && blockState.getValue(ToasterBlock.TOASTING);

        // Stable per-block seed, varied per slot so stacks with the same item don't share a seed.
        int seed = (int) blockEntity.getBlockPos().asLong();
        // A fresh list on each extraction makes the drawn slot count follow the block entity's
        // current item count.
        state.items = new ArrayList<>();
        for (int slot = 0; slot < blockEntity.items().size(); slot++) {
            ItemStackRenderState item = new ItemStackRenderState();
            this.itemModelResolver.updateForTopItem(item, blockEntity.items().get(slot),
                    ItemDisplayContext.FIXED, blockEntity.getLevel(), null, seed + slot);
            state.items.add(item);
        }
    }

    /** A slot's surface position, in unit-cube space, before the facing rotation. */
    private record Spot(float x, float y, float z, boolean flat, float scale, float yaw) {}

    /** Where a slot's item sits for the state's layout, or null if it isn't drawn. */
    private static @Nullable Spot spot(State state, int slot) {
        // For RACK, slot n sits at x = 0.2 + 0.2n, so slots 0 to 3 land at 0.2, 0.4, 0.6 and 0.8.
        // For TOASTER, slot 0 sits at 0.42 and every other slot at 0.58.
        return switch (state.layout) {
            // Every slot gets the same spot. The height climbs one sixteenth per plate, so three
            // plates give 0.1875 + 0.035 = 0.2225.
            case PLATE -> new Spot(0.5F, 0.0625F * state.plates + 0.035F, 0.5F, true, 0.5F, 0.0F);
            case TRAY -> {
                // A 2×2 grid over the tray's quadrants.
                boolean left = slot % 2 == 0;
                boolean front = slot < 2;
                yield new Spot(left ? 0.3F : 0.7F, 0.15F, front ? 0.35F : 0.65F, true, 0.34F, 15.0F * slot);
            }
            // Cake stand: a single item standing up on top.
            case CAKE_STAND -> new Spot(0.5F, 0.62F, 0.5F, false, 0.45F, 0.0F);
            // Rack: one row of items, standing up.
            case RACK -> new Spot(0.2F + 0.2F * slot, 0.38F, 0.5F, false, 0.42F, 90.0F);
            // Board: a 2×2 grid like the tray, but lower.
            case BOARD -> {
                boolean left = slot % 2 == 0;
                boolean front = slot < 2;
                // Uses the same quadrant rule as the tray, but with a lower height, tighter
                // spacing and a 30-degree yaw step.
                yield new Spot(left ? 0.36F : 0.64F, 0.10F, front ? 0.38F : 0.62F, true, 0.30F, 30.0F * slot);
            }
            case STOVE -> {
                if (slot >= StoveBlockEntity.BURNERS) yield null; // only the first four slots sit on top
                boolean left = slot % 2 == 0;
                boolean front = slot < 2;
                // A height of 1.01 puts the items just above the block's top face, which sits at
                // 1.0.
                yield new Spot(left ? 0.28F : 0.72F, 1.01F, front ? 0.30F : 0.70F, true, 0.32F, 0.0F);
            }
            // Toaster: two slices standing up, lowered while toasting.
            case TOASTER -> new Spot(slot == 0 ? 0.42F : 0.58F, state.toasting ? 0.30F : 0.48F, 0.5F, false, 0.30F, 90.0F);
            // Any layout without its own case lands here and is not drawn.
            default -> null; // HIDDEN
        };
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        for (int slot = 0; slot < state.items.size(); slot++) {
            ItemStackRenderState item = state.items.get(slot);
            // Empty stacks are skipped before spot() is consulted, so an empty slot never takes a
            // position.
            Spot spot = item.isEmpty() ? null : spot(state, slot);
            if (spot == null) continue;
            pose.pushPose();
            // Rotate about the block center to match the block's facing.
            pose.translate(0.5F, 0.0F, 0.5F);
            // Direction.toYRot() gives 180 for north, so a north-facing block gets no turn and
            // uses the unit-cube coordinates as written. A south-facing block (0) is turned 180
            // degrees.
            pose.rotateDegrees(Axis.YP, -state.facing.toYRot() + 180.0F);
            // The earlier translate moved the origin to the block center, so x and z are
            // re-centred here while y stays absolute.
            pose.translate(spot.x() - 0.5F, spot.y(), spot.z() - 0.5F);
            // The pose transforms apply to the item in reverse order, so the item is tipped flat
            // first and then spun by the yaw around the vertical. For flat items, this turns them
            // within the surface plane.
            pose.rotateDegrees(Axis.YP, spot.yaw());
            if (spot.flat()) {
                // Lie the item flat on the surface.
                pose.rotateDegrees(Axis.XP, 90.0F);
            }
            // Scaling comes last so it shrinks only the item and not the offsets above.
            pose.scale(spot.scale(), spot.scale(), spot.scale());
            item.submit(pose, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
            // Popping restores the pose, so the next slot again starts from the block's origin.
            pose.popPose();
        }
    }
}
