/* Stand-in for Minecraft's HolderLookup; Provider is the registry access handed to saving code. */
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
