/* Stand-in for Minecraft's client registries: block entity renderer providers by block entity type id. */
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltInClientRegistries {
    public static final Registry<BlockEntityRendererProvider<?, ?>> BLOCK_ENTITY_RENDERER =
            new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("block_entity_renderer")));

    private BuiltInClientRegistries() {}
}
