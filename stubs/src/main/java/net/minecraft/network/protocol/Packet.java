/* Stand-in for Minecraft's network Packet: a message to a listener (nothing is sent). */
package net.minecraft.network.protocol;

public interface Packet<T> {}
