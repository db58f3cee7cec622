/* Stand-in for Minecraft's ItemDisplayContext. */
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GUI, GROUND, FIXED
}
