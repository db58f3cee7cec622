/*
 * Client-side checks of how dishes are tinted and where block entity renderers put their items.
 * The draw helper builds the renderer registered for a block entity's type and runs its extract
 * and submit steps into a fresh collector. It then reads back the translation of every submitted
 * item, so each assertion compares a flat x, y, z array of positions within the block.
 */
package com.beldalio.cosykitchen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest extends Play {
    @Test
    void dishTintIsOpaqueGlazeColourReadFromColorProperty() {
        // The tint is the dye's RGB from Dyeable.RGB with the alpha byte forced to FF, so a blue
        // plate tints fully opaque; only tint index 0 is queried.
        assertEquals(0xFF000000 | Dyeable.RGB[DyeColor.BLUE.getId()], BlockColorRegistry.getColor(
                CosyKitchen.PLATE.defaultBlockState().setValue(Dyeable.COLOR, DyeColor.BLUE), 0));
        // The colour registration names COLOR as the only state property its tint depends on.
        assertEquals(Set.of(Dyeable.COLOR), BlockColorRegistry.get(CosyKitchen.PLATE).get(0).relevantProperties());
    }

    @Test
    void heldItemsSitOnStoveBurnersTurnedToFacingAndSinkInToaster() {
        BlockPos stovePos = new BlockPos(0, 0, 0), toasterPos = new BlockPos(2, 0, 0);
        // Set directly to an EAST-facing state, so the facing does not depend on where the player
        // stands.
        level.setBlockAndUpdate(stovePos, CosyKitchen.STOVE.defaultBlockState().setValue(KitchenBlock.FACING, Direction.EAST));
        StoveBlockEntity stove = (StoveBlockEntity) level.getBlockEntity(stovePos);
        // All five slots are filled, burners and oven alike, yet only four positions are expected.
        for (int slot = 0; slot < 5; slot++) stove.set(slot, new ItemStack(Items.POTATO));
        // East turns the north-facing layout by -90 degrees about the block centre: (x, z) -> (1 - z, x).
        assertArrayEquals(new float[] {0.70F, 1.01F, 0.28F, 0.70F, 1.01F, 0.72F, 0.30F, 1.01F, 0.28F, 0.30F, 1.01F, 0.72F},
                draw(stove), 1e-5F); // four burners; the oven slot is not drawn

        place(toasterPos, CosyKitchen.TOASTER); // north: no turn
        hold(Items.BREAD, 2);
        // Each click puts in one slice, so two clicks fill both slots.
        click(toasterPos, Direction.UP);
        click(toasterPos, Direction.UP);
        BlockEntity toaster = level.getBlockEntity(toasterPos);
        // While TOASTING, the slices sit down at y 0.30, at x 0.42 and 0.58, either side of the
        // centre.
        assertArrayEquals(new float[] {0.42F, 0.30F, 0.5F, 0.58F, 0.30F, 0.5F}, draw(toaster), 1e-5F);
        // Only the state's TOASTING value changes, and both slices rise to y 0.48, so the drawn
        // height follows that value.
        level.setBlockAndUpdate(toasterPos, toaster.getBlockState().setValue(ToasterBlock.TOASTING, false));
        assertArrayEquals(new float[] {0.42F, 0.48F, 0.5F, 0.58F, 0.48F, 0.5F}, draw(toaster), 1e-5F);
    }

    /** Renders a block entity with its registered renderer; returns each drawn item's position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static float[] draw(BlockEntity be) {
        // Looks up the provider by the registry key of the block entity's type.
        BlockEntityRendererProvider provider = BuiltInClientRegistries.BLOCK_ENTITY_RENDERER.getValue(
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()));
        BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        BlockEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(be, state, 0, Vec3.ZERO, null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // A fresh PoseStack starts at identity, so each submitted pose holds only the renderer's
        // own transforms, which are positions inside the block.
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        List<SubmitNodeCollector.SubmittedItem> items = collector.items();
        float[] out = new float[items.size() * 3];
        for (int i = 0; i < items.size(); i++) {
            // m30, m31 and m32 form the translation column of the JOML matrix, giving the item's
            // x, y and z.
            Matrix4f pose = items.get(i).pose();
            out[3 * i] = pose.m30();
            out[3 * i + 1] = pose.m31();
            out[3 * i + 2] = pose.m32();
        }
        return out;
    }
}
