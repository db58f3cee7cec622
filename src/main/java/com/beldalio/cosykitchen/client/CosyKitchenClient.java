/*
 * Sets up the client side of the kitchen blocks. One tint source is shared by the five dish blocks
 * and turns each block state's dye color property into an ARGB value. One item renderer class is
 * bound to the holder, stove and toaster block entity types.
 */
package com.beldalio.cosykitchen.client;

import com.beldalio.cosykitchen.CosyKitchen;
import com.beldalio.cosykitchen.Dyeable;
import com.beldalio.cosykitchen.HolderBlockEntity;
import com.beldalio.cosykitchen.StoveBlockEntity;
import com.beldalio.cosykitchen.ToasterBlockEntity;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CosyKitchenClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Dyeable glaze tinting on the dish blocks, driven by their color property.
        BlockTintSource glaze = new BlockTintSource() {
            @Override
            public int color(BlockState state) {
                return Dyeable.argb(state);
            }

            // Names the color property as the only state value the tint depends on, which matches
            // what color() is given to read.
            @Override
            public Set<Property<?>> relevantProperties() {
                return Set.of(Dyeable.COLOR);
            }
        };
        BlockColorRegistry.register(
                List.of(glaze),
                CosyKitchen.PLATE,
                CosyKitchen.BOWL,
                CosyKitchen.SAUCER,
                CosyKitchen.CUP,
                CosyKitchen.MUG
        );

        // Each typed variable binds the same generic constructor reference to one block entity
        // type. This compiles only because StoveBlockEntity and ToasterBlockEntity satisfy the
        // renderer's HolderBlockEntity bound.
        BlockEntityRendererProvider<HolderBlockEntity, HeldItemsRenderer.State> holder = HeldItemsRenderer::new;
        BlockEntityRendererProvider<StoveBlockEntity, HeldItemsRenderer.State> stove = HeldItemsRenderer::new;
        BlockEntityRendererProvider<ToasterBlockEntity, HeldItemsRenderer.State> toaster = HeldItemsRenderer::new;
        // Each renderer is keyed by its block entity type's registry key. The three types must
        // therefore already be registered in BuiltInRegistries when this runs.
        Registry.register(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(CosyKitchen.HOLDER_BE), holder);
        Registry.register(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(CosyKitchen.STOVE_BE), stove);
        Registry.register(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
                BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(CosyKitchen.TOASTER_BE), toaster);
    }
}
