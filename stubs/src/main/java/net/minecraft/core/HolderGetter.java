/* Stand-in for Minecraft's HolderGetter; Provider is the registry access handed to saving code. */
package net.minecraft.core;

public interface HolderGetter<T> {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
