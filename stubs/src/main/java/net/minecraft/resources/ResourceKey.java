/* Stand-in for Minecraft's ResourceKey: a registry name plus an entry's identifier. */
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * A plain record compared by value, while Minecraft interns its keys.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return new ResourceKey<>(registryKey.identifier(), id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id);
    }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}
