/* Stand-in for Minecraft's InteractionHand. */
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
